/*
 * Callbacks a presenter uses for loading state and tip messages.
 */
package com.valvatro.base.mvp;

public interface BaseView {

    void showLoading(String content);

    void stopLoading();

    void showTipMsg(String tipMsg);
}
