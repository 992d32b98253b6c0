/*
 * Inflates or wraps the superplayer_activity_qrcode layout, whose root is a RelativeLayout, and
 * holds an ImageButton and a TextView as final fields. Both inflate overloads end in bind, which
 * finds the two ids in order and throws naming the first absent one.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;

public final class SuperplayerActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton superplayerIbtnBack;

  @NonNull
  public final TextView superplayerTitleTextview;

  private SuperplayerActivityQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton superplayerIbtnBack,
      @NonNull TextView superplayerTitleTextview) {
    this.rootView = rootView;
    this.superplayerIbtnBack = superplayerIbtnBack;
    this.superplayerTitleTextview = superplayerTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperplayerActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperplayerActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so bind gets the RelativeLayout itself.
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.superplayer_activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperplayerActivityQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.superplayer_ibtn_back;
      ImageButton superplayerIbtnBack = rootView.findViewById(id);
      if (superplayerIbtnBack == null) {
        break missingId;
      }

      id = R.id.superplayer_title_textview;
      TextView superplayerTitleTextview = rootView.findViewById(id);
      if (superplayerTitleTextview == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException.
      return new SuperplayerActivityQrcodeBinding((RelativeLayout) rootView, superplayerIbtnBack,
          superplayerTitleTextview);
    }
    // If superplayer_ibtn_back is absent, id stays R.id.superplayer_ibtn_back and the title lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
