/*
 * Shows a read-only text box under a label that opens SinglePickerActivity when tapped, so the
 * user can choose one value. The chosen value is kept as a JSON string in _jsonValue. Both
 * constructors run init, which sets the inner key and query map, builds the text box and wires the
 * tap. init then calls fillParentLayout last, so subclasses can arrange the views differently.
 * setValue turns a plain or JSON value into {innerKey: value} and shows the display part, while
 * getValue returns the stored string unchanged. The int constants are field type codes sent to the
 * picker activity on each tap.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field that opens a picker to select a single value.
 * <p>
 * json object for value : {innerKey : value}
 */
public class SinglePickerField extends JIRAComponent
{
    // Sub-types for versions
    public static final int VERSION_PICKER = 211;
    // Subtypes for component
    public static final int COMPONENT_PICKER = 214;
    // Sub-types for USERs / ASSIGNEE
    public static final int USER_PICKER = 202;
    /**
     * SinglePickerAdapter shows round icons for USER_PICKER and ASSIGNEE_PICKER.
     */
    public static final int ASSIGNEE_PICKER = 201;
    // Subtypes for GROUP
    public static final int GROUP_PICKER = 203;
    // Subtypes for epic link
    public static final int EPIC_LINK_PICKER = 205;
    // Subtypes for reporter
    public static final int REPORTER_PICKER = 206;
    // Subtypes for sprint picker
    public static final int SPRINT_PICKER = 204;
    /**
     * Further type codes. Each is passed to the picker as the "fieldType" extra; within this
     * class, only SPRINT_PICKER changes what init does.
     */
    public static final int RAPID_VIEW_PICKER = 231;
    public static final int DASHBOARD_PICKER = 222;
    public static final int AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER = 233;
    public static final int AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER = 234;
    public static final int ACTIVE_QUICK_FILTER_PICKER = 232;
    public static final int STAGIL_ASSETS_FIELD = 251;
    public static final int SORT_OPTION_PICKER = 215;
    public static final int STATUS_PICKER = 213;
    public static final int TYPE_PICKER = 212;
    public static final int ROLE_PICKER = 221;
    public static final int INSIGHT_SINGLE_PICKER = 241;
    public static final int INSIGHT_REFERENCE_SINGLE_PICKER = 242;


    //used to hold the json string notation for this component
    protected String _jsonValue;

    //UI
    protected EditText _editText;

    /**
     * Same as the longer constructor with valueSelected set to false.
     */
    public SinglePickerField(final Context aContext, final String aLabel,
                             final HashMap<String, String> aQueryMap,
                             final int aFieldType, boolean isRequired, String aInnerKey)
    {
        super(aContext, aLabel, isRequired);

        init(aContext, aLabel, aQueryMap, aFieldType, isRequired, aInnerKey,false);
    }

    public SinglePickerField(final Context aContext, final String aLabel,
                             final HashMap<String, String> aQueryMap,
                             final int aFieldType, boolean isRequired, String aInnerKey, boolean valueSelected)
    {
        super(aContext, aLabel, isRequired);

        init(aContext, aLabel, aQueryMap, aFieldType, isRequired, aInnerKey, valueSelected);
    }

    protected void init(final Context aContext, final String aLabel,
                        final HashMap<String, String> aQueryMap,
                        final int aFieldType, boolean isRequired, String aInnerKey, boolean valueSelected) {
        //used as the JSON property key
        setInnerJSONKey(aInnerKey);
        setQueryMap(aQueryMap);

        // Only the sprint picker calls setNumber, passing the result of the Jira version check.
        if(aFieldType == SPRINT_PICKER){
            setNumber(MyApplication.isJiraVersion7OrAbove());
        }

        _editText = new EditText(aContext);
        _editText.setLayoutParams(defaultLayoutParams);
        // Removing the key listener and touch focus keeps the keyboard away and turns a tap into a
        // plain click.
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);
        // change to darker color
        _editText.getBackground().setColorFilter(aContext.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        //set event handler
        _editText.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Clickability is switched off for the launch and restored before this
                        // handler returns.
                        _editText.setClickable(false);
                        // aContext must be an Activity, because the launch below casts it. The
                        // result comes back to that activity under SINGLE_PICKER_REQUEST_CODE.
                        Intent intent = new Intent(aContext, SinglePickerActivity.class);
                        // _property is sent under both "fieldKey" and "property".
                        intent.putExtra("fieldKey", _property);
                        intent.putExtra("fieldType", aFieldType);
                        intent.putExtra("queryMap", aQueryMap);
                        intent.putExtra("labelText", getLabelText());
                        intent.putExtra("property", _property);
                        intent.putExtra("valueSelected", valueSelected);
                        // The current JSON value is sent only once one has been set, so a fresh
                        // field opens the picker without a "value" extra.
                        if (_jsonValue != null)
                        {
                            intent.putExtra("value", _jsonValue);
                        }

                        ((Activity) aContext).startActivityForResult(intent, JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
                        _editText.setClickable(true);
                    }
                });

        // Runs last, so that _editText already exists when a subclass override adds it to its own
        // layout.
        fillParentLayout(aContext,aFieldType,aQueryMap, valueSelected);
    }

    protected void fillParentLayout(Context context, int aFieldType, HashMap<String, String> aQueryMap, boolean valueSelected){
        //add label
        _layout.addView(_label);
        _layout.addView(_editText);
    }

    public void setLabelText(String aText)
    {
        _label.setText(aText);
        _labelText = aText;
    }

    public void setDisplayText(String aValue)
    {
        _editText.setText(aValue);
    }

    public String getDisplayText()
    {
        return _editText.getText().toString();
    }

    public void setValue(String aValue)
    {
        // Without an inner key, the raw string serves as both the stored value and the display
        // text.
        if (getInnerJSONKey() == null)
        {
            _jsonValue = aValue;
            setDisplayText(aValue);
            return;
        }

        // SinglePickerActivity.getResult reduces a JSON object value to its display part, and the
        // inner key may be replaced from that value. The new key stays in place for later calls.
        if(JSONHelper.isValidJsonObject(aValue)) {
            String dispVal = SinglePickerActivity.getResult(aValue);
            setInnerJSONKey(SinglePickerActivity.getInternalKey(getInnerJSONKey(),aValue));
            aValue = dispVal;
        }

        //json
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(getInnerJSONKey(), aValue);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        _jsonValue = jsonObject.toString();
        setDisplayText(aValue);
    }

    /**
     * Sets the stored JSON without changing the displayed text, so the two can differ afterwards.
     */
    public void setJsonValue(String aValue){
        _jsonValue = aValue;
    }

    public String getValue()
    {
        return _jsonValue;
    }

    // Sets the hint of this field
    public void setHint(String aValue)
    {
        _editText.setHint(aValue);
    }
}
