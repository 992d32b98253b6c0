/*
 * Turns a record-page request from the view into a GetDayCheckRequest, sends it through the API
 * service and passes the returned list, or a failure, back to the view.
 */
package com.ralrerex.bloodpressure.ui.home.history.record;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.bean.request.GetDayCheckRequest;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;

import java.util.List;

public class RecordPresenter extends BasePresenter<RecordContacts.View> implements RecordContacts.Presenter {

    @Override
    public void getDayCheckData(String deviceNo, String healthRole, String queryDate, int pageNo) {
        GetDayCheckRequest request = new GetDayCheckRequest();
        request.setDeviceNo(deviceNo);
        request.setHealthRole(healthRole);
        request.setQueryDate(queryDate);
        // The request carries page number and size as strings; size is fixed at 20, matching one
        // load-more step in the fragment.
        request.setPageNo(pageNo+"");
        request.setPageSize("20");
        ApiManager.getApiService().getDayHealthData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<List<HealthResponse>>(this,true) {
                    @Override
                    protected void onSuccess(List<HealthResponse> response){
                        // The list goes to the view unchanged, including when it is null or empty;
                        // the view decides from its pageNo whether it replaces or extends the
                        // list.
                        mView.getDayCheckData(response);
                    }

                    @Override
                    protected void onFailed(ErrorBean t) {
                        // On failure a tip is shown and the view ends the refresh or load more.
                        showTips(t.getMsg());
                        mView.getDayCheckDataFailed();
                    }
                });
    }

}
