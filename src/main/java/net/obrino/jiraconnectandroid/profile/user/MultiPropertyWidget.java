/*
 * A labelled list row. It inflates its layout, applies an optional XML title and renders a list of
 * strings as bullet lines in one text view. A null list hides the row; any other list, even an
 * empty one, shows it.
 */
package net.obrino.jiraconnectandroid.profile.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import net.obrino.jiraconnectandroid.profile.R;

public class MultiPropertyWidget extends ConstraintLayout {
    private final static char bullet = '\u2022';
    private final TextView titleText;
    private final TextView valueText;

    public MultiPropertyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.multi_property_widget, this);
        this.titleText = findViewById(R.id.multi_property_title);
        this.valueText = findViewById(R.id.multi_property_value);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiPropertyWidget);
        String title = a.getString(R.styleable.MultiPropertyWidget_multiPropertyTitle);
        if (title != null) {
            setTitle(title);
        }
        a.recycle();
        // In the layout editor two sample values are set so that previews show the bullet
        // formatting.
        if (isInEditMode()) {
            setValue(Arrays.asList("Value1", "Value2"));
        }
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setValue(List<String> values) {
        if (values == null) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);
        // Folds the values into one StringBuilder synchronously. Each value gets the bullet and a
        // space in front, and a newline comes before every value except the first, detected by the
        // builder still being empty. For ["a", "b"] the text is "• a\n• b", and an empty list
        // gives an empty string.
        this.valueText.setText(Observable.fromIterable(values)
                .collect(
                        () -> new StringBuilder(),
                        (b, v) -> (b.length() == 0 ? b : b.append('\n')).append(bullet).append(' ').append(v)
                )
                .map(StringBuilder::toString)
                .blockingGet()
        );
    }
}
