/*
 * Converts dp to whole pixels for the given display metrics, rounding to the nearest: 8 dp at
 * density 1.5 gives 12 px.
 */
package net.obrino.jiraconnectandroid.core.utils.android;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayMetricsUtils {

    private DisplayMetricsUtils() {
    }

    public static int dpToPx(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
