/*
 * Base screen for the MVP views. onCreate loads the shared activity_base frame, a title bar above
 * a container, and puts the subclass's binding root into layout_container. It then obtains the
 * presenter through TUtil.getT and runs initStatusBar, initPresenter, initView, initData and
 * initEvent in that order. The title helpers change the bar views cached by initTitleLayout and
 * show the bar again if it was hidden. onStart, onStop and onDestroy are passed on to the
 * presenter, the BaseView callbacks drive one shared loading popup and toasts, and EventBus
 * registration is opt-in.
 */
package com.valvatro.base.mvp;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.valvatro.base.R;
import com.valvatro.base.manager.ActivityManager;
import com.valvatro.base.utils.KeyBoardUtil;
import com.valvatro.base.utils.TUtil;
import com.valvatro.base.utils.ToastUtils;
import com.valvatro.base.widget.DrawableTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Set only through setOpenEventBus; tells onDestroy whether to unregister from the default
     * EventBus.
     */
    private boolean openEventBus;
    protected View baseParent;
    /**
     * Points at this activity; assigned first thing in onCreate.
     */
    public BaseActivity mActivity;
    public T mPresenter;
    protected LoadingPopupView loadingPopup;//Loading for network
    private FrameLayout mContentView;//Added parent container of xml layout
    protected View mTitleLayout;
    protected DrawableTextView mBtnLeft;
    protected TextView tvTitle;
    protected TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        //Add or remove Activity for Activity management
        ActivityManager.getInstance().pushActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The base layout must be set before any findViewById below, because the title views and
        // layout_container all come from it.
        setContentView(R.layout.activity_base);
        baseParent = findViewById(R.id.base_parent);
        initTitleLayout();
        mContentView = findViewById(R.id.layout_container);
        // initChildViewBinding runs before mPresenter is assigned, so subclasses see a null
        // presenter while building their binding.
        mContentView.addView(initChildViewBinding().getRoot());
        //Use util to get the type of Presenter, which is used for M and V connection
        mPresenter = TUtil.getT(this, 0);
        // initPresenter calls mPresenter.init, so TUtil.getT must produce a presenter unless a
        // subclass overrides initPresenter. initView, initData and initEvent run only after the
        // presenter and the loading popup exist.
        initLoadingView();
        initStatusBar();//init status bar,can override
        initPresenter();//init Presenter，if you don't want to use Presenter,override it
        initView();
        initData();
        initEvent();
    }

    /**
     * Network request loading box
     */
    private void initLoadingView() {
        // Built once per activity with back-press dismissal turned off, so the popup stays up
        // until stopLoading; showLoading and stopLoading reuse this instance.
        loadingPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .asLoading("");
    }

    /**
     * Set BaseParent Background Color
     * @param id
     */
    protected void setBaseParentBackground(int id){
        if (baseParent != null){
            // id is a color resource ID, resolved through getColor, not a raw color value.
            baseParent.setBackgroundColor(getColor(id));
        }
    }

    /**
     * Title bar related configuration
     */
    private void initTitleLayout() {
        mTitleLayout = findViewById(R.id.title_layout);
        mBtnLeft = findViewById(R.id.btn_left);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_title_right);
    }

    protected abstract ViewBinding initChildViewBinding();

    public void onHeadLeftButtonClick(View v) {
        finish();
    }

    protected void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        // Each title setter also shows the bar if it was GONE, so setting a title undoes an
        // earlier hideTitle.
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.GONE) {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void setTitleLeftTxt(String title) {
        if (mBtnLeft != null) {
            mBtnLeft.setText(title);
        }
    }

    protected void setTitleRight(String title, View.OnClickListener onClickListener) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
            tvRight.setOnClickListener(onClickListener);
        }
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.GONE) {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void setTitleRight(String title) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
        }
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.GONE) {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles the right view as a button: the drawable becomes its background, text size is 12,
     * and padding is 15dp horizontal and 3dp vertical, converted to pixels.
     */
    protected void setTitleRightStyle(String title,int drawable, View.OnClickListener onClickListener) {
        if (tvRight != null) {
            tvRight.setBackground(getResources().getDrawable(drawable));
            tvRight.setTextSize(12);
            tvRight.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(3), ConvertUtils.dp2px(15), ConvertUtils.dp2px(3));
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(title);
            tvRight.setOnClickListener(onClickListener);
        }
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.GONE) {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets only the background and the listener, so any text set earlier stays in place.
     */
    protected void setTitleRightIcon(int id, View.OnClickListener onClickListener) {
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackground(getResources().getDrawable(id));
            tvRight.setOnClickListener(onClickListener);
        }
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.GONE) {
            mTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideTitle() {
        if (mTitleLayout != null && mTitleLayout.getVisibility() == View.VISIBLE) {
            mTitleLayout.setVisibility(View.GONE);
        }
    }

    protected void hideTitleBottomLine() {
        // Looked up on each call rather than cached; title_line comes from activity_base, so it
        // exists after onCreate.
        findViewById(R.id.title_line).setVisibility(View.GONE);
    }

    protected void setBaseTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(getColor(color));
        }
    }

    /**
     * init StatusBar
     */
    protected void initStatusBar() {
        UltimateBarX.statusBarOnly(this)
                .fitWindow(true)
                .light(true)
                .apply();
    }

    protected void setOpenEventBus(boolean isOpen){
        this.openEventBus = isOpen;
        if (isOpen) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        // The presenter hears onStart before the activity's own start, and onStop before the
        // superclass stop.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyBoardUtil.hideKeyBoard(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, then the activity is destroyed, then any EventBus
        // subscription made through setOpenEventBus(true) is dropped.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
        if (openEventBus) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onBackPressed() {
        // Back press goes to ActivityManager.popActivity instead of the default handling, pairing
        // with the pushActivity call in onCreate.
        ActivityManager.getInstance().popActivity();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initPresenter() {
        // Gives the presenter this activity as its BaseView.
        mPresenter.init(this);
    }

    @Override
    public void showLoading(String content) {
        // The isShow check means repeated calls do nothing while the popup is already up.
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
        // runOnUiThread lets this be called from any thread; when called on the UI thread, it runs
        // at once.
        runOnUiThread(() -> {
            ToastUtils.showGeneralToast(BaseActivity.this,tipsMsg);
        });
    }
}
