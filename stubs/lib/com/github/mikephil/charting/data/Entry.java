// Stand-in for MPAndroidChart 2.x's Entry (com.github.mikephil.charting.data.Entry), written from the app's
// callers: one value at an index of the chart's x labels.
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Entry && ((Entry) o).xIndex == xIndex && Float.compare(((Entry) o).val, val) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * xIndex + Float.floatToIntBits(val);
    }
}
