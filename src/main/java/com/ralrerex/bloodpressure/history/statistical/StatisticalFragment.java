/*
 * Shows one health role's readings as two line charts, one for blood pressure and one for heart
 * rate, plus three summary totals. The role comes from the fragment arguments, and initData hands
 * it to the presenter. The presenter answers through queryHealthDeviceStatistics with data sets it
 * has already built. initView configures both charts before any data arrives. The shared x-axis
 * formatter turns day offsets into dates using firstGenerateTime, which the callback stores before
 * it sets chart data.
 */
package com.ralrerex.bloodpressure.history.statistical;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.utils.DateUtil;
import com.ralrerex.bloodpressure.databinding.FragmentStatisticalBinding;
import com.ralrerex.bloodpressure.model.response.StatisticalResponse;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class StatisticalFragment extends BaseFragment<StatisticalPresenter> implements StatisticalContacts.View {
    private FragmentStatisticalBinding mViewBind;
    private String healthRole;
    /**
     * The x-axis formatter reads this each time labels are drawn, so it has to be set before the
     * charts get data.
     */
    private long firstGenerateTime;

    /**
     * Puts the role in the arguments bundle under "healthRole", the key initData reads, so the
     * value survives the fragment being recreated by the system.
     */
    public static StatisticalFragment newInstance(String healthRole) {
        StatisticalFragment tabFragment = new StatisticalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("healthRole", healthRole);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        return mViewBind = FragmentStatisticalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        initLine(mViewBind.lineChartBlood);
        initLine(mViewBind.lineChartHeart);
    }

    /**
     * Gives both charts the same behaviour: no highlighting on tap or drag, and horizontal drag
     * and zoom allowed with vertical scaling off. Labels sit at one-unit x steps along the bottom,
     * and there is no right axis.
     */
    private void initLine(LineChart lineChart) {
        // 禁用高亮
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);

        // 禁用描述
        lineChart.getDescription().setEnabled(false);
        // 设置是否可以触摸，缩放
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setClipValuesToContent(true);

        lineChart.getAxisLeft();
        XAxis xAxis = lineChart.getXAxis();
        // X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置文本大小
        xAxis.setTextSize(8f);
        // 不显示网格
        xAxis.setDrawGridLines(false);
        // 保存轴线
        xAxis.setDrawAxisLine(true);
        // 设置间隔点为一个单位
        xAxis.setGranularity(1f);

        // x 值为距第一条记录的天数
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
              // Turns a day offset back into a date: with value 2 the label is the date of
              // firstGenerateTime plus 2 × 86,400,000 ms.
              return DateUtil.ToYMD_bySymbolDivide((long)(firstGenerateTime + (value * 24 * 60 * 60 * 1000d)));
            }
        });

        // 不显示右边的轴
        lineChart.getAxisRight().setEnabled(false);
    }

    @Override
    protected void initData() {
        healthRole = getArguments().getString("healthRole");
        mPresenter.queryHealthDeviceStatistics(healthRole);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Stores the base time, fills the totals only when a summary is present, then replaces each
     * chart's data and calls invalidate to request a redraw.
     */
    @Override
    public void queryHealthDeviceStatistics(long firstGenerateTime, StatisticalResponse.HealthBotTotalDTO healthBotTotal, ArrayList<ILineDataSet> press, ArrayList<ILineDataSet> heart) {
        this.firstGenerateTime = firstGenerateTime;
        if (healthBotTotal != null) {
            mViewBind.tvHigh.setText(healthBotTotal.getHighmmHgTotal() + "");
            mViewBind.tvLow.setText(healthBotTotal.getLowmmHgTotal() + "");
            mViewBind.tvHeart.setText(healthBotTotal.getHeartRateTotal() + "");
        }
        mViewBind.lineChartBlood.setData(new LineData(press));
        mViewBind.lineChartBlood.invalidate();

        mViewBind.lineChartHeart.setData(new LineData(heart));
        mViewBind.lineChartHeart.invalidate();

    }
}
