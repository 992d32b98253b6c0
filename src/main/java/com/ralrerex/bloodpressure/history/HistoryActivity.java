/*
 * Hosts two tabs, a check-record list and a statistics page, both built for the healthRole passed
 * in the launching intent. initData creates the two fragments and hands them to the pager adapter
 * together with the tab titles, in the same order. The tab layout is then linked to the pager.
 */
package com.ralrerex.bloodpressure.history;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.adapter.MyFragmentPagerAdapter;
import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.app.MyApplication;
import com.ralrerex.bloodpressure.databinding.ActivityHistoryBinding;
import com.ralrerex.bloodpressure.history.record.RecordFragment;
import com.ralrerex.bloodpressure.history.statistical.StatisticalFragment;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {

    private ActivityHistoryBinding mViewBind;
    private MyFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * The titles are read through the application when the activity is constructed. Their order
     * must match tableFragments, or each tab would get the wrong label.
     */
    private final String[] tableText = new String[]{MyApplication.getInstance().getString(R.string.s_check_record),
            MyApplication.getInstance().getString(R.string.s_check_statistic)};
    private Fragment[] tableFragments;
    private String healthRole;

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBind = ActivityHistoryBinding.inflate(getLayoutInflater());
        return mViewBind;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.s_history_record));
        // Swiping is turned off, so pages change only through the tabs.
        mViewBind.viewpager.setCanSwipe(false);
    }

    @Override
    protected void initData() {
        // The role is passed unchanged to both fragments. It is null if the intent has no such
        // extra.
        healthRole = getIntent().getStringExtra("healthRole");

        tableFragments = new Fragment[]{RecordFragment.newInstance(healthRole),
                StatisticalFragment.newInstance(healthRole)};

        fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), tableFragments, tableText);
        mViewBind.viewpager.setAdapter(fragmentPagerAdapter);
        // With a limit of 2, both pages are kept alive, so each fragment keeps its loaded data
        // when the user switches tabs.
        mViewBind.viewpager.setOffscreenPageLimit(2);
        mViewBind.tab.setupWithViewPager(mViewBind.viewpager);
        // The screen opens on the record tab.
        mViewBind.viewpager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {

    }
}
