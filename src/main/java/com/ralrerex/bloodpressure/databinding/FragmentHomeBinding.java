/*
 * Binds the fragment_home layout to twenty-one typed references under a ConstraintLayout root. The
 * children mix Material app-bar containers, a SmartRefreshLayout, a RecyclerView, image views and
 * several DrawableTextView and TextView views. Creation flows from inflate to bind to the private
 * constructor, and bind is the single place where each required ID is confirmed present. Once
 * built, the binding only returns what it holds, keeps no other state and does not touch the
 * views. IDs such as ll_data, refresh and rl also appear in other bindings; this does not clash,
 * because each lookup searches only within the root passed to bind.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.base.widget.DrawableTextView;
import com.ralrerex.bloodpressure.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object bind received, only
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawableTextView dtDevicesManage;

  @NonNull
  public final DrawableTextView dtShowMore;

  @NonNull
  public final DrawableTextView dtUser1;

  @NonNull
  public final DrawableTextView dtUser2;

  @NonNull
  public final FrameLayout flUser1;

  @NonNull
  public final FrameLayout flUser2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvEditUserNicknameTips;

  @NonNull
  public final TextView tvHeartRadio;

  @NonNull
  public final TextView tvHighPress;

  @NonNull
  public final TextView tvLastCheck;

  @NonNull
  public final TextView tvLastCheckTime;

  @NonNull
  public final TextView tvLowPress;

  /**
   * Takes twenty-two parameters in bind's lookup order. Many neighbours share a type: six
   * TextViews in a row at the end, and four DrawableTextViews after appBar. An order mismatch with
   * the call in bind would therefore compile and silently swap views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull DrawableTextView dtDevicesManage, @NonNull DrawableTextView dtShowMore,
      @NonNull DrawableTextView dtUser1, @NonNull DrawableTextView dtUser2,
      @NonNull FrameLayout flUser1, @NonNull FrameLayout flUser2, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTop, @NonNull LinearLayout llData,
      @NonNull LinearLayout llUser, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rl,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvEditUserNicknameTips,
      @NonNull TextView tvHeartRadio, @NonNull TextView tvHighPress, @NonNull TextView tvLastCheck,
      @NonNull TextView tvLastCheckTime, @NonNull TextView tvLowPress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dtDevicesManage = dtDevicesManage;
    this.dtShowMore = dtShowMore;
    this.dtUser1 = dtUser1;
    this.dtUser2 = dtUser2;
    this.flUser1 = flUser1;
    this.flUser2 = flUser2;
    this.ivLogo = ivLogo;
    this.ivSwitch = ivSwitch;
    this.ivTop = ivTop;
    this.llData = llData;
    this.llUser = llUser;
    this.refresh = refresh;
    this.rl = rl;
    this.toolbarLayout = toolbarLayout;
    this.tvEditUserNicknameTips = tvEditUserNicknameTips;
    this.tvHeartRadio = tvHeartRadio;
    this.tvHighPress = tvHighPress;
    this.tvLastCheck = tvLastCheck;
    this.tvLastCheckTime = tvLastCheckTime;
    this.tvLowPress = tvLowPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's own root rather than the parent.
    // attachToParent then adds that root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It must be assigned before every findViewById so
    // that the error path reports the right view.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, and the first one that returns
      // null decides the reported ID. For example, if both iv_logo and ll_user are missing, only
      // iv_logo is named.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dt_devices_manage;
      DrawableTextView dtDevicesManage = rootView.findViewById(id);
      if (dtDevicesManage == null) {
        break missingId;
      }

      id = R.id.dt_show_more;
      DrawableTextView dtShowMore = rootView.findViewById(id);
      if (dtShowMore == null) {
        break missingId;
      }

      id = R.id.dt_user_1;
      DrawableTextView dtUser1 = rootView.findViewById(id);
      if (dtUser1 == null) {
        break missingId;
      }

      id = R.id.dt_user_2;
      DrawableTextView dtUser2 = rootView.findViewById(id);
      if (dtUser2 == null) {
        break missingId;
      }

      id = R.id.fl_user_1;
      FrameLayout flUser1 = rootView.findViewById(id);
      if (flUser1 == null) {
        break missingId;
      }

      id = R.id.fl_user_2;
      FrameLayout flUser2 = rootView.findViewById(id);
      if (flUser2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // Like the other lookups, this searches the root and its descendants, so the ID only needs
      // to exist somewhere inside the inflated layout, not as a direct child.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_nickname_tips;
      TextView tvEditUserNicknameTips = rootView.findViewById(id);
      if (tvEditUserNicknameTips == null) {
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

      id = R.id.tv_last_check;
      TextView tvLastCheck = rootView.findViewById(id);
      if (tvLastCheck == null) {
        break missingId;
      }

      id = R.id.tv_last_check_time;
      TextView tvLastCheckTime = rootView.findViewById(id);
      if (tvLastCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_low_press;
      TextView tvLowPress = rootView.findViewById(id);
      if (tvLowPress == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all twenty-one lookups succeed. A wrong
      // root type therefore surfaces as ClassCastException, not as the missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBar, dtDevicesManage,
          dtShowMore, dtUser1, dtUser2, flUser1, flUser2, ivLogo, ivSwitch, ivTop, llData, llUser,
          refresh, rl, toolbarLayout, tvEditUserNicknameTips, tvHeartRadio, tvHighPress, tvLastCheck,
          tvLastCheckTime, tvLowPress);
    }
    // getResourceName gives the full package:id/name string. For example, the message ends in
    // id/tv_low_press when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
