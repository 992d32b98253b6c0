/*
 * Shows one blood pressure check passed in through the intent extra "detail_bean": the check time,
 * high and low readings, heart rate, and a status label with a matching header image picked from
 * the status code. The base activity calls the init hooks. initData writes into the binding that
 * initChildViewBinding inflates, so it depends on that hook running first. initEvent has no
 * listeners to wire, so the screen is display only.
 */
package com.ralrerex.bloodpressure.detail;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityDetailBinding;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public class DetailActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {

    private ActivityDetailBinding mViewBinding;
    private HomeLastCheckResponse bean;

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBinding = ActivityDetailBinding.inflate(getLayoutInflater());
        return mViewBinding;
    }

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initStatusBar() {
        // Only the status bar is styled, and fitWindow(false) keeps the content from being inset
        // below it.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .light(false)
                .apply();
    }

    @Override
    protected void initData() {
        // If the extra is missing, this is null and every view keeps its layout default.
        bean = (HomeLastCheckResponse) getIntent().getSerializableExtra("detail_bean");

        if (bean != null) {
            // The time is appended straight after the label text, with no separator added here.
            mViewBinding.tvCheckTime.setText(getString(R.string.s_check_time) + bean.getCreateTime());
            mViewBinding.tvHigh.setText(bean.getHighmmHg());
            mViewBinding.tvLow.setText(bean.getLowmmHg());
            mViewBinding.tvRate.setText(bean.getHeartRate());

            // 0 = normal, 1 = high, 2 = low, anything else = data error
            switch (bean.getmmHgStatus()) {
                case 1:
                    mViewBinding.tvStatus.setText(getString(R.string.s_blood_high));
                    mViewBinding.ivHomeTop.setImageResource(R.mipmap.home_background_on);
                    break;
                case 2:
                    mViewBinding.tvStatus.setText(getString(R.string.s_blood_low));
                    mViewBinding.ivHomeTop.setImageResource(R.mipmap.home_background_low);
                    break;
                case 0:
                    mViewBinding.tvStatus.setText(getString(R.string.s_blood_normal));
                    mViewBinding.ivHomeTop.setImageResource(R.mipmap.home_background_normal);
                    break;
                // Unknown codes reuse the same background as the high case and differ only in the
                // label text.
                default:
                    mViewBinding.tvStatus.setText(getString(R.string.s_data_error));
                    mViewBinding.ivHomeTop.setImageResource(R.mipmap.home_background_on);
                    break;
            }
        }

    }

    @Override
    protected void initEvent() {
    }
}
