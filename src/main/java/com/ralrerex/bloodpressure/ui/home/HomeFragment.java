/*
 * Shows the blood-pressure check records of the default device for one of its two users, with the
 * first record's readings in a header. currentRole picks the user. Startup, role taps, pull to
 * refresh and ChangeDefaultDevicesEvent each call HomePresenter.getHealthData with the default
 * device number and that role, and the presenter answers through getHealthData or
 * getHealthDataFailed. Long pressing a user opens a rename popup, whose result comes back through
 * editUserNameSuccess. Actions that need a device open AddDeviceActivity while DevicesManager has
 * no default.
 */
package com.ralrerex.bloodpressure.ui.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.widget.BaseEmptyView;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.bean.event.ChangeDefaultDevicesEvent;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.databinding.FragmentHomeBinding;
import com.ralrerex.bloodpressure.ui.detail.DetailCheckRecordActivity;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;
import com.ralrerex.bloodpressure.ui.devices.add.AddDeviceActivity;
import com.ralrerex.bloodpressure.ui.devices.manage.ManageActivity;
import com.ralrerex.bloodpressure.ui.home.history.HistoryActivity;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContacts.View {

    private FragmentHomeBinding binding;
    private HealthAdapter healthAdapter;

    /**
     * Only "1" or "0" is ever assigned in this class. It selects the highlighted user, the records
     * requested, and the healthRole extra passed to the history screen.
     */
    private String currentRole = "1";//1=用户1,0=用户2

    @Override
    protected ViewBinding initChildViewBinding() {
        return binding = FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.rl.setLayoutManager(new LinearLayoutManager(getActivity()));
        healthAdapter = new HealthAdapter();
        binding.rl.setAdapter(healthAdapter);
        // The adapter shows this view whenever its data is empty, including when no device exists
        // and nothing has been loaded.
        healthAdapter.setEmptyView(new BaseEmptyView(getActivity(), R.drawable.icon_empty, getString(R.string.list_no_data)));
        //获取默认设备数据
        DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
        // Without a default device, nothing is requested, and the user labels and highlight stay
        // as the layout sets them.
        if (defaultDevices != null) {
            mPresenter.getHealthData(defaultDevices.getDeviceNo(), currentRole);
            binding.dtUser1.setText(defaultDevices.getData().getUserName1());
            binding.dtUser2.setText(defaultDevices.getData().getUserName2());
            setCurrentSelectRole();
        }
    }

    /**
     * Highlights the chosen user's frame, avatar and switch icon and dims the other user's; a role
     * other than "1" or "0" changes nothing.
     */
    private void setCurrentSelectRole() {
        if ("1".equals(currentRole)) {
            binding.dtUser1.setLeftDrawable(R.mipmap.home_touxiang_click_a);
            binding.dtUser2.setLeftDrawable(R.mipmap.home_touxiang_not_ab);
            binding.ivSwitch.setImageResource(R.mipmap.home_switch_not);
            binding.flUser1.setBackgroundResource(R.drawable.shape_home_role_select);
            binding.flUser2.setBackgroundResource(R.drawable.shape_ffffff_5);
        } else if ("0".equals(currentRole)) {
            binding.dtUser1.setLeftDrawable(R.mipmap.home_touxiang_not_b);
            binding.dtUser2.setLeftDrawable(R.mipmap.home_touxiang_click_ab);
            binding.ivSwitch.setImageResource(R.mipmap.home_switch_click);
            binding.flUser2.setBackgroundResource(R.drawable.shape_home_role_select);
            binding.flUser1.setBackgroundResource(R.drawable.shape_ffffff_5);
        }
    }

    /**
     * ManageActivity posts this event after the default changes; the MAIN thread mode lets the
     * handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDefaultDevices(ChangeDefaultDevicesEvent changeDefaultDevicesEvent) {
        DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
        // With no default device left, the records, readings and both highlights are cleared, but
        // currentRole and the name labels are left as they were.
        if (defaultDevices == null) {
            healthAdapter.setNewData(null);
            binding.tvLowPress.setText("---");
            binding.tvHighPress.setText("---");
            binding.tvHeartRadio.setText("---");
            binding.tvLastCheckTime.setText("");
            binding.flUser1.setBackgroundResource(R.drawable.shape_ffffff_5);
            binding.flUser2.setBackgroundResource(R.drawable.shape_ffffff_5);
        } else {
            // A new default device always starts on user 1 before its records are requested.
            currentRole = "1";
            setCurrentSelectRole();
            mPresenter.getHealthData(defaultDevices.getDeviceNo(), currentRole);
            binding.dtUser1.setText(defaultDevices.getData().getUserName1());
            binding.dtUser2.setText(defaultDevices.getData().getUserName2());
        }
    }

    @Override
    protected void initEvent() {
        setOpenEventBus(true);
        binding.dtDevicesManage.setOnClickListener(view -> startActivity(new Intent(getActivity(), ManageActivity.class)));
        // With a device, the spinner is stopped later by getHealthData or getHealthDataFailed;
        // without one it is finished here at once, or it would keep spinning.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices != null) {
                mPresenter.getHealthData(defaultDevices.getDeviceNo(), currentRole);
            } else {
                binding.refresh.finishRefresh();
            }
        });
        // Each user frame first checks for a default device; without one, the tap opens
        // AddDeviceActivity instead of switching role.
        binding.flUser1.setOnClickListener(view -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices == null) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                return;
            }
            currentRole = "1";
            setCurrentSelectRole();
            // Switching role fetches that user's records; the header and list update when the
            // response arrives.
            mPresenter.getHealthData(defaultDevices.getDeviceNo(), currentRole);
        });
        binding.flUser2.setOnClickListener(view -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices == null) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                return;
            }
            currentRole = "0";
            setCurrentSelectRole();
            mPresenter.getHealthData(defaultDevices.getDeviceNo(), currentRole);
        });
        // Returning true consumes the long press, so the frame's click listener does not also
        // fire.
        binding.flUser1.setOnLongClickListener(view -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices == null) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                return true;
            }
            // The input starts with the device bean's current name. The confirm lambda keeps that
            // same bean, and role "1" tells the presenter which name field to send.
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .asInputConfirm(getString(R.string.edit_user_name), null,
                            defaultDevices.getData().getUserName1(), null, text -> mPresenter.editUserName("1", text, defaultDevices), null, R.layout.popup_change_name)
                    .show();
            return true;
        });
        binding.flUser2.setOnLongClickListener(view -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices == null) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                return true;
            }
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .asInputConfirm(getString(R.string.edit_user_name), null,
                            defaultDevices.getData().getUserName2(), null, text -> mPresenter.editUserName("0", text, defaultDevices), null, R.layout.popup_change_name)
                    .show();
            return true;
        });
        binding.dtShowMore.setOnClickListener(view -> {
            DevicesBean defaultDevices = DevicesManager.getInstance().getDefaultDevices();
            if (defaultDevices == null) {
                startActivity(new Intent(getActivity(), AddDeviceActivity.class));
                return;
            }
            Intent intent = new Intent(getActivity(), HistoryActivity.class);
            // HistoryActivity gets only the role under "healthRole", not the device number.
            intent.putExtra("healthRole", currentRole);
            startActivity(intent);
        });
    }

    @Override
    public void getHealthData(List<HealthResponse> data) {
        // setNewData with null or an empty list leaves the adapter empty, so the empty view
        // appears.
        healthAdapter.setNewData(data);
        if (binding.refresh.isRefreshing()) {
            binding.refresh.finishRefresh();
        }
        // The header shows the first record in the order the server returned the list; with no
        // records, every reading shows "---" and the time is blank.
        if (data != null && data.size() > 0) {
            //取列表第一条
            HealthResponse healthResponse = data.get(0);
            binding.tvLowPress.setText(healthResponse.getLowMmhg());
            binding.tvHighPress.setText(healthResponse.getHighMmhg());
            binding.tvHeartRadio.setText(healthResponse.getHeartRate());
            binding.tvLastCheckTime.setText(healthResponse.getCreateTime());
        } else {
            binding.tvLowPress.setText("---");
            binding.tvHighPress.setText("---");
            binding.tvHeartRadio.setText("---");
            binding.tvLastCheckTime.setText("");
        }
    }

    @Override
    public void getHealthDataFailed() {
        // A failed pull to refresh is finished too, or the indicator would keep spinning.
        if (binding.refresh.isRefreshing()) {
            binding.refresh.finishRefresh(false);
        }
    }

    @Override
    public void editUserNameSuccess(String healthRole, String newName) {
        showTipMsg(getString(R.string.change_success));
        // A role other than "1" or "0" still shows the success tip but changes no label.
        if ("1".equals(healthRole)) {
            binding.dtUser1.setText(newName);
        } else if ("0".equals(healthRole)) {
            binding.dtUser2.setText(newName);
        }
    }

    /**
     * Static, so it holds no fragment reference; it uses the adapter's own mContext for strings
     * and navigation.
     */
    public static class HealthAdapter extends BaseQuickAdapter<HealthResponse, BaseViewHolder> {

        public HealthAdapter() {
            super(R.layout.item_check_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, HealthResponse item) {
            helper.setText(R.id.tv_low_press, item.getLowMmhg())
                    .setText(R.id.tv_high_press, item.getHighMmhg())
                    .setText(R.id.tv_heart_radio, item.getHeartRate())
                    .setText(R.id.dt_time, item.getCreateTime());
            TextView tvStatus = helper.getView(R.id.tv_status);
            // Statuses 0, 1 and 2 map to normal, high and low, each with its own badge background;
            // any other value sets neither text nor background.
            switch (item.getMmhgStatus()) {
                case 0:
                    tvStatus.setText(mContext.getString(R.string.s_status_nromal));
                    tvStatus.setBackgroundResource(R.drawable.shape_06b09b_10);
                    break;
                case 1:
                    tvStatus.setText(R.string.s_status_high);
                    tvStatus.setBackgroundResource(R.drawable.shape_ff6363_10);
                    break;
                case 2:
                    tvStatus.setText(R.string.s_status_low);
                    tvStatus.setBackgroundResource(R.drawable.shape_efb820_10);
                    break;
            }
            // The whole row opens the detail screen with this record under "data"; this putExtra
            // call compiles only because HealthResponse is Serializable or Parcelable.
            helper.getView(R.id.cl).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, DetailCheckRecordActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            });
        }
    }
}
