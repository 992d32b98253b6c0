/*
 * Runs the home screen's two network calls through ApiManager on schedulers from RxUtils and
 * reports back to HomeContacts.View. getHealthData fetches one page of records and forwards either
 * the list or a failure. editUserName sends one role's new name; once the server accepts it, it
 * updates the device bean, the view and the device stored in DevicesManager.
 */
package com.ralrerex.bloodpressure.ui.home;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.request.EditUserNameRequest;
import com.ralrerex.bloodpressure.bean.request.GetHealthRequest;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;

import java.util.List;

/**
 * 首页页面
 */
public class HomePresenter extends BasePresenter<HomeContacts.View> implements HomeContacts.Presenter {

    @Override
    public void getHealthData(String deviceNo, String healthRole) {
        GetHealthRequest getHealthRequest = new GetHealthRequest();
        getHealthRequest.setDeviceNo(deviceNo);
        getHealthRequest.setHealthRole(healthRole);
        // Requests page 1 with a page size of 30; no later page is requested here.
        getHealthRequest.setPageNo("1");
        getHealthRequest.setPageSize("30");
        ApiManager.getApiService()
                .getHomeHealthData(getHealthRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<List<HealthResponse>>(this, false) {
                    @Override
                    protected void onSuccess(List<HealthResponse> data) {
                        mView.getHealthData(data);
                    }

                    @Override
                    protected void onFailed(ErrorBean error) {
                        // The message is shown before the view is told; the view's failure handler
                        // only stops the refresh spinner.
                        showTips(error.getMsg());
                        mView.getHealthDataFailed();
                    }
                });

    }

    @Override
    public void editUserName(String healthRole, String newName, DevicesBean devicesBean) {
        EditUserNameRequest editUserNameRequest = new EditUserNameRequest();
        editUserNameRequest.setDeviceNo(devicesBean.getDeviceNo());
        // Only the name for the given role is set on the request; with any other role it carries
        // just the device number.
        if ("1".equals(healthRole)) {
            editUserNameRequest.setUserName1(newName);
        } else if ("0".equals(healthRole)) {
            editUserNameRequest.setUserName2(newName);
        }
        ApiManager.getApiService()
                .editUserName(editUserNameRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The bean is changed only after the server confirms, so a failed call
                        // leaves the local names untouched.
                        if ("1".equals(healthRole)) {
                            devicesBean.getData().setUserName1(newName);
                        } else if ("0".equals(healthRole)) {
                            devicesBean.getData().setUserName2(newName);
                        }
                        mView.editUserNameSuccess(healthRole, newName);
                        // The home screen passes only its current default device, so setDefaultNo
                        // keeps it the default while updateDevice stores the renamed bean.
                        DevicesManager.getInstance().setDefaultNo(devicesBean);
                        DevicesManager.getInstance().updateDevice(devicesBean);
                    }

                    @Override
                    protected void onFailed(ErrorBean error) {
                        showTips(error.getMsg());
                    }
                });
    }
}
