// Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting.components.YAxis), written from the app's
// callers.
package com.github.mikephil.charting.components;

public class YAxis {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /**
     * Of this axis' settings, the stub chart reads only enabled, axisMaxValue and labelCount; the
     * rest are stored and never applied, unlike MPAndroidChart.
     */
    YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    boolean drawGridLines = true;
    boolean enabled = true;
    /** NaN: from the data. */
    float axisMaxValue = Float.NaN;
    int labelCount = 6;
    boolean forceLabels;
    boolean drawLimitLinesBehindData;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }
}
