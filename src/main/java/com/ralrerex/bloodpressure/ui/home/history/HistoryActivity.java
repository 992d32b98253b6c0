/*
 * Hosts two tabs over the same health role: a paged per-day record list and a statistics view with
 * charts. The role arrives as the "healthRole" intent extra and is passed to both fragments'
 * newInstance. initData builds the fragment and title lists in matching order and hands the
 * fragments to the inner FragmentAdapter. It then sets that adapter on the ViewPager2 and lets
 * TabLayoutMediator label each tab by position from the title list.
 */
package com.ralrerex.bloodpressure.ui.home.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityHistoryBinding;
import com.ralrerex.bloodpressure.ui.home.history.record.RecordFragment;
import com.ralrerex.bloodpressure.ui.home.history.statistics.StatisticsFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<DefaultPresenter>implements DefaultContacts.View  {

    /**
     * Set only in initChildViewBinding, while initData reads its vp and tabs views, so the binding
     * must be inflated before initData runs.
     */
    private ActivityHistoryBinding historyBinding;

    @Override
    protected ViewBinding initChildViewBinding() {
        historyBinding= ActivityHistoryBinding.inflate(getLayoutInflater());
        return historyBinding;
    }

    @Override
    protected void initView() {
        this.setTitle(getString(R.string.history_record));
    }

    @Override
    protected void initData() {
        // Index i of fragments pairs with index i of title, and the mediator callback below looks
        // titles up by the same position, so both lists must keep the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.check_record));
        title.add(getString(R.string.check_statistic));
        fragments.add(RecordFragment.newInstance(getIntent().getStringExtra("healthRole")));
        fragments.add(StatisticsFragment.newInstance(getIntent().getStringExtra("healthRole")));
        FragmentAdapter viewPager2Adapter = new FragmentAdapter(this);
        // The list is set before the adapter reaches the pager; until then getItemCount reports 0.
        viewPager2Adapter.setFragmentList(fragments);

        // 预加载全部 Fragment
        historyBinding.vp.setOffscreenPageLimit(fragments.size());
        historyBinding.vp.setAdapter(viewPager2Adapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(historyBinding.tabs, historyBinding.vp,
                (tab, position) -> tab.setText(title.get(position)));
        //需要调用 attach() 方法
        tabLayoutMediator.attach();

    }

    @Override
    protected void initEvent() {

    }

    public class FragmentAdapter extends FragmentStateAdapter {
        private List<Fragment> fragmentList;

        public FragmentAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public FragmentAdapter(Fragment fragment) {
            super(fragment);
        }

        public FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public void setFragmentList(List<Fragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // With no list, or a position past its end, a blank Fragment stands in, so the pager
            // still gets a page instead of an index exception from get.
            if (fragmentList == null || fragmentList.size() <= position) {
                return new Fragment();
            }

            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList == null ? 0 : this.fragmentList.size();
        }
    }

}
