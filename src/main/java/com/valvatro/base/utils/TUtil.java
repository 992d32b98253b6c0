package com.valvatro.base.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型类型工具类
 */
public class TUtil {

    /**
     * Instantiates the i-th type argument of o's generic superclass. Superclasses are walked until
     * one is parameterised, so a subclass of a subclass still resolves. Returns null when the type
     * cannot be found or built.
     */
    public static <T> T getT(Object o, int i) {
        try {
            Class<?> clazz = o.getClass();
            while (clazz != null) {
                Type type = clazz.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
                    return ((Class<T>) argument).getDeclaredConstructor().newInstance();
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
