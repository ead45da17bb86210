/*
 * A star icon inside a frame, inflated from its own layout. setStarred switches between a filled
 * and an outlined star drawable and tints it with the matching enabled or disabled colour.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import net.obrino.jiraconnectandroid.filter.R;

public class StarToggleView extends FrameLayout {
    private final ImageView starImage;

    /**
     * This two-argument constructor is the one Android calls when the view is inflated from XML.
     */
    public StarToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.filters_discovering_star_toggle_view, this);
        starImage = findViewById(R.id.filters_discovering_star_toggle_image);
    }

    public void setStarred(boolean starred) {
        starImage.setImageResource(starred ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp);
        int colorId = starred ? R.color.star_enabled : R.color.star_disabled;
        // SRC_IN replaces the drawable's own colour with the chosen one while keeping the star's
        // shape.
        starImage.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_IN);
    }
}
