/*
 * Loads statistics for the default device and the role in its arguments, shows three totals as
 * text and draws two line charts: heart rate alone, and low with high pressure together. Each
 * result's x value is the whole number of days between its createTime date and the first result's
 * date. firstCheckTime, set while the entries are built, lets the x-axis formatter turn those day
 * counts back into date labels. initView configures both charts once before any data arrives, and
 * getStatisticLineData then replaces their data on every reply.
 */
package com.ralrerex.bloodpressure.ui.home.history.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.response.StatisticResponse;
import com.ralrerex.bloodpressure.databinding.FragmentCheckStatisticBinding;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseFragment<StatisticPresenter> implements StatisticContacts.View {

    private FragmentCheckStatisticBinding fragmentCheckStatisticBinding;
    private String healthRole;
    private String deviceNo;
    /**
     * Epoch millis of the start of the first result's day. The x-axis formatter rebuilds label
     * dates from it, so it must be set before the charts draw.
     */
    private long firstCheckTime =0;
    /**
     * Date-only pattern for axis labels. createTime is parsed with it too, which reads its date
     * and ignores the time after it.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


    public static StatisticsFragment newInstance(String healthRole) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putString("healthRole", healthRole);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        fragmentCheckStatisticBinding = FragmentCheckStatisticBinding.inflate(getLayoutInflater());
        return fragmentCheckStatisticBinding;
    }

    @Override
    protected void initView() {
        // Both charts share one configuration, including the day-count label formatter that reads
        // firstCheckTime.
        setLineChart(fragmentCheckStatisticBinding.lcHeart);
        setLineChart(fragmentCheckStatisticBinding.lcBlood);
    }

    private void setLineChart(LineChart lineChart) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(true);
        lineChart.setDrawBorders(false);

        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setTextSize(8);
        // The formatter runs at draw time, so it always uses the firstCheckTime from the latest
        // data: a value of 2 adds 2 × 86,400,000 ms and prints the date two days after the first
        // result's day.
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // X 轴的值为距第一次检测的天数
                double millisAfterTime = firstCheckTime + value * (24 * 60 * 60 * 1000d);
                return format.format(millisAfterTime);
            }

        });

        //设置左下脚参数说明
        lineChart.getLegend().setEnabled(true);
        // 取消右下角描述
        lineChart.getDescription().setEnabled(false);
        // 取消 X轴 网格
        lineChart.getXAxis().setDrawGridLines(false);

        // 取消 Y轴 网格
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.setHighlightPerTapEnabled(false);
        //拖动时不高亮
        lineChart.setHighlightPerDragEnabled(false);
    }

    @Override
    protected void initData() {
        healthRole = getArguments().getString("healthRole");
        // The device number is read once, and this fragment asks for statistics only from
        // initData.
        deviceNo = DevicesManager.getInstance().getDefaultDevices().getDeviceNo();
        mPresenter.getStatisticData(deviceNo,healthRole);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void getStatisticData(StatisticResponse.HealthBotTotalDTO response) {
        // Values are turned into text by string concatenation; tvNormal shows the heart-rate
        // total.
        fragmentCheckStatisticBinding.tvHigh.setText(""+response.getHighMmhgTotal());
        fragmentCheckStatisticBinding.tvLow.setText(""+response.getLowMmhgTotal());
        fragmentCheckStatisticBinding.tvNormal.setText(""+response.getHeartRateTotal());
    }

    @Override
    public void getStatisticLineData(List<StatisticResponse.ResultDTO> resultDTOList) {
        List<ILineDataSet> dataBlood = new ArrayList<>();
        List<Entry> entriesHigh = new ArrayList<>();
        List<Entry> entriesLow = new ArrayList<>();
        List<ILineDataSet> dataHeart = new ArrayList<>();
        List<Entry> entriesHeart = new ArrayList<>();
        // Entries follow the list order and only their x values come from the dates, so two checks
        // on the same day share an x.
        for (int i=0;i<resultDTOList.size();i++){
            StatisticResponse.ResultDTO resultDTO = resultDTOList.get(i);
            // The three readings are parsed from strings before any date handling; a non-numeric
            // reading throws NumberFormatException, which neither catch below covers.
            int lowMmhg = Integer.valueOf(resultDTO.getLowMmhg());
            int highMmhg = Integer.valueOf(resultDTO.getHighMmhg());
            int heartRate = Integer.valueOf(resultDTO.getHeartRate());
            if (i==0){
                try {
                    // Parsing with the date-only pattern puts firstCheckTime at midnight of that
                    // day in the device's default time zone.
                    firstCheckTime = format.parse(resultDTO.getCreateTime()).getTime();
                    Log.e("firstCheckTime",""+firstCheckTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                entriesHeart.add(new Entry(0, heartRate ));
                entriesHigh.add(new Entry(0, highMmhg));
                entriesLow.add(new Entry(0, lowMmhg));
            }else {
                // Both parsed dates are midnights, so the gap is whole days except across a
                // daylight-saving change; rounding turns a 23- or 25-hour gap into 1.
                try {
                    // Calendar days since the first item's day: a check the next morning gives 1,
                    // and an item earlier than the first gives a negative x.
                    int distance = (int) Math.round((format.parse(resultDTO.getCreateTime()).getTime() - firstCheckTime) / (24 * 60 * 60 * 1000d));
                    Log.e("distance",""+distance);
                    entriesHeart.add(new Entry(distance, heartRate ));
                    entriesHigh.add(new Entry(distance, highMmhg));
                    entriesLow.add(new Entry(distance, lowMmhg));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // The heart chart gets a single data set; its label comes from a string resource, and its
        // line and dots share one color.
        LineDataSet setHeart = new LineDataSet(entriesHeart, getString(R.string.heart_rate_unit_1));
        //线条粗细
        setHeart.setLineWidth(2.5f);
        setHeart.setCircleRadius(4f);
        //圆点不画空心
        setHeart.setDrawCircleHole(false);
        //设置圆点颜色
        setHeart.setCircleColor(Color.parseColor("#E73430"));
        setHeart.setColor(Color.parseColor("#E73430"));
        //将数据丢到list集和中，
        dataHeart.add(setHeart);
        // setData replaces any earlier data on this chart.
        LineData dataSetHeart = new LineData(dataHeart);
        fragmentCheckStatisticBinding.lcHeart.setData(dataSetHeart);
        //更新显示
        fragmentCheckStatisticBinding.lcHeart.invalidate();

        // Low and high pressure go on the same chart with the same line width and dot size as
        // heart rate, each in its own color.
        LineDataSet setStatisticLow = new LineDataSet(entriesLow, getResources().getString(R.string.low_unit_1));
        setStatisticLow.setLineWidth(2.5f);
        setStatisticLow.setCircleRadius(4f);
        setStatisticLow.setDrawCircleHole(false);
        setStatisticLow.setCircleColor(Color.parseColor("#3EC2C4"));
        setStatisticLow.setColor(Color.parseColor("#3EC2C4"));

        LineDataSet setStatisticHigh = new LineDataSet(entriesHigh, getResources().getString(R.string.high_unit_1));
        setStatisticHigh.setLineWidth(2.5f);
        setStatisticHigh.setCircleRadius(4f);
        setStatisticHigh.setDrawCircleHole(false);
        setStatisticHigh.setCircleColor(Color.parseColor("#FF9D3B"));
        setStatisticHigh.setColor(Color.parseColor("#FF9D3B"));

        // Low is added before high, which sets their order in the chart's data and legend.
        dataBlood.add(setStatisticLow);
        dataBlood.add(setStatisticHigh);
        LineData dataSetBlood = new LineData(dataBlood);
        fragmentCheckStatisticBinding.lcBlood.setData(dataSetBlood);
        fragmentCheckStatisticBinding.lcBlood.invalidate();
    }

}
