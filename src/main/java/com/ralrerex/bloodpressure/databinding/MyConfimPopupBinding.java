/*
 * Inflates or wraps the my_confim_popup layout, whose root is a CardView, and holds two
 * MaterialButtons and two TextViews as final fields. Both inflate overloads feed bind, which
 * resolves the four ids in order and throws naming the first one absent.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.google.android.material.button.MaterialButton;

public final class MyConfimPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared MaterialButton, as is tvConfirm. The views under tv_cancel and tv_confirm must be
   * MaterialButton or a subclass, or their assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final MaterialButton tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private MyConfimPopupBinding(@NonNull CardView rootView, @NonNull MaterialButton tvCancel,
      @NonNull MaterialButton tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyConfimPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyConfimPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated unattached so bind sees the CardView itself; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.my_confim_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyConfimPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      MaterialButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MaterialButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a CardView root. Any other root class throws ClassCastException even when
      // all four ids exist.
      return new MyConfimPopupBinding((CardView) rootView, tvCancel, tvConfirm, tvContent, tvTitle);
    }
    // With tv_cancel and tv_confirm found but tv_content absent, id is R.id.tv_content and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
