// Stand-in for MPAndroidChart 2.x's LineData (com.github.mikephil.charting.data.LineData), written from the app's
// callers: the x labels of a line chart and its lines.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** The largest value of any line, or 0. */
    public float getYMax() {
        float max = 0;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.entries) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max;
    }
}
