/*
 * Lets the user pick several entries from a list fetched from the server, keeps the picks across
 * searches and returns them to the caller as the activity result. onCreate reads the intent extras
 * and the field's current value into values, shows a spinner and calls load; for WATCHERS_EDIT it
 * first fetches the watchers and pre-selects them. load sends the request that fieldType calls
 * for, and each request ends in show, which marks known keys as selected and swaps the spinner for
 * the list. toggle keeps values and selectedItems in step, and doneButtonAction builds the result
 * from values in their order. Typing in the search box reloads from the server or filters the
 * loaded rows, and onDestroy clears all pending requests.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import cz.msebera.android.httpclient.Header;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker with multiple selection whose items come from the server. The "fieldType" extra says what
 * is listed: 401 groups; 402, 403, 404 and 406 users (406 starts with the issue's watchers
 * selected; 403 and 406 also return "startValues"); 405 the issue's voters, read only; 407 the
 * issue's attachments, returned as wiki
 * markup for a comment; 411 and 412 Insight objects; 413 STAGIL assets; 1010 to 1013 nFeed values.
 * The result carries "selectedItemsJSON" (a JSON array of the selected keys, or of one-member
 * objects for users), "extras" (the selected texts, comma separated) and the inputs echoed back.
 */
public class MultiPickerActivity extends BasePickerActivity {

    /**
     * Supplies the watchers, users, voters, Insight and STAGIL requests used by onCreate and load.
     */
    @Inject
    IssueInteractor issueInteractor;
    @Inject
    IssueHelper issueHelper;

    /**
     * Holds the running Rx requests so that onDestroy can dispose them; finished ones stay in it
     * until then.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The latest user or nFeed search; removing it from disposables disposes it, so an older
     * answer cannot overwrite the rows of a newer query.
     */
    private Disposable searchRequest;
    /**
     * The same list instance the adapter was built with; show empties and refills it in place.
     */
    private final ArrayList<PickerItem> pickerItems = new ArrayList<>();
    /**
     * Keys selected so far; they stay selected across searches.
     */
    private final ArrayList<String> values = new ArrayList<>();
    /**
     * The watchers the issue had when the picker opened, each in the form selection gives; filled
     * only for WATCHERS_EDIT.
     */
    private final JSONArray startValues = new JSONArray();
    /**
     * Selected items by key; it keeps the text, extras and internal key of a pick even after a
     * later search stops listing it, which doneButtonAction needs to build the result.
     */
    private final HashMap<String, PickerItem> selectedItems = new HashMap<>();
    private MultiPickerAdapter adapter;
    /**
     * Stays null until the first show; until then the spinner layout is the content view.
     */
    private ListView listView;
    /**
     * Request parameters from the caller, echoed back in the result; never null after onCreate.
     */
    private HashMap<String, String> queryMap;
    private int fieldType;
    private String labelText;
    /**
     * The current search text; the empty string asks for everything, and onQueryTextChange
     * compares against it to skip repeated text.
     */
    private String query = "";

