/*
 * Sends an Assets field as a one-element array that holds an id object. It also loads an asset
 * picked elsewhere back into the row's selection and label.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetsSinglePickerTitleValueIconViewModel extends SinglePickerTitleValueIconViewModel {
    public AssetsSinglePickerTitleValueIconViewModel(String fieldKey, String innerKey) {
        super(fieldKey, innerKey);

        // Replaces the action that the superclass constructor installed, and it is kept only when
        // fieldKey is non-null. With selectedItem {"id": "42"} the payload is {"<fieldKey>":
        // [{"id": "42"}]}. Without a selectedItem the action returns an empty object, not null.
        setUpdateJsonAction((from) -> {
            JSONObject result = new JSONObject();
            String newValueSelection = ((TitleValueIconViewModel) from).getSelection().get("selectedItem");
            if (newValueSelection != null) {
                JSONObject newValueObj = new JSONObject(newValueSelection);
                result.put(getFieldKey(), new JSONArray().put(newValueObj));
            }

            return result;
        });
    }

    @Override
    public Observable<? extends IMutable> updateValues(DataHelper.Data data, IssueInteractor issueInteractor) {
        // Only a non-empty "result" goes through the assets interactor. Any other data falls back
        // to the base method, which stores the whole map as the selection.
        if (data.contains("result")) {
            return issueInteractor.getAssetsInteractor().deliverResult(data.getValue("result"))
                    .map(assets -> {
                        Map<String, String> map = new HashMap<>();
                        // Stores the id in the JSON shape that the update action parses back into
                        // an object.
                        map.put("selectedItem", String.format("{\"id\": \"%s\"}", assets.getId()));
                        setSelection(map);
                        return setValue(assets.getLabel());
                    })
                    .toObservable();


        }
        return super.updateValues(data, issueInteractor);
    }
}
