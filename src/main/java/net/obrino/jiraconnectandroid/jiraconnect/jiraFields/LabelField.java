/*
 * Edits a labels field as one line of text: a horizontal row pairs the label with an EditText,
 * getValue splits the typed text on commas and spaces into a JSON string array, and setValue turns
 * such an array back into comma-separated text.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONArray;
import org.json.JSONException;

public class LabelField extends JIRAComponent {

    protected EditText _editText;
    /**
     * Rebuilt from scratch on each getValue and setValue call, so it only mirrors the last
     * conversion.
     */
    protected ArrayList<String> _labelItems;

    public LabelField(Context activity, String type, boolean required) {
        super(activity, type, required);

        // construct the horizontal layout according to component definitions
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(defaultLayoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Wrap-content size lets the label take only its text width beside the edit text.
        _label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        _editText = new EditText(activity);
        _editText.setLayoutParams(defaultLayoutParams);

        Drawable whiteCursor = _editText.getBackground();
        whiteCursor.setColorFilter(activity.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        linearLayout.addView(_label);
        linearLayout.addView(_editText);

        _layout.addView(linearLayout);

    }

    @Override
    public String getValue() {
        _labelItems = new ArrayList<>();
        String text = _editText.getText().toString();
        // Spaces count as separators too, so a label can't contain a space: the text a, b c
        // becomes a,,b,c, splits into a, empty, b and c, and the empty part is dropped, giving
        // ["a","b","c"].
        text = text.replace(" ", ",");
        String[] textArray = text.split(",");
        for (String elem : textArray) {
            elem = elem.trim();
            // separators such as ", " leave empty parts behind
            if (!elem.isEmpty()) {
                _labelItems.add(elem);
            }
        }

        JSONArray jsArray = new JSONArray();
        for (String elem : _labelItems) {
            jsArray.put(elem);
        }

        return jsArray.toString();
    }

    @Override
    public void setValue(String value) {
        // Malformed JSON is only logged, keeping whatever elements were read before the error,
        // possibly none.
        _labelItems=new ArrayList<>();
        try {
            JSONArray labelsArray = new JSONArray(value);
            for (int i = 0; i < labelsArray.length(); i++) {
                _labelItems.add(labelsArray.getString(i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        _editText.setText("");
        int count = _labelItems.size();
        if (count < 1)
            return;

        // All but the last label get a trailing comma and space, so ["a","b"] shows as a, b, which
        // getValue turns back into the same array.
        final int l = count - 1;

        for (int i = 0; i < l; i++) {
            _editText.append(_labelItems.get(i) + ", ");
        }
        _editText.append(_labelItems.get(l));

    }

    @Override
    public void setLabelText(String labelText) {
        _label.setText(labelText);
        _labelText = labelText;
    }

    @Override
    public void setHint(String hintText) {
        _editText.setHint(hintText);
    }

}
