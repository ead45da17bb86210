/*
 * Shows a two-level selection field as two side-by-side spinners. The parent spinner lists the
 * innerJSONKey value of each option, and picking one rebuilds the child spinner from that option's
 * "children" array. Position 0 of each spinner is a no-value item. getValue and setValue convert
 * between the two selections and a JSON object whose nested "child" object holds the second level.
 * setValue posts the parent selection and stores the child choice, so the parent listener can
 * reapply it after it rebuilds the child list.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CascadingSelectListField extends JIRAComponent{

    protected Spinner _spinner, _childSpinner;
	protected JSONArray _options;
	protected ArrayList<String> spinnerItems = new ArrayList<>();
	protected ArrayList<String> childSpinnerItems = new ArrayList<>();
    protected ArrayAdapter<String> _spinnerAdapter;
    protected ArrayAdapter<String> _childSpinnerAdapter;
    /**
     * Child choice waiting for the next parent selection event. setValue sets it, and the listener
     * clears it.
     */
    private String childSpinnerItemSelection = null;
    /**
     * Stays true until the first parent selection event, and setValue uses it to record the first
     * value.
     */
    private boolean firstTime = true;

    public CascadingSelectListField(Context context, String name, JSONArray options, boolean required, String innerJSONKey) {
        super(context, name, required);
        setInnerJSONKey(innerJSONKey);
        this._layout.addView(_label);
    	// A null options array is treated as empty, leaving only the no-value item.
    	this._options = (options == null ? new JSONArray() : options);
        LinearLayout spinnerLayout = new LinearLayout(context);
        spinnerLayout.setLayoutParams(defaultLayoutParams);
        spinnerLayout.setOrientation(LinearLayout.HORIZONTAL);
        _spinner = (Spinner) getLayoutInflater().inflate(R.layout.flat_spinner, null);
        _childSpinner = (Spinner) getLayoutInflater().inflate(R.layout.flat_spinner, null);
        spinnerItems.add(getContext().getString(R.string.no_value_text)); // add initial empty item
        for (int i = 0; i < _options.length(); i++) {
            try {
                // Options without the inner key are skipped after the exception is printed.
                spinnerItems.add(_options.getJSONObject(i).getString(getInnerJSONKey()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        _spinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spinnerItems);
        _spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _spinner.setAdapter(_spinnerAdapter);
        // Each spinner gets weight 0.5, so the two split the row width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.WRAP_CONTENT, (float)0.5);
        _spinner.setLayoutParams(params);
        // The listener reads _childSpinnerAdapter when it fires, so it relies on being called only
        // after that adapter is assigned below.
        _spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            // Rebuilds the child list from the matching option's "children". The first call, or
            // any call with a child selection stored by setValue, applies that selection; other
            // parent changes reset the child to the no-value item.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                String selectedFirstItem = parent.getItemAtPosition(position).toString();
                childSpinnerItems.clear();
                childSpinnerItems.add(getContext().getString(R.string.no_value_text)); // add initial empty item
                for (int i = 0; i < _options.length(); i++) {
                    try {
                        JSONObject option = _options.getJSONObject(i);
                        String key = option.getString(getInnerJSONKey());
                        // Matching is by display text, so children of every option with the same
                        // text are appended.
                        if(key.equals(selectedFirstItem)) {
                            // An option with no "children" array throws here, and the child list
                            // keeps only the items added so far.
                            JSONArray childOptions = option.getJSONArray("children");
                            for (int j = 0; j < childOptions.length(); j++) {
                                childSpinnerItems.add(childOptions.getJSONObject(j).getString(getInnerJSONKey()));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter wraps childSpinnerItems, so changes to the list show up after this
                // notification.
                _childSpinnerAdapter.notifyDataSetChanged();

                if (firstTime || childSpinnerItemSelection != null) {
                    _childSpinner.setSelection(_childSpinnerAdapter.getPosition(childSpinnerItemSelection));
                    firstTime = false;
                } else {
                    _childSpinner.setSelection(0);
                }
                // Cleared so that later parent changes made by the user reset the child selection
                // to no value.
                childSpinnerItemSelection = null;
            }

            public void onNothingSelected(AdapterView<?> parent)
            {}
        });

        _childSpinnerAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, childSpinnerItems);
        _childSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _childSpinner.setAdapter(_childSpinnerAdapter);
        params = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.WRAP_CONTENT, (float)0.5);
        _childSpinner.setLayoutParams(params);

        spinnerLayout.addView(_spinner);
        spinnerLayout.addView(_childSpinner);

        _layout.addView(spinnerLayout);
    }

    /**
     * Returns null when the parent is at position 0. When only the parent is chosen, the result
     * holds the parent alone. For example, with innerJSONKey "value", parent "A" and child "a1"
     * give {"value":"A","child":{"value":"a1"}}. On a JSONException the object built so far is
     * returned.
     */
    @Override
	public String getValue(){
        Object value;
		JSONObject jsonValue = new JSONObject();
        try {
            value = _spinner.getSelectedItem();
            if (value == null || _spinner.getSelectedItemPosition() == 0) {
                return null;
            }
            jsonValue.put(getInnerJSONKey(), value.toString());

            value = _childSpinner.getSelectedItem();
            if (value == null || _childSpinner.getSelectedItemPosition() == 0) {
                return jsonValue.toString();
            }
            jsonValue.put("child", new JSONObject().put(getInnerJSONKey(), value.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonValue.toString();
	}

	@Override
	public void setValue(String value) {
        try
        {
            final JSONObject jsonObject = new JSONObject(value);
            final String spinnerItem = jsonObject.getString(getInnerJSONKey());
            // The parent selection is posted to run later on the spinner's message queue. Its
            // selection event then rebuilds the child list and applies the stored child choice.
            _spinner.post(new Runnable() {
                public void run() {
                    _spinner.setSelection(_spinnerAdapter.getPosition(spinnerItem), true); //up here we set the selection for the top spinner
                }
            });
            if (jsonObject.has("child"))
            {
                JSONObject child = jsonObject.getJSONObject("child");
                childSpinnerItemSelection = child.getString(getInnerJSONKey());
                // The child selection is also applied right away against the current child list.
                // It is kept in childSpinnerItemSelection so the parent listener applies it again
                // after the rebuild.
                _childSpinner.setSelection(_childSpinnerAdapter.getPosition(childSpinnerItemSelection), true); //here we set the selection for the child spinner, and rest is done in the onItemSelected
            } else {
                _childSpinner.setSelection(0);
            }
            // Only before the first parent selection event, the initial value is recorded in a
            // shape that always uses the key "value", whatever the inner key is.
            if (firstTime)
            {
                JSONObject firstvalue = new JSONObject();
                firstvalue.put("value", spinnerItem);
                if (childSpinnerItemSelection != null) {
                    JSONObject child = new JSONObject();
                    child.put("value", childSpinnerItemSelection);
                    firstvalue.put("child", child);
                }
                setFirstValue(firstvalue.toString());
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
	}

    @Override
    public void setLabelText(String labelText){
        _label.setText(labelText);
        _labelText = labelText;
    }
}
