/*
 * Builds one check box per option in a vertical column under the label, and converts between the
 * checked labels and a JSON array of option objects.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.databinding.FlatCheckboxBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi choice field for a few options, one check box each. setValue takes a JSON array of option
 * labels; getValue gives the checked ones as objects under the inner key, e.g. with key "value":
 * ["a","b"] checks a and b, and getValue returns [{"value":"a"},{"value":"b"}].
 */
public class CheckBoxesField extends JIRAComponent {

    protected List<CheckBox> _checkBoxes = new ArrayList<>();

    public CheckBoxesField(Context context, String labelText, ArrayList<String> options, boolean required, String innerJSONKey) {
        super(context, labelText, required);
        // Set before anything else, since getValue puts each label under this key.
        setInnerJSONKey(innerJSONKey);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setLayoutParams(defaultLayoutParams);
        boxes.setOrientation(LinearLayout.VERTICAL);
        // The boxes keep the order of options, and getValue lists checked labels in that order,
        // not in the order setValue received them.
        for (String option : options) {
            CheckBox checkBox = FlatCheckboxBinding.inflate(getLayoutInflater()).getRoot();
            checkBox.setText(option);
            _checkBoxes.add(checkBox);
            boxes.addView(checkBox);
        }

        _layout.addView(_label);
        _layout.addView(boxes);
    }

    @Override
    public String getValue() {
        JSONArray values = new JSONArray();
        try {
            for (CheckBox checkBox : _checkBoxes) {
                if (checkBox.isChecked()) {
                    values.put(new JSONObject().put(getInnerJSONKey(), checkBox.getText().toString()));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With nothing checked this is "[]", which JIRAComponent.isEmpty reports as empty.
        return values.toString();
    }

    @Override
    public void setValue(String value) {
        List<String> checked = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                checked.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // Matching is by exact label text, so any box whose label is not in the list is unchecked:
        // ["b"] leaves only box b checked, and a null or unreadable value unchecks every box.
        for (CheckBox checkBox : _checkBoxes) {
            checkBox.setChecked(checked.contains(checkBox.getText().toString()));
        }
    }
}
