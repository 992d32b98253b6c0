/*
 * Shows one day's health checks for the default device and the role passed in its arguments,
 * twenty per page, with pull to refresh and load more. initData asks for page 1 of the date from
 * DateUtil, and picking a calendar day or refreshing resets pageNo to 1 and asks again. pageNo is
 * shared between request and reply: getDayCheckData reads it when the reply arrives to choose
 * between replacing and appending, and getDayCheckDataFailed rolls it back.
 */
package com.ralrerex.bloodpressure.ui.home.history.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.utils.DateUtil;
import com.valvatro.base.widget.BaseEmptyView;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.databinding.FragmentCheckRecordBinding;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.ralrerex.bloodpressure.ui.home.HomeFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class RecordFragment extends BaseFragment<RecordPresenter> implements RecordContacts.View {

    private FragmentCheckRecordBinding fragmentCheckRecordBinding;
    private HomeFragment.HealthAdapter healthAdapter;
    private String queryDate;
    private String healthRole;
    private int pageNo = 1;
    private String deviceNo;

    public static RecordFragment newInstance(String healthRole) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putString("healthRole", healthRole);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        fragmentCheckRecordBinding = FragmentCheckRecordBinding.inflate(getLayoutInflater());
        return fragmentCheckRecordBinding;
    }

    @Override
    protected void initView() {
        healthAdapter = new HomeFragment.HealthAdapter();
        fragmentCheckRecordBinding.rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentCheckRecordBinding.rl.setAdapter(healthAdapter);
        healthAdapter.setEmptyView(new BaseEmptyView(getActivity(),R.drawable.icon_empty,getString(R.string.list_no_data)));
    }

    @Override
    protected void initData() {
        healthRole = getArguments().getString("healthRole");
        // Read once here and reused by every later request from this fragment.
        deviceNo = DevicesManager.getInstance().getDefaultDevices().getDeviceNo();
        queryDate = DateUtil.ToYMDHM1(System.currentTimeMillis());
        mPresenter.getDayCheckData(deviceNo,healthRole,queryDate,pageNo);
    }

    @Override
    protected void initEvent() {
        fragmentCheckRecordBinding.calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The month arrives zero-based, so it is shifted by one; month index 0 and day 5
            // append "01" and then "05" to the year.
            queryDate = year + String.format("%02d",month+1 )+ String.format("%02d",dayOfMonth);
            // A new day starts from page 1, so its reply replaces the previous day's list.
            pageNo = 1;
            mPresenter.getDayCheckData(deviceNo,healthRole,queryDate,pageNo);
        });

        fragmentCheckRecordBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request so the response is treated as a later page.
                // getDayCheckDataFailed steps it back so the next load more asks for it again.
                pageNo = pageNo+1;
                mPresenter.getDayCheckData(deviceNo,healthRole,queryDate,pageNo);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                mPresenter.getDayCheckData(deviceNo,healthRole,queryDate,pageNo);
            }
        });

    }

    @Override
    public void getDayCheckData(List<HealthResponse> response) {
        // Page 1 replaces the list and re-enables load more, which an earlier empty page may have
        // switched off.
        if (pageNo == 1) {
            fragmentCheckRecordBinding.refresh.setEnableLoadMore(true);
            if (fragmentCheckRecordBinding.refresh.isRefreshing()) {
                fragmentCheckRecordBinding.refresh.finishRefresh();
            }
            healthAdapter.setNewData(response);
        }else {
            if (fragmentCheckRecordBinding.refresh.isLoading()){
                fragmentCheckRecordBinding.refresh.finishLoadMore();
            }
            // A null or empty later page means the day has no more checks, so load more stays
            // disabled until the next page-1 reply.
            if (response!=null && response.size()>0){
                healthAdapter.addData(response);
            }else {
                fragmentCheckRecordBinding.refresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getDayCheckDataFailed() {
        // Undoes the increment from onLoadMore: a failed move from page 2 to 3 leaves pageNo at 2,
        // so the next load more asks for 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        // Both indicators are closed as failed, since the failed call may have come from either
        // gesture.
        fragmentCheckRecordBinding.refresh.finishRefresh(false);
        fragmentCheckRecordBinding.refresh.finishLoadMore(false);
    }

}
