package com.valvatro.base.http;

import io.reactivex.disposables.Disposable;

/**
 * 订阅RxJava任务 统一管理类
 */
public interface IHttpReact {

    /**
     * 添加订阅消息
     * @param disposable Disposable
     */
    boolean addRxDestroy(Disposable disposable);

    /**
     * Has the same shape as addRxDestroy, with stop in the name where addRxDestroy has destroy.
     */
    boolean addRxStop(Disposable disposable);

    void remove(Disposable disposable);

    /**
     * 展示Loading 框
     * @param msg 提示信息
     */
    void showRequestLoading(String msg);

    /**
     * 隐藏Loading 框
     */
    void dismissRequestLoading();

    /**
     * Unlike showRequestLoading, this has no matching dismiss call.
     */
    void showTips(String info);

}