    /**
     * Reduces a one-member JSON object to its value, e.g. {"name":"bob"} gives bob; anything else
     * is returned as it is.
     */
    public static Object getResult(String selection) {
        // Only text that passes as a JSON object is parsed; arrays and plain strings go straight
        // to the final return.
        if (JSONHelper.isValidJsonObject(selection)) {
            try {
                JSONObject json = new JSONObject(selection);
                // Objects with two or more members are not reduced, e.g. {"a":1,"b":2} comes back
                // as the original text.
                if (json.length() == 1) {
                    return json.get(json.keys().next());
                }
            } catch (JSONException e) {
                // On a parse failure the input text is returned unchanged.
                LogUtilities.log("MULTI PICKER - getResult parse error %s", e.getMessage());
            }
        }
        return selection;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0; load finishes with RESULT_CANCELED for any type it has no case
        // for.
        fieldType = intent.getIntExtra("fieldType", 0);
        labelText = intent.getStringExtra("labelText");
        // Unchecked cast: the caller must send a HashMap of strings under this extra.
        queryMap = (HashMap<String, String>) intent.getSerializableExtra("queryMap");
        if (queryMap == null) {
            queryMap = new HashMap<>();
        }
        // issueKey belongs to the base class; if it is still null after super.onCreate the query
        // map's "issueKey" is used, which can be null as well.
        if (issueKey == null) {
            issueKey = queryMap.get("issueKey");
        }
        initActionBar(getSupportActionBar(), labelText);
        // The current value is read before any load so that the first show already marks those
        // keys.
        readValues(intent.getStringExtra("values"));

        // The spinner stays until the first show replaces it with the list.
        showProgressBar();
        // The adapter wraps pickerItems itself, so the rows show puts there reach it through
        // update.
        adapter = new MultiPickerAdapter(this, 0, fieldType, pickerItems);
        onCreateAdapter(adapter);

        // Without an issue key there are no watchers to ask for, and the users are loaded with
        // nothing pre-selected.
        if (fieldType == MultiPickerField.WATCHERS_EDIT && issueKey != null) {
            // the current watchers start selected, and are returned as startValues in the form of the selection
            disposables.add(issueInteractor.getWatchers(issueKey)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(json -> {
                        // A missing "watchers" member gives an empty list; a JSONException thrown
                        // here reaches the error handler, which still loads.
                        for (PickerItem item : parseUsers(new JSONObject(json).optString("watchers", "[]"))) {
                            startValues.put(selection(item.getKey(), item));
                            // Skips keys already present from the "values" extra, so no key is
                            // returned twice.
                            if (!values.contains(item.getKey())) {
                                values.add(item.getKey());
                            }
                            item.setSelected(true);
                            selectedItems.put(item.getKey(), item);
                        }
                        // load runs only after the watchers are in values and selectedItems, so
                        // that show marks them; the error path loads without them.
                        load();
                    }, error -> load()));
        } else {
            load();
        }
    }

