/*
 * Gives typed references to the two required views of the activity_devices_manage layout, a button
 * and a RecyclerView, under a ConstraintLayout root. The inflate overloads always call bind, which
 * looks up both views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDevicesManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddDevices;

  @NonNull
  public final RecyclerView rlDevices;

  private ActivityDevicesManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddDevices, @NonNull RecyclerView rlDevices) {
    this.rootView = rootView;
    this.btnAddDevices = btnAddDevices;
    this.rlDevices = rlDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout and not the
    // parent. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_devices_manage, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If btn_add_devices is missing, id stays R.id.btn_add_devices and rl_devices is never looked
    // up. If only rl_devices is missing, id holds R.id.rl_devices at the break.
    missingId: {
      id = R.id.btn_add_devices;
      MaterialButton btnAddDevices = rootView.findViewById(id);
      if (btnAddDevices == null) {
        break missingId;
      }

      id = R.id.rl_devices;
      RecyclerView rlDevices = rootView.findViewById(id);
      if (rlDevices == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ActivityDevicesManageBinding((ConstraintLayout) rootView, btnAddDevices,
          rlDevices);
    }
    // The resource name of the missing id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
