/*
 * A read-only form field that shows the chosen values as comma-separated text and opens
 * LocalMultiPickerActivity when tapped. setValue turns a JSON array of plain values into an array
 * of objects keyed by the inner JSON key, stores it in _jsonValue for getValue, and fills the text
 * box. A tap disables the box. mTask then shows a progress dialog and builds the intent with
 * compressed option data in the background. Finally it adds the current values, starts the
 * activity for a result, hides the dialog and re-enables the box.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import java.io.IOException;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalMultiPickerField extends JIRAComponent {

    /**
     * Null until setValue runs; after that it is also sent to the picker as the current selection.
     */
    protected String _jsonValue;
    protected EditText _editText;
    /**
     * Option data kept as a string so the click listener can pass it to mTask; null when no array
     * is given.
     */
    private String dataJSONStr;

    /**
     * The fieldType given to the constructor, such as these codes, is forwarded to the picker
     * activity as the "fieldType" extra.
     */
    public static final int CUSTOM_CHECKBOXES = 601;
    public static final int CUSTOM_MULTIPLE_CHOICE_SELECT_LIST = 602;
    public static final int CUSTOM_MULTI_VERSION_PICKER = 603;
    public static final int FIX_VERSIONS = 604;
    public static final int AFFECT_VERSIONS = 605;
    public static final int COMPONENTS = 606;
    public static final int ABENGOA_DROPDOWN_LIST_EXPANDED_PICKER = 621;
    public static final int ABENGOA_CHECKBOX_PICKER = 622;

    public LocalMultiPickerField(final Context context, String labelText, final JSONArray dataJSON, final int fieldType, boolean required, String innerJSONKey) {
        super(context, labelText, required);
        setInnerJSONKey(innerJSONKey);

        // Without a key listener, and not focusable in touch mode, the box cannot be typed into,
        // and a tap only fires the click listener.
        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);
        //Set Color
        Drawable background = _editText.getBackground();
        int color = context.getResources().getColor(R.color.mid_gray);
        // SRC_ATOP tints only the background drawable's existing pixels with mid gray.
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        if (dataJSON != null) {
            dataJSONStr = dataJSON.toString();
        } else {
            dataJSONStr = null;
        }

        _editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The box stays unclickable until onPostExecute, so a second tap cannot start a
                // second task while one is pending.
                _editText.setClickable(false);

                // The order matters: mTask reads params[0] as the data string, params[1] as the
                // int field type and params[2] as the field key.
                new mTask().execute(dataJSONStr, fieldType, _property);
            }
        });

        _layout.addView(_label);
        _layout.addView(_editText);
    }

    @Override
    public void setLabelText(String labelText) {
        _label.setText(labelText);
        this._labelText = labelText;
    }

    @Override
    public void setDisplayText(String displayText) {
        _editText.setText(displayText);
    }

    @Override
    public void setValue(String value) {
        // For example, ["A","B"] with inner key "name" gives _jsonValue
        // [{"name":"A"},{"name":"B"}] and the display text "A, B". Invalid JSON is logged, and
        // whatever was built before the failure is kept, "[]" if parsing fails at once.
        JSONArray values = new JSONArray();
        StringBuilder displayTextBuilder = new StringBuilder();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                displayTextBuilder.append(jsonArray.get(i) + ", ");
                JSONObject jsonObject = new JSONObject().put(getInnerJSONKey(), jsonArray.get(i));
                values.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        _jsonValue = values.toString();
        String displayText = displayTextBuilder.toString();
        // Removes the trailing ", "; an empty array leaves "" as it is.
        if (displayText.length() > 2) {
            displayText = displayText.substring(0, displayText.length() - 2);
        }
        setDisplayText(displayText);
    }

    @Override
    public String getValue() {
        return _jsonValue;
    }

    @Override
    public void setHint(String hint) {
        _editText.setHint(hint);
    }

    class mTask extends AsyncTask<Object, Void, Void> {

        private Context context;
        private Intent intent;

        public mTask() {

            // This context is later cast to MasterActivity and Activity, so the field must be
            // created with an activity context.
            this.context = getContext();
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            ((MasterActivity) context).showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(Object... params) {

            intent = new Intent(context, LocalMultiPickerActivity.class);
            // params[1] arrives as a boxed Integer and is unboxed by the cast.
            intent.putExtra("fieldType", (int) params[1]);
            intent.putExtra("fieldKey", (String) params[2]);


            byte[] test = null;
            try {
                // Compression runs off the UI thread; on IOException the "data" extra is null.
                test = CommonUtilities.compress((String) params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            intent.putExtra("data", test);
            intent.putExtra("labelText", getLabelText());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // No "values" extra is sent before setValue has stored a non-empty value.
            if (_jsonValue != null && !_jsonValue.isEmpty()) {
                intent.putExtra("values", _jsonValue);
            }

            ((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_MULTI_PICKER_REQUEST_CODE);

            ((MasterActivity) context).hideProgressDialog(context);

            // Re-enables the tap that onClick disabled.
            _editText.setClickable(true);
        }
    }
}
