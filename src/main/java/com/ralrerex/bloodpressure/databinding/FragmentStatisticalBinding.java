/*
 * Inflates or wraps the fragment_statistical layout and holds its ConstraintLayout root plus
 * thirteen child views: two LineCharts, three LinearLayouts, six TextViews and two plain Views.
 * Both inflate overloads pass the new tree to bind. bind checks the ids one at a time in a fixed
 * order and stops at the first one absent, throwing with its resource name. Otherwise it builds
 * the object through the private constructor, and no field is reassigned after that.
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

public final class FragmentStatisticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChartBlood;

  @NonNull
  public final LineChart lineChartHeart;

  @NonNull
  public final LinearLayout llHeartPress;

  @NonNull
  public final LinearLayout llHighPress;

  @NonNull
  public final LinearLayout llLowPress;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeartRadio;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  /**
   * Private and reached only from bind, so each of the thirteen arguments has already been found
   * non-null. Many parameters share a type, so passing two TextViews or two LinearLayouts in the
   * wrong order would still compile and bind the wrong views.
   */
  private FragmentStatisticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChartBlood, @NonNull LineChart lineChartHeart,
      @NonNull LinearLayout llHeartPress, @NonNull LinearLayout llHighPress,
      @NonNull LinearLayout llLowPress, @NonNull TextView tvBloodPressure,
      @NonNull TextView tvHeart, @NonNull TextView tvHeartRadio, @NonNull TextView tvHigh,
      @NonNull TextView tvLow, @NonNull TextView tvTag, @NonNull View vLine,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.lineChartBlood = lineChartBlood;
    this.lineChartHeart = lineChartHeart;
    this.llHeartPress = llHeartPress;
    this.llHighPress = llHighPress;
    this.llLowPress = llLowPress;
    this.tvBloodPressure = tvBloodPressure;
    this.tvHeart = tvHeart;
    this.tvHeartRadio = tvHeartRadio;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvTag = tvTag;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so root stays the layout's own
    // ConstraintLayout for bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_statistical, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_chart_blood;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // LineChart on assignment, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LineChart lineChartBlood = rootView.findViewById(id);
      if (lineChartBlood == null) {
        break missingId;
      }

      id = R.id.line_chart_heart;
      LineChart lineChartHeart = rootView.findViewById(id);
      if (lineChartHeart == null) {
        break missingId;
      }

      id = R.id.ll_heart_press;
      LinearLayout llHeartPress = rootView.findViewById(id);
      if (llHeartPress == null) {
        break missingId;
      }

      id = R.id.ll_high_press;
      LinearLayout llHighPress = rootView.findViewById(id);
      if (llHighPress == null) {
        break missingId;
      }

      id = R.id.ll_low_press;
      LinearLayout llLowPress = rootView.findViewById(id);
      if (llLowPress == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = rootView.findViewById(id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_radio;
      TextView tvHeartRadio = rootView.findViewById(id);
      if (tvHeartRadio == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // v_line and v_line_1 are separate ids, each typed as plain View. They accept any widget
      // class and fail only when absent.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast needs a
      // ConstraintLayout root.
      return new FragmentStatisticalBinding((ConstraintLayout) rootView, lineChartBlood,
          lineChartHeart, llHeartPress, llHighPress, llLowPress, tvBloodPressure, tvHeart,
          tvHeartRadio, tvHigh, tvLow, tvTag, vLine, vLine1);
    }
    // Suppose every view up to tv_low is found but tv_tag is not. The break leaves id as
    // R.id.tv_tag, the two line views are never checked, and the message ends in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
