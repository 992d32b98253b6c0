/*
 * Modal consent dialog that MainActivity shows until the user agrees. initView turns two bracketed
 * titles in the content text into tappable links that open WebActivity with a url and a title
 * extra. initEvent wires the buttons: agreeing stores "isAgree" true and dismisses, while
 * cancelling asks ActivityManager to exit the app. onStart sizes the window, after the layout has
 * been built.
 */
package com.ralrerex.bloodpressure;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valvatro.base.manager.ActivityManager;
import com.valvatro.base.mvp.BaseDialogFragment;
import com.valvatro.base.mvp.DefaultContacts;
import com.valvatro.base.mvp.DefaultPresenter;
import com.ralrerex.bloodpressure.databinding.DialogPrivacyLayoutBinding;
import com.ralrerex.bloodpressure.ui.about.WebActivity;

public class PrivacyDialog extends BaseDialogFragment<DefaultPresenter> implements DefaultContacts.View {



    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart rather than at creation because the dialog window exists only
        // once the dialog is being shown.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame around it.
        dialogWindow.setBackgroundDrawable(colorDrawable);
        // Width is the screen width less 80dp in pixels, leaving 40dp on each side; on a
        // 1080px-wide screen at density 3 that is 1080 - 240 = 840px.
        lp.width = ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(80);    // 宽度，屏幕宽度减去80dp
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   // 高度，根据对话框大小调整
        dialogWindow.setAttributes(lp);
    }

    private DialogPrivacyLayoutBinding binding;

    @Override
    protected ViewBinding initChildViewBinding() {
        binding = DialogPrivacyLayoutBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initView() {
        // Not cancelable, so back or an outside tap cannot close the dialog; only the two buttons
        // dismiss it.
        setCancelable(false);
        String s =binding.tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(s);
        ClickableSpan clickableSpan1=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PrivacyDialog.this.getActivity(), WebActivity.class);
                intent.putExtra("url", "https://privacy-host.example/user.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            // Left empty, so the default link colour and underline are not applied; the
            // ForegroundColorSpan added beside each link supplies the colour instead.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };
        // Each link spans six characters starting at a 《, which fits a four-character title with
        // both brackets. indexOf picks the first such title and lastIndexOf below picks the
        // second, so the text needs both.
        spannableString.setSpan(clickableSpan1,s.indexOf("《"), s.indexOf("《")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3d9dff")),s.indexOf("《"), s.indexOf("《")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
         ClickableSpan clickableSpan2=new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PrivacyDialog.this.getActivity(), WebActivity.class);
                intent.putExtra("url", "https://privacy-host.example/private.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };
        spannableString.setSpan(clickableSpan2,s.lastIndexOf("《"), s.lastIndexOf("《")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3d9dff")),s.lastIndexOf("《"), s.lastIndexOf("《")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置颜色
        // Without LinkMovementMethod the TextView does not dispatch taps to ClickableSpans, so the
        // links would not respond.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(spannableString);
    }

    @Override
    protected void initEvent() {
        binding.btnCancel.setOnClickListener(v -> {
            ActivityManager.getInstance().AppExit(getActivity());
            dismiss();
        });
        binding.btnAgree.setOnClickListener(v -> {
            // MainActivity reads this key on every launch, so storing true here stops the dialog
            // from being shown again.
            SPUtils.getInstance().put("isAgree",true);
            dismiss();
        });
    }

    @Override
    protected void initData() {

    }
}
