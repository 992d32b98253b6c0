/*
 * Bottom popup that serves as the view for its presenter, which it obtains, binds and starts in
 * the constructor.
 */
package com.valvatro.base.mvp;

import android.content.Context;

import com.valvatro.base.utils.TUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class MyBottomPopupView<T extends BasePresenter> extends BottomPopupView implements BaseView {
    public T mPresenter;
    public MyBottomPopupView(Context context) {
        super(context);

        this.mPresenter = TUtil.getT(this, 0);
        this.mPresenter.init(this);
        this.mPresenter.onStart();
    }

    @Override public void onDestroy() {
        // onStop runs first so loading is hidden and stop-scoped work is disposed before the
        // destroy group.
        mPresenter.onStop();
        mPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showTipMsg(String tipMsg) {

    }
}
