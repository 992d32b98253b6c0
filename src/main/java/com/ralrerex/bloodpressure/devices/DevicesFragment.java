/*
 * Fragment with a scan-devices control. Tapping tvScanDevices only starts the progress animation
 * on pb, and this code does no scanning and reports no result. newInstance passes no arguments, so
 * the fragment has no state to restore.
 */
package com.ralrerex.bloodpressure.devices;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.databinding.FragmentDevicesBinding;

public class DevicesFragment extends BaseFragment<DefaultPresenter> implements DefaultContacts.View {
    private FragmentDevicesBinding mViewBinding;

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBinding = FragmentDevicesBinding.inflate(getLayoutInflater());
        return mViewBinding;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        // Each click calls startProgress again, and nothing here ever stops the progress.
        mViewBinding.tvScanDevices.setOnClickListener(v -> {
            mViewBinding.pb.startProgress();
        });
    }

    @Override
    protected void initData() {
    }
}
