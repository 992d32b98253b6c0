/*
 * Adapts an RxJava Observer of HttpResult into two callbacks: onSuccess with the unwrapped data
 * and onFailed with an ErrorBean. It also drives the IHttpReact host. It can show a loading
 * indicator on construction and dismisses it on the first result or error. It hands the
 * subscription's Disposable to the host, and shows a tip message for each failure before calling
 * onFailed.
 */
package com.ralrerex.bloodpressure.http;

import android.net.ParseException;
import android.util.Log;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.HttpResult;
import com.valvatro.base.http.IHttpReact;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    private final static String TAG = "BaseObserver";

    private final IHttpReact mReact;
    private boolean isAddInStop = false;
    private boolean isShowLoading = false;

    public BaseObserver(IHttpReact react) {
        this(react, false);
    }

    /**
     * Loading is shown as soon as the observer is built, before any subscription takes place.
     */
    public BaseObserver(IHttpReact react, boolean isShowLoading) {
        this.mReact = react;
        this.isShowLoading = isShowLoading;
        if(isShowLoading) {
            mReact.showRequestLoading("正在加载...");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.i(TAG, "onSubscribe");
        // With isAddInStop false, as it is initialised, the Disposable is handed to addRxDestroy
        // so the host can dispose of it later.
        if (isAddInStop) {
            mReact.addRxStop(d);
        } else {
            if(mReact != null) mReact.addRxDestroy(d);
        }
    }

    @Override
    public void onNext(HttpResult<T> httpResult) {
        if(isShowLoading && mReact != null) {
            mReact.dismissRequestLoading();
        }
        Log.i(TAG, "onNext");
        Log.i(TAG, "Code值：" + httpResult.getCode());
        // Only code 200 counts as success. For example, code 500 with message "busy" shows "busy"
        // as a tip and calls onFailed(new ErrorBean(500, "busy")), and onSuccess is not called.
        if (httpResult.getCode() != 200) {
            String errMsg = httpResult.getMessage();
            if(mReact != null) mReact.showTips(errMsg);
            onFailed(new ErrorBean(httpResult.getCode(), errMsg));
        } else {
            onSuccess(httpResult.getData());
        }
    }

    @Override
    public void onError(Throwable e) {
        if(isShowLoading && mReact != null) {
            mReact.dismissRequestLoading();
        }
        Log.i(TAG, "onError");
        String errMsg;
        // Order matters: the timeout, connect, unknown-host and unknown-service exceptions all
        // extend IOException, so they are tested before the IOException branch, which would
        // otherwise give them its generic message.
        if (e instanceof HttpException) {
            errMsg = "HTTP响应异常";
        } else if(e instanceof SocketTimeoutException){
            errMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) {
            errMsg = "网络连接异常，请检查您的网络状态";
        } else if(e instanceof UnknownHostException){
            errMsg = "请检查网络是否连接";
        } else if (e instanceof UnknownServiceException){
            errMsg = "未知的服务器错误";
        } else if(e instanceof IOException){
            errMsg = "没有网络，请检查网络连接";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures show the exception's own text; JsonParseException and
            // android.net.ParseException are RuntimeExceptions, so this branch has to come before
            // the RuntimeException one.
            errMsg = e == null ? "解析出错" : e.toString();
        } else if (e instanceof RuntimeException) {
            errMsg = "出现错误，请重试！";
        } else {
            errMsg = "出现错误，请重试！";
        }
        if (mReact != null) {
            mReact.showTips(errMsg);
        }
        // Transport and parse errors carry no server code, so onFailed receives the fixed code 1
        // with the mapped message.
        onFailed(new ErrorBean(1, errMsg));
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete");
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFailed(ErrorBean error);
}
