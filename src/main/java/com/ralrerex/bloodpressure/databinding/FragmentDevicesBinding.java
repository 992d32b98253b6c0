/*
 * Inflates or wraps the fragment_devices layout and exposes its ConstraintLayout root and five
 * child views as final fields. Both inflate overloads end in bind. bind looks up each required id
 * in a fixed order. It either builds the object through the private constructor or throws, naming
 * the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.widget.CircularProgressView;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevicesTop;

  @NonNull
  public final CircularProgressView pb;

  @NonNull
  public final RecyclerView rlDevices;

  @NonNull
  public final TextView tvScanDevices;

  @NonNull
  public final TextView tvStatus;

  private FragmentDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevicesTop, @NonNull CircularProgressView pb,
      @NonNull RecyclerView rlDevices, @NonNull TextView tvScanDevices,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDevicesTop = ivDevicesTop;
    this.pb = pb;
    this.rlDevices = rlDevices;
    this.tvScanDevices = tvScanDevices;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params come from it. Attaching is left to addView
    // below, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_devices_top;
      ImageView ivDevicesTop = rootView.findViewById(id);
      if (ivDevicesTop == null) {
        break missingId;
      }

      id = R.id.pb;
      CircularProgressView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_devices;
      RecyclerView rlDevices = rootView.findViewById(id);
      if (rlDevices == null) {
        break missingId;
      }

      id = R.id.tv_scan_devices;
      TextView tvScanDevices = rootView.findViewById(id);
      if (tvScanDevices == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentDevicesBinding((ConstraintLayout) rootView, ivDevicesTop, pb, rlDevices,
          tvScanDevices, tvStatus);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // iv_devices_top is found but pb is not, id is R.id.pb and the message ends in its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
