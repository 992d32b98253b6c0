/*
 * Screen for binding a device by number, taken either from a QR scan result or from typed input in
 * etDevicesNo. btnInput switches between scan mode and input mode, swapping texts and the btnScan
 * listener, while isInputMode records the current mode. Both routes end in the presenter's
 * checkDevices. When the presenter reports checkDevicesPass, a success tip is shown and the screen
 * closes.
 */
package com.ralrerex.bloodpressure.devices.bind;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.valvatro.base.mvp.BaseActivity;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityBindDevicesBinding;

public class BindDevicesActivity extends BaseActivity<BindDevicesPresenter> implements BindDevicesContacts.View {

    private ActivityBindDevicesBinding mViewBind;

    /**
     * Matched in onActivityResult to recognise the scanner's answer.
     */
    private final int REQUEST_CODE_QR_CODE = 0x111;

    /**
     * Starts false, so the screen opens in scan mode.
     */
    private boolean isInputMode;

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBind = ActivityBindDevicesBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void initView() {
        SpannableString spannableString = new SpannableString(getString(R.string.s_please_input_no_bind));
        // Converts the field's text size from px to dp, divides by 1.5 and truncates, and true
        // marks the value as dip. For example, 48px at density 3 gives 16dp, then 10.67, so the
        // hint is 10dp.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan((int) (ConvertUtils.px2dp(mViewBind.etDevicesNo.getTextSize()) / 1.5), true);
        spannableString.setSpan(textSize, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        mViewBind.etDevicesNo.setHint(spannedString);
    }

    @Override
    protected void initEvent() {
        // The field initializer has already set scanClickListener during construction, even though
        // it is declared at the end.
        mViewBind.btnScan.setOnClickListener(scanClickListener);
        mViewBind.btnInput.setOnClickListener(v -> {
            // Leaving input mode hides the field and restores the scan text and the scan listener.
            if (isInputMode) {
                mViewBind.etDevicesNo.setVisibility(View.GONE);
                mViewBind.btnScan.setText(getString(R.string.s_add_new_devices));
                mViewBind.btnScan.setOnClickListener(scanClickListener);
                mViewBind.btnInput.setText(getString(R.string.s_bind_devices_input));
            } else {
                mViewBind.etDevicesNo.setVisibility(View.VISIBLE);
                mViewBind.btnScan.setText(getString(R.string.s_sure_bind));
                // A new listener is created on each switch into input mode, and empty input is
                // stopped with a tip before any request is made.
                mViewBind.btnScan.setOnClickListener(v1 -> {
                    String deviceNo = mViewBind.etDevicesNo.getText().toString();
                    if (TextUtils.isEmpty(deviceNo)) {
                        showTipMsg(getString(R.string.s_please_first_devices_number));
                        return;
                    }
                    mPresenter.checkDevices(deviceNo);
                });
                mViewBind.btnInput.setText(getString(R.string.s_scan_bind));
            }
            // The flag is flipped after the branch, so the branch above tests the mode being left.
            isInputMode = !isInputMode;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_QR_CODE && resultCode == RESULT_OK) {
            // The scanned "result" extra is passed on without an emptiness check.
            String deviceNo = data.getStringExtra("result");
            mPresenter.checkDevices(deviceNo);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void checkDevicesPass(String deviceNo) {
        showTipMsg(getString(R.string.s_bind_success));
        finish();
    }

    private View.OnClickListener scanClickListener = v -> {
        startActivityForResult(new Intent(this, QRCodeScanActivity.class), REQUEST_CODE_QR_CODE);
    };
}
