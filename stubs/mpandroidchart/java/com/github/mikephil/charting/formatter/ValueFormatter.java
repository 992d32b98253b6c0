// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
