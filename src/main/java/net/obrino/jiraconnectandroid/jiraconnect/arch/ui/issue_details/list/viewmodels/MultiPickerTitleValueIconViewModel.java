/*
 * Serialises a multi-select picker's selection into the update JSON for its field. The constructor
 * sets the keys first, because the update action is stored only when a field key exists. The
 * action reads "selectedItemsJSON" from the row it is given.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.NfeedHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiPickerTitleValueIconViewModel extends TitleValueIconViewModel {
    public MultiPickerTitleValueIconViewModel(String fieldKey, String innerKey) {
        setFieldKey(fieldKey);
        setInnerKey(innerKey);
        // Builds {"<field>": [ ... ]} with one object per entry of "selectedItemsJSON". On a
        // JSONException the error is logged and rethrown, so no partial selection is sent.
        setUpdateJsonAction((from) -> {
            JSONArray jsonArray = new JSONArray();
            TitleValueIconViewModel viewModel = ((TitleValueIconViewModel) from);
            try {
                JSONArray selectedItems = new JSONArray(viewModel.getSelection().get("selectedItemsJSON"));
                for (int i = 0; i < selectedItems.length(); i++) {
                    String selectedItem = selectedItems.get(i).toString();
                    String selectedItemJson;

                    // An entry that is a JSON object gets a key derived by BasePickerActivity from
                    // innerKey and the entry, with its value taken from MultiPickerActivity. Any
                    // other entry is placed raw under innerKey.
                    if (JSONHelper.isValidJsonObject(selectedItem)) {
                        selectedItemJson = MultiPickerField.getResultJsonObj(BasePickerActivity.getInternalKey(getInnerKey(), selectedItem),
                                MultiPickerActivity.getResult(selectedItem));
                    } else {
                        selectedItemJson = MultiPickerField.getResultJsonObj(getInnerKey(), selectedItems.get(i));
                    }

                    // For a standard NFeed schema, the raw selectedItems array is returned as the
                    // field value on the first pass. In that case no converted per-entry objects
                    // are built.
                    if (NfeedHelper.isNfeedField(viewModel.schema) && viewModel.schema.contains("standard")) {
                        return new JSONObject().put(getFieldKey(), selectedItems);
                    } else if (!TextUtils.isEmpty(selectedItemJson)) {
                        jsonArray.put(new JSONObject(selectedItemJson));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtilities.log(e.getMessage());
                throw e;
            }

            // An empty selection array yields {"<field>": []}.
            return new JSONObject().put(getFieldKey(), jsonArray);
        });
    }
}
