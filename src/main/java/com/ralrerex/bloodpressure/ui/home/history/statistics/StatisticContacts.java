/*
 * Pairs the statistics view with its presenter: one request by device and role yields totals and a
 * result list, which reach the view through two calls.
 */
package com.ralrerex.bloodpressure.ui.home.history.statistics;

import com.valvatro.base.mvp.BaseView;
import com.ralrerex.bloodpressure.bean.response.StatisticResponse;

import java.util.List;

public interface StatisticContacts {

    interface View extends BaseView {
        void getStatisticData(StatisticResponse.HealthBotTotalDTO response);
        void getStatisticLineData(List<StatisticResponse.ResultDTO> response);
    }

    interface Presenter {
        void getStatisticData(String deviceNo,String healthRole);
    }

}
