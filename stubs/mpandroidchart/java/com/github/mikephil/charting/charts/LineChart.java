// Stand-in for MPAndroidChart: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Keeps its data and settings, and draws each data set as a polyline with circles, y labels on
 * the enabled sides, x labels at the bottom and a legend line below them.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private LineData data;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    // Content area and value ranges of the current draw.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() { return data; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    /**
     * The description is kept but never drawn here, while MPAndroidChart draws its text in the
     * lower right corner by default.
     */
    public Description getDescription() { return description; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public boolean isDrawGridBackgroundEnabled() { return drawGridBackground; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public boolean isDrawBordersEnabled() { return drawBorders; }
    /**
     * The tap and drag flags are only stored; this stub handles no touches, so nothing is ever
     * highlighted, whereas MPAndroidChart highlights the touched entry by default.
     */
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this stub draws nothing at all, unlike MPAndroidChart, which draws its
        // no-data text in the middle of the view.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float pad = 8 * d;
        xMin = data.getXMin();
        xMax = data.getXMax();
        yMin = data.getYMin();
        yMax = data.getYMax();
        if (xMax == xMin) { xMin -= 1; xMax += 1; }
        if (yMax == yMin) { yMin -= 1; yMax += 1; }

        // Room for the labels around the content area.
        text.setTextSize(axisLeft.getTextSize() * d);
        float leftLabels = Math.max(text.measureText(label(axisLeft, yMin)), text.measureText(label(axisLeft, yMax)));
        text.setTextSize(axisRight.getTextSize() * d);
        float rightLabels = Math.max(text.measureText(label(axisRight, yMin)), text.measureText(label(axisRight, yMax)));
        left = pad + (axisLeft.isEnabled() ? leftLabels + pad : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? rightLabels + pad : 0);
        top = pad;
        bottom = getHeight() - pad
                - (xAxis.isEnabled() ? xAxis.getTextSize() * d + pad : 0)
                - (legend.isEnabled() ? legend.getTextSize() * d + pad : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        fill.setStyle(Paint.Style.FILL);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(d);
        line.setColor(Color.LTGRAY);
        text.setColor(Color.DKGRAY);
        if (drawGridBackground) {
            fill.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, fill);
        }
        if (drawBorders) {
            canvas.drawRect(left, top, right, bottom, line);
        }

        // Y labels (and grid lines) at five even steps.
        for (int i = 0; i < 5; i++) {
            float v = yMin + (yMax - yMin) * i / 4f;
            float py = toY(v);
            if (axisLeft.isEnabled()) {
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, py, right, py, line);
                text.setTextSize(axisLeft.getTextSize() * d);
                text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, v), left - pad / 2, py + text.getTextSize() / 3, text);
            }
            if (axisRight.isEnabled()) {
                if (axisRight.isDrawGridLinesEnabled()) canvas.drawLine(left, py, right, py, line);
                text.setTextSize(axisRight.getTextSize() * d);
                text.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisRight, v), right + pad / 2, py + text.getTextSize() / 3, text);
            }
        }

        // X labels from the axis formatter, at most five, at least one unit apart.
        if (xAxis.isEnabled()) {
            text.setTextSize(xAxis.getTextSize() * d);
            text.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(1f, (xMax - xMin) / 4f);
            for (float v = xMin; v <= xMax + step / 1000f; v += step) {
                float px = toX(v);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, top, px, bottom, line);
                canvas.drawText(label(xAxis, v), px, bottom + pad / 2 + text.getTextSize(), text);
            }
        }

        // Each data set: a polyline, then a circle on each entry.
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            path.reset();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(toX(e.getX()), toY(e.getY()));
                else path.lineTo(toX(e.getX()), toY(e.getY()));
            }
            line.setColor(set.getColor());
            line.setStrokeWidth(set.getLineWidth() * d);
            canvas.drawPath(path, line);
            float r = set.getCircleRadius() * d;
            // Entry values are never written as text beside the points here, while MPAndroidChart
            // draws them by default for line data sets.
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                fill.setColor(set.getCircleColor());
                canvas.drawCircle(toX(e.getX()), toY(e.getY()), r, fill);
                if (set.isDrawCircleHoleEnabled()) {
                    fill.setColor(Color.WHITE);
                    canvas.drawCircle(toX(e.getX()), toY(e.getY()), r / 2, fill);
                }
            }
        }

        // Legend: a colour square and the label of each set, along the bottom edge.
        if (legend.isEnabled()) {
            float size = legend.getTextSize() * d;
            float x = left;
            float baseline = getHeight() - pad;
            text.setTextSize(size);
            text.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet set : data.getDataSets()) {
                fill.setColor(set.getColor());
                canvas.drawRect(x, baseline - size, x + size, baseline, fill);
                x += size + pad / 2;
                String name = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(name, x, baseline, text);
                x += text.measureText(name) + pad;
            }
        }
    }

    private float toX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private static String label(AxisBase axis, float v) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(v);
        }
        return v == (int) v ? String.valueOf((int) v) : String.format(Locale.US, "%.1f", v);
    }
}
