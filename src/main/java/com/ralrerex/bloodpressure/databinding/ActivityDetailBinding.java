package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;

/**
 * Gives typed references to the nine required views of the activity_detail layout, with a
 * ConstraintLayout root. The inflate overloads always inflate without attaching and then call
 * bind, which checks each view by id in declaration order. The first missing view ends the search
 * with a NullPointerException carrying its resource name.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dtBack;

  @NonNull
  public final ImageView ivHomeTop;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vs;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtBack, @NonNull ImageView ivHomeTop,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvCheckTime, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvRate, @NonNull TextView tvStatus,
      @NonNull View vs) {
    this.rootView = rootView;
    this.dtBack = dtBack;
    this.ivHomeTop = ivHomeTop;
    this.titleLayout = titleLayout;
    this.tvCheckTime = tvCheckTime;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvRate = tvRate;
    this.tvStatus = tvStatus;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is not attached; the caller adds it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always receives the inflated root, not the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // The parent is used here without a null check, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and the first failure wins. For example, if tv_rate is missing,
    // the six lookups before it succeed, id is set to R.id.tv_rate, and tv_status and vs are never
    // searched.
    missingId: {
      id = R.id.dt_back;
      DrawableTextView dtBack = rootView.findViewById(id);
      if (dtBack == null) {
        break missingId;
      }

      id = R.id.iv_home_top;
      ImageView ivHomeTop = rootView.findViewById(id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = rootView.findViewById(id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vs;
      // vs is bound as a plain View, so any widget type with this id satisfies the lookup.
      View vs = rootView.findViewById(id);
      if (vs == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityDetailBinding((ConstraintLayout) rootView, dtBack, ivHomeTop, titleLayout,
          tvCheckTime, tvHigh, tvLow, tvRate, tvStatus, vs);
    }
    // Here id is the resource of the first missing view, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
