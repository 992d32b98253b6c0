/*
 * Base fragment for the MVP views, with the same setup as the dialog variants. On first view
 * creation it inflates the subclass binding, obtains the presenter through TUtil.getT, builds the
 * loading popup, and calls initView, initPresenter, initData and initEvent. mRootView caches that
 * view, so a later onCreateView reuses it without running setup again. onStart, onStop and
 * onDestroy are passed on to the presenter, and the flag set by setOpenEventBus decides whether
 * onDestroy unregisters from EventBus.
 */
package com.valvatro.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.utils.TUtil;
import com.valvatro.base.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    private boolean openEventBus;
    //Parent container of xml layout
    protected View mRootView;
    public T mPresenter;    //Presenter
    private LoadingPopupView loadingPopup;//Loading for network


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is destroyed and created again, this check skips setup and
        // returns the existing view.
        if (mRootView == null) {
            //Use util to get the type of Presenter，which is used for M and V connection
            mRootView = initChildViewBinding().getRoot();
            mPresenter = TUtil.getT(this, 0);
            initLoadingView();
            // initView runs before initPresenter, so views are set up before the presenter
            // receives this fragment.
            initView();
            initPresenter();
            initData();
            initEvent();
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onDestroy() {
        // mPresenter comes from onCreateView, which must have run before this.
        mPresenter.onDestroy();
        super.onDestroy();
        if (openEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        mPresenter.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mPresenter.onStop();
        super.onStop();
    }

    protected abstract ViewBinding initChildViewBinding();

    protected abstract void initView();

    protected void setOpenEventBus(boolean isOpen) {
        this.openEventBus = isOpen;
        if (isOpen) {
            // Registration takes effect at once; the flag is what onDestroy checks.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Network request loading box
     */
    private void initLoadingView() {
        // Uses the host activity as the popup's context; it is attached, since this runs during
        // onCreateView.
        loadingPopup = new XPopup.Builder(getActivity())
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("");
    }

    protected abstract void initData();

    protected abstract void initEvent();


    protected void initPresenter() {
        mPresenter.init(this);
    }

    @Override
    public void showLoading(String content) {
        if (loadingPopup != null && !loadingPopup.isShow()) {
            loadingPopup.show();
        }
    }

    @Override
    public void stopLoading() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showTipMsg(String tipsMsg) {

        // Tips reach the UI thread through the host activity, so the fragment must still be
        // attached.
        getActivity().runOnUiThread(() -> {
            ToastUtils.showGeneralToast(getActivity(),tipsMsg);
        });
    }
}
