/*
 * Shows a read-only text box that cannot be edited and only pops up a fixed message as a long
 * toast when tapped. Its value is a plain string that setValue stores and displays unchanged and
 * getValue returns.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public class PlaceHolderField extends JIRAComponent {
    protected EditText _editText;
    protected String _value;

    public PlaceHolderField (final Context context, String labelText, final String message, boolean hasInnerJSONKey)
    {
        super(context, labelText, hasInnerJSONKey);


        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        // Removing the key listener and touch focus keeps the keyboard away, so a tap only shows
        // the toast.
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);

        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        _editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The message is the one given to the constructor and never changes.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });

        _layout.addView(_label);
        _layout.addView(_editText);
    }

    @Override
    public void setDisplayText(String displayText)
    {
        _editText.setText(displayText);
    }

    @Override
    public void setLabelText(String labelText)
    {
        _label.setText(labelText);
        _labelText = labelText;
    }

    @Override
    public String getValue()
    {
        return _value;
    }

    @Override
    public void setValue(String value)
    {
        // The value is stored and shown without any JSON wrapping, unlike the picker fields.
        _value = value;
        _editText.setText(value);
    }
}
