/*
 * Meant for compose(): operators placed after it run on the main thread, while subscribeOn moves
 * the source's subscription to io wherever it is applied.
 */
package com.valvatro.base.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换工具类
 */
public class RxUtils {

    /**
     * 请求在io线程执行，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
