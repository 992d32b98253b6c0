/*
 * Gives typed references to the views of the activity_bind_devices layout. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order. The first lookup that
 * finds nothing stops the search and throws a NullPointerException naming that id, so callers
 * never receive a binding with a null field.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityBindDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInput;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final EditText etDevicesNo;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCenter;

  private ActivityBindDevicesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnInput,
      @NonNull MaterialButton btnScan, @NonNull EditText etDevicesNo, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBind, @NonNull LinearLayout llCenter, @NonNull TextView tv,
      @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.btnInput = btnInput;
    this.btnScan = btnScan;
    this.etDevicesNo = etDevicesNo;
    this.ivTop = ivTop;
    this.llBind = llBind;
    this.llCenter = llCenter;
    this.tv = tv;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand. With true the inflater would
    // return the parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_bind_devices, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id holding the resource of the view just found missing. For example, if
    // btn_scan is absent, the btn_input lookup succeeds, id becomes R.id.btn_scan, and the break
    // sends control to the throw with that id.
    missingId: {
      id = R.id.btn_input;
      MaterialButton btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.et_devices_no;
      EditText etDevicesNo = rootView.findViewById(id);
      if (etDevicesNo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = rootView.findViewById(id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityBindDevicesBinding((LinearLayout) rootView, btnInput, btnScan, etDevicesNo,
          ivTop, llBind, llCenter, tv, tvCenter);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
