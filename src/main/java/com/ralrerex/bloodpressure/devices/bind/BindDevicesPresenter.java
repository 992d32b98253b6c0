/*
 * Sends the device number to the server check API on the schedulers from RxUtils. On success, a
 * number already in the local list only shows an "already bound" tip. Otherwise the number and
 * response are stored through DevicesManager.putDevice, where the first device becomes the
 * default, and the view is told the check passed.
 */
package com.ralrerex.bloodpressure.devices.bind;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.app.MyApplication;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.model.request.CheckDevicesRequest;
import com.ralrerex.bloodpressure.model.response.BindDevicesResponse;

public class BindDevicesPresenter extends BasePresenter<BindDevicesContacts.View> implements BindDevicesContacts.Presenter {

    @Override
    public void checkDevices(String deviceNo) {
        ApiManager.getApiService().checkDevices(new CheckDevicesRequest(deviceNo))
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<BindDevicesResponse>(this) {
                    @Override
                    protected void onSuccess(BindDevicesResponse bean) {
                        // The local duplicate check runs only after the server request succeeds.
                        if (DevicesManager.getInstance().isBind(deviceNo)) {
                            mView.showTipMsg(MyApplication.getInstance().getString(R.string.s_alert_bind_device));
                        } else {
                            // The device is stored before the view is notified, because the view
                            // closes itself in checkDevicesPass.
                            DevicesManager.getInstance().putDevice(deviceNo, bean);
                            mView.checkDevicesPass(deviceNo);
                        }

                    }

                    @Override
                    protected void onFailed(ErrorBean error) {
                    }
                });
    }
}