    /**
     * Takes the keys of the field's current value: plain strings, or objects reduced by getResult.
     */
    private void readValues(String json) {
        // An empty extra or one that is not a JSON array leaves values empty.
        if (TextUtils.isEmpty(json) || !JSONHelper.isValidJsonArray(json)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each member is read as text and reduced by getResult, e.g. ["a",{"name":"bob"}]
                // gives the keys a and bob.
                values.add(String.valueOf(getResult(array.get(i).toString())));
            }
        } catch (JSONException e) {
            LogUtilities.log("MULTI PICKER - values parse error %s", e.getMessage());
        }
    }

    private void showProgressBar() {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(JIRAComponent.defaultLayoutParams);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(JIRAComponent.defaultLayoutParams);
        layout.addView(progressBar);
        setContentView(layout);
    }

    /**
     * Types whose load sends the query to the server; for any other type onQueryTextChange filters
     * the rows already loaded through the adapter.
     */
    private boolean searchesOnServer() {
        switch (fieldType) {
            case MultiPickerField.GROUP_PICKER:
            case MultiPickerField.USER_PICKER:
            case MultiPickerField.WATCHERS_PICKER:
            case MultiPickerField.REQUEST_PARTICIPANTS_PICKER:
            case MultiPickerField.WATCHERS_EDIT:
            case NfeedField.NFEED:
            case NfeedField.NFEED_USER:
            case NfeedField.NFEED_DATE:
            case NfeedField.NFEED_DATETIME:
                return true;
            default:
                return false;
        }
    }

    /**
     * Each branch calls show on success and on failure, with an empty or partial list after an
     * error, so the spinner is always replaced; unknown types close the picker instead.
     */
    private void load() {
        switch (fieldType) {
            case MultiPickerField.GROUP_PICKER:
                // Cancels earlier requests made with this activity as context, so only the newest
                // group query answers.
                AsyncRestClient.getInstance().cancelRequests(this);
                // Asks for at most 150 groups that match the query.
                AsyncRestClient.getInstance().getGroups(this, query, 150, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        ArrayList<PickerItem> items = new ArrayList<>();
                        try {
                            // Name is used as key, text and extras; if parsing stops part way, the
                            // groups read so far are still shown.
                            JSONArray groups = new JSONObject(new String(responseBody, "UTF-8")).getJSONArray("groups");
                            for (int i = 0; i < groups.length(); i++) {
                                String name = groups.getJSONObject(i).getString("name");
                                PickerItem item = new PickerItem(name, null, name);
                                item.setExtras(name);
                                items.add(item);
                            }
                        } catch (Exception e) {
                            LogUtilities.log("MULTI PICKER - groups parse error %s", e.getMessage());
                        }
                        show(items);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        show(new ArrayList<>());
                    }
                });
                break;
            case MultiPickerField.USER_PICKER:
            case MultiPickerField.WATCHERS_PICKER:
            case MultiPickerField.REQUEST_PARTICIPANTS_PICKER:
            case MultiPickerField.WATCHERS_EDIT:
                // Disposes the previous user search before the new one starts.
                if (searchRequest != null) {
                    disposables.remove(searchRequest);
                }
                // First page of the search: offset 0, at most 50 users.
                searchRequest = issueInteractor.getUsers(queryMap, query, 0, 50)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(json -> show(parseUsers(json)), error -> show(new ArrayList<>()));
                disposables.add(searchRequest);
                break;
            case MultiPickerField.VOTERS_PICK:
                // Voters do not depend on the query; toggle keeps them read only.
                disposables.add(issueInteractor.getVoters(issueKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(json -> show(parseUsers(new JSONObject(json).optString("voters", "[]"))),
                                error -> show(new ArrayList<>())));
                break;
            case MultiPickerField.ATTACHMENT_PICKER:
                // Attachments are read from the full issue JSON; the query is not sent.
                disposables.add(new IssueRestRepository().getIssue(issueKey)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(json -> show(parseAttachments(json)), error -> show(new ArrayList<>())));
                break;
            case MultiPickerField.INSIGHT_MULTI_PICKER:
            case MultiPickerField.INSIGHT_REFERENCE_MULTI_PICKER:
                loadInsight();
                break;
            case MultiPickerField.STAGIL_ASSETS_FIELD:
                // Without "contentJson" there is nothing to ask for, and an empty list is shown.
                if (!queryMap.containsKey("contentJson")) {
                    show(new ArrayList<>());
                    break;
                }
                ArrayList<PickerItem> stagil = new ArrayList<>();
                disposables.add(issueInteractor.getStagilInteractor()
                        .getElementsObservable(queryMap.get("contentJson"), query)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stagil::add, error -> show(stagil), () -> show(stagil)));
                break;
            case NfeedField.NFEED:
            case NfeedField.NFEED_USER:
            case NfeedField.NFEED_DATE:
            case NfeedField.NFEED_DATETIME:
                ArrayList<PickerItem> nfeed = new ArrayList<>();
                // The field's property and its raw current value ("values" extra) go with the
                // request.
                String property = getIntent().getStringExtra("property");
                if (searchRequest != null) {
                    disposables.remove(searchRequest);
                }
                searchRequest = new NfeedRepository()
                        .requestValues(property, getIntent().getStringExtra("values"),
                                queryMap.containsKey("issueKey") ? queryMap.get("issueKey") : "", query,
                                queryMap.get("projectId"), queryMap.get("issueType"))
                        .flatMap(s -> NfeedHelper.parseElements(s).toObservable())
                        .map(NfeedHelper::convertElementToPickerItem)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(nfeed::add, error -> show(nfeed), () -> show(nfeed));
                disposables.add(searchRequest);
                break;
            default:
                // Any type without a case closes the picker as cancelled.
                setResult(RESULT_CANCELED);
                finish();
        }
    }

    private void loadInsight() {
        String property = getIntent().getStringExtra("property");
        // The field id is the second part of the property split at "_", e.g. "x_12" gives 12;
        // without an "_" it stays empty and an empty list is shown.
        String[] segments = property == null ? new String[0] : property.split("_");
        String fieldId = segments.length > 1 ? segments[1] : "";
        String contextId = queryMap.containsKey("issueKey") ? queryMap.get("issueKey") : "";
        // The project key is the issue key's prefix, e.g. ABC-12 gives ABC; with no issue key the
        // query map's "project" is used.
        String projectKey = TextUtils.isEmpty(contextId) ? queryMap.get("project") : contextId.split("-")[0];
        // Only the presence of the "deprecated" key counts, whatever its value.
        boolean isWorkspace = queryMap.containsKey("deprecated");
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(fieldId) || TextUtils.isEmpty(projectKey)) {
            show(items);
            return;
        }
        // Gets the Insight context for project and field, then that context's objects for the
        // issue, turns them into items and keeps those whose text contains the query, ignoring
        // case.
        disposables.add(issueInteractor.getInsightInteractor().getRest()
                .getInsightContext(projectKey, fieldId)
                .flatMap(context -> issueInteractor.getInsightInteractor().getRest()
                        .getInsightFields(context, contextId, isWorkspace))
                .flatMapObservable(json -> issueInteractor.getInsightInteractor().convertInsightObjectsToPIckerItems(json))
                .filter(item -> TextUtils.isEmpty(query) || (item.getText() != null
                        && item.getText().toLowerCase().contains(query.toLowerCase())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items::add, error -> show(items), () -> show(items)));
    }

    /**
     * Throws on malformed JSON; every caller runs it inside a subscribe, where the error handler
     * shows an empty list instead.
     */
    private ArrayList<PickerItem> parseUsers(String json) throws JSONException {
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return items;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            User user = User.CREATOR.parseUser(array.getJSONObject(i));
            // The key is the user's account identifier, the text their display name.
            PickerItem item = new PickerItem(user.getDisplayName(), user.getAvatarUrl(), user.getAccountIdentifier());
            item.setExtras(user.getDisplayName());
            // Only user-type fields get an internal key, which makes selection wrap the key in a
            // one-member object; voters and groups keep plain keys.
            if (fieldType == MultiPickerField.USER_PICKER || fieldType == MultiPickerField.WATCHERS_PICKER || fieldType == MultiPickerField.REQUEST_PARTICIPANTS_PICKER || fieldType == MultiPickerField.WATCHERS_EDIT) {
                item.setInternalKey(user.getUserNameUrlPrefix());
            }
            items.add(item);
        }
        return items;
    }

    /**
     * Each attachment is inserted as wiki markup: an image as !name|thumbnail!, any other file as
     * [^name].
     */
    private ArrayList<PickerItem> parseAttachments(String issueJson) throws JSONException {
        ArrayList<PickerItem> items = new ArrayList<>();
        // A missing "fields" object throws, and the caller shows an empty list; no "attachment"
        // array gives an empty list.
        JSONArray attachments = new JSONObject(issueJson).getJSONObject("fields").optJSONArray("attachment");
        if (attachments == null) {
            return items;
        }
        for (int i = 0; i < attachments.length(); i++) {
            JSONObject attachment = attachments.getJSONObject(i);
            String name = attachment.getString("filename");
            String mime = attachment.optString("mimeType", "");
            // The key is the attachment id, or the file name when no id is given.
            PickerItem item = new PickerItem(name, attachment.optString("thumbnail", null), attachment.optString("id", name));
            // A missing mime type reads as "", so such files get the link form [^name].
            item.setExtras(mime.startsWith("image/") ? "!" + name + "|thumbnail!" : "[^" + name + "]");
            items.add(item);
        }
        return items;
    }

    /**
     * Shows the loaded items. Items selected before (also those hidden by the current search)
     * keep their selection; the selected ones come first.
     */
    private void show(List<PickerItem> items) {
        // The list is refilled in place because the adapter holds this instance.
        pickerItems.clear();
        for (PickerItem item : items) {
            // The freshly loaded object replaces the stored one, so later toggles and the result
            // use the object on screen.
            PickerItem known = selectedItems.get(item.getKey());
            // The values check also marks keys from the field's value that were never listed
            // before.
            if (known != null || values.contains(item.getKey())) {
                item.setSelected(true);
                selectedItems.put(item.getKey(), item);
            }
            pickerItems.add(item);
        }
        JIRAComponentUtilities.sortPickerItemsBySelected(pickerItems);

        // Only the first call builds the list, replaces the spinner and sets the click handler;
        // later calls reuse them.
        if (listView == null) {
            listView = new ListView(this);
            listView.setLayoutParams(JIRAComponent.defaultLayoutParams);
            listView.setAdapter(adapter);
            setContentView(listView);
            adapter.setOnItemClickListener((parent, view, position, id) -> toggle(adapter.getItem(position)));
        }
        // the placeholder the adapter added to the list while it was empty is gone: row 0 shows an item now
        adapter.hasDummyObject = false;
        adapter.update(pickerItems);
    }

    private void toggle(PickerItem item) {
        // Voters are read only, and without change permission from the base class no click changes
        // anything.
        if (fieldType == MultiPickerField.VOTERS_PICK || !hasChangePermission) {
            return;
        }
        // values keeps the click order, which is the order of the result.
        boolean selected = !item.isSelected();
        item.setSelected(selected);
        if (selected) {
            values.add(item.getKey());
            selectedItems.put(item.getKey(), item);
        } else {
            // values.remove(Object) removes the key, not an index.
            values.remove(item.getKey());
            selectedItems.remove(item.getKey());
        }
        // Redraws the rows so the new selection mark shows.
        adapter.notifyDataSetChanged();
    }

    /**
     * A key as the result gives it: a one-member object for a user, e.g. {"username":"bob"}, else
     * the key itself.
     */
    private static Object selection(String key, PickerItem item) {
        // With an internal key, e.g. internal key "name" and key "bob", the result is
        // {"name":"bob"}; getResult reverses this.
        if (item != null && item.hasInternalKey()) {
            try {
                return new JSONObject().put(item.getInternalKey(), key);
            } catch (JSONException e) {
                // If the object cannot be built the plain key is used.
                return key;
            }
        }
        return key;
    }

    private void doneButtonAction() {
        Intent data = new Intent();
        data.putExtra("fieldType", fieldType);
        data.putExtra("labelText", labelText);
        data.putExtra("queryMap", queryMap);

        JSONArray selectedJson = new JSONArray();
        StringBuilder texts = new StringBuilder();
        StringBuilder markup = new StringBuilder();
        // Follows values order: the field's value, then any pre-selected watchers, then the
        // clicks.
        for (String key : values) {
            PickerItem item = selectedItems.get(key);
            selectedJson.put(selection(key, item));
            // A key never listed has no item, so the key stands in as text and is returned plain,
            // e.g. values ["bob"] gives ["bob"] and "bob".
            String text = item != null && item.getText() != null ? item.getText() : key;
            if (texts.length() > 0) texts.append(", ");
            texts.append(text);
            // Extras are joined with spaces; the caller receives them only for attachments.
            if (item != null && item.getExtras() != null) {
                if (markup.length() > 0) markup.append(" ");
                markup.append(item.getExtras());
            }
        }
        data.putExtra("selectedItemsJSON", selectedJson.toString());
        data.putExtra("extras", texts.toString());
        if (fieldType == MultiPickerField.WATCHERS_PICKER || fieldType == MultiPickerField.WATCHERS_EDIT) {
            // For WATCHERS_PICKER startValues stays empty, as it is filled only for WATCHERS_EDIT.
            data.putExtra("startValues", startValues.toString());
        }
        if (fieldType == MultiPickerField.ATTACHMENT_PICKER) {
            data.putExtra("filenames", markup.toString());
            // The caller's position is echoed back, -1 when none was sent.
            data.putExtra("position", getIntent().getIntExtra("position", -1));
        }
        // The base class sees the result first; if it has already finished the activity, no second
        // result is set here.
        super.doneButtonAction(data);
        if (!isFinishing()) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jira_component_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    // Repeated text sends no second request.
                    if (text.equals(query)) {
                        return true;
                    }
                    query = text;
                    if (searchesOnServer()) {
                        load();
                    } else {
                        // Types loaded once are filtered on the device through the adapter.
                        adapter.getFilter().filter(text);
                    }
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.picker_done) {
            doneButtonAction();
            return true;
        } else if (itemId == android.R.id.home) {
            // Leaving by the home button sets no result, so the caller gets RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending Rx requests so none of them calls show on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
