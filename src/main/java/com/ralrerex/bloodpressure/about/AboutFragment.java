/*
 * Shows the about screen: a version label, the id of the default device, and two links that open
 * PrivacyWebActivity with a page address in its "url" extra. mViewBinding is set only in
 * initChildViewBinding, so initView, initEvent and onResume all depend on that method having run
 * first. The privacy row is shown only when the device language contains "zh".
 */
package com.ralrerex.bloodpressure.about;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseFragment;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.FragmentAboutBinding;
import com.ralrerex.bloodpressure.devices.DevicesManager;
import com.ralrerex.bloodpressure.privacy.PrivacyWebActivity;

import java.util.Locale;

public class AboutFragment extends BaseFragment<DefaultPresenter> implements DefaultContacts.View {

    private FragmentAboutBinding mViewBinding;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBinding = FragmentAboutBinding.inflate(getLayoutInflater());
        return mViewBinding;
    }

    @Override
    protected void initView() {
        // The version number is a fixed literal appended to the s_version string, not read from
        // the installed package.
        mViewBinding.tvAppVersion.setText(getString(R.string.s_version) + "1.0.0");

        Configuration configuration = getResources().getConfiguration();
        Locale locale = configuration.locale;

        Log.d("locale", locale.getLanguage());
        // Any language code containing "zh" counts as Chinese. For every other language the row is
        // set to GONE, so it takes no layout space.
        boolean chinese = locale.getLanguage().contains("zh");
        mViewBinding.llPrivacy.setVisibility(chinese ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mViewBinding.tvUser.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PrivacyWebActivity.class);
            // Both links start the same activity and differ only in the "url" extra they pass.
            intent.putExtra("url", "https://app.example/user.html");
            startActivity(intent);
        });
        mViewBinding.tvPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PrivacyWebActivity.class);
            intent.putExtra("url", "https://app.example/private.html");
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is read again from the DevicesManager singleton on every resume, so a change to
        // the default device shows up when the screen comes back to the front.
        mViewBinding.tvDevicesId.setText(DevicesManager.getInstance().getDefaultDevices());
    }
}
