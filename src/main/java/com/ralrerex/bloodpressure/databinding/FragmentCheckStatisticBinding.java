/*
 * Binds the fragment_check_statistic layout, under a ConstraintLayout root, to eleven typed child
 * references, two of them LineChart instances. The inflate overloads inflate the layout and pass
 * the root to bind, and bind can also be used on a root inflated elsewhere. bind looks up the
 * eleven IDs in sequence and constructs the binding only when none is null, so a half-filled
 * binding cannot exist.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentCheckStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lcBlood;

  @NonNull
  public final LineChart lcHeart;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Takes the root plus eleven children in the same order bind finds them. This order must stay in
   * step with the call at the end of bind: several parameters share the type TextView, so a swap
   * would still compile.
   */
  private FragmentCheckStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lcBlood, @NonNull LineChart lcHeart, @NonNull LinearLayout llData,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvNormal, @NonNull View vBottom,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.lcBlood = lcBlood;
    this.lcHeart = lcHeart;
    this.llData = llData;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvNormal = tvNormal;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching happens on the
    // next line so that bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_check_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a null result breaks out of the block,
    // id identifies exactly that view for the error message below.
    missingId: {
      id = R.id.lc_blood;
      LineChart lcBlood = rootView.findViewById(id);
      if (lcBlood == null) {
        break missingId;
      }

      id = R.id.lc_heart;
      LineChart lcHeart = rootView.findViewById(id);
      if (lcHeart == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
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

      id = R.id.tv_normal;
      TextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new FragmentCheckStatisticBinding((ConstraintLayout) rootView, lcBlood, lcHeart,
          llData, t1, t2, t3, tvHigh, tvLow, tvNormal, vBottom, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching that type also catch a
    // layout that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
