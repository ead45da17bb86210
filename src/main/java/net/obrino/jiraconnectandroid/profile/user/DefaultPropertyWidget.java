/*
 * A labelled text row. The constructor inflates its layout, finds the title and value views and
 * applies an optional title from XML attributes; setValue then fills the value and hides the whole
 * row when the value is empty.
 */
package net.obrino.jiraconnectandroid.profile.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.obrino.jiraconnectandroid.profile.R;

public class DefaultPropertyWidget extends ConstraintLayout {
    private final TextView titleText;
    private final TextView valueText;

    public DefaultPropertyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.default_property_widget, this);
        this.titleText = findViewById(R.id.default_property_title);
        this.valueText = findViewById(R.id.default_property_value);
        // The styled attributes are read once and then recycled. A missing title attribute leaves
        // whatever title the layout already has.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DefaultPropertyWidget);
        String title = a.getString(R.styleable.DefaultPropertyWidget_defaultPropertyTitle);
        if (title != null) {
            setTitle(title);
        }
        a.recycle();
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setValue(String value) {
        // Outside the layout editor, a null or empty value collapses the row with GONE so it takes
        // no space. In the editor, visibility is left alone.
        if (!isInEditMode()) {
            this.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        }
        this.valueText.setText(value);
    }
}
