/*
 * Converts a single picker's "selectedItem" string into the update JSON for its field. It uses
 * this row's keys and the given row's selection.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;

import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class SinglePickerTitleValueIconViewModel extends TitleValueIconViewModel {
    public SinglePickerTitleValueIconViewModel(String fieldKey, String innerKey) {
        setFieldKey(fieldKey);
        setInnerKey(innerKey);
        setUpdateJsonAction((from) -> {
            JSONObject result = new JSONObject();
            TitleValueIconViewModel viewModel = ((TitleValueIconViewModel) from);
            JSONObject data = new JSONObject();
            String value = viewModel.getSelection().get("selectedItem");
            // Without an inner key, the raw value goes into a one-element array, giving
            // {"<field>": ["<value>"]}.
            if(TextUtils.isEmpty(getInnerKey())) {
                result.put(getFieldKey(), new JSONArray().put(value));
                return result;
            }
            // Otherwise SinglePickerActivity derives both the inner key and the value from the
            // selected string, giving {"<field>": {key: result}}.
            data.put(SinglePickerActivity.getInternalKey(getInnerKey(), value),
                    SinglePickerActivity.getResult(value));
            result.put(getFieldKey(), data);
            return result;
        });
    }
}
