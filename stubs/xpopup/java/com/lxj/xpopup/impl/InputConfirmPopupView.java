// Stand-in for XPopup: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup whose layout also has an EditText named et_input. */
public class InputConfirmPopupView extends ConfirmPopupView {

    private final OnInputConfirmListener inputConfirmListener;
    private final EditText input;

    public InputConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        super(context, bindLayoutId, title, content, null, null, null, cancelListener, false);
        this.inputConfirmListener = inputConfirmListener;
        input = findByName("et_input");
        if (input != null) {
            if (!TextUtils.isEmpty(hint)) {
                input.setHint(hint);
            }
            if (!TextUtils.isEmpty(inputContent)) {
                input.setText(inputContent);
                input.setSelection(input.getText().length());
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(input == null ? "" : input.getText().toString());
        }
    }
}
