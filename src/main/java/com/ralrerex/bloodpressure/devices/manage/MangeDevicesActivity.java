/*
 * Lists the devices held by DevicesManager, lets the user choose which one is the default, and in
 * manage mode lets them delete devices that are not the default. The list is reloaded from
 * DevicesManager on every onResume. The isManage flag is shared by the title-right toggle and the
 * adapter's convert, which reads it each time a row is bound. Each change of mode or default calls
 * notifyDataSetChanged, so every row's icon and click handler are rebuilt to match.
 */
package com.ralrerex.bloodpressure.devices.manage;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityDevicesManageBinding;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.devices.bind.BindDevicesActivity;
import com.ralrerex.bloodpressure.model.entity.DevicesEntity;
import com.lxj.xpopup.XPopup;

/**
 * 设备管理
 */
public class MangeDevicesActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {

    private ActivityDevicesManageBinding mViewBind;
    private DevicesAdapter devicesAdapter;
    /**
     * Starts false. While it is true, each non-default row shows a delete icon, and tapping that
     * icon removes the device.
     */
    private boolean isManage;

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBind = ActivityDevicesManageBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_bind_device));
    }

    @Override
    protected void initData() {
        devicesAdapter = new DevicesAdapter();
        mViewBind.rlDevices.setLayoutManager(new LinearLayoutManager(this));
        devicesAdapter.bindToRecyclerView(mViewBind.rlDevices);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is read again each time the screen comes back, so a device bound after the add
        // button was pressed shows up here on return.
        devicesAdapter.setNewData(DevicesManager.getInstance().getDevicesList());
    }

    @Override
    protected void initEvent() {
        // The label names what the next tap will do. While managing it reads "exit manage".
        // Rebinding all rows swaps the status icons and their delete listeners to suit the new
        // mode.
        setTitleRight(getString(R.string.s_manage_device), view -> {
            if (isManage) {
                setTitleRightTxt(getString(R.string.s_manage_device));
            } else {
                setTitleRightTxt(getString(R.string.s_exit_manage));
            }

            isManage = !isManage;

            devicesAdapter.notifyDataSetChanged();
        });

        // A row tap only does something outside manage mode, where it offers to make that device
        // the default. Tapping the device that is already the default returns at once.
        devicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isManage) {
                DevicesEntity deviceInfo = (DevicesEntity) adapter.getItem(position);
                if (deviceInfo != null) {
                    // The comparison with the current default is made only when a default exists.
                    if (DevicesManager.getInstance().hasDefaultDevices()) {
                        if (DevicesManager.getInstance().getDefaultDevices().equals(deviceInfo.getDeviceNo())) {
                            return;
                        }
                    }
                    // Only the confirm action changes the default. No cancel listener is given, so
                    // cancelling leaves everything as it was.
                    new XPopup.Builder(this)
                            .isDestroyOnDismiss(true)
                            .asConfirm(getString(R.string.s_tips_title), getString(R.string.s_change_devices_tips), getString(R.string.s_cancel), getString(R.string.s_sure),
                                    () -> {
                                        DevicesManager.getInstance().setDefaultDevices(deviceInfo.getDeviceNo());
                                        // Rebinding moves the default badge and the default icon
                                        // onto the newly chosen row.
                                        devicesAdapter.notifyDataSetChanged();
                                    }, null, false,R.layout.my_confim_popup)
                            .show();
                }
            }
        });

        mViewBind.btnAddDevices.setOnClickListener(view -> startActivity(new Intent(this, BindDevicesActivity.class)));
    }

    class DevicesAdapter extends BaseQuickAdapter<DevicesEntity, BaseViewHolder> {

        public DevicesAdapter() {
            super(R.layout.item_devices_manage);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesEntity item) {
            // The row's device number is compared with the current default on every bind, so
            // getDeviceNo must not be null.
            boolean currDefault = item.getDeviceNo().equals(DevicesManager.getInstance().getDefaultDevices());
            // The name is the device label plus the 1-based row position, so the third row gets
            // the label followed by 3. The tv_default badge's visibility follows currDefault.
            helper.setText(R.id.tv_name, mContext.getString(R.string.s_devices) + (helper.getLayoutPosition() + 1))
                    .setText(R.id.tv_no, mContext.getString(R.string.s_device_number) + item.getDeviceNo())
                    .setGone(R.id.tv_default, currDefault);

            ImageView ivStatus = helper.getView(R.id.iv_status);
            // The default row never gets a delete action, not even in manage mode. Its listener is
            // cleared because recycled holders can still carry a listener from an earlier row.
            if (currDefault) {
                ivStatus.setImageResource(R.mipmap.currency_xiayibu_a);
                ivStatus.setOnClickListener(null);
            } else {
                if (isManage) {
                    ivStatus.setImageResource(R.mipmap.currency_xiayibu_c);

                    // The click deletes the device from DevicesManager first. It then removes the
                    // row at the position read at click time, not at bind time.
                    ivStatus.setOnClickListener(view -> {
                        DevicesManager.getInstance().deleteDevice(item.getDeviceNo());
                        remove(helper.getLayoutPosition());
                        // Once a single device remains, manage mode is left, the label is reset
                        // and the rows are bound again without the delete action.
                        if (getData().size() == 1) {
                            setTitleRightTxt(getString(R.string.s_manage_device));
                            isManage = false;
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // The listener is cleared here as well, because a recycled holder may still
                    // hold a delete listener from manage mode.
                    ivStatus.setImageResource(R.mipmap.currency_xiayibu_b);
                    ivStatus.setOnClickListener(null);
                }
            }
        }
    }
}
