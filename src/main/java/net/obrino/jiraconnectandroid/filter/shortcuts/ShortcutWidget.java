/*
 * Compound view showing a circular icon above a name label. XML attributes set its initial tint,
 * icon and name, and the public setters let code change them later, including loading the icon
 * from a URL.
 */
package net.obrino.jiraconnectandroid.filter.shortcuts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import net.obrino.jiraconnectandroid.core.utils.ImageHelper;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.core.xmlUi.views.FadedCircleImageWidget;
import net.obrino.jiraconnectandroid.filter.R;

public class ShortcutWidget extends FrameLayout {

    private final FadedCircleImageWidget iconImage;
    private final TextView nameText;

    public ShortcutWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout and attaches it to this FrameLayout, so the findViewById lookups
        // below search the inflated children.
        inflate(context, R.layout.filters_home_shortcut_widget, this);
        iconImage = (FadedCircleImageWidget) findViewById(R.id.filters_home_action_icon);

        nameText = (TextView) findViewById(R.id.filters_home_action_name);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShortcutWidget);
        // Missing attributes fall back to a transparent tint and icon resource id 0; the name is
        // set only when the attribute is present.
        setIconTintColor(a.getColor(R.styleable.ShortcutWidget_elementColor, Color.TRANSPARENT));
        setIconFromResource(a.getResourceId(R.styleable.ShortcutWidget_elementIcon, 0));
        String name = a.getString(R.styleable.ShortcutWidget_elementName);
        if (name != null) {
            setName(name);
        }
        // The TypedArray must be recycled once every attribute has been read.
        a.recycle();
    }

    private void setIconFromResource(@DrawableRes int resId) {
        iconImage.setWidgetResource(resId);
    }

    public void setIconFromUrl(String url) {
        // Both the URL and the request built from it pass through ObjectUtils.requireNonNull; the
        // request then loads with no fade and no placeholder straight into the icon view.
        ObjectUtils.requireNonNull(ImageHelper.Companion.load(ObjectUtils.requireNonNull(url)))
                .noFade()
                .noPlaceholder()
                .into(iconImage);
    }

    public void setIconTintColor(@ColorInt int colorInt) {
        iconImage.setWidgetTint(colorInt);
    }

    public void setName(String name) {
        nameText.setText(ObjectUtils.requireNonNull(name));
    }
}
