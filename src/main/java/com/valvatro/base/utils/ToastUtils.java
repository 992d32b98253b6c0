/*
 * Wraps Toast.makeText with a short duration, creating and showing a new toast on each call.
 */
package com.valvatro.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    /**
     * 显示普通短Toast
     */
    public static void showGeneralToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
