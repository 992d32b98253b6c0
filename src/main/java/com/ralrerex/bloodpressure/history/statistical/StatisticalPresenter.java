/*
 * Requests statistics for the default device and a health role and turns the returned readings
 * into chart data sets for the view. Each non-null reading adds one point to three series (high
 * pressure, low pressure, heart rate). All three share an x value that counts local calendar days
 * from the first reading. The two pressure series go into one list and heart rate into another.
 * Both lists are sent to the view with the first reading's time and the summary totals; a missing
 * or empty result list sends nothing.
 */
package com.ralrerex.bloodpressure.history.statistical;

import android.graphics.Color;

import com.valvatro.base.http.ErrorBean;
import com.valvatro.base.http.RxUtils;
import com.valvatro.base.mvp.BasePresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.app.MyApplication;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.http.ApiManager;
import com.ralrerex.bloodpressure.http.BaseObserver;
import com.ralrerex.bloodpressure.model.request.StatisticsRequest;
import com.ralrerex.bloodpressure.model.response.StatisticalResponse;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class StatisticalPresenter extends BasePresenter<StatisticalContacts.View> implements StatisticalContacts.Presenter {

    @Override
    public void queryHealthDeviceStatistics(String healthRole) {
        StatisticsRequest statisticsRequest = new StatisticsRequest();
        // The device comes from the DevicesManager default, so the caller only chooses the role.
        statisticsRequest.setDeviceNo(DevicesManager.getInstance().getDefaultDevices());
        statisticsRequest.setHealthRole(healthRole);
        ApiManager.getApiService().queryHealthDeviceStatistics(statisticsRequest).compose(RxUtils.<StatisticalResponse>applySchedulers()).subscribe(new BaseObserver<StatisticalResponse>(this, false) {
            @Override
            protected void onSuccess(StatisticalResponse response) {
                // At least one result is required because the first entry is day 0 for every x
                // value, and its time is also the base the fragment formats labels from.
                if (response != null && response.getResult() != null && response.getResult().size() > 0) {
                    StatisticalResponse.ResultDTO resultDTO = response.getResult().get(0);
                    if (resultDTO != null) {
                        // generateTime is text holding epoch milliseconds, the unit
                        // TimeZone.getOffset expects.
                        long firstGenerateTime = Long.valueOf(resultDTO.getGenerateTime());
                        List<Entry> pressHighValuesList = new ArrayList<>();
                        List<Entry> pressLowValuesList = new ArrayList<>();
                        List<Entry> heartValuesList = new ArrayList<>();
                        // Null entries are skipped, so each kept reading adds exactly one point to
                        // each of the three lists and the lists stay the same length.
                        for(StatisticalResponse.ResultDTO dto : response.getResult()) {
                            if (dto != null) {
                                long currentGenerateTime = Long.valueOf(dto.getGenerateTime());
                                // Calendar days in the local time zone since the first reading's
                                // day: a reading the next morning gives 1, and several readings
                                // on the same day share one x value.
                                float xValue = Math.floorDiv(currentGenerateTime + TimeZone.getDefault().getOffset(currentGenerateTime), 1000L * 60 * 60 * 24)
                                        - Math.floorDiv(firstGenerateTime + TimeZone.getDefault().getOffset(firstGenerateTime), 1000L * 60 * 60 * 24);
                                // With a local offset of +8 h, readings at 23:30 and at 00:30 the
                                // next local day are one hour apart yet land on x 0 and 1. Each
                                // measurement is parsed from its text form.
                                pressHighValuesList.add(new Entry(xValue, Float.parseFloat(dto.getHighmmHg())));
                                pressLowValuesList.add(new Entry(xValue, Float.parseFloat(dto.getLowmmHg())));
                                heartValuesList.add(new Entry(xValue, Float.parseFloat(dto.getHeartRate())));
                            }
                        }

                        // Each series has its own line and circle colour, a 1.5 line width, a 2.5
                        // circle radius, solid circles and no value labels; set1 and set2 share
                        // the pressure chart.
                        ArrayList<ILineDataSet> pressDataSets = new ArrayList<>();
                        // create a dataset and give it a type
                        LineDataSet set1 = new LineDataSet(pressHighValuesList, MyApplication.getInstance().getString(R.string.s_high_press_unit));
                        set1.setLineWidth(1.5f);
                        set1.setCircleRadius(2.5f);
                        set1.setColor(Color.rgb(255, 157, 59));
                        set1.setCircleColor(Color.rgb(255, 157, 59));
                        set1.setDrawValues(false);
                        set1.setDrawCircleHole(false);
                        pressDataSets.add(set1);

                        // create a dataset and give it a type
                        LineDataSet set2 = new LineDataSet(pressLowValuesList, MyApplication.getInstance().getString(R.string.s_low_press_unit));
                        set2.setLineWidth(1.5f);
                        set2.setCircleRadius(2.5f);
                        set2.setColor(Color.rgb(62, 194, 196));
                        set2.setCircleColor(Color.rgb(62, 194, 196));
                        set2.setDrawValues(false);
                        set2.setDrawCircleHole(false);
                        pressDataSets.add(set2);

                        ArrayList<ILineDataSet> heartDataSets = new ArrayList<>();
                        LineDataSet set3 = new LineDataSet(heartValuesList, MyApplication.getInstance().getString(R.string.s_heart_radio_unit));
                        set3.setLineWidth(1.5f);
                        set3.setCircleRadius(2.5f);
                        set3.setColor(Color.rgb(255, 59, 59));
                        set3.setDrawCircleHole(false);
                        set3.setCircleColor(Color.rgb(255, 59, 59));
                        set3.setDrawValues(false);
                        heartDataSets.add(set3);
                        // The fragment stores firstGenerateTime before applying these data sets,
                        // which keeps its date labels on the same base as the x values computed
                        // here.
                        mView.queryHealthDeviceStatistics(firstGenerateTime, response.getHealthBotTotal(), pressDataSets, heartDataSets);
                    }
                }
            }

            @Override
            protected void onFailed(ErrorBean t) {

            }
        });
    }
}
