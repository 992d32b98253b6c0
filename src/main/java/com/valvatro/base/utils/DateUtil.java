package com.valvatro.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 毫秒转 yyyyMMddHHmm
     * For example 2023-05-06 07:08 gives "202305060708"; the first 8 digits are the day.
     */
    public static String ToYMDHM1(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date(millis));
    }
}
