/*
 * Shows a full-screen text page with its own back button in place of the base title bar: initView
 * sets the title from the integer extra "type" and lets the content text scroll, and initEvent
 * makes the back button finish the activity.
 */
package com.ralrerex.bloodpressure.privacy;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valvatro.base.mvp.BaseActivity;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends BaseActivity<DefaultPresenter> implements DefaultContacts.View {
    private ActivityPrivacyBinding mViewBind;
    private TextView tvTitle;
    private TextView tvContent;
    
    
    @Override
    protected ViewBinding initChildViewBinding() {
        mViewBind = ActivityPrivacyBinding.inflate(getLayoutInflater());
        return mViewBind;
    }
    
    @Override
    protected void initView() {
        hideTitle();
        tvTitle=findViewById ( R.id.tv_title_1 );
        tvContent=findViewById ( R.id.tv_content );
        tvContent.setMovementMethod ( ScrollingMovementMethod.getInstance () );
        // Types 1 and 2 pick one of two fixed titles; a missing extra reads as 0, and 0 or any
        // other value leaves the layout's title as it is.
        int type=getIntent ().getIntExtra ( "type",0 );
        if(type==1){
            tvTitle.setText ( "服务协议" );
        }else if(type==2){
            tvTitle.setText ( "隐私政策" );
        }
        
    }
    
    @Override
    protected void initEvent() {
        findViewById ( R.id.btn_back ).setOnClickListener ( v -> finish () );
    }
    
    @Override
    protected void initData() {
    
    }
}
