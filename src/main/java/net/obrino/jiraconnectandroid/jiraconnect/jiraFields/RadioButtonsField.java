/*
 * Builds a vertical RadioGroup from either a list of labels or a map from label to stored value.
 * getValue turns the checked button into a one-entry JSON object under the inner key, sending the
 * mapped value when a map was given. setValue checks buttons whose label or mapped value equals
 * the input.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RadioButtonsField extends JIRAComponent {
    protected RadioGroup _radioGroup;
    /**
     * Null when built from a list; otherwise maps each shown label to the value that getValue
     * sends.
     */
    private Map<String, String> options;

    public RadioButtonsField(Context context, String labelText, ArrayList<String> resolutionList, boolean hasInnerJSONKey, String property)
    {
        super(context, labelText, hasInnerJSONKey);

        setInnerJSONKey(property);

        _radioGroup = new RadioGroup(context);
        _radioGroup.setLayoutParams(defaultLayoutParams);

        _radioGroup.setOrientation(RadioGroup.VERTICAL);
        for (String resolutionText : resolutionList) {
            // One button per list entry, in list order; the group is what gives each button an id
            // for getValue to find.
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.flat_radiobutton, null);
            radioButton.setText(resolutionText);
            _radioGroup.addView(radioButton);
        }

        _layout.addView(_label);
        _layout.addView(_radioGroup);
    }

    public RadioButtonsField(Context context, String labelText, Map<String, String> resolutionMap,
                             boolean hasInnerJSONKey, String property) {
        super(context, labelText, hasInnerJSONKey);

        setInnerJSONKey(property);

        this.options = resolutionMap;

        _radioGroup = new RadioGroup(context);
        _radioGroup.setLayoutParams(defaultLayoutParams);

        _radioGroup.setOrientation(RadioGroup.VERTICAL);
        // Buttons follow the map's iteration order, which depends on the Map implementation passed
        // in.
        for (Map.Entry<String, String> resolutionText : resolutionMap.entrySet()) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.flat_radiobutton, null);
            radioButton.setText(resolutionText.getKey());
            _radioGroup.addView(radioButton);
        }

        _layout.addView(_label);
        _layout.addView(_radioGroup);
    }

    @Override
    public String getValue()
    {
        // With nothing checked the id is -1, no view is found and the result is "{}".
        int radioButtonId = _radioGroup.getCheckedRadioButtonId();
        // The button is looked up through the activity, so the context must be an Activity showing
        // this group.
        RadioButton radioButton = (RadioButton) ((Activity) getContext()).findViewById(radioButtonId);

        JSONObject selectedObj = new JSONObject();
        if (radioButton != null) {
            try {
                if (options != null) {
                    String resolution = radioButton.getText().toString();
                    // Example: options {"Fixed":"1"} with "Fixed" checked gives {"key":"1"}; a
                    // label missing from the map stores null, which leaves the object as "{}".
                    selectedObj.put(getInnerJSONKey(), options.get(resolution));
                } else {
                    selectedObj.put(getInnerJSONKey(), radioButton.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return selectedObj.toString();
    }

    @Override
    public void setValue(String jsonValue)
    {
        int radioGroupCount = _radioGroup.getChildCount();
        for(int i = 0 ; i < radioGroupCount ; i++){
            View view = _radioGroup.getChildAt(i);
            if(view instanceof RadioButton) {
                RadioButton radioButton = ((RadioButton) view);
                if (options != null) {
                    String translation = options.get(radioButton.getText().toString());
                    // With a map, the input can match either the label or its mapped value, e.g.
                    // "Fixed" or "1".
                    if (radioButton.getText().toString().equals(jsonValue) || jsonValue.equals(translation)) {
                        int id = radioButton.getId();
                        // check unchecks any earlier button, so when several match the last one
                        // wins; no match leaves the current choice unchanged.
                        _radioGroup.check(id);
                    }
                } else if (radioButton.getText().toString().equals(jsonValue)) {
                    int id = radioButton.getId();
                    _radioGroup.check(id);
                }
            }
        }
    }

    @Override
    public void setLabelText(String labelText)
    {
        _label.setText(labelText);
        _labelText = labelText;
    }

}
