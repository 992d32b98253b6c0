/*
 * Empty-state view. Every constructor inflates empty_layout into this vertical, horizontally
 * centred LinearLayout and caches its image and text views; setRes or setTxt later swap the
 * picture and message.
 */
package com.valvatro.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valvatro.base.R;

public class BaseEmptyView extends LinearLayout {
    private ImageView iv;
    private TextView tv1;

    public BaseEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Chains through this(context), so initView has already run and iv and tv1 are found before
     * the image and text are applied.
     */
    public BaseEmptyView(Context context,@DrawableRes int res,String txt1) {
        this(context);
        // findViewById returns null when empty_layout lacks the id, so the guard turns a missing
        // view into a no-op instead of a crash.
        if (iv!=null){
            iv.setImageResource(res);
        }
        if (tv1!=null){
            tv1.setText(txt1);
        }
    }

    public void setRes(@DrawableRes int res,String txt1){
        // Sets the image source, as the four-argument constructor does, so the new image replaces
        // the old one.
        if (iv!=null) {
            iv.setImageResource(res);
        }
        if (tv1!=null){
            tv1.setText(txt1);
        }
    }
    public void setTxt(String txt1){
        if (tv1!=null){
            tv1.setText(txt1);
        }
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this);
        // Padding is in raw pixels, so 10 is 10px at every density, not 10dp.
        setPadding(0, 10, 0, 10);
        iv = findViewById(R.id.iv_empty);
        tv1 = findViewById(R.id.tv1);

    }
}
