/*
 * Maps a filter id onto one of ten color resources, filter_icon_color_0 through
 * filter_icon_color_9, and looks each one up by name at runtime.
 */
package net.obrino.jiraconnectandroid.filter.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;

public class FilterColorGenerator {

    private static final int FILTER_COLORS_VARIATION_COUNT =
            10; // if need more -> add more filter_icon_color_N color resources

    public static int getColorForFilter(int filterId, Context context) {
        // Id 13 gives (13 - 1) % 10 = 2, and id -10 gives index 9. Id 0 yields -1, which is
        // outside the range the check below requires.
        int index = (Math.abs(filterId) - 1) % FILTER_COLORS_VARIATION_COUNT;
        return getColorByVariantIndex(context, index);
    }

    private static int getColorByVariantIndex(Context context, int index) {
        ObjectUtils.requireCondition(
                index >= 0 && index < FILTER_COLORS_VARIATION_COUNT,
                "Index: " + index
        );
        String resourceName = "filter_icon_color_" + index;
        int colorId =
                context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
        return ContextCompat.getColor(context, colorId);
    }

}
