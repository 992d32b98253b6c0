/*
 * Hosts the app's bottom-navigation screen. onCreate registers the activity with ActivityManager,
 * styles the status bar, inflates the view binding and wires the nav view to the navigation
 * controller. It then installs process-wide refresh header and footer defaults. On
 * Chinese-language devices that have not yet agreed, it also shows PrivacyDialog. The "isAgree"
 * preference written by that dialog's agree button is what stops it appearing on later launches.
 */
package com.ralrerex.bloodpressure;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.blankj.utilcode.util.SPUtils;
import com.valvatro.base.manager.ActivityManager;
import com.ralrerex.bloodpressure.databinding.ActivityMainBinding;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any use; holds the inflated activity_main views, including
     * navView.
     */
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().pushActivity(this);
        UltimateBarX.statusBarOnly(this).fitWindow(false).light(true).apply();//状态栏设置沉浸样式黑色字符
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_about)
                .build();
        // Must run after setContentView, because the controller is found by looking up the nav
        // host view inside the content just set.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
        initRefresh();
        initPrivacyDialog();
    }

    private void initPrivacyDialog() {
        // 获取系统语言
        String language = Locale.getDefault().getLanguage();
        Log.d("System Language", "Current system language is: " + language);
        // getLanguage yields only the language code, so both zh_CN and zh_TW give "zh". A missing
        // "isAgree" key reads as false, so a first launch in Chinese shows the dialog, while any
        // other language skips it entirely. "show" is only the fragment tag.
        if ("zh".equals(language)&&!SPUtils.getInstance().getBoolean("isAgree",false)) {
            new PrivacyDialog().show(getSupportFragmentManager(),"show");
        }
    }

    private void initRefresh() {
        // These creators are static on SmartRefreshLayout, so they apply to every refresh layout
        // created afterwards in the process that does not set its own header or footer, not only
        // to this activity.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
}
