/*
 * Shows a read-only text box that opens MultiPickerActivity and keeps the chosen items as a JSON
 * array string. A tap packs the field type, property, query map, label and any current selection
 * into an intent, and the hosting activity receives the result under MULTI_PICKER_REQUEST_CODE.
 * setValue normalises an incoming array, wrapping each item under the inner JSON key when one is
 * set. It stores the array in _jsonValue, which getValue returns and the next tap sends back as
 * "values", and shows a bracket- and quote-free copy. setJsonValue replaces _jsonValue alone and
 * leaves the shown text as it is.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiPickerField extends JIRAComponent
{
    protected EditText _editText;
    protected String _jsonValue;
    protected HashMap<String, String> queryMap;

    /**
     * Field-type codes for this picker family; the code given to the constructor reaches the
     * picker as the "fieldType" extra.
     */
    public static final int ATTACHMENT_PICKER = 407;

    public static final int GROUP_PICKER = 401;
    public static final int USER_PICKER = 402;
    public static final int WATCHERS_PICKER = 403;
    public static final int REQUEST_PARTICIPANTS_PICKER = 404;
    public static final int VOTERS_PICK = 405;
    public static final int WATCHERS_EDIT = 406;

    public static final int STAGIL_ASSETS_FIELD = 413;
    public static final int INSIGHT_MULTI_PICKER = 411;
    public static final int INSIGHT_REFERENCE_MULTI_PICKER=412;

    public MultiPickerField (final Context context, String labelText, final HashMap<String, String> queryMap, final int fieldType,
            boolean hasInnerJSONKey, String property)
    {
        super(context, labelText, hasInnerJSONKey);

        this.queryMap = queryMap;
        setInnerJSONKey(property);

        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        // With no key listener and no focus on touch, the box cannot be typed into, so taps reach
        // the click listener instead.
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);

        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        _editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Clicks are switched off only while the intent is built, since
                // startActivityForResult returns without waiting for the picker to finish.
                _editText.setClickable(false);
                Intent intent = new Intent(context, MultiPickerActivity.class);
                intent.putExtra("fieldType", fieldType);
                intent.putExtra("fieldKey", _property);
                // The constructor sets the inner key from property, so this is false only when
                // property is null or empty.
                intent.putExtra("hasInnerKey", !TextUtils.isEmpty(_innerJSONKey));
                intent.putExtra("queryMap", MultiPickerField.this.queryMap);
                intent.putExtra("property", _property);
                intent.putExtra("labelText", getLabelText());
                // An empty string counts as no selection, so the picker then gets no "values"
                // extra at all.
                if (_jsonValue != null && !_jsonValue.isEmpty())
                    intent.putExtra("values", _jsonValue);
                ((Activity) context).startActivityForResult(intent, JIRAConstant.MULTI_PICKER_REQUEST_CODE);
                _editText.setClickable(true);
            }
        });

        _layout.addView(_label);
        _layout.addView(_editText);
    }

    @Override
    public void setLabelText(String labelText) {
        _label.setText(labelText);
        _labelText = labelText;
    }

    @Override
    public void setDisplayText(String displayText) {
        _editText.setText(displayText);
    }

    @Override
    public void setValue(String jsonValue) {
        // The result is rebuilt from scratch; because the catch sits outside the loop, a parse
        // error keeps the items done so far, and input that is not an array gives "[]" with empty
        // display text.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray tmpJsonArr = new JSONArray(jsonValue);
            for (int i = 0; i < tmpJsonArr.length(); ++i) {
                String itemJsonObjStr = tmpJsonArr.get(i).toString();
                String rstJsonObj;
                // Object items get their key from getInternalKey and their value from getResult;
                // scalar items below use the inner key directly, or stay as they are when it is
                // empty.
                if (JSONHelper.isValidJsonObject(itemJsonObjStr)) {
                    String tmpInnerJsonKey = BasePickerActivity.getInternalKey(getInnerJSONKey(), itemJsonObjStr);
                    Object rstObj = MultiPickerActivity.getResult(itemJsonObjStr);
                    rstJsonObj = getResultJsonObj(tmpInnerJsonKey, rstObj);
                } else {
                    rstJsonObj = getResultJsonObj(getInnerJSONKey(), tmpJsonArr.get(i));
                }

                // A result that parses as a JSON object is put back as an object so it nests, e.g.
                // {"name":"bob"}, rather than as a quoted string; empty results are dropped.
                if (!TextUtils.isEmpty(rstJsonObj))
                    if (JSONHelper.isValidJsonObject(rstJsonObj))
                        jsonArray.put(new JSONObject(rstJsonObj));
                    else jsonArray.put(rstJsonObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtilities.log("MultipickerField selected value parsing exception\n%s", e.getMessage());
        }

        _jsonValue = jsonArray.toString();
        // Example: [{"name":"a"},{"name":"b"}] is shown as {name:a},{name:b}, and ["a","b"] as
        // a,b; these characters are stripped inside values too.
        String tempString = (jsonArray.length() > 0 ? jsonArray.toString() : "").replace("]", "").replace("[", "").replace("\"", "");
        setDisplayText(tempString);
    }

    /**
     * With an empty key it returns the value's own text; otherwise it returns a one-entry object,
     * e.g. key "id" with 10 gives {"id":10}.
     */
    public static String getResultJsonObj(String key, Object object) throws JSONException {
        String resultJsonObj;
        if (TextUtils.isEmpty(key))
            resultJsonObj = object.toString();
        else
            resultJsonObj = new JSONObject().put(key, object).toString();

        return resultJsonObj;
    }

    @Override
    public void setJsonValue(String jsonValue) {
        // Unlike setValue, no wrapping is done and the displayed text is not updated.
        _jsonValue = jsonValue;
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

    @Override
    public HashMap<String, String> getQueryMap() {
        return queryMap;
    }

    @Override
    public void setQueryMap(HashMap<String, String> queryMap) {
        this.queryMap = queryMap;
    }

}
