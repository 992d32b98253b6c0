/*
 * Holds direct references to the views of the fragment_about layout, so callers reach them without
 * repeated lookups. An instance comes only from bind, either on a root inflated elsewhere or
 * through the inflate overloads, which inflate the layout and pass its root to bind. bind looks up
 * each required child by ID and constructs the binding only when all nine are found; otherwise it
 * throws, naming the first absent ID. The instance keeps what it was given and has no other state.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView dtLogo;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. The public fields can therefore be read without null checks.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView dtLogo, @NonNull TextView tvDevice, @NonNull TextView tvDeviceId,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTop, @NonNull TextView tvUserProtocol,
      @NonNull TextView tvVersion, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.dtLogo = dtLogo;
    this.tvDevice = tvDevice;
    this.tvDeviceId = tvDeviceId;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTop = tvTop;
    this.tvUserProtocol = tvUserProtocol;
    this.tvVersion = tvVersion;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dt_logo;
      DrawableTextView dtLogo = rootView.findViewById(id);
      if (dtLogo == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentAboutBinding((ConstraintLayout) rootView, dtLogo, tvDevice, tvDeviceId,
          tvPrivacyPolicy, tvTop, tvUserProtocol, tvVersion, v1, v2);
    }
    // Example: if dt_logo is found but tv_device is not, id is still R.id.tv_device, and the
    // message ends with its full resource name in package:id/tv_device form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
