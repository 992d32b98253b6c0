/*
 * Displays a web page in the layout's WebView. It loads the URL passed in the url extra and uses
 * the title extra as the screen title. With no URL, or an empty one, nothing is loaded.
 */
package com.ralrerex.bloodpressure.ui.about;

import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.databinding.ActivityPrivacyWebBinding;

public class WebActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {

    private ActivityPrivacyWebBinding binding;

    @Override
    protected ViewBinding initChildViewBinding() {
        return binding = ActivityPrivacyWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)){
            binding.web.loadUrl(url);
        }
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
