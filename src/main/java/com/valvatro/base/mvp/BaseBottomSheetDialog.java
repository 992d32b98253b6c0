/*
 * Bottom sheet dialog whose AppCompat delegate is set to the custom sheet theme in onCreate,
 * whichever constructor built it.
 */
package com.valvatro.base.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvatro.base.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        // Given here, because setContentView builds the sheet from this theme before onCreate runs.
        super(context, R.style.CustomBottomSheetDialogTheme);
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    /**
     * Keeps the superclass default theme at construction and adds the cancel flag and listener.
     */
    protected BaseBottomSheetDialog(@NonNull Context context, boolean cancelable,
                                    OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate on every construction path, including the one given an
        // explicit theme.
        getDelegate().setTheme(R.style.CustomBottomSheetDialogTheme);
    }
}
