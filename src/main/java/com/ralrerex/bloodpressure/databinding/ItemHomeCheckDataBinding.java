/*
 * Inflates or wraps the item_home_check_data layout. It holds the ConstraintLayout root with eight
 * child views: a DrawableTextView, four TextViews, two plain Views and an ImageView. Both inflate
 * overloads end in bind. bind finds each id in a fixed order, throws on the first absent one, and
 * otherwise builds the object through the private constructor.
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

import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;

public final class ItemHomeCheckDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dtTime;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vDataBg;

  @NonNull
  public final View vLine;

  /**
   * Typed ImageView, unlike vDataBg and vLine, so bind requires the view under v_right to be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView vRight;

  private ItemHomeCheckDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtTime, @NonNull TextView tvHeart, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvStatus, @NonNull View vDataBg,
      @NonNull View vLine, @NonNull ImageView vRight) {
    this.rootView = rootView;
    this.dtTime = dtTime;
    this.tvHeart = tvHeart;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvStatus = tvStatus;
    this.vDataBg = vDataBg;
    this.vLine = vLine;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCheckDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_check_data, parent, false);
    // A true attachToParent needs a non-null parent. The inflate call above never attaches, so
    // root is the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCheckDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dt_time;
      // findViewById returns a generic type that is cast on assignment. A view of another class
      // under dt_time therefore throws ClassCastException rather than reaching the missing-view
      // error.
      DrawableTextView dtTime = rootView.findViewById(id);
      if (dtTime == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_data_bg;
      // Plain View type: any widget under v_data_bg passes, and only its absence fails.
      View vDataBg = rootView.findViewById(id);
      if (vDataBg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_right;
      ImageView vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast needs a ConstraintLayout.
      return new ItemHomeCheckDataBinding((ConstraintLayout) rootView, dtTime, tvHeart, tvHigh,
          tvLow, tvStatus, vDataBg, vLine, vRight);
    }
    // For a layout lacking both tv_low and v_line, id holds R.id.tv_low, the earlier of the two in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
