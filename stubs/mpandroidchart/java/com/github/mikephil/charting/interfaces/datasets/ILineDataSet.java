// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();
}
