/*
 * Screen for binding a new device, either by scanning a code with the camera or by typing its
 * number; both routes hand the number to AddPresenter.addDevice, and the screen closes when the
 * presenter calls addDeviceSuccess. Before scanning, the camera permission is checked: if it is
 * missing, an explanatory dialog comes first and then a runtime request through XXPermissions. The
 * input button takes two taps: the first reveals the number field, and later taps submit it.
 */
package com.ralrerex.bloodpressure.ui.devices.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseActivity;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityBindDevicesBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;

import java.util.List;

public class AddDeviceActivity extends BaseActivity<AddPresenter> implements AddContacts.View {
    private ActivityBindDevicesBinding binding;
    /**
     * False until the first tap on the input button reveals the field; from then on that button
     * submits.
     */
    private boolean isInput = false;
    @Override
    protected ViewBinding initChildViewBinding() {
        binding = ActivityBindDevicesBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.add_new_devices));
    }

    @Override
    protected void initData() {

    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> startActivityLaunch =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        Intent data = result.getData();
                        // Cancelled scans or results without data are ignored and the screen stays
                        // open.
                        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                            // The scanner returns the code under "SCAN_RESULT"; it is passed on
                            // untrimmed and unvalidated, and a missing extra yields null.
                            String scanResult = data.getStringExtra("SCAN_RESULT");
                            mPresenter.addDevice(scanResult);
                        }
                    });
    @Override
    protected void initEvent() {
        binding.btnScan.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // With the permission already granted, the scanner opens directly.
                startActivityLaunch.launch(new Intent(this, CaptureActivity.class));
            } else {
                // The confirm label is attached to the negative button and the cancel label to the
                // positive one; only confirm goes on to the permission request.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("扫码绑定设备需要先授予相机权限")
                        .setNegativeButton("确认", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            showPermissionDialog();
                        })
                        .setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                        .create()
                        .show();
            }
        });
        binding.btnInput.setOnClickListener(view -> {
            if(isInput){
                // The typed number is trimmed, so input of only spaces counts as empty and shows a
                // prompt instead of binding.
                String deviceNo = binding.etDevicesNo.getText().toString().trim();
                if(TextUtils.isEmpty(deviceNo)){
                    showTipMsg(getString(R.string.please_input_device_nop));
                }else{
                    mPresenter.addDevice(deviceNo);
                }
            }else{
                // The first tap only shows the field and relabels the button; nothing is submitted
                // yet.
                isInput = true;
                binding.etDevicesNo.setVisibility(View.VISIBLE);
                binding.btnInput.setText(R.string.sure_bind);
            }

        });
    }

    /**
     * 显示权限申请弹窗
     */
    private void showPermissionDialog() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // On grant the scanner opens at once; on denial nothing happens and the
                        // user stays on this screen.
                        if (allGranted) {
                            startActivityLaunch.launch(new Intent(AddDeviceActivity.this, CaptureActivity.class));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {

                    }
                });
    }

    @Override
    public void addDeviceSuccess() {
        finish();
    }
}
