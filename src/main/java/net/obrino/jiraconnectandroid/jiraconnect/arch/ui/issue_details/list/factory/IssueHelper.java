/*
 * Builds an issue's tabs and fills them with its custom fields. getTabsObservable either makes a
 * single "Default" tab or parses the tab layout from the field-order response, then gets the
 * custom fields from getCustomFields, passes them through decorate and attaches them to tabs.
 * getCustomFields reads the issue JSON, keeps keys starting with "customfield_" and picks a value
 * source for each one based on its schema type. decorate and decorateFields run their input
 * through the decorator list in order, so each decorator receives the previous one's output.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory;

import android.text.TextUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.Tab;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.helper.CustomNFeedDecorator;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.FieldDecorator;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueHelper {

    /**
     * In the shown code the constructor adds the assets decorator and nothing else, so both
     * decorate methods currently run a chain that is one decorator long.
     */
    private final List<FieldDecorator> decorators = new ArrayList<>();
    private AssetsRxInteractor assetsDecorator;

    @Inject
    public IssueHelper(AssetsRxInteractor assetsRxInteractor) {
        this.assetsDecorator = assetsRxInteractor;
        decorators.add(assetsDecorator);
    }

    //This is where all the work to get the tabs (which include the customfields) will be completed.
    public Maybe<List<Tab>> getTabsObservable(Issue issue) {
        List<Tab> tabs = new ArrayList<>();

        // Its json is null, which is why only the empty field-order branch uses it: it takes all
        // fields through setFields and never goes through placeCustomFields.
        Tab def = new Tab("Default", null);

        // With no field-order response, every decorated custom field goes into the one default
        // tab, and the result is a one-element list.
        if (TextUtils.isEmpty(issue.getFieldOrderResponse())) {
            return getCustomFields(issue)
                    .toList()
                    .flatMap(customfields -> decorate(customfields, issue.getKey()))
                    .map(def::setFields)
                    .flatMapMaybe(tab -> {
                        tabs.add(tab);
                        return Maybe.just(tabs);
                    });
        } else {
            try {
                // The try covers only this synchronous parse of the response and of its "tabs"
                // array; JSON errors thrown later inside the lambdas arrive as onError instead of
                // an empty Maybe.
                return Observable.just(JSONHelper.convertJSONArrayToList(new JSONObject(issue.getFieldOrderResponse()).getJSONArray("tabs")))
                        .flatMapIterable(jsonArrs -> jsonArrs)
                        .map(json -> new JSONObject(json))
                        .map(jsonTab -> new Tab(jsonTab.getString("name"),
                                jsonTab.toString()))
                        .toList()
                        .flatMapObservable(listIn -> {
                            // This will be our final list of tabs to return to the fragment
                            tabs.addAll(listIn);

                            // The tabs list is filled before the custom fields are fetched, and
                            // placeCustomFields later mutates those same Tab objects.
                            return getCustomFields(issue);
                        })
                        .toList()
                        .flatMap(customFields -> {
                            return decorate(customFields, issue.getKey());
                        })
                        .flatMap(customFields -> {
                            return placeCustomFields(customFields, tabs);
                        })
                        .toMaybe();

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed field-order response or a missing "tabs" key gives an empty Maybe,
                // which FactoryClient replaces with an empty tab list.
                return Maybe.empty();
            }
        }
    }

    /**
     * Adds each custom field to every tab whose json representation contains the field's key.
     * @param customFields -- list of custom fields to place.
     * @param tabs -- All of our tabs with their json representations for each respective tab. In which
     *             we use that json to identify what customfields are in the individual tabs.
     */
    private static Single<List<Tab>> placeCustomFields(List<CustomField> customFields, List<Tab> tabs) {
        // Placement searches each tab's json for the field's key as a whole quoted string, so a
        // field can land in several tabs or none.
        for (CustomField customField : customFields ) {

            for (Tab tab : tabs) {
                // For example, the key customfield_1 is searched as "customfield_1" with its
                // quotes, so a tab whose json mentions only "customfield_10" does not match.
                if (tab.json.contains("\"" + customField.getKey() + "\"")) {
                    tab.addCustomField(customField);
                }

            }

        }
        // Returns the same list it received, now with fields attached, wrapped in a Single.
        return Single.just(tabs);
    }

    /**
     * Feeds the list through each decorator by flatMap and keeps the last emission; if a decorator
     * emits nothing, lastOrError fails with NoSuchElementException.
     */
    public Single<List<CustomField>> decorate(List<CustomField> customFields, String issueKey) {
        Observable<List<CustomField>> observable  = Observable.just(customFields);

        for (FieldDecorator decorator : decorators) {
            observable = observable.flatMap(cf -> decorator.decorate(cf, issueKey));
        }

        return observable.lastOrError();
    }

    public Observable<CustomField> getCustomFields(Issue issue) {

        if (issue == null) {
            return Observable.empty();
        }

        try {
            // Re-parses the issue's JSON text, and the object must hold "fields", "renderedFields"
            // and "schema", or else the outer catch returns an empty stream.
            JSONObject json = new JSONObject(issue.getJson().toString());
            JSONObject fields = json.getJSONObject("fields");
            JSONObject renderedFields = json.getJSONObject("renderedFields");
            JSONObject schema = json.getJSONObject("schema");
            // Stored custom-field labels take precedence over the issue's own "names" object
            // whenever they are not empty.
            JSONObject names = TextUtils.isEmpty(issue.getCustomFieldLabels()) ? json.getJSONObject("names") : new JSONObject(issue.getCustomFieldLabels());

            return Observable.fromIterable(fields::keys)
                    .filter(name -> name.startsWith("customfield_"))
                    .flatMap(customFieldId -> {
                        try {
                            String fieldLabel = names.getString(customFieldId);
                            JSONObject schemaJson = schema.getJSONObject(customFieldId);
                            // getString throws when the schema has no "custom" entry, so such a
                            // field is caught below and dropped, while optString for type and
                            // items yields an empty string instead.
                            String customType = schemaJson.getString("custom");
                            String fieldType = schemaJson.optString("type");
                            String items = schemaJson.optString("items");
                            String value = fields.getString(customFieldId);

                            // The handled-manually check comes before the ignore check, so a type
                            // that matches both keeps its raw value.
                            if (CustomField.isHandledManually(customType)) {
                                return Observable.just(new CustomField(customFieldId, customType, fieldLabel, value, issue.getKey(), items, fieldType));
                            } else if (CustomField.shouldIgnore(customType)) {
                                return Observable.empty();
                            } else {
                                // Known types with plain, non-JSON values keep the raw value;
                                // otherwise an empty rendered value falls back to the string
                                // representation of the raw value, and a non-empty one uses the
                                // rendered HTML with the markup stripped.
                                if (CustomField.isKnownField(customType) && JSONHelper.isNotJson(value)) {
                                    return Observable.just(new CustomField(customFieldId, customType, fieldLabel, value, issue.getKey(), items, fieldType));
                                } else if (CommonUtilities.isEmptyJSON(renderedFields.getString(customFieldId))) {
                                    // This branch can emit any number of fields, one for each
                                    // string representation the raw value produces.
                                    return CustomField.getStringRepresentation(value)
                                            .map(v -> new CustomField(customFieldId, customType, fieldLabel, v, issue.getKey(), items, fieldType));
                                } else {
                                    return Observable.just(new CustomField(customFieldId, customType, fieldLabel, CustomField.deleteHtml(renderedFields.getString(customFieldId)), issue.getKey(), items, fieldType));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reached only after a JSONException for this field, so one bad field is
                        // skipped without ending the stream.
                        return Observable.empty();
                    })
                    .filter(customField -> {
                        String value = customField.getValue();
                        // A JSON null read through getString comes out as the text "null", which
                        // this filter drops along with empty values.
                        return !TextUtils.isEmpty(value) && !value.equals("null");
                    })
                    .flatMap(CustomNFeedDecorator::decorate);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Observable.empty();
    }

    /**
     * Runs the fields JSON and prefs through the same decorator chain that decorate uses, keeping
     * the last emitted object, with the same failure when a decorator emits nothing.
     */
    public Single<JSONObject> decorateFields(JSONObject fieldsJson, JSONObject prefs, String issueKey) {
        Observable<JSONObject> observable = Observable.just(fieldsJson);

        for (FieldDecorator decorator : decorators) {
            observable = observable.flatMap(fieldsObject -> decorator.decorateFieldsJson(fieldsObject, issueKey, prefs));
        }

        return observable.lastOrError();
    }
}
