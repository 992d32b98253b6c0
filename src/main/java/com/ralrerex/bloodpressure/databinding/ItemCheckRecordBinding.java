/*
 * Binds one item_check_record layout to its child views, and also exposes the root
 * ConstraintLayout as a public field. The inflate overloads inflate the layout and pass the root
 * to bind. bind first takes the root itself, then looks up ten children in a fixed order and
 * throws on the first absent ID. Taking the root is a cast rather than a lookup, so a root of
 * another type fails at once, before any child is searched.
 */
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

import com.valvatro.base.widget.DividerView;
import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;

public final class ItemCheckRecordBinding implements ViewBinding {
  /**
   * rootView and cl always refer to the same view, since bind passes the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final DrawableTextView dtTime;

  @NonNull
  public final DividerView dv;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvHeartRadio;

  @NonNull
  public final TextView tvHighPress;

  @NonNull
  public final TextView tvLowPress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnitHeart;

  @NonNull
  public final TextView tvUnitHigh;

  @NonNull
  public final TextView tvUnitLow;

  /**
   * Twelve arguments arrive in the order bind gathers them. Seven consecutive TextView parameters
   * mean a reordering would compile yet assign the wrong views.
   */
  private ItemCheckRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull DrawableTextView dtTime, @NonNull DividerView dv, @NonNull ImageView ivNext,
      @NonNull TextView tvHeartRadio, @NonNull TextView tvHighPress, @NonNull TextView tvLowPress,
      @NonNull TextView tvStatus, @NonNull TextView tvUnitHeart, @NonNull TextView tvUnitHigh,
      @NonNull TextView tvUnitLow) {
    this.rootView = rootView;
    this.cl = cl;
    this.dtTime = dtTime;
    this.dv = dv;
    this.ivNext = ivNext;
    this.tvHeartRadio = tvHeartRadio;
    this.tvHighPress = tvHighPress;
    this.tvLowPress = tvLowPress;
    this.tvStatus = tvStatus;
    this.tvUnitHeart = tvUnitHeart;
    this.tvUnitHigh = tvUnitHigh;
    this.tvUnitLow = tvUnitLow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the item root itself; bind needs that root, not
    // the parent. The parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckRecordBinding bind(@NonNull View rootView) {
    // Every break happens after id has been assigned, which Java's definite-assignment rules
    // require for its use after the block.
    int id;
    missingId: {
      // The root layout itself is exposed as "cl".
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.dt_time;
      DrawableTextView dtTime = rootView.findViewById(id);
      if (dtTime == null) {
        break missingId;
      }

      id = R.id.dv;
      DividerView dv = rootView.findViewById(id);
      if (dv == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_heart_radio;
      TextView tvHeartRadio = rootView.findViewById(id);
      if (tvHeartRadio == null) {
        break missingId;
      }

      id = R.id.tv_high_press;
      TextView tvHighPress = rootView.findViewById(id);
      if (tvHighPress == null) {
        break missingId;
      }

      id = R.id.tv_low_press;
      TextView tvLowPress = rootView.findViewById(id);
      if (tvLowPress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit_heart;
      TextView tvUnitHeart = rootView.findViewById(id);
      if (tvUnitHeart == null) {
        break missingId;
      }

      id = R.id.tv_unit_high;
      TextView tvUnitHigh = rootView.findViewById(id);
      if (tvUnitHigh == null) {
        break missingId;
      }

      id = R.id.tv_unit_low;
      TextView tvUnitLow = rootView.findViewById(id);
      if (tvUnitLow == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in cl.
      return new ItemCheckRecordBinding((ConstraintLayout) rootView, cl, dtTime, dv, ivNext,
          tvHeartRadio, tvHighPress, tvLowPress, tvStatus, tvUnitHeart, tvUnitHigh, tvUnitLow);
    }
    // Example: if dt_time and dv are found but iv_next is missing, id equals R.id.iv_next and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
