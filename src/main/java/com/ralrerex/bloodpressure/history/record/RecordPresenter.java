/*
 * Builds a paged history query and sends it through ApiManager on the schedulers from RxUtils. The
 * query carries the current default device, the member role, the date, the page and a fixed page
 * size of 20. Whether the call succeeds or fails, the result is forwarded to the view's matching
 * callback.
 */
package com.ralrerex.bloodpressure.history.record;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.model.request.HistoryCheckRequest;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.util.List;

/**
 * 检测记录--网络请求相关实现类
 */
public class RecordPresenter extends BasePresenter<RecordContacts.View> implements RecordContacts.Presenter {
    @Override
    public void queryHealthRecordList(String queryDate, String healthRole, int pageNo) {
        HistoryCheckRequest request = new HistoryCheckRequest();
        // The default device is read again for every request, so after the default is changed the
        // next query uses the new device.
        request.setDeviceNo(DevicesManager.getInstance().getDefaultDevices());
        request.setHealthRole(healthRole);
        request.setQueryDate(queryDate);
        request.setPageNo(String.valueOf(pageNo));
        // The fragment treats exactly 20 items as a full page, so this size and that check must
        // stay equal.
        request.setPageSize(String.valueOf(20));

        ApiManager.getApiService()
                .queryHealthDeviceDayList(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<List<HomeLastCheckResponse>>(this, pageNo == 1) {
                    @Override
                    protected void onSuccess(List<HomeLastCheckResponse> list) {
                        mView.queryHealthRecordListSuccess(list);
                    }

                    @Override
                    protected void onFailed(ErrorBean error) {
                        mView.queryHealthRecordListFailed();
                    }
                });
    }
}
