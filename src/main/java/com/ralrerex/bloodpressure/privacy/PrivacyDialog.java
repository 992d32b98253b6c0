/*
 * Shows a consent dialog that back press and outside touches cannot close: its text turns two
 * bracketed six-character runs into links that open WebActivity with a page address, and its two
 * buttons either exit the app through ActivityManager or report agreement to an optional callback
 * and close. Sizing and the transparent background are applied in onStart, once the dialog window
 * exists, while the content is built in onCreateView.
 */
package com.ralrerex.bloodpressure.privacy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valvatro.base.manager.ActivityManager;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.ui.about.WebActivity;

public class PrivacyDialog extends DialogFragment {
    
    private AgreePrivacyCallback agreePrivacyCallback;
    
    /**
     * Used by the framework when it recreates the dialog; agree then only dismisses.
     */
    public PrivacyDialog() {
    }
    
    public PrivacyDialog(AgreePrivacyCallback agreePrivacyCallback) {
        this.agreePrivacyCallback = agreePrivacyCallback;
    }
    
    @Override
    public void onStart() {
        super.onStart ();
        Dialog dialog = getDialog ();
        if ( dialog != null ) {
            Window window = dialog.getWindow ();
            if ( window != null ) {
                WindowManager.LayoutParams params = window.getAttributes ();
                // Width is 90% of the screen width, truncated to an int: a 1080-pixel screen gives
                // 972 pixels.
                params.width = (int) ( getResources ().getDisplayMetrics ().widthPixels * 0.90 );
                window.setAttributes ( params );
            }
            window.setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT ) );
            // With cancelable off, back press and outside touches do nothing; only the two buttons
            // close the dialog, the cancel one by exiting the app.
            setCancelable ( false );
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate ( R.layout.dialog_privacy_layout, container, false );
        TextView tvContent = view.findViewById ( R.id.tv_content );
        tvContent.setMovementMethod ( ScrollingMovementMethod.getInstance () );
        
        
        // Spans are placed over the text the layout supplies, so editing that string moves the
        // links; both spans need the bracket character present with at least six characters
        // starting at it.
        String content = tvContent.getText ().toString ();
        SpannableStringBuilder builder = new SpannableStringBuilder ();
        builder.append ( content );
        // 找到特殊内容的起始位置
        int start = content.indexOf ( "《" );
        int end = start + 6; // 特殊内容长度为 6
        // 设置可点击的文本片段
        builder.setSpan ( new ClickableSpan () {
            @Override
            public void onClick(View widget) {
                // 点击事件处理
                Intent intent = new Intent ( getActivity (), WebActivity.class );
                intent.putExtra ( "url", "https://health.example/user.html" );
                startActivity ( intent );
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState ( ds );
                ds.setColor ( getResources ().getColor ( R.color.button_bg ) );
                ds.setUnderlineText ( false );
            }
        }, start, end, 0 );
        // The second link starts at the last bracket; with only one bracket in the text both links
        // cover the same six characters.
        start = content.lastIndexOf ( "《" );
        end = start + 6; // 特殊内容长度为 6
        // 设置可点击的文本片段
        builder.setSpan ( new ClickableSpan () {
            @Override
            public void onClick(View widget) {
                // 点击事件处理
                Intent intent = new Intent ( getActivity (), WebActivity.class );
                intent.putExtra ( "url", "https://health.example/private.html" );
                startActivity ( intent );
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState ( ds );
                ds.setColor ( getResources ().getColor ( R.color.button_bg ) );
                ds.setUnderlineText ( false );
            }
        }, start, end, 0 );
        // This replaces the scrolling method set above; LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and now also delivers span clicks.
        tvContent.setMovementMethod ( LinkMovementMethod.getInstance () );
        tvContent.setText ( builder, TextView.BufferType.SPANNABLE );
        
        
        view.findViewById ( R.id.btn_cancel ).setOnClickListener ( v -> {
            // AppExit receives the host activity; the dialog itself is not dismissed first.
            ActivityManager.getInstance ().AppExit ( getActivity () );
        } );
        
        
        view.findViewById ( R.id.btn_agree ).setOnClickListener ( v -> {
            if ( agreePrivacyCallback != null ) {
                agreePrivacyCallback.onAgree ();
            }
            dismiss ();
        } );
        return view;
    }
    
    /**
     * Implemented by the host to learn of agreement; onAgree runs before dismiss, while the dialog
     * is still attached.
     */
    public interface AgreePrivacyCallback {
        void onAgree();
    }
}
