/*
 * Builds a labeled dropdown form field whose options come from a JSON array of objects with a
 * "value" string, and reads or writes the choice as a one-key JSON object. For optional fields the
 * constructor first adds a "no value" option at the front. It then copies each option's "value"
 * text into an ArrayAdapter behind a Spinner and adds the label and the spinner to the shared
 * layout. getValue and setValue both find the choice by its display text and use the inner JSON
 * key set at construction.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleChoiceSelectListField extends JIRAComponent {
    protected Spinner _spinner;
    protected JSONArray _options;
    protected ArrayList<String> spinnerItems = new ArrayList<>();
    protected ArrayAdapter<String> _spinnerAdapter;

    public SingleChoiceSelectListField(Context aContext, String aLabel, JSONArray aOptions, boolean isRequired, String aInnerJSONKey) {
        super(aContext, aLabel, isRequired);

        setInnerJSONKey(aInnerJSONKey);

        //add label
        _layout.addView(_label);

        if(!isRequired) {
            try {
                // shift all options one up to make room for the "no value" entry
                int length = aOptions.length();
                // Walks from the end so that no element is overwritten before it has moved, and
                // changes the caller's array in place. Example: [a, b] becomes [a, a, b] after the
                // loop, and then index 0 is replaced by the no-value entry.
                for (int i = length; i > 0; i--) {
                    Object item = aOptions.get(i - 1);
                    aOptions.put(i, item);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("value", aContext.getString(R.string.no_value_text));
                // The placeholder id is "-1". Its text is the localized no-value string, which
                // getValue compares against.
                map.put("id", "-1");
                JSONObject hackedJSONObject = new JSONObject(map);
                aOptions.put(0, hackedJSONObject);
            } catch (JSONException e) {
            }
        }

        _options = aOptions;

        _spinner = (Spinner) getLayoutInflater().inflate(net.obrino.jiraconnectandroid.jiraconnect.R.layout.flat_spinner, null);

        // An option without a string "value" is logged and skipped. After such a skip, spinner
        // positions no longer match indexes in _options.
        for(int i=0; i<_options.length(); i++) {
            try {
                JSONObject optionItem = _options.getJSONObject(i);
                spinnerItems.add(optionItem.getString("value"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        _spinnerAdapter = new ArrayAdapter<>(aContext, android.R.layout.simple_spinner_item, spinnerItems);
        _spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        _spinner.setAdapter(_spinnerAdapter);

        _spinner.setLayoutParams(defaultLayoutParams);

        _layout.addView(_spinner);
    }

    public String getValue() {
        JSONObject jsonObject = new JSONObject();
        try
        {
            Object selectedItem = _spinner.getSelectedItem();
            // No selection, or the placeholder, gives null instead of JSON. Otherwise, with inner
            // key "name" and "High" selected, the result is {"name":"High"}.
            if(selectedItem == null || selectedItem.toString().equals(getContext().getString(R.string.no_value_text))){
                return null;
            }
            jsonObject.put(getInnerJSONKey(), selectedItem.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public void setValue(String aValue) {
        try
        {
            //json
            JSONObject jsonObject = new JSONObject(aValue);
            String dispVal = jsonObject.getString(getInnerJSONKey());

            //display value
            _spinner.setSelection(_spinnerAdapter.getPosition(dispVal));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public void setLabelText(String aText) {
        _label.setText(aText);
        _labelText = aText;
    }
}
