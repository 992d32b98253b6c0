/*
 * Lists the saved devices from DevicesManager and lets the user pick a new default device or, in
 * manage mode, delete one, each after a confirm popup. The title's right button toggles isManage
 * and rebinds every row, so each row's icon and click action follow the mode. The list is reloaded
 * from DevicesManager on every resume and after each confirmed change. Changing the default also
 * posts ChangeDefaultDevicesEvent so that listening screens reload.
 */
package com.ralrerex.bloodpressure.ui.devices.manage;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.base.mvp.BaseActivity;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.event.ChangeDefaultDevicesEvent;
import com.ralrerex.bloodpressure.databinding.ActivityDevicesManageBinding;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.ralrerex.bloodpressure.ui.devices.add.AddDeviceActivity;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理设备页面
 */
public class ManageActivity extends BaseActivity<ManagePresenter>
        implements ManageContacts.View {

    private ActivityDevicesManageBinding manageDevicesBinding;

    private DevicesAdapter devicesAdapter;

    private boolean isManage = false;//是否在管理模式

    @Override
    protected ViewBinding initChildViewBinding() {
        return manageDevicesBinding = ActivityDevicesManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.t_bind_device));
        // The listener uses devicesAdapter when it is tapped, so the adapter created in initData
        // must exist by then.
        setTitleRight(getString(R.string.manage_device), view -> {
            if (isManage) {
                setTitleRight(getString(R.string.manage_device));
                isManage = false;
            } else {
                setTitleRight(getString(R.string.exit_manage));
                isManage = true;
            }
            // Rebinding all rows makes convert read isManage again; without it, visible rows would
            // keep the old icon and action.
            devicesAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        devicesAdapter = new DevicesAdapter();
        manageDevicesBinding.rlDevices.setLayoutManager(new LinearLayoutManager(this));
        manageDevicesBinding.rlDevices.setAdapter(devicesAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up a device added in AddDeviceActivity once that screen
        // closes.
        devicesAdapter.setNewData(DevicesManager.getInstance().getDevices());
    }

    @Override
    protected void initEvent() {
        manageDevicesBinding.btnAddDevices.setOnClickListener(view -> startActivity(new Intent(ManageActivity.this, AddDeviceActivity.class)));
    }

    /**
     * An inner rather than static class, so convert can read the activity's isManage flag and call
     * its getString.
     */
    class DevicesAdapter extends BaseQuickAdapter<DevicesBean, BaseViewHolder> {

        public DevicesAdapter() {
            super(R.layout.item_manage_devices);
        }

        @Override
        protected void convert(BaseViewHolder helper, DevicesBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_no, getString(R.string.device_number) + item.getDeviceNo());
            // tv_default is visible only on the default device's row.
            helper.setGone(R.id.tv_default, item.isDefault());
            ImageView imageView = helper.getView(R.id.iv_status);
            // The default device gets neither the delete nor the set-default action, and a
            // recycled row's earlier action is cleared.
            if (item.isDefault()) {//是默认设备不能修改，也不能删除
                imageView.setImageResource(R.mipmap.currency_xiayibu_a);
                imageView.setOnClickListener(null);
            } else {
                if (isManage) {//管理设备
                    imageView.setImageResource(R.mipmap.currency_xiayibu_c);
                    // isDestroyOnDismiss(true) releases the popup when it closes, so each tap
                    // builds a new one; the list is reloaded only after the user confirms.
                    imageView.setOnClickListener(v -> new XPopup.Builder(ManageActivity.this)
                            .isDestroyOnDismiss(true)
                            .asConfirm(getString(R.string.s_tips), getString(R.string.s_unbind_device_tips), null, null, () -> {
                                DevicesManager.getInstance().deleteDevice(item);
                                devicesAdapter.setNewData(DevicesManager.getInstance().getDevices());
                            }, null, false, R.layout.my_confim_popup)
                            .show());
                } else {
                    // Outside manage mode, a non-default row's icon opens the set-default
                    // confirmation instead of the delete one.
                    imageView.setImageResource(R.mipmap.currency_xiayibu_b);
                    imageView.setOnClickListener(v -> new XPopup.Builder(ManageActivity.this)
                            .isDestroyOnDismiss(true)
                            .asConfirm(getString(R.string.s_tips), getString(R.string.s_change_default_device_tips), null, null, () -> {
                                // setDefaultNo marks this device as the default, and the reload
                                // moves the default badge to its row. The event makes
                                // HomeFragment.changeDefaultDevices fetch records for the new
                                // default.
                                DevicesManager.getInstance().setDefaultNo(item);
                                devicesAdapter.setNewData(DevicesManager.getInstance().getDevices());
                                EventBus.getDefault().post(new ChangeDefaultDevicesEvent());
                            }, null, false, R.layout.my_confim_popup)
                            .show());
                }
            }
        }
    }
}
