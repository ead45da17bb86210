/*
 * Provides a form field that shows a read-only text box and, when tapped, opens another activity
 * for result so the user can choose a value there. The shown text (setDisplayText) and the stored
 * value (setValue/getValue) are kept separately, and only the stored value is passed back to the
 * picker as the "value" extra. Both constructors build the same view. Only the first one can also
 * forward a query map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public class ActivityField extends JIRAComponent{
    protected EditText _editText;
	protected String _value;

    public ActivityField(final Context context, final String name, final Class mClass, final HashMap<String, String> queryMap, boolean required) {
        super(context, name, required);

        initEditText();

        _editText.setOnClickListener(new View.OnClickListener() {
            // The context must be an Activity, because the click handler casts it to start the
            // picker for result.
            public void onClick(View v) {
                Intent intent = new Intent(context, mClass);
                intent.putExtra("fieldKey", name);
                intent.putExtra("isField", true);
                // The label and value are read at click time, so later calls to setLabelText or
                // setValue affect what the picker receives.
                intent.putExtra("labelText", _labelText);
                if(_value != null) {
                    intent.putExtra("value", _value);
                }
                // The query map is sent only when it has entries.
                if(queryMap != null && !queryMap.isEmpty()) {
                    intent.putExtra("queryMap", queryMap);
                }
                ((Activity) context).startActivityForResult(intent, JIRAConstant.ACTIVITY_FIELD_REQUEST_CODE);
            }
        });
        // The label is added before the text box, so it appears above the box in the component's
        // layout.
        _layout.addView(_label);
        _layout.addView(_editText);
    }

    public ActivityField(final Context context, final String name, final Class mClass, boolean required) {
        super(context, name, required);

        initEditText();

        _editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, mClass);
                intent.putExtra("fieldKey", name);
                intent.putExtra("isField", true);
                intent.putExtra("labelText", _labelText);
                if(_value != null) {
                    intent.putExtra("value", _value);
                }
                ((Activity) context).startActivityForResult(intent, JIRAConstant.ACTIVITY_FIELD_REQUEST_CODE);
            }
        });
        _layout.addView(_label);
        _layout.addView(_editText);
    }

    private void initEditText() {
        _editText = new EditText(_context);
        _editText.setLayoutParams(defaultLayoutParams);
        // Removing the key listener and touch-mode focus stops typing, so a tap goes to the click
        // listener instead.
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);
        // The background is tinted with the mid_gray color.
        _editText.getBackground().setColorFilter(_context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setDisplayText(String value) {
        _editText.setText(value);
    }

    @Override
	public void setValue(String value) {
		_value = value;
	}

	@Override
	public String getValue() {
		return _value;
	}

    @Override
    public void setHint(String value) {
        _editText.setHint(value);
    }

    @Override
    public void setLabelText(String labelText){
        _label.setText(labelText);
        // Stored so the next picker launch sends the new label.
        _labelText = labelText;
    }
}
