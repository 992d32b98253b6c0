/*
 * Binds a device number: the number goes to the server's bindHealthDevice call, scheduled through
 * RxUtils, and only on success are the locally stored devices checked. A number already stored
 * locally is reported as an error; otherwise a DevicesBean carrying the response is saved through
 * DevicesManager, and the view is told to finish. The server request is sent before this duplicate
 * check, so numbers already bound locally still reach the server.
 */
package com.ralrerex.bloodpressure.ui.devices.add;

import android.text.TextUtils;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.MyApplication;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.request.AddNewDevicesRequest;
import com.ralrerex.bloodpressure.bean.response.AddDevicesResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;

public class AddPresenter extends BasePresenter<AddContacts.View> implements AddContacts.Presenter {
    @Override
    public void addDevice(String deviceNo) {
        ApiManager.getApiService().bindHealthDevice(new AddNewDevicesRequest(deviceNo))
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<AddDevicesResponse>(this, true) {
                    @Override
                    protected void onSuccess(AddDevicesResponse response) {
                        // already bound if a stored device has the same number
                        boolean alreadyBound = false;
                        // TextUtils.equals compares the numbers and treats two nulls as equal.
                        for (DevicesBean device : DevicesManager.getInstance().getDevices()) {
                            if (TextUtils.equals(deviceNo, device.getDeviceNo())) {
                                alreadyBound = true;
                                break;
                            }
                        }
                        if(alreadyBound){
                            // A duplicate goes through the same onFailed path as a server error,
                            // so only a message is shown and the screen stays open.
                            onFailed(new ErrorBean(-1,MyApplication.getContext().getString(R.string.already_bind_device)));
                        }else{
                            DevicesBean bean = new DevicesBean();
                            bean.setDeviceNo(deviceNo);
                            bean.setData(response);
                            // If no devices were stored yet, this device also becomes the default
                            // and ChangeDefaultDevicesEvent is posted.
                            DevicesManager.getInstance().addDevice(bean);
                            AddPresenter.this.showTips(MyApplication.getContext().getString(R.string.bind_sucess));
                            mView.addDeviceSuccess();
                        }
                    }

                    @Override
                    protected void onFailed(ErrorBean t) {
                        AddPresenter.this.showTips(t.getMsg());
                    }
                });
    }
}
