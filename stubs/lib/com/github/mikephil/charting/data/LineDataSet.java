// Stand-in for MPAndroidChart 2.x's LineDataSet (com.github.mikephil.charting.data.LineDataSet), written from the
// app's callers: one line of a chart and how it is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    final List<Entry> entries;
    final String label;
    /**
     * The stub chart reads none of axisDependency, drawValues, drawCubic or drawCircles, so lines
     * are straight, have no circles or value labels and use the left scale, unlike MPAndroidChart.
     */
    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    int color = 0xFF8CEAFF;
    float lineWidth = 1f;
    boolean drawValues = true;
    boolean drawCubic;
    boolean drawFilled;
    boolean drawCircles = true;
    int fillColor = 0xFF8CEAFF;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawCubic(boolean enabled) {
        this.drawCubic = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        this.drawFilled = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
