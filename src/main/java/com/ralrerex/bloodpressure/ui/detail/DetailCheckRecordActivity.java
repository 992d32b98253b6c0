/*
 * Shows one blood pressure record passed in the launching Intent under the key "data". initData
 * reads the serialized HealthResponse and picks a status label and header image from its status
 * code. It then fills in the check time, low and high readings and heart rate. The binding created
 * in initChildViewBinding is the one that initData writes to.
 */
package com.ralrerex.bloodpressure.ui.detail;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.response.HealthResponse;
import com.ralrerex.bloodpressure.databinding.ActivityDetailBinding;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

public class DetailCheckRecordActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {
    private ActivityDetailBinding binding;
    private HealthResponse data;
    @Override
    protected ViewBinding initChildViewBinding() {
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initStatusBar() {
        // The status bar is styled alone and does not fit the window, so content can draw beneath
        // it; light(true) selects the light status bar style.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .light(true)
                .apply();
    }

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initData() {
        // If the extra is absent, the cast yields null and nothing below runs, so the layout keeps
        // its default text and image.
        data = (HealthResponse) getIntent().getSerializableExtra("data");
        if (data != null) {
            // Status codes map as 0 to normal, 1 to high and 2 to low, each with its own header
            // image; any other code leaves the status text and image unchanged while the readings
            // are still filled in.
            switch (data.getMmhgStatus()) {
                case 0:
                    binding.tvStatus.setText(R.string.blood_press_normal);
                    binding.ivHomeTop.setImageResource(R.mipmap.background_a);
                    break;
                case 1:
                    binding.tvStatus.setText(R.string.blood_press_high);
                    binding.ivHomeTop.setImageResource(R.mipmap.background_c);
                    break;
                case 2:
                    binding.tvStatus.setText(R.string.blood_press_low);
                    binding.ivHomeTop.setImageResource(R.mipmap.background_b);
                    break;
            }
            // The label string and the create time are joined directly, with no separator added
            // here.
            binding.tvCheckTime.setText(getString(R.string.check_time)+data.getCreateTime());
            binding.tvLow.setText(data.getLowMmhg());
            binding.tvHigh.setText(data.getHighMmhg());
            binding.tvRate.setText(data.getHeartRate());
        }
    }

    @Override
    protected void initEvent() {

    }
}
