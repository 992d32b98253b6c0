/*
 * Lists one member's check records for a chosen calendar day, twenty per page, and loads more as
 * the list is scrolled. The date and page number are kept in fields. Each presenter query ends in
 * either the success or the failure callback, and both read pageNo to decide whether to replace
 * the list, append to it or step back a page. Tapping a record opens DetailActivity with that
 * record.
 */
package com.ralrerex.bloodpressure.history.record;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.utils.DateUtil;
import com.ralrerex.bloodpressure.adapter.CheckDataAdapter;
import com.ralrerex.bloodpressure.databinding.FragmentRecordBinding;
import com.ralrerex.bloodpressure.detail.DetailActivity;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 检测记录
 */
public class RecordFragment extends BaseFragment<RecordPresenter> implements RecordContacts.View {

    private FragmentRecordBinding mViewBind;
    private CheckDataAdapter mAdapter;
    private String healthRole;
    /**
     * 1-based number of the latest requested page. It goes up on load more, resets to 1 on a new
     * date and steps back when a later page fails.
     */
    private int pageNo = 1;
    private String queryDate;
    /**
     * Pads to two digits, so 5 becomes "05".
     */
    private DecimalFormat df = new DecimalFormat("00");

    public static RecordFragment newInstance(String healthRole){
        RecordFragment recordFragment = new RecordFragment();

        Bundle args = new Bundle();
        args.putString("healthRole", healthRole);
        recordFragment.setArguments(args);

        return recordFragment;
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBind = FragmentRecordBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void initView() {
        mAdapter = new CheckDataAdapter();
        mViewBind.rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.bindToRecyclerView(mViewBind.rl);
    }

    @Override
    protected void initData() {
        healthRole = getArguments().getString("healthRole");

        queryDate = DateUtil.ToYMD1(System.currentTimeMillis());

        mPresenter.queryHealthRecordList(queryDate, healthRole, pageNo);
    }

    @Override
    protected void initEvent() {
        mViewBind.calendarView.setOnDateChangeListener((calendarView, year, month, day) -> {
            // The calendar's month is 0-based, hence the +1. For example, month 2 and day 9 become
            // "03" and "09" after the year.
            queryDate = String.format("%s%s%s",year,df.format(month + 1),df.format(day));
            Log.e("queryDate",queryDate);
            // A new date restarts at page 1, so the success callback replaces the list instead of
            // appending. A request still pending for the old date is dropped, so its answer can't
            // be taken for this page 1.
            pageNo = 1;
            mPresenter.clearPost();
            mPresenter.queryHealthRecordList(queryDate, healthRole, pageNo);
        });

        // Load more asks for the next page with the same date and role.
        mAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.queryHealthRecordList(queryDate, healthRole, pageNo);
        }, mViewBind.rl);

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            HomeLastCheckResponse model = (HomeLastCheckResponse) baseQuickAdapter.getItem(i);
            if (model != null) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("detail_bean", model);
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryHealthRecordListSuccess(List<HomeLastCheckResponse> list) {
        if (pageNo > 1) {
            // A full page of 20 items, matching the presenter's page size, means more may follow.
            // A shorter or null page ends loading. For example, a page 3 with 7 items is appended
            // and then loadMoreEnd is called.
            if (list != null && list.size() == 20) {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                if (list != null) {
                    mAdapter.addData(list);
                }
                mAdapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the whole list and turns load more back on, since an earlier date
            // may have reached the end.
            mAdapter.setNewData(list);
            mAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void queryHealthRecordListFailed() {
        // When page 1 fails, the list on screen is left as it is.
        if (pageNo > 1) {
            // 失败的页在重试时重新请求
            pageNo--;
            mAdapter.loadMoreFail();
        }
    }
}
