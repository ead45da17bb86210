/*
 * Builds a labelled text input for a JIRA field: the constructor creates an EditText, tints its
 * background gray, sets it up for one of five input-type codes, and adds the label and the box to
 * the inherited layout. getValue and setValue read and write the box's text directly.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * This represents a string - simple TextField.
 */

public class TextField extends JIRAComponent {

    /**
     * Input-type codes passed to the constructor; any other value leaves the EditText with its
     * default settings.
     */
    public static final int TEXTFIELD = 1;
    public static final int SINGLE_LINE_TEXTFIELD = 2;
    public static final int MULTI_LINE_TEXTFIELD = 3;
    public static final int URLFIELD = 4;
    public static final int NUMBERFIELD = 5;
    /**
     * These are static, so changing line (the minimum rows of a multi-line field) or maxLength
     * (the character cap of a plain TEXTFIELD) affects every TextField built afterwards.
     */
    protected static int line = 3;
    protected static int maxLength = 255;
    protected EditText _editText;

    public TextField(Context context, String label, int inputType, boolean required) {
        super(context, label, required);

        _editText = new EditText(context);
        _editText.setLayoutParams(JIRAComponent.defaultLayoutParams);
        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        switch (inputType) {
            case TextField.TEXTFIELD:
                // Only a plain TEXTFIELD gets a length cap: with maxLength 255, typed or pasted
                // text is cut at 255 characters.
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength);
                _editText.setFilters(filterArray);
                break;
            case TextField.SINGLE_LINE_TEXTFIELD:
                _editText.setSingleLine(true);
                break;
            case TextField.MULTI_LINE_TEXTFIELD:
                _editText.setSingleLine(false);
                _editText.setMinLines(line);
                break;
            case TextField.URLFIELD:
                _editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case TextField.NUMBERFIELD:
                _editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Limits typed characters to digits, dot and comma, so either decimal separator is
                // accepted.
                _editText.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
                setNumber(true);
                break;
            default:
                break;
        }
        // The label is added before the box, so it comes first in _layout.
        _layout.addView(_label);
        _layout.addView(_editText);
    }

    @Override
    public String getValue() {
        return _editText.getText().toString();
    }

    @Override
    public void setValue(String value) {
        _editText.setText(value);
    }

    @Override
    public void setLabelText(String label) {
        // Updates both the shown label and the stored _labelText so the two stay in step.
        _label.setText(label);
        _labelText = label;
    }

    @Override
    public void setHint(String hint) {
        _editText.setHint(hint);
    }
}
