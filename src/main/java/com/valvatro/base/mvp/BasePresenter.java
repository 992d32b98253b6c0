/*
 * Binds a presenter to a view and tracks RxJava subscriptions in two groups: one disposed by
 * onStop and one by onDestroy. init sets the view and creates the destroy group, and onStart
 * creates the stop group; until each exists, adds to it return false instead of tracking. Loading
 * and tip calls reach the view only while it is set.
 */
package com.valvatro.base.mvp;

import com.valvatro.base.http.IHttpReact;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends BaseView> implements IHttpReact {
    protected T mView;

    public void init( T view){
        this.mView = view;
        this.initDisposables();
    }

    private CompositeDisposable disposables2Destroy;

    private CompositeDisposable disposables2Stop;

    public void initDisposables() {
        if (disposables2Destroy != null)
            return;
        disposables2Destroy = new CompositeDisposable();
    }

    @Override
    public boolean addRxStop(Disposable disposable) {
        if (disposables2Stop == null)
            return false;

        disposables2Stop.add(disposable);
        return true;
    }

    @Override
    public boolean addRxDestroy(Disposable disposable) {
        if (disposables2Destroy == null)
            return false;

        disposables2Destroy.add(disposable);
        return true;
    }

    @Override
    public void remove(Disposable disposable) {
        if(disposables2Stop != null)
            disposables2Stop.remove(disposable);

        if(disposables2Destroy != null)
            disposables2Destroy.remove(disposable);
    }

    @Override
    public void showRequestLoading(String content) {
        if (mView != null)
            mView.showLoading(content);
    }

    public void clearPost() {
        disposables2Destroy.clear();
    }

    @Override
    public void dismissRequestLoading() {
        if (mView != null)
            mView.stopLoading();
    }

    @Override
    public void showTips(String errorMsg) {
        if (mView != null)
            mView.showTipMsg(errorMsg);
    }

    public void onStart() {
        if (disposables2Stop != null)
            return;
        disposables2Stop = new CompositeDisposable();
    }

    public void onStop() {
        if (disposables2Stop == null)
            return;

        dismissRequestLoading();
        // The group is nulled after disposal so a later onStart builds a fresh one, since a
        // disposed CompositeDisposable disposes anything added to it.
        disposables2Stop.dispose();
        disposables2Stop = null;
    }



    public void onDestroy() {
        if (disposables2Destroy != null) {
            disposables2Destroy.dispose();
            disposables2Destroy = null;
        }
    }

}
