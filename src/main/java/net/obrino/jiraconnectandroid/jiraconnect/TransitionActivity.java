/*
 * Shows a form of issue fields for a workflow transition or a field edit, and submits the user's
 * values as a single transition request. onCreate reads the extras; when no field metadata is
 * supplied it fetches it for the transition. It then resolves the numeric issue id, fetches a list
 * of extra required field keys, flags those keys in the metadata and has buildFields turn each
 * metadata entry into a JIRAComponent. Picker activities report back through onActivityResult,
 * which writes into the matching component and redraws. The done action serializes
 * listOfComponents into update/fields/transition JSON, posts it and finishes with RESULT_OK or
 * RESULT_CANCELED.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.events.InsightReferenceFieldsParentsEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.DateTimePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalMultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.MultiPickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.TextField;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitionActivity extends MasterActivity {

    /**
     * Holds the rendered component views; refreshView empties it and rebuilds it from
     * listOfComponents every time.
     */
    private LinearLayout container;
    /**
     * Visible from onCreate until buildFields runs, so it covers every network step before the
     * form exists.
     */
    private View progress;
    private JIRAComponentUtilities utilities;
    /**
     * The source of truth for both submission and picker results; refreshView replaces it with a
     * sorted copy, so its order is the display order.
     */
    private ArrayList<JIRAComponent> listOfComponents;
    /**
     * issueKey and transitionKey are required extras; without either one the activity finishes at
     * once.
     */
    String issueKey;
    /**
     * Current issue values used to prefill components; it comes from the "issueFields" extra or
     * from getIssue, and stays null if neither supplies it.
     */
    JSONObject issueFields = null;
    /**
     * JSON object text keyed by field id, with one metadata object per field; it is either passed
     * in for a field edit or fetched for a status change.
     */
    String fields = null;
    String transitionKey;
    IssueRestRepository issueRestRepository;

    /**
     * Default shared bus; it is registered in onCreate and unregistered in onDestroy, so onEvent
     * only runs while the activity exists.
     */
    private EventBus bus = EventBus.getDefault();

    @Override
    protected void onDestroy() {
        // This guard mirrors the guarded register in onCreate, which runs even when the activity
        // finishes early for missing keys.
        if(this.bus.isRegistered(this))
            this.bus.unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        issueRestRepository = new IssueRestRepository();

        setContentView(R.layout.activity_transition);
        initActionBar(getSupportActionBar());
        // Registration happens before any component exists; onEvent returns early while
        // listOfComponents is still null.
        if(!this.bus.isRegistered(this))
            this.bus.register(this);

        Intent intent = getIntent();
        issueKey = intent.getStringExtra("issueKey");
        fields = intent.getStringExtra("fields");
        transitionKey = intent.getStringExtra("transitionKey");
        // The extra is optional; malformed JSON only logs a trace and leaves issueFields null, and
        // getIssue may fill it later.
        if (intent.hasExtra("issueFields")) {
            try {
                issueFields = new JSONObject(intent.getStringExtra("issueFields"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Finishing here sets no result, so the caller sees the default result code.
        if(issueKey == null || transitionKey == null) {
            this.finish();
        } else {
            utilities= new JIRAComponentUtilities(this);
            listOfComponents = new ArrayList<>();
            container = (LinearLayout) findViewById(R.id.container);
            progress = findViewById(R.id.progress);
            progress.setVisibility(View.VISIBLE);

            //status change
            if (fields == null) {
                // Takes the first entry of the response's "transitions" array and keeps its
                // "fields" object. For example, {"transitions":[{"fields":{"resolution":{...}}}]}
                // yields {"resolution":{...}}. A parse error, a missing key or an empty array ends
                // in the error callback, which closes the activity.
                issueRestRepository.getIssueTransition(issueKey, transitionKey)
                        .map(res -> new JSONObject(res))
                        .map(res -> res.getJSONArray("transitions"))
                        .map(res -> JSONHelper.convertJSONArrayToList(res))
                        .map(jsonObject -> new JSONObject(jsonObject.get(0)))
                        .map(res -> res.getJSONObject("fields"))
                        .subscribe(
                                res -> {
                                    // The fetched metadata is stored in the field as well as being
                                    // passed on, so later steps see the same text.
                                    fields = res.toString();
                                    checkJmweRequiredFieldsByIssueId(intent, fields);
                                },
                                err -> {
                                    finish();
                                }
                        );
            }
            //field edit
            else {
                // Field-edit path: the caller already supplied the metadata, so no transition
                // request is made.
                checkJmweRequiredFieldsByIssueId(intent,fields);
            }
        }
    }

    /**
     * The required-fields lookup needs a numeric issue id. It comes from the "issueId" extra when
     * present (-1 if that extra is not an int); otherwise getIssue is called, and it also supplies
     * the prefill values. If getIssue fails, the required-fields step is skipped and the form is
     * built from the metadata unchanged.
     */
    private void checkJmweRequiredFieldsByIssueId(Intent intent,String fields) {
            if (intent.hasExtra("issueId")) {
                checkJmweRequiredFields(intent, fields, intent.getIntExtra("issueId", -1));
            }
            else {
                issueRestRepository.getIssue(issueKey)
                        .map(Issue::new)
                        .subscribe(
                                (issue -> {
                                    // This replaces any issueFields taken from the intent with the
                                    // freshly fetched values.
                                    issueFields = issue.getFields();
                                    checkJmweRequiredFields(intent, fields, issue.getId_());
                                }),
                                (e -> {
                                    LogUtilities.log("TRANSITION: getIssue request FAILED, proceeding with regular fields: " + fields);
                                    buildFields(intent, fields);
                                })
                        );
            }
    }

    /**
     * Fetches a JSON array of field keys that must be filled for this transition and adds
     * "required": true to each matching metadata entry. For example, result ["customfield_10010"]
     * with metadata {"customfield_10010":{...},"summary":{...}} flags only customfield_10010; keys
     * absent from the metadata are ignored. transitionKey is parsed as an int here, so a
     * non-numeric key throws before the request starts.
     */
    private void checkJmweRequiredFields(Intent intent,String fields,int issueId) {

        issueRestRepository.getJmweRequiredFields(issueId, Integer.parseInt(transitionKey))
            .map(string -> new JSONArray(string))
            .map(res -> JSONHelper.convertJSONArrayToList(res))
            .subscribe(
                    result -> {
                        // On success, only the metadata copy passed to buildFields is changed; the
                        // fields member keeps the unflagged text.
                        LogUtilities.log("TRANSITION: JMWE required fields found: " + result.toString());
                        JSONObject more_fields = new JSONObject(fields);
                        Iterator i = more_fields.keys();
                        String key;
                        while (i.hasNext()) {
                            key = (String) i.next();
                            if (result.contains(key)) {
                                JSONObject nestedObj = more_fields.getJSONObject(key);
                                nestedObj.put("required", true);
                                more_fields.put(key, nestedObj);
                            }
                        }
                        buildFields(intent, more_fields.toString());
                    },
                    err -> {
                        // If the lookup fails, the form is still built, using the metadata without
                        // extra required flags.
                        LogUtilities.log("TRANSITION: JMWE required fields request FAILED, proceeding with regular ones: " + fields);
                        buildFields(intent, fields);
                    }
        );
    }

    /**
     * Each metadata entry becomes a component through utilities.buildComponent, with a context map
     * holding issueKey and, when present, projectId. A null component means the entry is not
     * rendered. Every built component is prefilled from issueFields when available. A comment
     * TextField is always appended, and refreshView then sorts the list and replaces the views
     * added in the loop.
     */
    private void buildFields(Intent intent, String fields) {
        progress.setVisibility(View.GONE); // hide progress bar
        LogUtilities.log("TRANSITION buildFields values= "+fields);
        HashMap<String,String> mapContextProperties = new HashMap<String,String>();
        mapContextProperties.put("issueKey",issueKey);
        if (intent.hasExtra("projectId"))
            mapContextProperties.put("projectId",intent.getStringExtra("projectId"));
        try {
            JSONObject object = new JSONObject(fields);
            Iterator i = object.keys();
            String key;
            while (i.hasNext()) {
                key = (String) i.next();
                // If a value is not an object, this throws; the catch then stops the loop, keeps
                // the components already built and still appends the comment field.
                JSONObject valueObject = object.getJSONObject(key);
                JIRAComponent comp = utilities.buildComponent(key,valueObject,mapContextProperties); // Create object
                if(comp != null) {
                    if (issueFields != null) {
                        comp = utilities.getPopulatedComponent(comp, issueFields);
                    }
                    listOfComponents.add(comp); // Add object to list
                    container.addView(comp.getView()); // Render view
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //--------------------comment-----------------//
        JIRAComponent comp = new TextField(this,"comment",3,false);
        listOfComponents.add(comp); // Add object to list
        refreshView();
    }

    private void refreshView() {
        // Sorting reassigns the list, so index-based lookups such as the one in checkRequired use
        // the sorted order.
        listOfComponents = utilities.getSortedListOfFields(listOfComponents);
        // Views are rebuilt rather than updated, so a value or hint change shows up only after
        // this method runs.
        container.removeAllViews();
        for(JIRAComponent component:listOfComponents){
            View v = component.getView();
            container.addView(v);
        }
    }



    /**
     * Builds a payload of the form
     * {"update":{...},"fields":{...},"transition":{"id":transitionKey}} from listOfComponents and
     * posts it. It returns without sending when there is no connection. It also stops with nothing
     * sent at the first empty required component, because checkRequired flags that component and
     * every such branch returns.
     */
    private void executeTransitionAction(){
        LogUtilities.log("TransitionActivity executeTransitionAction");
        if (!checkInternetConnection(this)){
            return;
        }
        JSONObject finalObj = new JSONObject();
        JSONObject update = new JSONObject();
        JSONObject fields = new JSONObject();
        String propertyName;
        try {
            for(final JIRAComponent component:listOfComponents){
                propertyName = component.getPropertyName();
                String value = component.getValue();

                // Reporter is never part of the transition payload, whatever value it holds.
                if(propertyName.equals("reporter")) {
                    continue;
                }

                // Date-time fields have three cases: a null value is sent as an explicit JSON
                // null, an empty string is left out, and any other value is sent as text. An empty
                // required date stops the submission first.
                if(component != null && (component instanceof DateTimePickerField)) {

                    if((value == null || value.isEmpty()) && checkRequired(this,component))
                        return;

                    if(value == null) {
                        // JSONObject.NULL writes a literal null into the request, unlike skipping
                        // the key, which leaves the field out.
                        fields.put(propertyName,JSONObject.NULL);
                        continue;
                    }else if(value.isEmpty()) {
                        continue;
                    } else {
                        fields.put(propertyName,value);
                        continue;
                    }
                } else if(component.getSystemKey() == null){
                    if (CommonUtilities.isEmptyJSON(value)) {
                        if (checkRequired(this,component)) {
                            return;
                        } else {
                            continue;
                        }
                    }
                } else {
                    if (CommonUtilities.isEmptyJSON(value)) {
                        if (checkRequired(this, component)) {
                            return;
                        } else {
                            continue;
                        }
                    }
                }

                if(propertyName.equals("comment")) {
                    // Comments go into update as an add operation; for example, "Done" becomes
                    // {"comment":[{"add":{"body":"Done"}}]}.
                    update.put("comment",new JSONArray().put(new JSONObject().put("add",new JSONObject().put("body",component.getValue()))));
                } else if(propertyName.equals("worklog")) {
                    // The worklog value is the JSON text built in onActivityResult
                    // ({"timeSpent","started","comment"}), parsed back and wrapped as
                    // [{"add":{...}}].
                    update.put("worklog",new JSONArray().put(new JSONObject().put("add",new JSONObject(component.getValue()))));
                } else if (utilities.isValidJSONObject(value)) {
                    fields.put(propertyName,new JSONObject(value));
                } else if (utilities.isValidJSONArray(value)) {
                    fields.put(propertyName,new JSONArray(value));
                } else if(component.isNumber()) {
                    // Decimal commas are turned into points before parsing; for example, "1,5" is
                    // sent as 1.5.
                    fields.put(component.getPropertyName(), Double.valueOf(component.getValue().replace(',', '.')));
                } else {
                    fields.put(component.getPropertyName(), component.getValue());
                }
            }

            finalObj.put("update",update);
            finalObj.put("fields",fields);
            // The transition id is sent as the string received in the intent extra.
            finalObj.put("transition",new JSONObject().put("id",transitionKey));

            AsyncRestClient client = AsyncRestClient.getInstance();
            // The dialog stays up until one of the two response callbacks dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.progress_message));
            progressDialog.show();

            // Both outcomes finish the activity; the caller can tell success from failure only by
            // RESULT_OK or RESULT_CANCELED.
            client.startTransitionAction(this, issueKey,finalObj, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                    progressDialog.dismiss();
                    TransitionActivity activity = TransitionActivity.this;
                    Toast.makeText(activity,activity.getString(R.string.success), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                    progressDialog.dismiss();
                    LogUtilities.logFailure("Error startTransitionAction,",statusCode,responseBody,error);
                    TransitionActivity activity = TransitionActivity.this;
                    Toast.makeText(activity,activity.getString(R.string.failure), Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

        } catch (JSONException e) {
            // A JSONException while building the payload aborts before the request is sent, and
            // the activity stays open.
            LogUtilities.logException("error when trying to perform transition.",e);
            e.printStackTrace();
        }
    }
    /**
     * Returns comp.isRequired(). When that is true, it also sets the required hint on that
     * component, shows a toast and redraws so the hint becomes visible. Callers treat true as a
     * reason to abandon the whole submission.
     */
    private boolean checkRequired(Context context,JIRAComponent comp) {
        if(comp.isRequired()) {
            JIRAComponent c = listOfComponents.get(listOfComponents.indexOf(comp));
            c.setHint(getString(R.string.jira_component_required_hint));
            Toast.makeText(context, getString(R.string.jira_component_required_message), Toast.LENGTH_LONG).show();
            refreshView();
        }
        return comp.isRequired();
    }

    /**
     * Answers a component's request for the current value of its parent field. The parent id is
     * mapped to a property name: for example, id 10200 becomes "customfield_10200". The first
     * component with that name hands its value to the callback. The callback is not called when no
     * component matches or when the value is null.
     */
    public void onEvent(InsightReferenceFieldsParentsEvent event) {

        if(this.listOfComponents == null) return;

        String propertyName = "customfield_" + event.getParentCustomFieldId();
        for(JIRAComponent comp : this.listOfComponents) {
            if(comp.getPropertyName() != null && comp.getPropertyName().equals(propertyName)) {
                String resValue = comp.getValue();

                if(resValue != null) {
                    event.getCallback().onData(resValue);
                }
                break;
            }
        }
    }

    /**
     * Callback for results of calls of other activities.
     * Directly acts when result = OK on fields with returned values.
     * @param requestCode Code to identify which activity was called
     * @param resultCode OK when result is OK
     * @param data Data of the called activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Each block below handles one request code on its own. A component is matched by property
        // name, system key or label text, only the first match is updated, and refreshView then
        // shows the new value.
        super.onActivityResult(requestCode, resultCode, data);

        // Single SELECT REQUESTS
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {
            // Local single pickers return the chosen value in "selectedItem"; some types also
            // return display text in "extras" or "text", and "labelText" identifies the target
            // component.
            int fieldType =  data.getIntExtra("fieldType",0);
            String selectedItem = data.getStringExtra("selectedItem");
            String text = data.getStringExtra("text");
            String extras = data.getStringExtra("extras");
            String labelText = data.getStringExtra("labelText");
            LogUtilities.log("test selectedItem=%s extras= %s", selectedItem, extras);
            switch (fieldType) {
                case LocalSinglePickerField.PRIORITY_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getPropertyName().equals("priority")) {
                            comp.setValue(selectedItem);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case LocalSinglePickerField.ISSUE_TYPE_PICKER:
                    // An empty or missing issue type selection leaves the current issue type
                    // unchanged.
                    if (selectedItem == null|| selectedItem.equals(""))
                        return;
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getPropertyName().equals("issuetype")) {
                            comp.setValue(selectedItem);
                            if(extras != null) comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }

                    }
                    break;
                case LocalSinglePickerField.CUSTOM_PROJECT_PICKER:
                    if (selectedItem == null)
                        return;
                    for (JIRAComponent comp:listOfComponents) {
                        // For this picker type, "extras" is JSON whose "name" becomes the display
                        // text. If it does not parse, the value is still set and the view
                        // refreshed, and the display text is left unchanged.
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItem);
                            try {
                                JSONObject obj = new JSONObject(extras);
                                comp.setDisplayText(obj.getString("name"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            refreshView();
                            break;
                        }
                    }
                    break;
                case LocalSinglePickerField.SECURITY_LEVEL_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        // The security level is found by system key rather than by label.
                        if(comp.getSystemKey() != null && comp.getSystemKey().equals("security")) {
                            comp.setValue(selectedItem);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case LocalSinglePickerField.ABENGOA_DROPDOWN_LIST_PICKER:
                case LocalSinglePickerField.ABENGOA_RADIO_BUTTON_PICKER:
                    // For these two picker types only the value changes; the display text is not
                    // updated.
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItem);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case LocalSinglePickerField.RESOLUTION_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItem);
                            // The resolution picker supplies its display text in "text" instead of
                            // "extras".
                            comp.setDisplayText(text);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case LocalSinglePickerField.CUSTOM_RADIOBUTTONS:
                case LocalSinglePickerField.CUSTOM_VERSION_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItem);
                            refreshView();
                            break;
                        }
                    }
                    break;
            }
        }

        // TYPE-AHEAD REQUESTS
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE) {
            String selectedItem = data.getStringExtra("selectedItem");
            // A missing selection from a type-ahead picker leaves every component unchanged.
            if (selectedItem == null)
                return;

            int fieldType =  data.getIntExtra("fieldType",0);
            String extras = data.getStringExtra("extras");
            String labelText = data.getStringExtra("labelText");
            switch (fieldType){
                case SinglePickerField.INSIGHT_SINGLE_PICKER:
                case SinglePickerField.INSIGHT_REFERENCE_SINGLE_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            // The chosen key is wrapped as a one-element JSON array: "ABC-1"
                            // becomes [{"key":"ABC-1"}], which executeTransitionAction later sends
                            // as an array.
                            comp.setValue("[{\"key\":\""+selectedItem + "\"}]");
                            comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case SinglePickerField.ASSIGNEE_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        // The assignee component is found by property name, so a label change does
                        // not affect this lookup.
                        if(comp.getPropertyName().equals("assignee")) {
                            comp.setValue(selectedItem);
                            comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case SinglePickerField.USER_PICKER:
                case SinglePickerField.GROUP_PICKER:
                case SinglePickerField.SPRINT_PICKER:
                case SinglePickerField.EPIC_LINK_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItem);
                            comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }
                    }
                    break;
                case SinglePickerField.REPORTER_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getPropertyName().equals("reporter")) {
                            comp.setValue(selectedItem);
                            comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }
                    }
                    break;
            }
        }

        // MULTISELECT Overlay REQUESTS
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.MULTI_PICKER_REQUEST_CODE) {
            String selectedItemsJSON = data.getStringExtra("selectedItemsJSON");
            // An empty selection leaves the current value in place, so these pickers cannot clear
            // a field.
            if (CommonUtilities.isEmptyJSON(selectedItemsJSON))
                return;
            int fieldType =  data.getIntExtra("fieldType",0);
            String extras = data.getStringExtra("extras");
            String labelText = data.getStringExtra("labelText");
            switch (fieldType){
                case MultiPickerField.GROUP_PICKER:
                case MultiPickerField.USER_PICKER:
                case MultiPickerField.INSIGHT_MULTI_PICKER:
                case MultiPickerField.INSIGHT_REFERENCE_MULTI_PICKER:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItemsJSON);
                            comp.setDisplayText(extras);
                            refreshView();
                            break;
                        }
                    }
                    break;
            }
        }

        // Multi-value requests that only set the value
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.LOCAL_MULTI_PICKER_REQUEST_CODE) {
            String selectedItemsJSON = data.getStringExtra("selectedItemsJSON");
            if (CommonUtilities.isEmptyJSON(selectedItemsJSON))
                return;
            int fieldType =  data.getIntExtra("fieldType",0);
            String labelText = data.getStringExtra("labelText");
            switch (fieldType){
                case LocalMultiPickerField.ABENGOA_DROPDOWN_LIST_EXPANDED_PICKER:
                case LocalMultiPickerField.ABENGOA_CHECKBOX_PICKER:
                case LocalMultiPickerField.CUSTOM_CHECKBOXES:
                case LocalMultiPickerField.CUSTOM_MULTIPLE_CHOICE_SELECT_LIST:
                case LocalMultiPickerField.CUSTOM_MULTI_VERSION_PICKER:
                case LocalMultiPickerField.FIX_VERSIONS:
                case LocalMultiPickerField.AFFECT_VERSIONS:
                case LocalMultiPickerField.COMPONENTS:
                    for (JIRAComponent comp:listOfComponents) {
                        if(comp.getLabelText().equals(labelText)) {
                            comp.setValue(selectedItemsJSON);
                            refreshView();
                            break;
                        }
                    }
                    break;
            }
        }

        // Worklog
        if(resultCode == RESULT_OK && requestCode == JIRAConstant.ACTIVITY_FIELD_REQUEST_CODE){
            // The three extras become the JSON text that executeTransitionAction wraps into
            // update.worklog; the component shows timeSpent as its display text.
            JSONObject obj = new JSONObject();
            String timeSpent = data.getStringExtra("timeSpent");
            String started = data.getStringExtra("started");
            String comment = data.getStringExtra("comment");
            try {
                obj.put("timeSpent",timeSpent);
                obj.put("started",started);
                obj.put("comment",comment);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (JIRAComponent comp:listOfComponents) {
                if(comp.getPropertyName().equals("worklog")) {
                    comp.setValue(obj.toString());
                    comp.setDisplayText(timeSpent);
                    refreshView();
                    break;
                }
            }
        }
        // Mention search: insert the selected user into the description
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.MENTION_PICKER_REQUEST_CODE) {

            for (JIRAComponent comp:listOfComponents) {
                if(comp.getSystemKey() != null && comp.getSystemKey().equals("description")) {

                    // The null check on data is reached only when a description component exists.
                    if(data == null) return;

                    String selectedUserName = data.getStringExtra("selectedItem");

                    if(selectedUserName == null || selectedUserName.equals("")) {
                        return;
                    }

                    if(selectedUserName.contains("username:")){
                        selectedUserName = selectedUserName.replace("username:","");
                    }

                    int sourcePosition = data.getIntExtra("sourcePosition", -1);

                    if(sourcePosition >= 0){
                        String str = comp.getValue();
                        StringBuilder sb = new StringBuilder(str);

                        String atSignStr = "~";

                        atSignStr = "[" + atSignStr + selectedUserName + "]";
                        sb.replace(sourcePosition, sourcePosition + 1, atSignStr);

                        String result = sb.toString();

                        comp.setValue(result);
                    }

                    break;
                }
            }

        }
    }

    /**
     * The inflated menu provides done_action, which is the only way to submit the form.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.jira_component_transition, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Home leaves through onBackPressed without setting a result; done starts the submission,
        // which may stop early for missing required values.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.done_action:
                executeTransitionAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
