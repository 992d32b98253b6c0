// Stand-in for XPopup: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Inflates the caller's layout and binds the views named tv_title, tv_content, tv_cancel and
 * tv_confirm (looked up by name, so any app layout with those ids works).
 */
public class ConfirmPopupView extends BasePopupView {

    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        // A bindLayoutId of 0 is inflated as given here, which fails, while XPopup falls back to
        // its built-in confirm layout.
        LayoutInflater.from(context).inflate(bindLayoutId, this, true);

        setTextIfGiven(findByName("tv_title"), title);
        setTextIfGiven(findByName("tv_content"), content);
        TextView cancel = findByName("tv_cancel");
        if (cancel != null) {
            setTextIfGiven(cancel, cancelText);
            cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (this.cancelListener != null) {
                    this.cancelListener.onCancel();
                }
                dismiss();
            });
        }
        TextView confirm = findByName("tv_confirm");
        if (confirm != null) {
            setTextIfGiven(confirm, confirmText);
            confirm.setOnClickListener(v -> {
                onConfirmClick();
                // This stub always dismisses after the confirm callback, while XPopup dismisses
                // only when the popup's autoDismiss option is on.
                dismiss();
            });
        }
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    private static void setTextIfGiven(TextView view, CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
