/*
 * Groups several child fields under one label and reads or writes them together as one JSON object
 * keyed by each child's property name.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperField extends JIRAComponent
{
    protected ArrayList<JIRAComponent> _jiraComponents;

    public SuperField(Context aContext, String aLabel, ArrayList<JIRAComponent> aJIRAComponents, boolean isRequired)
    {
        super(aContext, aLabel, isRequired);

        //add label
        _jiraComponents = aJIRAComponents;
        _layout.addView(_label);

        // Child views are added in list order below the label. A null list adds none.
        if(_jiraComponents != null) {
            for (JIRAComponent component : _jiraComponents) {
                _layout.addView(component.getView());
            }
        }
    }

    public void setValue(String aValue)
    {
        // json
        try {
            JSONObject jsonObject = new JSONObject(aValue);
            //FOR each JIRA component that gets a value
            Iterator<String> it = jsonObject.keys();

            // Each key goes to every child whose property name equals it. Keys with no matching
            // child are ignored.
            while (it.hasNext()) {
                String propertyKey = it.next();

                for (JIRAComponent component : _jiraComponents) {
                    if (component.getPropertyName().equals(propertyKey)) {
                        component.setValue(jsonObject.getString(propertyKey));
                    }
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void setLabelText(String aText)
    {
        _label.setText(aText);
        _labelText = aText;
    }

    public String getValue()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            for (JIRAComponent component : _jiraComponents)
            {
                Object value = component.getValue();
                // With org.json, putting a null value removes the key, so children that have no
                // value are left out of the result.
                jsonObject.put(component.getPropertyName(), value != null ? value.toString() : null);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
