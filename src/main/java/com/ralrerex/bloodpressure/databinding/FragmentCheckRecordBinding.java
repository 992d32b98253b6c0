/*
 * Binds the fragment_check_record layout, whose root is a LinearLayout, to three typed references:
 * a CalendarView, a SmartRefreshLayout named refresh, and rl. Instances come only from bind. The
 * inflate overloads inflate the layout and hand the root to bind, which checks each ID in order
 * and throws on the first one absent.
 */
package com.ralrerex.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrerex.bloodpressure.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCheckRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rl;

  private FragmentCheckRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rl) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.refresh = refresh;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent by hand when asked, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckRecordBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order: calendarView, refresh, rl. If both refresh and rl are
    // absent, only refresh is reported, because the block is left at the first null.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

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

      // The LinearLayout cast happens only after all three lookups succeed, so a wrong root type
      // shows up as ClassCastException.
      return new FragmentCheckRecordBinding((LinearLayout) rootView, calendarView, refresh, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
