/*
 * Fetches the statistics for a device and role and splits the single response into its totals and
 * its per-check results for the view.
 */
package com.ralrerex.bloodpressure.ui.home.history.statistics;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.bean.request.GetStatisticRequest;
import com.ralrerex.bloodpressure.bean.response.StatisticResponse;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;

public class StatisticPresenter extends BasePresenter<StatisticContacts.View> implements StatisticContacts.Presenter {

    @Override
    public void getStatisticData(String deviceNo, String healthRole) {
        GetStatisticRequest request = new GetStatisticRequest();
        request.setDeviceNo(deviceNo);
        request.setHealthRole(healthRole);
        ApiManager.getApiService().getStatisticData(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<StatisticResponse>(this,false) {
                    @Override
                    protected void onSuccess(StatisticResponse response){
                        // A null response reaches neither view method; otherwise the totals are
                        // delivered before the line data.
                        if (response!=null){
                            mView.getStatisticData(response.getHealthBotTotal());
                            mView.getStatisticLineData(response.getResult());
                        }
                    }

                    @Override
                    protected void onFailed(ErrorBean t) {
                        // Failure only shows the message; the view gets no callback, so its charts
                        // and totals keep what they showed before.
                        showTips(t.getMsg());
                    }
                });
    }

}
