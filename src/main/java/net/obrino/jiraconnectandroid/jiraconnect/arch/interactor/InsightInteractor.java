/*
 * Works out which Insight custom fields of an issue depend on a given Insight field, and turns
 * Insight REST JSON into PickerItems. The dependency search filters the issue's Insight fields
 * and, for each candidate, asks InsightRestRepository for its context and referenced objects. It
 * reads customField.parentCustomFieldId and keeps the candidates whose parent id matches, then
 * repeats the search for every match. getUpdateAction uses that search to clear the child fields
 * in the same update that writes a changed parent value. restRepository and helper are
 * field-injected, so every non-static method except parseObjectKey needs injection to have
 * happened first.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.InsightRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IMutable;
import net.obrino.jiraconnectandroid.model.Issue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsightInteractor {

    /**
     * Read only through getRest(); it stays null on an instance from newInsightInteractor until it
     * is injected.
     */
    @Inject
    InsightRestRepository restRepository;
    /**
     * Used only by findChildrenComponents(Issue, String) to list the issue's custom fields.
     */
    @Inject
    IssueHelper helper;

    @Inject
    public InsightInteractor() {
    }

    /**
     * A null or empty schema gives false before contains is called; otherwise any schema
     * containing "rlabs-customfield" counts as Insight.
     */
    public static boolean isInsightField(String schema) {
        return !TextUtils.isEmpty(schema) && schema.contains("rlabs-customfield");
    }

    /**
     * Needs both checks: an Insight schema that also contains "multi" anywhere, so a schema with
     * "multi" but no "rlabs-customfield" is false.
     */
    public static boolean isMultipick(String schema) {
        return isInsightField(schema) && schema.contains("multi");
    }

    public Observable<String> findChildrenComponents(String issueKey, String parentCustomFieldKey, Observable<String> insightCustomfieldKeys) {
        // The project key is the text before the first hyphen, so "ABC-12" gives "ABC"; a key with
        // no hyphen is used whole.
        String projectKey = issueKey.split("-")[0];
        LogUtilities.log("InsightInteractor findChildrenComponents with parent %s", parentCustomFieldKey);
        // The parent is removed from the candidates, and toList waits for the key stream to
        // complete before the recursive search starts with the collected list.
        return insightCustomfieldKeys
                .filter(key -> !key.equals(parentCustomFieldKey))
                .toList()
                .flatMapObservable(list -> findChildrenComponents(projectKey, parentCustomFieldKey, list));
    }

    public Observable<String> findChildrenComponents(Issue issue, String parentCustomFieldKey) {
        // The candidates are every custom field of the issue whose type passes isInsightField,
        // reduced to their keys.
        return findChildrenComponents(issue.getKey(),
                parentCustomFieldKey,
                helper.getCustomFields(issue)
                        .filter(field -> isInsightField(field.getType()))
                        .map(CustomField::getKey));
    }

    /*
    Recursively find all children (direct and nested) of the given component among componentKeys
     */
    private Observable<String> findChildrenComponents(String projectKey, String parentComponentKey, List<String> componentKeys) {
        LogUtilities.log("InsightInteractor findChildrenComponents() started");
        // Emits the direct children first, then the results of recursing into each child,
        // flattened into single keys. For example, if B's parent is A and C's parent is B, the
        // search from A finds [B] and emits B, and the search from B then emits C, giving B, C.
        // Every level searches the same full candidate list.
        return
                findDirectChildren(projectKey, parentComponentKey, componentKeys)
                        .flatMap(directCildren -> {
                            LogUtilities.log("InsightInteractor findChildrenComponents() parentComponentKey = %s found direct children = %s", parentComponentKey, directCildren.toString());
                            // An empty child list is where the recursion stops, and it contributes
                            // nothing to the output.
                            if (directCildren.isEmpty()) return Observable.empty();
                            else
                                return Observable.just(directCildren)
                                        .concatWith(Observable.fromIterable(directCildren)
                                                .flatMap(childComponentKey -> findChildrenComponents(projectKey, childComponentKey, componentKeys))
                                                .toList()
                                                .toObservable())
                                        .flatMapIterable(x -> x);
                        });

    }

    /*
     * Return direct child components
     */
    private Observable<List<String>> findDirectChildren(String projectKey, String parentComponentKey, List<String> componentKeys) {

        // One getChild stream per candidate. mergeDelayError subscribes to all of them, so the
        // list follows the order in which the streams emit, not the order of componentKeys. An
        // empty candidate list yields an empty list, which ends the recursion.
        List<Observable<String>> directChildrenObservable = new ArrayList<>();
        for (String componentKey : componentKeys) {
            directChildrenObservable.add(getChild(projectKey, parentComponentKey, componentKey));
        }
        return Observable.mergeDelayError(directChildrenObservable).toList().toObservable();
    }

    private Observable<String> getChild(String projectKey, String parentComponentKey, String componentKey) {

        // Only the numeric part of the key is sent to the REST calls and used in the comparison.
        String customFieldId = getCustomFieldId(componentKey);

        // The context call returns the referenced type, which then selects the objects to fetch.
        // onErrorResumeNext sits after both REST calls, so a failing request makes that candidate
        // count as no child. A JSONException from the parsing steps below is not covered by it and
        // reaches mergeDelayError.
        return getRest().getInsightContext(projectKey, customFieldId)
                .flatMap(referencedType -> getRest().getInsightReferencedObjects(referencedType, customFieldId, false)) //Get all objects of this particular type
                .toObservable()
                .onErrorResumeNext(Observable.empty())
                /* Find those that have properties.parentCustomFieldId equals as parent component */
                .map(JSONObject::new)
                .map(jsonObjects -> jsonObjects.getJSONObject("customField"))
                .map(customField -> customField.getString("parentCustomFieldId"))
                .flatMap(parentFieldID -> {
                    /*
                     * Check if this parent field id equals to the parent component field id
                     */
                    if (parentFieldID.equals(getCustomFieldId(parentComponentKey))) return Observable.just(componentKey);
                    else return Observable.empty();
                });
    }

    /*
     * Parse key of CustomField, which represent componentID eg. customfield_10306
     *
     */
    private String getCustomFieldId(String customFieldKey) {
        // For "customfield_10306" this gives "10306". A key without "_" has no second element, so
        // indexing throws ArrayIndexOutOfBoundsException.
        String[] keys = customFieldKey.split("_");
        return keys[1];
    }

    /**
     * Public access to the injected repository; it is null if injection has not run.
     */
    public InsightRestRepository getRest() {
        return restRepository;
    }

    /**
     * Turns "{label} ({key})" entries separated by ", " back into their keys: "Server A (SRV-1),
     * Printer (PRN-7)" gives "SRV-1, PRN-7". Entries without the bracket form are skipped.
     * lastIndexOf means "Box (old) (BX-2)" gives "BX-2". Input with no matching entries gives "".
     */
    public String parseObjectKey(String values) {
        String[] valuesArray = values.split(", ");
        String result = "";
        for (int i = 0; i < valuesArray.length; i++) {
            String value = valuesArray[i];

            //Default format is "{label} ({key})"
            if (value.contains("(") && value.endsWith(")")) {
                int insideBracketsIndex = value.lastIndexOf("(");
                String key = value.substring(insideBracketsIndex + 1, value.length() - 1);
                if (!result.isEmpty()) {
                    result = result.concat(", ");
                }
                result = result.concat(key);
            }
        }
        LogUtilities.log("parseObjectKey() from value %s, result = %s", values, result);
        return result;
    }

    /**
     * Expects an object with an "objects" array. Each element is mapped to a PickerItem, and a
     * missing "objects" key or a malformed element ends the stream with an error.
     */
    public Observable<PickerItem> convertInsightObjectsToPIckerItems(String data) {
        return Observable.just(data)
                .map(JSONObject::new)
                .map(jsonObject -> jsonObject.getJSONArray("objects"))
                .flatMap(array -> Observable.fromIterable(JSONHelper.convertJSONArrayToList(array)))
                .map(this::getPickerItemFromInsightResponse);
    }

    /**
     * Maps label to text, objectKey to key, avatar.url48 to image URL and name to extras; any
     * missing key throws JSONException before the item is returned.
     */
    public PickerItem getPickerItemFromInsightResponse(String jsonItem) throws JSONException {
        PickerItem item = new PickerItem();
        JSONObject jsonObject = new JSONObject(jsonItem);
        item.setText(jsonObject.getString("label"));
        item.setKey(jsonObject.getString("objectKey"));
        item.setImageURL(jsonObject.getJSONObject("avatar").getString("url48"));
        item.setExtras(jsonObject.getString("name"));

        return item;
    }

    /*
     * from given url (as String) finds insight object (via rest), and creates a picker item
     */
    public Single<PickerItem> getInsightObjectFromLink(String sourceURL) {
        // URL to object id, then a REST lookup by id, then the same JSON-to-PickerItem mapping
        // used for search results. An exception thrown in a map step becomes the Single's error.
        return Single.just(sourceURL)
                .map(this::getObjectIdFromUrl)
                .flatMap(this::getInsightObjectById)
                .map(this::getPickerItemFromInsightResponse);
    }

    private Single<String> getInsightObjectById(Integer objectID) {
        return getRest().getInsightObjectByID(objectID);
    }

    private Integer getObjectIdFromUrl(String sourceUrl) {
        //Example ".../secure/ShowObject.jspa?id=102"
        int insightPrefix = sourceUrl.indexOf("secure/ShowObject.jspa?id=");
        if (insightPrefix == -1) {
            // A URL without the marker fails the Single with this error rather than returning a
            // default id.
            throw new NoSuchElementException("Insight object id not found in source url. URL =" + sourceUrl);
        } else {
            return Integer.parseInt(sourceUrl.substring(insightPrefix).replace("secure/ShowObject.jspa?id=", ""));
        }
    }

    /**
     * field is the schema string that decides between the multi-pick and single-value JSON shapes.
     * The listener first collects every nested child of the changed field, then sends one update
     * holding both the new value and the cleared children.
     */
    public static IMutable.UpdateListener getUpdateAction(String field) {
        return (mutable, issue, interactor) -> {
            return interactor.getInsightInteractor().findChildrenComponents(issue, mutable.getFieldKey())
                    .toList()
                    .map(childrenFields -> {
                        JSONObject json;
                        // A multi-pick value is sent as the mutable builds it. A single value is
                        // wrapped in a one-element array under the same key, so
                        // {"customfield_1":{"key":"A-1"}} becomes
                        // {"customfield_1":[{"key":"A-1"}]}.
                        if (InsightInteractor.isMultipick(field)) {
                            json = mutable.getJsonDataToUpdate(mutable);
                        } else {
                            json = new JSONObject().put(mutable.getFieldKey(), new JSONArray().put(mutable.getJsonDataToUpdate(mutable).getJSONObject(mutable.getFieldKey())));
                        }
                        //Reset values of children fields, like customfield_10302 : [{}]
                        for (String child : childrenFields) {
                            json.put(child, new JSONArray().put(new JSONObject()));
                        }
                        return json;
                    })
                    .flatMapCompletable(json -> interactor.updateIssue(issue.getKey(), json));
        };
    }
}
