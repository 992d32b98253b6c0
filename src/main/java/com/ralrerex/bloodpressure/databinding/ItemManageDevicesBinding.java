/*
 * Binds the manage-devices list item layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up each required child by id and either
 * returns a binding holding all five views, or throws naming the first id it could not find.
 * getRoot returns the top-level ConstraintLayout those views were found under.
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

import com.ralrerex.bloodpressure.R;

public final class ItemManageDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final View vTop;

  private ItemManageDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvDefault, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull View vTop) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left false
    // here and done explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_manage_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageDevicesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, reported if it is missing
    int id;
    // Each lookup sets id before calling findViewById, so when a view is missing the break leaves
    // id holding exactly that view's id and skips the return below.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemManageDevicesBinding((ConstraintLayout) rootView, ivStatus, tvDefault, tvName,
          tvNo, vTop);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
