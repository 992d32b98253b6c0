/*
 * Shows the app's about screen. When the system language is not Chinese, it hides the
 * user-agreement and privacy-policy entries and their divider. It shows a fixed version string and
 * refreshes the default device's number each time the fragment resumes. Tapping either entry opens
 * WebActivity with the matching page URL and title.
 */
package com.ralrerex.bloodpressure.ui.about;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.bean.DevicesBean;
import com.ralrerex.bloodpressure.databinding.FragmentAboutBinding;
import com.ralrerex.bloodpressure.ui.devices.DevicesManager;

import java.util.Locale;

public class AboutFragment extends BaseFragment<DefaultPresenter> implements DefaultContacts.View {

    private FragmentAboutBinding binding;

    @Override
    protected ViewBinding initChildViewBinding() {
        return binding = FragmentAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String currentLanguage = Locale.getDefault().getLanguage();
        Log.d("System Language", "Current system language is: " + currentLanguage);
        // Only the language code is compared, so any Chinese locale, whatever its region, keeps
        // the entries visible.
        if(!"zh".equals(currentLanguage)){
            binding.tvUserProtocol.setVisibility(View.GONE);
            binding.tvPrivacyPolicy.setVisibility(View.GONE);
            binding.v1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than once in initData, so a default device chosen or removed
        // elsewhere shows up when the user returns; with no default device the field is cleared.
        DevicesBean devicesBean = DevicesManager.getInstance().getDefaultDevices();
        if(devicesBean == null){
            binding.tvDeviceId.setText("");
        }else{
            binding.tvDeviceId.setText(devicesBean.getDeviceNo());
        }
    }

    @Override
    protected void initData() {
        // The version number is a literal appended to the label, not read from the package, so it
        // changes only when edited here.
        binding.tvVersion.setText(getString(R.string.s_version) + "1.0.2");
    }

    @Override
    protected void initEvent() {
        binding.tvUserProtocol.setOnClickListener(v -> {
            // WebActivity reads the url and title extras by these exact keys.
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "https://health.vendor.example/user.html");
            intent.putExtra("title", getString(R.string.user_protocol));
            startActivity(intent);
        });
        binding.tvPrivacyPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", "https://health.vendor.example/private.html");
            intent.putExtra("title", getString(R.string.privacy_policy));
            startActivity(intent);
        });
    }
}
