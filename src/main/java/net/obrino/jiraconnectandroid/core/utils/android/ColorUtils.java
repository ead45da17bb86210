package net.obrino.jiraconnectandroid.core.utils.android;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * The color with its alpha set to the given fraction (0..1) of opaque.
     */
    public static int withAlphaPercent(float alphaPercent, int color) {
        int alpha = Math.round(Math.max(0f, Math.min(1f, alphaPercent)) * 255);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
