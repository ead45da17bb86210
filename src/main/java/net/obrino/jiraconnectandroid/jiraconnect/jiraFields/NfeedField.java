/*
 * Shows a read-only text box for nFeed values and asks NfeedRepository whether the field named by
 * _property allows many values. Only once that answer arrives is a click listener installed, which
 * opens MultiPickerActivity or SinglePickerActivity. Taps asked for earlier through performClick
 * are remembered in clicked and replayed then. setValue keeps the unwrapped input in rawValue so
 * it can be stored again in array form if the answer is multi-select. Date and date-time types
 * skip the check and never get a listener, and their text is reformatted through
 * Issue.getFormatDateTime.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.util.HashMap;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NfeedField extends JIRAComponent {
    /**
     * The date codes change how text is shown and keep the field from opening any picker.
     */
    public static final int NFEED = 1010;
    public static final int NFEED_USER = 1011;

    public static final int NFEED_DATE = 1012;
    public static final int NFEED_DATETIME = 1013;

    protected EditText _editText;
    protected String _jsonValue;
    /**
     * Last unwrapped input to setValue, kept so it can be wrapped again once the multi-select
     * answer is known.
     */
    private String rawValue;

    private int fieldType;
    private boolean isMultipickMode;
    private NfeedRepository nfeedRepository;
    /**
     * Set when performClick comes before the listener exists, so the tap can be replayed after the
     * check answers.
     */
    private boolean clicked = false;


    /**
     * Same as the other constructor with valueSelected false.
     */
    public NfeedField(Context context, String labelText, HashMap<String, String> queryMap, int fieldType,
                      boolean hasInnerJSONKey, String property) {
        super(context, labelText, hasInnerJSONKey);

        init(context, labelText, queryMap, fieldType, hasInnerJSONKey, property, false);
    }

    public NfeedField(final Context context, String labelText, final HashMap<String, String> queryMap, final int fieldType,
                      boolean hasInnerJSONKey, String property, boolean valueSelected) {
        super(context, labelText, hasInnerJSONKey);

        init(context, labelText, queryMap, fieldType, hasInnerJSONKey, property, valueSelected);
    }


    private void init(final Context context, String labelText, final HashMap<String, String> queryMap, final int fieldType,
                      boolean hasInnerJSONKey, String property, boolean valueSelected) {
        this.fieldType = fieldType;
        // The picker intents use the queryMap argument captured here, so a later setQueryMap does
        // not change what the pickers receive.
        setQueryMap(queryMap);

        setInnerJSONKey(property);
        nfeedRepository = new NfeedRepository();

        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        _editText.setKeyListener(null);
        // The field starts unclickable and is made clickable only inside the check's callback, so
        // date types stay unclickable.
        _editText.setClickable(false);
        _editText.setFocusableInTouchMode(false);

        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        if(fieldType != NFEED_DATE && fieldType != NFEED_DATETIME) {
            // If the check fails the stack trace is printed and no listener is installed, so the
            // field stays unclickable.
            nfeedRepository.checkMultiselect(_property).subscribe(multiPick -> {
                isMultipickMode = multiPick;
                if (multiPick && rawValue != null) {
                    // The value is stored again in the array shape; the text shown stays.
                    String shown = getDisplayText();
                    setValue(rawValue);
                    setDisplayText(shown);
                }
                _editText.setClickable(true);

                _editText.setOnClickListener(view -> {
                    // Clears any pending replayed tap once a real click is handled.
                    clicked = false;
                    _editText.setClickable(false);
                    if (multiPick) {
                        Intent intent = new Intent(context, MultiPickerActivity.class);
                        intent.putExtra("fieldType", fieldType);
                        intent.putExtra("fieldKey", _property);
                        intent.putExtra("queryMap", queryMap);
                        intent.putExtra("property", _property);
                        intent.putExtra("labelText", getLabelText());
                        // The multi picker needs a non-empty value, while the single picker below
                        // gets "value" even when it is empty.
                        if (_jsonValue != null && !_jsonValue.isEmpty())
                            intent.putExtra("values", _jsonValue);
                        ((Activity) context).startActivityForResult(intent, JIRAConstant.MULTI_PICKER_REQUEST_CODE);
                        _editText.setClickable(true);
                    } else {
                        Intent intent = new Intent(context, SinglePickerActivity.class);
                        intent.putExtra("fieldType", fieldType);
                        intent.putExtra("queryMap", queryMap);
                        intent.putExtra("fieldKey", _property);
                        intent.putExtra("labelText", getLabelText());
                        intent.putExtra("property", _property);
                        // Passed straight through from the constructor to the single picker.
                        intent.putExtra("valueSelected", valueSelected);
                        if (_jsonValue != null)
                            intent.putExtra("value", _jsonValue);
                        ((Activity) context).startActivityForResult(intent, JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
                        _editText.setClickable(true);
                    }
                });

                // Replays a tap that performClick recorded before the listener existed.
                if(clicked) _editText.performClick();
            }, Throwable::printStackTrace);
        }

        _layout.addView(_label);
        _layout.addView(_editText);
    }


    @Override
    public void performClick() {
        // Before the check answers, or for date types, the tap is only recorded instead of lost.
        if(_editText.isClickable()) _editText.performClick();

        else clicked = true;
    }


    @Override
    public void setLabelText(String labelText)
    {
        _label.setText(labelText);
        _labelText = labelText;
    }

    @Override
    public void setDisplayText(String displayText)
    {
        String txt = displayText;
        // Date text is reformatted; on ParseException the input is shown unchanged.
        if (fieldType == NFEED_DATE || fieldType == NFEED_DATETIME) {
            try {
                txt = Issue.getFormatDateTime(displayText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        _editText.setText(txt);
    }

    @Override
    public String getDisplayText() {
        // Reads back from the widget, so date types return the formatted text, not what setValue
        // received.
        return _editText.getText().toString();
    }

    @Override
    public void setValue(String jsonValue)
    {
        // isMultipickMode stays false until the multi-select check answers, so values set earlier
        // take the single-value path and are applied again once it answers.
        rawValue = jsonValue;
        if(isMultipickMode) {
            // Without an inner key the value is stored and shown exactly as given.
            if (getInnerJSONKey() == null) {
                _jsonValue = jsonValue;
                setDisplayText(jsonValue);
                return;
            }

            // Each element is wrapped under the inner key, e.g. key "value" with ["a","b"] gives
            // [{"value":"a"},{"value":"b"}]; input that is not an array gives "[]".
            JSONArray jsonArray = new JSONArray();
            try {
                JSONArray tmpJsonArr = new JSONArray(jsonValue);
                for (int i = 0; i < tmpJsonArr.length(); ++i) {
                    jsonArray.put(new JSONObject().put(getInnerJSONKey(), tmpJsonArr.get(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            _jsonValue = jsonArray.toString();
            // The original unwrapped text is shown, not the wrapped array.
            setDisplayText(jsonArray.length() > 0 ? jsonValue : "");
        } else {
            if (getInnerJSONKey() == null) {
                _jsonValue = jsonValue;
                setDisplayText(jsonValue);
                return;
            }

            // In single mode the whole string is wrapped once, e.g. "abc" becomes {"key":"abc"}
            // for inner key "key".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(getInnerJSONKey(), jsonValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            _jsonValue = jsonObject.toString();
            setDisplayText(jsonValue);
        }
    }

    @Override
    public String getValue()
    {
        return _jsonValue;
    }

    @Override
    public void setHint(String hint){
        _editText.setHint(hint);
    }
}
