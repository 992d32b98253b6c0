/*
 * Holds typed references to the views of the activity_base layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by ID and either returns a binding
 * holding all of them or throws, naming the first ID it could not find. The root is itself a
 * LinearLayout, so it serves as both rootView and baseParent.
 */
package com.valvatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.R;
import com.valvatro.base.widget.DrawableTextView;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as baseParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseParent;

  @NonNull
  public final DrawableTextView btnLeft;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseParent,
      @NonNull DrawableTextView btnLeft, @NonNull FrameLayout layoutContainer,
      @NonNull ConstraintLayout titleLayout, @NonNull View titleLine, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.baseParent = baseParent;
    this.btnLeft = btnLeft;
    this.layoutContainer = layoutContainer;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand, so one path serves both cases. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so when a lookup fails, the break leaves it naming
    // that view for the error message.
    int id;
    missingId: {
      // The root is the base_parent LinearLayout itself, so it is cast rather than searched for; a
      // root of any other type throws ClassCastException.
      LinearLayout baseParent = (LinearLayout) rootView;

      id = R.id.btn_left;
      DrawableTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, baseParent, btnLeft, layoutContainer,
          titleLayout, titleLine, tvTitle, tvTitleRight);
    }
    // Turns the numeric ID into its resource name. For example, a missing tv_title is reported by
    // a name ending in id/tv_title rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
