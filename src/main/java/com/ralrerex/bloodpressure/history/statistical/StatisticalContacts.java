/*
 * Defines the contract between the statistics screen and its presenter: a health role goes in, and
 * the view receives the chart data built from it.
 */
package com.ralrerex.bloodpressure.history.statistical;

import com.valvatro.base.mvp.BaseView;
import com.ralrerex.bloodpressure.model.response.StatisticalResponse;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public interface StatisticalContacts {

    interface View extends BaseView {
        /**
         * firstGenerateTime is in epoch milliseconds and is the day-0 base of every x value in
         * press and heart.
         */
        void queryHealthDeviceStatistics(long firstGenerateTime, StatisticalResponse.HealthBotTotalDTO healthBotTotal,
                                         ArrayList<ILineDataSet> press, ArrayList<ILineDataSet> heart);
    }

    interface Presenter {
        void queryHealthDeviceStatistics(String healthRole);
    }
}
