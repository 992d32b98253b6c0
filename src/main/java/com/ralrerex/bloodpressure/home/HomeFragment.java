/*
 * Drives the home screen: a two-button role switch (healthRole "1" and "0"), a latest-reading
 * panel, and a paged record list with pull refresh and load more. Every load goes through the
 * presenter with the current healthRole and pageNo. The two result callbacks use pageNo to decide
 * whether to replace or append the list and which controls to re-enable. A role switch, a refresh
 * and a default-device change each reset pageNo to 1; load more increments it and a failed page
 * steps it back. With no default device, the role buttons and the history button open the binding
 * screen, while refresh and load more just stop.
 */
package com.ralrerex.bloodpressure.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.adapter.CheckDataAdapter;
import com.ralrerex.bloodpressure.databinding.FragmentHomeBinding;
import com.ralrerex.bloodpressure.detail.DetailActivity;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.devices.bind.BindDevicesActivity;
import com.ralrerex.bloodpressure.devices.manage.MangeDevicesActivity;
import com.ralrerex.bloodpressure.history.HistoryActivity;
import com.ralrerex.bloodpressure.model.event.DefaultDevicesChangeEvent;
import com.ralrerex.bloodpressure.model.response.BindDevicesResponse;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContacts.View {
    private FragmentHomeBinding mViewBinding;
    private CheckDataAdapter mAdapter;
    /**
     * Page counter shared by every load path: 1 means the next result replaces the list and the
     * panel, and above 1 means the result is appended.
     */
    private int pageNo = 1;
    /**
     * The current role: "1" belongs to btnSelectMan and "0" to btnSelectWoman. It is sent with
     * every list query and passed on to the history screen.
     */
    private String healthRole = "1";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        return mViewBinding = FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mAdapter = new CheckDataAdapter();
        //列表展示
        mViewBinding.rlHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.bindToRecyclerView(mViewBinding.rlHistory);
    }

    @Override
    protected void initData() {
        // Only page 1 is loaded here, and only when a default device exists; onEvent loads again
        // when a DefaultDevicesChangeEvent arrives.
        if (DevicesManager.getInstance().hasDefaultDevices()) {
            mPresenter.queryHealthRecordList(healthRole, pageNo);
        }

    }

    /**
     * Repaints the role buttons on every resume from the stored user names and the current
     * healthRole. With no default device, both buttons are drawn unselected with grey text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DevicesManager.getInstance().hasDefaultDevices()) {
            BindDevicesResponse item = DevicesManager.getInstance().getDefaultDeviceUserName();
            if (item != null) {
                mViewBinding.btnSelectMan.setText(item.getUserName1());
                mViewBinding.btnSelectWoman.setText(item.getUserName2());
            }
            // The styling in each branch matches the matching click handler, and the two must stay
            // in step or the buttons look different after a resume than after a tap.
            if ("1".equals(healthRole)) {
                mViewBinding.btnSelectMan.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select_1));
                mViewBinding.btnSelectMan.setLeftDrawable(R.mipmap.home_touxiang_click_a);
                mViewBinding.dtSwitchIc.setTopDrawable(R.mipmap.home_switch_not);
                mViewBinding.btnSelectWoman.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
                mViewBinding.btnSelectWoman.setLeftDrawable(R.mipmap.home_touxiang_not_ab);
                mViewBinding.btnSelectMan.setTextColor(getResources().getColor(R.color.color_333333));
                mViewBinding.btnSelectWoman.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                mViewBinding.btnSelectMan.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
                mViewBinding.btnSelectMan.setLeftDrawable(R.mipmap.home_touxiang_not_b);
                mViewBinding.dtSwitchIc.setTopDrawable(R.mipmap.home_switch_click);
                mViewBinding.btnSelectWoman.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select_1));
                mViewBinding.btnSelectWoman.setLeftDrawable(R.mipmap.home_touxiang_click_ab);
                mViewBinding.btnSelectMan.setTextColor(getResources().getColor(R.color.color_999999));
                mViewBinding.btnSelectWoman.setTextColor(getResources().getColor(R.color.color_333333));
            }
        } else {
            mViewBinding.btnSelectMan.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
            mViewBinding.btnSelectMan.setLeftDrawable(R.mipmap.home_touxiang_not_b);
            mViewBinding.dtSwitchIc.setTopDrawable(R.mipmap.home_switch_not);
            mViewBinding.btnSelectWoman.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
            mViewBinding.btnSelectWoman.setLeftDrawable(R.mipmap.home_touxiang_not_ab);
            mViewBinding.btnSelectMan.setTextColor(getResources().getColor(R.color.color_999999));
            mViewBinding.btnSelectWoman.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    protected void initEvent() {
        setOpenEventBus(true);

        // Tapping the role that is already selected does nothing. Tapping the other one resets
        // paging, restyles both buttons and reloads page 1 for the new role.
        mViewBinding.btnSelectMan.setOnClickListener(v -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                startActivity(new Intent(getActivity(), BindDevicesActivity.class));
                return;
            }
            if (!"1".equals(healthRole)) {
                // The button stays disabled until the request ends, which blocks repeated
                // switches while it is pending.
                mViewBinding.btnSelectMan.setEnabled(false);
                pageNo = 1;
                healthRole = "1";
                mViewBinding.btnSelectMan.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select_1));
                mViewBinding.btnSelectMan.setLeftDrawable(R.mipmap.home_touxiang_click_a);
                mViewBinding.btnSelectMan.setTextColor(getResources().getColor(R.color.color_333333));
                mViewBinding.btnSelectWoman.setTextColor(getResources().getColor(R.color.color_999999));
                mViewBinding.dtSwitchIc.setTopDrawable(R.mipmap.home_switch_not);
                mViewBinding.btnSelectWoman.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
                mViewBinding.btnSelectWoman.setLeftDrawable(R.mipmap.home_touxiang_not_ab);
                mPresenter.queryHealthRecordList(healthRole, pageNo);
            }
        });
        // Mirrors the btnSelectMan handler for role "0". Only the tapped button is disabled, and
        // either result callback re-enables both.
        mViewBinding.btnSelectWoman.setOnClickListener(v -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                startActivity(new Intent(getActivity(), BindDevicesActivity.class));
                return;
            }
            if (!"0".equals(healthRole)) {
                mViewBinding.btnSelectWoman.setEnabled(false);
                pageNo = 1;
                healthRole = "0";
                mViewBinding.btnSelectMan.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select));
                mViewBinding.btnSelectMan.setLeftDrawable(R.mipmap.home_touxiang_not_b);
                mViewBinding.dtSwitchIc.setTopDrawable(R.mipmap.home_switch_click);
                mViewBinding.btnSelectMan.setTextColor(getResources().getColor(R.color.color_999999));
                mViewBinding.btnSelectWoman.setTextColor(getResources().getColor(R.color.color_333333));
                mViewBinding.btnSelectWoman.setBackground(getResources().getDrawable(R.drawable.bg_home_top_select_1));
                mViewBinding.btnSelectWoman.setLeftDrawable(R.mipmap.home_touxiang_click_ab);
                mPresenter.queryHealthRecordList(healthRole, pageNo);
            }
        });
        mViewBinding.refreshLayout.setOnRefreshListener(() -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                return;
            }
            // Load-more is turned off during a pull refresh so a page request cannot overlap the
            // page-1 reload. The page-1 success and failure branches turn it back on.
            mAdapter.setEnableLoadMore(false);
            pageNo = 1;
            mPresenter.queryHealthRecordList(healthRole, pageNo);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                return;
            }
            // Pull refresh is turned off while a further page loads. The pageNo > 1 success and
            // failure branches turn it back on.
            mViewBinding.refreshLayout.setEnabled(false);
            // Incremented before the request. If it fails, the failure callback steps it back: at
            // pageNo 3 a failed request for page 4 returns it to 3, so the next load more asks for
            // 4 again.
            ++pageNo;
            mPresenter.queryHealthRecordList(healthRole, pageNo);
        }, mViewBinding.rlHistory);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped record is passed whole to DetailActivity as the "detail_bean" extra.
            HomeLastCheckResponse item = (HomeLastCheckResponse) adapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("detail_bean", item);
                startActivity(intent);
            }
        });
        mViewBinding.btnDevicesManage.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MangeDevicesActivity.class);
            startActivity(intent);
        });
        // History opens with the currently selected role, so it shows the same role as the home
        // list.
        mViewBinding.btnMoreHistory.setOnClickListener(v -> {
            if (DevicesManager.getInstance().hasDefaultDevices()) {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                intent.putExtra("healthRole", healthRole);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), BindDevicesActivity.class));
            }
        });
        // A long press opens an input dialog prefilled with the button's current text. The
        // confirmed text goes to changeDevicesName with role "1" and this button. Returning true
        // consumes the press so the click listener does not also run.
        mViewBinding.btnSelectMan.setOnLongClickListener(v -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                startActivity(new Intent(getActivity(), BindDevicesActivity.class));
                return true;
            }
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .isViewMode(true)
                    .asInputConfirm(getString(R.string.s_change_user_name), null, mViewBinding.btnSelectMan.getText().toString(), null,
                            text -> mPresenter.changeDevicesName("1", text, mViewBinding.btnSelectMan), null, R.layout.popup_change_name)
                    .show();
            return true;
        });
        // Same as the btnSelectMan long press, but for role "0". The role passed is fixed rather
        // than taken from healthRole, so either name can be edited whichever role is selected.
        mViewBinding.btnSelectWoman.setOnLongClickListener(v -> {
            if (!DevicesManager.getInstance().hasDefaultDevices()) {
                startActivity(new Intent(getActivity(), BindDevicesActivity.class));
                return true;
            }
            new XPopup.Builder(getContext())
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .isViewMode(true)
                    .asInputConfirm(getString(R.string.s_change_user_name), null, mViewBinding.btnSelectWoman.getText().toString(), null,
                            text -> mPresenter.changeDevicesName("0", text, mViewBinding.btnSelectWoman), null,
                            R.layout.popup_change_name)
                    .show();
            return true;
        });
    }

    /**
     * On a default-device change, the page counter and the panel are reset to placeholders and the
     * list is cleared before any reload. Records of the previous device therefore leave the screen
     * at once, even when no device remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultDevicesChangeEvent event) {
        pageNo = 1;
        mViewBinding.tvLastCheckTime.setText("");
        mViewBinding.tvHigh.setText("---");
        mViewBinding.tvLow.setText("---");
        mViewBinding.tvHeart.setText("---");
        mAdapter.setNewData(null);
        if (DevicesManager.getInstance().hasDefaultDevices()) {
            mPresenter.queryHealthRecordList(healthRole, pageNo);
        }
    }

    @Override
    public void queryHealthRecordListSuccess(List<HomeLastCheckResponse> responseList) {
        // Both role buttons are re-enabled, whichever one a role switch disabled.
        mViewBinding.btnSelectWoman.setEnabled(true);
        mViewBinding.btnSelectMan.setEnabled(true);
        // The success tip shows only when a refresh was in progress.
        if (mViewBinding.refreshLayout.isRefreshing()) {
            mViewBinding.refreshLayout.setRefreshing(false);
            showTipMsg(getString(R.string.s_refreh_success));
        }
        if (pageNo > 1) {
            // A full page is 20 records. Exactly 20 allows another page; fewer, or null, ends load
            // more. On page 2, 20 records are appended and page 3 may follow; 7 are appended and
            // loading stops.
            if (responseList != null && responseList.size() == 20) {
                mAdapter.addData(responseList);
                mAdapter.loadMoreComplete();
            } else {
                if (responseList != null) {
                    mAdapter.addData(responseList);
                }
                mAdapter.loadMoreEnd();
            }
            mViewBinding.refreshLayout.setEnabled(true);
        } else {
            // Page 1 replaces the list and re-enables load more, which a pull refresh turns off.
            // The first record fills the latest-reading panel, and an empty or null list puts
            // placeholders back.
            mAdapter.setNewData(responseList);
            mAdapter.setEnableLoadMore(true);
            if (responseList != null && responseList.size() > 0) {
                HomeLastCheckResponse homeLastCheckResponse = responseList.get(0);
                if (homeLastCheckResponse != null) {
                    mViewBinding.tvLastCheckTime.setText(homeLastCheckResponse.getCreateTime());
                    mViewBinding.tvHigh.setText(homeLastCheckResponse.getHighmmHg());
                    mViewBinding.tvLow.setText(homeLastCheckResponse.getLowmmHg());
                    mViewBinding.tvHeart.setText(homeLastCheckResponse.getHeartRate());
                }
            } else {
                mViewBinding.tvLastCheckTime.setText("");
                mViewBinding.tvHigh.setText("---");
                mViewBinding.tvLow.setText("---");
                mViewBinding.tvHeart.setText("---");
            }
        }
    }

    @Override
    public void queryHealthRecordListFailed() {
        mViewBinding.btnSelectWoman.setEnabled(true);
        mViewBinding.btnSelectMan.setEnabled(true);
        if (mViewBinding.refreshLayout.isRefreshing()) {
            mViewBinding.refreshLayout.setRefreshing(false);
        }
        // A failed page 1 leaves the current list and panel unchanged. A failed load-more is
        // reported to the adapter and its page is asked for again on retry.
        if (pageNo > 1) {
            pageNo--;
            mAdapter.loadMoreFail();
            mViewBinding.refreshLayout.setEnabled(true);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
    }
}
