/*
 * Shows a searchable list from which the user picks one value for a form field, and returns the
 * choice to the caller as intent extras. onCreate reads the field type and query map from the
 * launching intent, shows a spinner and asks getItemsByQuery for the first rows. getItemsByQuery
 * picks a server call, Rx chain, local cache or in-memory filter by field type, and hands a fresh
 * list to a callback. The callback stores it in pickerItems, refreshView rebuilds the list around
 * that shared list, and the preselected row is marked. Search text, scrolling and taps go back
 * through getItemsByQuery or doneButtonAction, which builds the result intent and finishes.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;
import net.obrino.jiraconnectandroid.core.utils.JSONHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.InsightInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.NfeedRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.AssetsRxInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.decorators.JiraAsset;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.IssueHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.DataHelper;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The class is its own scroll listener so refreshView can attach it to the list view of paged
 * types, after which onScroll asks for the next page.
 */
public class SinglePickerActivity extends BasePickerActivity implements AbsListView.OnScrollListener {

    /**
     * Intent extra holding a key that preselects the row with exactly that key; it is consulted
     * only when the value extra marked no row.
     */
    public static final String EXTRA_PRESELECTED_FIELD_VALUE_KEY = "fieldValueKey";

    /**
     * Receives one batch of rows from getItemsByQuery. The batch may be empty or partial, and some
     * failure paths never call it at all.
     */
    public interface ItemsReceivedCallback {
        void onItemsReceived(ArrayList<PickerItem> pickerItems);
    }

    /**
     * Injected collaborators. issueInteractor serves the user, insight-reference and stagil
     * branches, issueHelper the insight-reference branch, assetsInteractor the assets branch and
     * insightInteractor both insight branches.
     */
    @Inject
    IssueHelper issueHelper;
    @Inject
    IssueInteractor issueInteractor;
    @Inject
    AssetsRxInteractor assetsInteractor;
    @Inject
    InsightInteractor insightInteractor;

    /**
     * Created anew by each refreshView call. doneButtonAction reads the selection from it and
     * returns RESULT_CANCELED while it is still null.
     */
    private SinglePickerAdapter singlePickerAdapter;
    /**
     * Shared singleton; its requests are tagged with this activity so getItemsByQuery and
     * onQueryTextChange can cancel them together.
     */
    private AsyncRestClient client;
    /**
     * The rows on screen, shared by the adapter, the click handler, the scroll pager and the
     * in-memory search filters. Each load callback replaces it, and paging appends to it.
     */
    private ArrayList<PickerItem> pickerItems;
    /**
     * Request parameters from the launching intent, such as project and issueKey. They are passed
     * to the loaders and copied back into the result.
     */
    private HashMap<String, String> queryMap;
    private MenuItem searchMenuItem;
    /**
     * Row matched on open from the intent's value extras. Choosing it again returns
     * RESULT_CANCELED because nothing changed.
     */
    private PickerItem selectedByDefaultItem;
    /**
     * Launches the scanner; its callback is registered in onCreate.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;


    /**
     * Paging state. cursor holds the row count that last triggered a page request, so onScroll
     * asks only once per list size; refreshView resets all three.
     */
    private int cursor = 0;
    private int startAt = 0;
    private int maxResults = 10;
    /**
     * Spinner from the latest showProgressBar call; the empty-result path in onCreate hides it.
     */
    private ProgressBar progressBar;

    /**
     * Field type from the intent. 0 means none was given, and onCreate then finishes.
     */
    private int fieldType = 0;
    /**
     * Caller's row position, -1 when absent, echoed back unchanged in the result.
     */
    private int sourcePosition = 0;

    /**
     * Current search text. onQueryTextChange compares new text against it to skip repeats, and
     * onScroll reuses it for later pages.
     */
    private String query = "";
    private String labelText = "";
    /**
     * Raw field property from the intent. Both insight branches take its second underscore segment
     * as the field name, while the Nfeed branch passes it whole.
     */
    private String fieldProperty;

    /**
     * Replaces the whole content view with one indeterminate spinner. refreshView later swaps in
     * the list the same way, so spinner and list never show together.
     */
    private void showProgressBar() {
        progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(JIRAComponent.defaultLayoutParams);
        progressBar.setLayoutParams(JIRAComponent.defaultLayoutParams);
        progressBar.setVisibility(View.VISIBLE);
        linearLayout.addView(progressBar);
        setContentView(linearLayout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests made through this client are tagged with the activity, which lets later calls
        // cancel stale ones.
        client = AsyncRestClient.getInstance();

        Intent intent = getIntent();
        // property, labelText, fieldType, queryMap and sourcePosition all come from the caller.
        // labelText also switches user keys into mention form in parseUserItems.
        fieldProperty = intent.getStringExtra("property");
        labelText = intent.getStringExtra("labelText");

        initActionBar(getSupportActionBar(), labelText);

        fieldType = intent.getIntExtra("fieldType", 0);
        queryMap = (HashMap<String, String>) intent.getSerializableExtra("queryMap");
        sourcePosition = intent.getIntExtra("sourcePosition", -1);

        // Without a field type or query map no loader has what it needs, so the activity is asked
        // to finish.
        if (fieldType == 0 || queryMap == null) {
            finish();
        }

        // The spinner stays until the first callback calls refreshView or hides it.
        showProgressBar();

        // AndroidX requires the launcher to be registered before the activity is started, so it is
        // done here and navigateToScanner only launches it.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A successful scan is forwarded unchanged as this picker's own result, so
                        // the caller receives the scanner's data intent. Any other result code
                        // leaves the picker open.
                        if (result.getResultCode() == RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                }
        );

        // The first load uses an empty query, offset 0 and page size 10. For cache-backed offline
        // types the callback runs synchronously inside this call; otherwise it runs when a
        // response arrives.
        getItemsByQuery(fieldType, this.query, this.queryMap, startAt, maxResults, pickerItems1 -> {
            pickerItems = pickerItems1;

            // With no rows, the search field is expanded so the user can type a query. This relies
            // on onCreateOptionsMenu having already set searchMenuItem.
            if (pickerItems1 == null || pickerItems1.size() == 0) {
                searchMenuItem.expandActionView();
                progressBar.setVisibility(View.GONE);
                return;
            }

            // Sprint and epic pickers whose field already holds a value get a clear row at the top
            // with an empty key and the localized clear text as extras.
            if (getIntent().getBooleanExtra("valueSelected", false)
                    && (fieldType == SinglePickerField.SPRINT_PICKER
                    || fieldType == SinglePickerField.EPIC_LINK_PICKER)) {

                PickerItem clearItem = new PickerItem();
                clearItem.setText(getString(R.string.options_clear));
                clearItem.setKey("");
                clearItem.setExtras(clearItem.getText());
                pickerItems.add(0, clearItem);
            }

            // Assignee lists get an unassigned row at index 0. parseUserItems may already have put
            // assign-to-me at index 0, so the order becomes unassigned, assign-to-me, then the
            // users.
            if (fieldType == SinglePickerField.ASSIGNEE_PICKER) {
                PickerItem unassigned = new PickerItem(getString(R.string.unassigned), null, "");
                unassigned.setExtras(getString(R.string.unassigned));
                pickerItems.add(0, unassigned);
            }

            // The list view and adapter are built first so that the preselection pass below can
            // mark rows on the new adapter.
            refreshView();
            // fromIterable with no scheduler runs the filter and subscriber synchronously, so
            // selectedByDefaultItem is already set when the fallback check below runs. doFinally
            // redraws the list once the pass ends.
            Observable.fromIterable(pickerItems)
                    .doFinally(singlePickerAdapter::notifyDataSetChanged)
                    .filter(pickerItem -> {

                        // Braces, brackets and quotes are removed so a JSON value reduces to plain
                        // text; for example {"accountId":"abc"} becomes accountId:abc.
                        String value = getIntent().getStringExtra("value");
                        if (value != null) {
                            value = value.trim().replace("}", "").replace("{", "").replace("]", "")
                                    .replaceAll("\"", "");
                        }
                        // Assignee rows match when ":" plus their key occurs in the cleaned value,
                        // so accountId:abc matches key abc. The assign-to-me and unassigned rows
                        // are excluded so the real user row is the one marked; with no value
                        // extra, the unassigned row is marked instead.
                        if (fieldType == SinglePickerField.ASSIGNEE_PICKER) {
                            if (value == null) {
                                return pickerItem.getText().equals(getString(R.string.unassigned));
                            } else {
                                return value.contains(":" + pickerItem.getKey())
                                        && !pickerItem.getText().equals(getString(R.string.assign_to_me))
                                        && !pickerItem.getText().equals(getString(R.string.unassigned));
                            }
                        } else {
                            // Other types match when the flattened value ends with the row key. A
                            // row with an empty key, such as the clear row, never matches.
                            // Each match is flagged selected, and the last match becomes the
                            // default selection.
                            return !TextUtils.isEmpty(pickerItem.getKey())
                                    && value.endsWith(pickerItem.getKey());
                        }

                    }).subscribe(
                            pickerItem -> {
                                pickerItem.setSelected(true);
                                selectedByDefaultItem = pickerItem;
                                singlePickerAdapter.setSelectedItem(pickerItem);
                            },
                            throwable -> throwable.printStackTrace()
                    );

            // When the value extra marked nothing, the key extra is compared by exact equality. An
            // empty or missing key preselects nothing, and with duplicate keys the last row wins.
            if (selectedByDefaultItem == null) {
                if (getIntent().hasExtra(EXTRA_PRESELECTED_FIELD_VALUE_KEY)) {
                    String value = getIntent().getStringExtra(EXTRA_PRESELECTED_FIELD_VALUE_KEY);
                    if (!StringUtils.isEmpty(value)) {
                        for (PickerItem pickerItem : pickerItems) {
                            if (value.equals(pickerItem.getKey())) {
                                pickerItem.setSelected(true);
                                selectedByDefaultItem = pickerItem;
                                singlePickerAdapter.setSelectedItem(pickerItem);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the screen around the current pickerItems: paging returns to the start, a new list
     * view fades in over 250 ms, and a new adapter is given pickerItems.
     */
    private void refreshView() {
        // Resetting cursor to 0 lets onScroll request a next page again for the new list.
        this.cursor = 0;
        this.startAt = 0;
        this.maxResults = 10;

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(JIRAComponent.defaultLayoutParams);
        ListView listView = new ListView(this);
        listView.setLayoutParams(JIRAComponent.defaultLayoutParams);
        linearLayout.setAlpha(0.0f);
        linearLayout.addView(listView);
        linearLayout.animate().alpha(1.0f).setDuration(250);
        setContentView(linearLayout);

        singlePickerAdapter = new SinglePickerAdapter(this, 0, fieldType, pickerItems);
        // The adapter is handed to the base class before it is attached to the list view.
        super.onCreateAdapter(singlePickerAdapter);
        listView.setAdapter(singlePickerAdapter);
        // A tap on the already selected row clears the selection and keeps the picker open. A tap
        // on any other row selects it and confirms at once through doneButtonAction, so one tap
        // both picks and returns.
        singlePickerAdapter.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        if (position > pickerItems.size()) return;

                        PickerItem clickedPickerItem = pickerItems.get(position);
                        PickerItem selectedPickerItem = singlePickerAdapter.getSelectedItem();
                        if (selectedPickerItem != null && clickedPickerItem.equals(selectedPickerItem)) {
                            selectedPickerItem.setSelected(false);
                            singlePickerAdapter.setSelectedItem(null);
                        } else {
                            clickedPickerItem.setSelected(true);
                            singlePickerAdapter.setSelectedItem(clickedPickerItem);
                            singlePickerAdapter.notifyDataSetChanged();
                            doneButtonAction();
                        }
                    }
                }
        );

        // Lists that are loaded completely get no paging on scroll
        switch (fieldType) {
            case SinglePickerField.GROUP_PICKER:
            case SinglePickerField.SPRINT_PICKER:
            case SinglePickerField.EPIC_LINK_PICKER:
            case SinglePickerField.VERSION_PICKER:
            case SinglePickerField.TYPE_PICKER:
            case SinglePickerField.STATUS_PICKER:
            case SinglePickerField.COMPONENT_PICKER:
            case SinglePickerField.SORT_OPTION_PICKER:
            case SinglePickerField.ROLE_PICKER:
            case SinglePickerField.DASHBOARD_PICKER:
            case SinglePickerField.RAPID_VIEW_PICKER:
            case SinglePickerField.ACTIVE_QUICK_FILTER_PICKER:
            case SinglePickerField.AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER:
            case SinglePickerField.AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER:
            case SinglePickerField.INSIGHT_SINGLE_PICKER:
            case SinglePickerField.INSIGHT_REFERENCE_SINGLE_PICKER:
            case SinglePickerField.STAGIL_ASSETS_FIELD:
            case SinglePickerWithQrScannerField.ASSETS_FIELD:
            case NfeedField.NFEED:
            case NfeedField.NFEED_USER:
            case NfeedField.NFEED_DATE:
            case NfeedField.NFEED_DATETIME:
                break;
            default:
                // Other types page on scroll, but only if a connection exists when the list is
                // built; a list built offline never pages.
                if (NetworkUtils.isConnected()) {
                    listView.setOnScrollListener(this);
                }
                break;
        }
    }

    /**
     * Turns the adapter's selection into the result intent. No adapter or an unchanged selection
     * gives RESULT_CANCELED; a selection gives selectedItem, extras, imageUrl and text where
     * present; no selection gives empty selectedItem and extras.
     */
    private void doneButtonAction() {
        // Reached when a confirm comes before any rows have loaded and refreshView has never run.
        if (singlePickerAdapter == null) {
            this.setResult(RESULT_CANCELED);
            finish();
            return;
        }
        PickerItem selectedPickerItem = singlePickerAdapter.getSelectedItem();
        Intent data = new Intent();
        data.putExtra("fieldType", fieldType);

        if (selectedPickerItem != null) {
            // Re-picking the preselected row changes nothing, so the caller gets RESULT_CANCELED
            // and leaves its field as it was.
            if (selectedPickerItem.equals(selectedByDefaultItem)) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            String selectedKey = selectedPickerItem.getKey();
            String selectedExtras = selectedPickerItem.getExtras();
            String selectedImageUrl = selectedPickerItem.getImageURL();
            String selectedText = selectedPickerItem.getText();

            // Rows with an internal key return a one-entry JSON object; an asset row with internal
            // key id and key 42 gives {"id":"42"}. getResult later turns such a string back into
            // 42 for display.
            if (selectedPickerItem.hasInternalKey()) {
                if (selectedKey != null) {

                    data.putExtra("selectedItem",
                            String.format("{\"%s\":\"%s\"}",
                                    selectedPickerItem.getInternalKey(),
                                    selectedPickerItem.getKey()));
                }
            } else {
                // Other rows return the bare key; a null key leaves selectedItem out of the
                // intent.
                if (selectedKey != null) {
                    data.putExtra("selectedItem", selectedKey);
                }
            }

            if (selectedExtras != null) {
                data.putExtra("extras", selectedExtras);
            }

            if (selectedImageUrl != null) {
                data.putExtra("imageUrl", selectedImageUrl);
            }

            if (selectedText != null) {
                data.putExtra("text", selectedText);
            }


        } else {
            // With nothing selected, both extras are present as empty strings rather than absent.
            data.putExtra("extras", "");
            data.putExtra("selectedItem", "");
        }

        // queryMap, labelText and sourcePosition are echoed back for the caller. itemCount is the
        // adapter's row count, which includes any inserted clear, unassigned or assign-to-me rows.
        data.putExtra("queryMap", queryMap);
        data.putExtra("labelText", labelText);
        data.putExtra("sourcePosition", sourcePosition);
        data.putExtra("itemCount", singlePickerAdapter.getCount());
        // The base class sees the finished intent before setResult is called with it.
        super.doneButtonAction(data);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copies the four value extras into the caller's data map. An extra that doneButtonAction did
     * not set is stored as null, for example imageUrl and text after an empty selection.
     */
    public static void parseResultData(DataHelper.Data dataObject, Intent data) {
        dataObject.getMap().put("selectedItem", data.getStringExtra("selectedItem"));
        dataObject.getMap().put("extras", data.getStringExtra("extras"));
        dataObject.getMap().put("imageUrl", data.getStringExtra("imageUrl"));
        dataObject.getMap().put("text", data.getStringExtra("text"));
    }


    /**
     * Chooses a source by field type and delivers a new list only through the callback. startAt
     * and maxResults are used by the user branches, and dashboards read startAt. Many branches
     * only log a failure, so the callback may never run; the sprint failure, the empty epic
     * response and the Rx branches ending in doFinally or doAfterTerminate do report, possibly
     * with an empty or partial list.
     */
    private void getItemsByQuery(final int fieldType, final String query, HashMap<String, String> queryMap, int startAt, int maxResults, final ItemsReceivedCallback callback) {

        // These types can fall back to cached data when offline
        switch (fieldType) {
            case SinglePickerField.ASSIGNEE_PICKER:
            case SinglePickerField.REPORTER_PICKER:
            case SinglePickerField.VERSION_PICKER:
            case SinglePickerField.TYPE_PICKER:
            case SinglePickerField.STATUS_PICKER:
            case SinglePickerField.COMPONENT_PICKER:
                break;
            default:
                // Every other type needs the network; offline, the picker finishes instead of
                // showing an empty list.
                if (!checkInternetConnection(this)) {
                    finish();
                    return;
                }
                break;
        }

        // Cancelling requests tagged with this activity stops an older, slower response from
        // delivering rows for a previous query or page.
        AsyncRestClient.getInstance().cancelRequests(this);

        boolean queryNotEmpty = query != null && !query.equals("");
        // items is new for each call and is filled only by the branch that runs; callbacks hand it
        // over as it stands.
        final ArrayList<PickerItem> items = new ArrayList<>();
        String value;

        switch (fieldType) {
            case SinglePickerField.DASHBOARD_PICKER:

                // When rows are already loaded and the query is non-empty, the loaded rows are
                // filtered in memory by case-insensitive substring of their text, so the query
                // board keeps a row named My Board. An empty query fetches the full list again.
                // The same pattern recurs in other branches.
                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (this.pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(this.pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // A single request with a limit of 10000 fetches every dashboard, so this type
                    // loads at once and has no paging.
                    client.getDashboards(startAt, 10000, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String responseStr;
                            try {
                                responseStr = new String(responseBody, "UTF-8");
                                LogUtilities.log("GET DASHBOARDS Success body=" + responseStr);

                                JSONObject responseJson = new JSONObject(responseStr);
                                JSONArray pickerItems = responseJson.getJSONArray("dashboards");

                                for (int i = 0; i < pickerItems.length(); i++) {
                                    PickerItem item = new PickerItem();
                                    JSONObject obj = pickerItems.getJSONObject(i);
                                    item.setText(obj.getString("name"));
                                    item.setKey(obj.getString("id"));
                                    items.add(item);
                                }

                                callback.onItemsReceived(items);

                            } catch (JSONException | UnsupportedEncodingException e) {
                                LogUtilities.logException("Error parsing dashboards ", e);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("GET DASHBOARDS ERROR", statusCode, responseBody, error);
                        }
                    });
                }

                break;

            case SinglePickerField.SPRINT_PICKER:

                // Sprint suggestions are filtered by the server with the query and capped at 150.
                client.getSprints(this, query, 150, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String responseStr = new String(responseBody, "UTF-8");
                            JSONArray sprintsArray = new JSONObject(responseStr).getJSONArray("suggestions");

                            for (int i = 0; i < sprintsArray.length(); i++) {
                                PickerItem item = new PickerItem();
                                JSONObject obj = sprintsArray.getJSONObject(i);
                                item.setText(obj.getString("name"));
                                item.setKey(obj.getString("id"));
                                item.setExtras(item.getText());
                                items.add(item);
                            }

                            callback.onItemsReceived(items);

                        } catch (JSONException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed sprint request still answers with an empty list, so onCreate
                        // expands the search field rather than waiting.
                        callback.onItemsReceived(items);
                    }
                });
                break;

            case SinglePickerField.EPIC_LINK_PICKER:

                client.getEpics(this, query, this.queryMap, 150, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String responseStr;
                        LogUtilities.d("AsyncRestClient - badssl.com: Success");
                        try {
                            responseStr = new String(responseBody, "UTF-8");
                            JSONObject obj = new JSONObject(responseStr);
                            JSONArray epicArray = null;

                            // Epic names come either from a top-level epicNames array or from the
                            // first epicLists entry that has one. With neither, an empty array
                            // keeps the callback firing with no rows.
                            if (!obj.isNull("epicNames")) {
                                epicArray = obj.getJSONArray("epicNames");
                            } else if (!obj.isNull("epicLists")) {
                                JSONArray epicLists = obj.getJSONArray("epicLists");
                                for (int i = 0; i < epicLists.length(); i++) {
                                    if (!epicLists.getJSONObject(i).isNull("epicNames")) {
                                        epicArray = epicLists.getJSONObject(i).getJSONArray("epicNames");
                                        break;
                                    }
                                }
                            }

                            if (epicArray == null) {
                                epicArray = new JSONArray();
                            }

                            for (int i = 0; i < epicArray.length(); i++) {
                                PickerItem item = new PickerItem();
                                JSONObject serverObj = epicArray.getJSONObject(i);
                                item.setText(serverObj.getString("name"));
                                item.setKey(serverObj.getString("key"));
                                item.setExtras(item.getText());
                                items.add(item);
                            }
                            callback.onItemsReceived(items);
                        } catch (JSONException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        LogUtilities.d("AsyncRestClient - badssl.com: Fail");
                    }
                });
                break;

            case SinglePickerField.REPORTER_PICKER:

                // Once reporters are loaded, later calls return without a callback, so paging adds
                // no rows. A search first clears the list in onQueryTextChange, which lets the
                // request run again.
                if (this.pickerItems != null && !this.pickerItems.isEmpty()) {
                    return;
                }
                client.getUsers(this, query, queryMap, startAt, maxResults, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String responseStr = null;
                        try {
                            responseStr = new String(responseBody, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        LogUtilities.log("GET Users Success!!! \nresponse=" + responseStr);

                        // If the body has no users field, the empty string makes parseUserItems
                        // return no rows.
                        String usersArrayStr = "";
                        try {
                            usersArrayStr = new JSONObject(responseStr).get("users").toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        items.clear();
                        items.addAll(parseUserItems(usersArrayStr));
                        callback.onItemsReceived(items);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                        LogUtilities.log("GET Reporters Error " + statusCode);
                    }
                });

                break;
            case SinglePickerField.ASSIGNEE_PICKER:

                // Online, assignable users arrive as a bare JSON array and go straight to
                // parseUserItems.
                if (NetworkUtils.isConnected()) {

                    client.getAssignableUsers(this, query, queryMap, startAt, maxResults, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String responseStr = null;
                            try {
                                responseStr = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            items.addAll(parseUserItems(responseStr));
                            callback.onItemsReceived(items);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            LogUtilities.logFailure("GET assignee failed", statusCode, responseBody, error);
                        }
                    });

                } else {

                    // Offline, the project key is the part of issueKey before the first dash,
                    // ABC-123 giving ABC, or else the project entry. Without a key or cached users
                    // there is nothing to show, and the picker finishes.
                    String projectKey = null;
                    if (queryMap.containsKey("issueKey")) {
                        projectKey = queryMap.get("issueKey").split("-")[0];
                    } else if (queryMap.containsKey("project")) {
                        projectKey = queryMap.get("project");
                    }

                    if (TextUtils.isEmpty(projectKey)) {
                        finish();
                        return;
                    }

                    String cachedUsers = CacheUtilities.getAssignableUsersCache(projectKey);
                    if (TextUtils.isEmpty(cachedUsers)) {
                        finish();
                        return;
                    }

                    items.addAll(parseUserItems(cachedUsers));
                    callback.onItemsReceived(items);
                }

                break;
            case SinglePickerField.USER_PICKER:

                // The interactor yields the users JSON string, parsed like the other user lists;
                // errors are only printed.
                issueInteractor.getUsers(this.queryMap, query, startAt, maxResults)
                        .subscribe(
                                usersJson -> {
                                    items.addAll(parseUserItems(usersJson));
                                    callback.onItemsReceived(items);
                                },
                                throwable -> throwable.printStackTrace()
                        );
                break;
            case SinglePickerField.ROLE_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Roles are requested for the project entry of queryMap.
                    client.getRoles(this.queryMap.get("project"), new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // An All users row with an empty key leads the list; only this success
                            // path adds it.
                            PickerItem item = new PickerItem();
                            item.setText(getString(R.string.all_users));
                            item.setKey("");
                            items.add(item);

                            String responseStr;
                            try {
                                responseStr = new String(responseBody, "UTF-8");

                                // Each top-level key of the response is a role name and serves as
                                // both text and key.
                                Iterator<String> iter = new JSONObject(responseStr).keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    PickerItem singleItem = new PickerItem();
                                    singleItem.setText(key);
                                    singleItem.setKey(key);
                                    items.add(singleItem);
                                }
                                callback.onItemsReceived(items);

                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                            LogUtilities.logFailure("SinglePickerActivity - getRoles", statusCode, responseBody, error);

                            // Only a 401 tries the project endpoint, whose roles object supplies
                            // the role names as keys. This fallback list has no All users row, and
                            // a second failure is ignored.
                            if (statusCode == 401) {

                                client.getProject(SinglePickerActivity.this.queryMap.get("project"), new AsyncHttpResponseHandler() {

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        String responseStr;
                                        try {
                                            responseStr = new String(responseBody, "UTF-8");
                                            Iterator<String> iter = new JSONObject(responseStr).getJSONObject("roles").keys();

                                            while (iter.hasNext()) {
                                                String key = iter.next();
                                                PickerItem singleItem = new PickerItem();
                                                singleItem.setText(key);
                                                singleItem.setKey(key);
                                                items.add(singleItem);
                                            }
                                            callback.onItemsReceived(items);

                                        } catch (JSONException | UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                    }
                                });
                            }
                        }
                    });
                }
                break;
            case SinglePickerField.COMPONENT_PICKER:

                if (this.pickerItems != null && this.pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < this.pickerItems.size(); i++) {
                        if (this.pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(this.pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Components come from the server while connected and from the per-project
                    // cache otherwise; an empty cache finishes the picker.
                    if (NetworkUtils.isConnected()) {
                        client.getComponents(this.queryMap.get("project"), new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String responseStr = null;
                                try {
                                    responseStr = new String(responseBody, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                items.addAll(getComponentsPickerItems(responseStr));
                                callback.onItemsReceived(items);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                            }
                        });
                    } else {
                        String cachedComponents = CacheUtilities.getComponentsCache(this.queryMap.get("project"));
                        if (TextUtils.isEmpty(cachedComponents)) {
                            finish();
                            return;
                        }

                        items.addAll(getComponentsPickerItems(cachedComponents));
                        callback.onItemsReceived(items);
                    }
                }
                break;
            case SinglePickerField.GROUP_PICKER:

                // Groups are filtered by the server with the query and capped at 150.
                client.getGroups(this, query, 150, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String responseStr = new String(responseBody, "UTF-8");
                            JSONArray groups = new JSONObject(responseStr).getJSONArray("groups");

                            for (int i = 0; i < groups.length(); i++) {
                                PickerItem item = new PickerItem();
                                JSONObject obj = groups.getJSONObject(i);

                                item.setText(obj.getString("name"));
                                // Groups are keyed by name, and every row shows the same local
                                // drawable, referenced by an android.resource URI built from the
                                // package name.
                                item.setKey(obj.getString("name"));
                                String path = Uri.parse("android.resource://" + getPackageName() + "/2131231075").toString();
                                item.setImageURL(path);
                                item.setExtras(item.getText());
                                items.add(item);
                            }

                            callback.onItemsReceived(items);

                        } catch (JSONException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
                break;
            case SinglePickerField.TYPE_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Issue types use the same online-or-cache split as components, but with one
                    // cache that does not depend on the project.
                    if (NetworkUtils.isConnected()) {
                        client.getIssueTypes(new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String responseStr = null;
                                try {
                                    responseStr = new String(responseBody, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                items.addAll(getTypesPickerItems(responseStr));
                                callback.onItemsReceived(items);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                            }
                        });
                    } else {
                        String cachedIssueTypes = CacheUtilities.getTypesCache();
                        if (TextUtils.isEmpty(cachedIssueTypes)) {
                            finish();
                            return;
                        }
                        items.addAll(getTypesPickerItems(cachedIssueTypes));
                        callback.onItemsReceived(items);
                    }
                }
                break;
            case SinglePickerField.STATUS_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Statuses also use a single cache and are parsed by the same shape of parser
                    // as types.
                    if (NetworkUtils.isConnected()) {
                        client.getStatus(new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                String responseStr = null;
                                try {
                                    responseStr = new String(responseBody, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                items.addAll(getStatusesPickerItems(responseStr));
                                callback.onItemsReceived(items);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                            }
                        });

                    } else {
                        String cachedStatuses = CacheUtilities.getStatusesCache();
                        if (TextUtils.isEmpty(cachedStatuses)) {
                            finish();
                            return;
                        }

                        items.addAll(getStatusesPickerItems(cachedStatuses));
                        callback.onItemsReceived(items);
                    }
                }
                break;
            case SinglePickerField.AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER:
            case SinglePickerField.AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // The amount pickers offer the fixed values 1 to 6, with text and key both the
                    // number.
                    for (int i = 1; i <= 6; i++) {
                        PickerItem item = new PickerItem();
                        item.setText(String.valueOf(i));
                        item.setKey(String.valueOf(i));
                        items.add(item);
                    }

                    callback.onItemsReceived(items);
                }

                break;

            case SinglePickerField.SORT_OPTION_PICKER:
                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    client.getFields(new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String responseStr = new String(responseBody, "UTF-8");
                                // The response is a bare array of field descriptions.
                                JSONArray filters = new JSONArray(responseStr);
                                for (int i = 0; i < filters.length(); i++) {
                                    PickerItem item = new PickerItem();
                                    JSONObject arrayObj = filters.getJSONObject(i);
                                    JSONArray clauseNamesArray = arrayObj.getJSONArray("clauseNames");
                                    // Fields with an empty clauseNames array give no row.
                                    if (clauseNamesArray.length() == 0) {
                                        continue;
                                    }
                                    String arrayObjId = filters.getJSONObject(i).getString("id");
                                    // The ids listed here give no row either; every other field
                                    // becomes a row keyed by its first clause name, showing its
                                    // name as text and extras.
                                    switch (arrayObjId) {
                                        case "thumbnail":
                                        case "progress":
                                        case "timetracking":
                                        case "aggregatetimeestimate":
                                        case "aggregatetimeoriginalestimate":
                                        case "aggregateprogress":
                                        case "worklog":
                                        case "aggregatetimespent":
                                        case "issuelinks":
                                        case "components":
                                        case "comment":
                                        case "fixVersions":
                                        case "security":
                                        case "watches":
                                        case "attachment":
                                        case "versions":
                                            break;
                                        default:
                                            item.setText(arrayObj.getString("name"));
                                            item.setKey(arrayObj.getJSONArray("clauseNames").getString(0));
                                            item.setExtras(arrayObj.getString("name"));
                                            items.add(item);
                                            break;
                                    }
                                }

                                // Rows are ordered by text ignoring case. The clear row is
                                // inserted after sorting so it stays first.
                                Collections.sort(items, new Comparator<PickerItem>() {
                                    @Override
                                    public int compare(final PickerItem object1, final PickerItem object2) {
                                        String a = object1.getText();
                                        String b = object2.getText();
                                        return a.compareToIgnoreCase(b);
                                    }
                                });

                                PickerItem item = new PickerItem(getString(R.string.options_clear), null, "");
                                items.add(0, item);
                                callback.onItemsReceived(items);

                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        }
                    });
                }
                break;

            case SinglePickerField.RAPID_VIEW_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // The board id from the intent, -1 when absent, marks the matching row as
                    // selected. The comparison is on strings, so id 12 matches key 12.
                    int currentRapidViewId = getIntent().getIntExtra("rapidViewId", -1);
                    client.getRapidViews(new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String responseStr = new String(responseBody, "UTF-8");
                                JSONArray filters = new JSONObject(responseStr).getJSONArray("views");
                                for (int i = 0; i < filters.length(); i++) {
                                    PickerItem item = new PickerItem();
                                    JSONObject in = filters.getJSONObject(i);
                                    item.setText(in.getString("name"));
                                    item.setKey(in.getString("id"));
                                    if (item.getKey() != null) {
                                        item.setSelected(item.getKey().equals(String.valueOf(currentRapidViewId)));
                                    }
                                    items.add(item);
                                }

                                // Boards are ordered by name ignoring case, the same way as sort
                                // options.
                                Collections.sort(items, new Comparator<PickerItem>() {
                                    @Override
                                    public int compare(final PickerItem object1, final PickerItem object2) {
                                        String a = object1.getText();
                                        String b = object2.getText();
                                        return a.compareToIgnoreCase(b);
                                    }
                                });

                                callback.onItemsReceived(items);

                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        }
                    });
                }

                break;
            case SinglePickerField.ACTIVE_QUICK_FILTER_PICKER:
                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Quick filters are read from currentViewConfig.quickFilters of the board
                    // given by rapidViewId, which defaults to 1 here.
                    client.getBoardConfig(getIntent().getIntExtra("rapidViewId", 1), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String responseStr = new String(responseBody, "UTF-8");
                                JSONArray filters = new JSONObject(responseStr).getJSONObject("currentViewConfig").getJSONArray("quickFilters");
                                for (int i = 0; i < filters.length(); i++) {
                                    PickerItem item = new PickerItem();
                                    JSONObject in = filters.getJSONObject(i);
                                    String filterId = in.getString("id");
                                    // A filter whose id is the string 1 gives no row.
                                    if (!filterId.equals("1")) {
                                        item.setText(in.getString("name"));
                                        item.setKey(filterId);
                                        items.add(item);
                                    }
                                }

                                callback.onItemsReceived(items);

                            } catch (JSONException | UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        }
                    });
                }
                break;
            case SinglePickerField.VERSION_PICKER:

                if (pickerItems != null && pickerItems.size() != 0 && queryNotEmpty) {
                    ArrayList<PickerItem> filteredPickerItems = new ArrayList<>();
                    for (int i = 0; i < pickerItems.size(); i++) {
                        if (pickerItems.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                            filteredPickerItems.add(pickerItems.get(i));
                        }
                    }
                    callback.onItemsReceived(filteredPickerItems);
                } else {
                    // Versions are requested and cached per project key from queryMap; offline
                    // with no cache, the picker finishes.
                    String currentProjectKey = queryMap.get("project");

                    if (NetworkUtils.isConnected()) {
                        client.getVersions(currentProjectKey, new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                LogUtilities.log("badssl success");
                                String responseStr = null;
                                try {
                                    responseStr = new String(responseBody, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                items.addAll(getVersionPickerItems(responseStr));
                                callback.onItemsReceived(items);
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                LogUtilities.log("badssl failed");
                            }
                        });
                    } else {
                        String cachedVersions = CacheUtilities.getVersionsCache(currentProjectKey);
                        if (TextUtils.isEmpty(cachedVersions)) {
                            finish();
                            return;
                        }
                        items.addAll(getVersionPickerItems(cachedVersions));
                        callback.onItemsReceived(items);
                    }
                }
                break;

            case SinglePickerWithQrScannerField.ASSETS_FIELD:
                // Asset rows carry internal key id, so doneButtonAction returns {"id":"<asset
                // id>"}. The row whose id equals selectedItemId, ignoring case, starts selected;
                // errors are only logged.
                assetsInteractor.getAssets(this.queryMap, query)
                        .subscribe(
                                assets -> {
                                    for (JiraAsset asset : assets) {
                                        PickerItem item = new PickerItem();
                                        item.setKey(asset.getId());
                                        item.setText(asset.getLabel());
                                        item.setImageURL(asset.getAvatarUrl());
                                        item.setInternalKey("id");
                                        item.setSelected(asset.getId().equalsIgnoreCase(this.queryMap.get("selectedItemId")));
                                        item.setExtras(asset.getLabel());

                                        items.add(item);
                                    }
                                    callback.onItemsReceived(items);
                                },
                                Timber::e
                        );
                break;
            case SinglePickerField.INSIGHT_REFERENCE_SINGLE_PICKER:
                // The field name is the second underscore segment of fieldProperty, so
                // customfield_10100 gives 10100. Without a second segment the name stays empty and
                // the picker finishes.
                String[] nameSegments = fieldProperty.split("_");
                String insightFieldName = "";
                if (nameSegments.length > 1) {
                    insightFieldName = nameSegments[1];
                }
                // The context is the issue key when present, otherwise the project key; its part
                // before the first dash is used as the project for the context lookup.
                String insightContextKey;
                if (this.queryMap.containsKey("issueKey")) {
                    insightContextKey = this.queryMap.get("issueKey");
                } else {
                    insightContextKey = this.queryMap.get("project");
                }

                if (insightFieldName.isEmpty() || TextUtils.isEmpty(insightContextKey)) {
                    finish();
                    return;
                }

                // A one-element array holds the context key, so the later lambda that needs it can
                // read the value found by the first call despite the effectively-final rule for
                // captured locals.
                String[] contextKey = new String[1];
                String finalInsightFieldName = insightFieldName;
                String finalInsightContextKey = insightContextKey;
                // The chain looks up the context, reads the parent field id from the
                // referenced-object response, resolves the parent value, then fetches referenced
                // values filtered by the query. Rows are added on the main thread, and doFinally
                // reports the list on completion or error, so a failure yields whatever rows were
                // gathered.
                insightInteractor
                        .getRest()
                        .getInsightContext(
                                insightContextKey.split("-")[0],
                                insightFieldName
                        )
                        .flatMap(key -> {
                            contextKey[0] = key;
                            return
                                    insightInteractor
                                            .getRest()
                                            .getInsightReferencedObjects(
                                                    key,
                                                    finalInsightFieldName,
                                                    true);
                        })
                        .map(JSONObject::new)
                        .map(jsonObject -> jsonObject.getJSONObject("customField"))
                        .map(customField -> customField.getString("parentCustomFieldId"))
                        .flatMapObservable(parentFieldId -> {
                            // The parent value comes from queryMap when the caller passed
                            // customfield_ plus the parent id.
                            if (this.queryMap.containsKey("customfield_" + parentFieldId)) {
                                return Observable.just(
                                        this.queryMap.get("customfield_" + parentFieldId));
                            }

                            // A context key without a dash is a project key alone, so there is no
                            // issue to read and the parent value is empty.
                            if(!finalInsightContextKey.contains("-")) {
                                return Observable.just("");
                            }
                            // Otherwise the issue is loaded, its custom field with the parent id
                            // is picked out, and that value is parsed into an object key.
                            return
                                    issueInteractor
                                            .getIssue(finalInsightContextKey)
                                            .flatMapObservable(issueHelper::getCustomFields)
                                            .filter(customField ->
                                                    customField.getKey().equals("customfield_" + parentFieldId)
                                            )
                                            .map(CustomField::getValue)
                                            .map(insightInteractor::parseObjectKey);
                        })
                        .flatMapSingle(parentFieldKey ->
                                insightInteractor
                                        .getRest()
                                        .getInsightReferencedValues(
                                                contextKey[0],
                                                query,
                                                parentFieldKey
                                        ))
                        .flatMap(jsonArray ->
                                insightInteractor.convertInsightObjectsToPIckerItems(jsonArray)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> callback.onItemsReceived(items))
                        .subscribe(
                                pickerItem -> items.add(pickerItem),
                                throwable -> {
                                    throwable.printStackTrace();
                                    LogUtilities.log(throwable.getMessage());
                                }
                        );
                break;
            case SinglePickerField.INSIGHT_SINGLE_PICKER:

                // The field name is found as in the reference picker. The project key comes from
                // the issue key's prefix when an issue key exists, otherwise from the project
                // entry.
                String fName = "";
                String[] segments = fieldProperty.split("_");
                if (segments.length > 1) {
                    fName = segments[1];
                }
                String contextId = "";
                if (this.queryMap.containsKey("issueKey")) {
                    contextId = this.queryMap.get("issueKey");
                }
                // Any deprecated entry, whatever its value, sets the isWorkspace flag passed to
                // the field lookup.
                boolean isWorkspace = this.queryMap.containsKey("deprecated");
                String projectKey = "";
                if (TextUtils.isEmpty(contextId)) {
                    projectKey = this.queryMap.get("project");
                } else {
                    projectKey = contextId.split("-")[0];
                }

                if (TextUtils.isEmpty(fName) || TextUtils.isEmpty(projectKey)) {
                    finish();
                    return;
                }

                String finalContextId = contextId;
                // The server returns every value; the query is then applied as a case-insensitive
                // substring filter on row text, and doFinally reports the list even after an
                // error.
                insightInteractor
                        .getRest()
                        .getInsightContext(projectKey, fName)
                        .flatMap(contextIdString -> insightInteractor
                                .getRest()
                                .getInsightFields(contextIdString, finalContextId, isWorkspace)
                        )
                        .flatMapObservable(jsonArray ->
                                insightInteractor.convertInsightObjectsToPIckerItems(jsonArray)
                        )
                        .filter(pickerItem -> {
                            if (TextUtils.isEmpty(query)) {
                                return true;
                            } else {
                                return pickerItem.getText().toLowerCase().contains(query.toLowerCase());
                            }
                        })
                        .doFinally(() -> callback.onItemsReceived(items))
                        .subscribe(
                                pickerItem -> items.add(pickerItem),
                                throwable -> {
                                    throwable.printStackTrace();
                                    LogUtilities.log(throwable.getMessage());
                                }
                        );

                break;
            case NfeedField.NFEED:
            case NfeedField.NFEED_USER:
            case NfeedField.NFEED_DATE:
            case NfeedField.NFEED_DATETIME:

                // Values are requested with the field property, the current value extra, the issue
                // key or an empty string, the query, and the projectId and issueType entries or
                // null.
                NfeedRepository nfeedRepository = new NfeedRepository();
                value = getIntent().getStringExtra("value");

                nfeedRepository.requestValues(fieldProperty, value, this.queryMap.containsKey("issueKey") ? this.queryMap.get("issueKey") : "", query, this.queryMap.containsKey("projectId") ? this.queryMap.get("projectId") : null, this.queryMap.containsKey("issueType") ? this.queryMap.get("issueType") : null)
                        .flatMap(s -> {
                            // Each parsed element becomes one row, and doAfterTerminate reports
                            // the list after completion or error.
                            return NfeedHelper.parseElements(s).toObservable();
                        })
                        .map(NfeedHelper::convertElementToPickerItem)
                        .doAfterTerminate(() -> callback.onItemsReceived(items))
                        .subscribe(items::add, Throwable::printStackTrace);

                break;
            case SinglePickerField.STAGIL_ASSETS_FIELD:

                // This type needs contentJson in queryMap. The callback runs only on completion;
                // an error is logged and does not call it.
                if (this.queryMap == null || !this.queryMap.containsKey("contentJson")) {
                    finish();
                    return;
                }

                issueInteractor
                        .getStagilInteractor()
                        .getElementsObservable(this.queryMap.get("contentJson"), query)
                        .doOnComplete(() -> callback.onItemsReceived(items))
                        .subscribe(
                                items::add,
                                error -> LogUtilities.log(error.getMessage())
                        );

                break;
        }
    }

    /**
     * Turns a JSON array of versions into rows whose text, key and extras are all the name. Empty
     * input gives no rows, and a parse error keeps the rows built before it.
     */
    private ArrayList<PickerItem> getVersionPickerItems(String jsonArrayStr) {
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return items;
        }

        try {
            JSONArray versions = new JSONArray(jsonArrayStr);
            for (int i = 0; i < versions.length(); i++) {
                PickerItem item = new PickerItem();
                JSONObject obj = versions.getJSONObject(i);
                item.setText(obj.getString("name"));
                item.setKey(obj.getString("name"));
                item.setExtras(obj.getString("name"));
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Same scheme as versions for components: the name is the key, and a parse error keeps the
     * rows built before it.
     */
    private ArrayList<PickerItem> getComponentsPickerItems(String responseStr) {
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(responseStr)) {
            return items;
        }

        try {
            JSONArray serverArray = new JSONArray(responseStr);
            for (int i = 0; i < serverArray.length(); i++) {
                PickerItem item = new PickerItem();
                JSONObject serverObj = serverArray.getJSONObject(i);
                item.setText(serverObj.getString("name"));
                item.setKey(serverObj.getString("name"));
                item.setExtras(item.getText());
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Builds user rows from a JSON array, for both live responses and cached strings. Each row
     * shows the display name, carries the account identifier as key and the user-name URL prefix
     * as internal key, so doneButtonAction returns a JSON object pairing the two.
     */
    private ArrayList<PickerItem> parseUserItems(String responseStr) {

        ArrayList<PickerItem> items = new ArrayList<>();
        LogUtilities.log("parseUserItems: json = " + responseStr);
        if (TextUtils.isEmpty(responseStr)) {
            return items;
        }
        try {
            // The current account's identifier is read once to spot the signed-in user among the
            // rows.
            String currentUserId = MyApplication.getCurrentAccount().getAccountIdentifier();
            JSONArray serverArray = new JSONArray(responseStr);

            boolean currentUserAdded = false;
            for (int i = 0; i < serverArray.length(); i++) {
                PickerItem item = new PickerItem();
                JSONObject userObj = serverArray.getJSONObject(i);

                User user = User.CREATOR.parseUser(userObj.toString());

                item.setText(user.getDisplayName());
                item.setExtras(user.getDisplayName());
                item.setKey(user.getAccountIdentifier());
                item.setInternalKey(user.getUserNameUrlPrefix());
                // Users without an avatar URL get one fixed fallback image URL.
                item.setImageURL(user.getAvatarUrl() == null
                        ? "https://avatar-cdn.atlassian.com/6bf279f27b6e370b72cca05a9ecde792"
                        : user.getAvatarUrl());

                // In mention mode a row loses its internal key and its key becomes
                // prefix:accountId, so doneButtonAction returns that plain string instead of a
                // JSON object.
                if (labelText != null && !labelText.isEmpty() && labelText.equals(MyApplication.getStringByRes(R.string.mention))) {
                    item.setInternalKey(null);
                    item.setKey(String.format("%s:%s", user.getUserNameUrlPrefix(), user.getAccountIdentifier()));
                }

                // The first row for the signed-in user also yields an assign-to-me copy at index
                // 0, except in reporter and user pickers. The user's own row is still added, so
                // the key appears twice; onCreate's preselection skips the copy by its text.
                if (!currentUserAdded && currentUserId.equals(user.getAccountIdentifier())
                        && fieldType != SinglePickerField.REPORTER_PICKER
                        && fieldType != SinglePickerField.USER_PICKER) {
                    currentUserAdded = true;
                    PickerItem meItem = new PickerItem(getString(R.string.assign_to_me), null, item.getKey());
                    meItem.setInternalKey(item.getInternalKey());
                    meItem.setExtras(item.getExtras());
                    items.add(0, meItem);
                }

                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Issue types keep the name as key and iconUrl as image. A missing iconUrl throws, which ends
     * the parse with the rows built so far.
     */
    private ArrayList<PickerItem> getTypesPickerItems(String responseStr) {
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(responseStr)) {
            return items;
        }

        try {
            JSONArray serverArray = new JSONArray(responseStr);
            for (int i = 0; i < serverArray.length(); i++) {
                PickerItem item = new PickerItem();
                JSONObject serverObj = serverArray.getJSONObject(i);
                item.setText(serverObj.getString("name"));
                item.setKey(serverObj.getString("name"));
                item.setImageURL(serverObj.getString("iconUrl"));
                item.setExtras(item.getText());
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Same shape as the type parser, applied to status JSON; name is the key and iconUrl the
     * image.
     */
    private ArrayList<PickerItem> getStatusesPickerItems(String responseStr) {
        ArrayList<PickerItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(responseStr)) {
            return items;
        }

        try {
            JSONArray serverArray = new JSONArray(responseStr);
            for (int i = 0; i < serverArray.length(); i++) {
                PickerItem item = new PickerItem();
                JSONObject serverObj = serverArray.getJSONObject(i);
                item.setText(serverObj.getString("name"));
                item.setKey(serverObj.getString("name"));
                item.setImageURL(serverObj.getString("iconUrl"));
                item.setExtras(item.getText());
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    // Menu item

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves without setting a result, so the caller sees the activity default of
        // RESULT_CANCELED. The done item confirms the current selection, which may be none. The
        // scanner item launches the scanner and then falls through to the base handler.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.picker_done) {
            doneButtonAction();
            return true;
        } else if (itemId == R.id.scan_qr) {
            navigateToScanner();
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateToScanner() {
        // The scanner gets fieldKey and a fixed requestCode extra. Its result returns through the
        // launcher registered in onCreate.
        Bundle extras = new Bundle();
        extras.putString("fieldKey", fieldKey);
        extras.putInt("requestCode", 987);

        Intent intent = new Intent(this, QrCodeScannerActivity.class);
        intent.putExtras(extras);
        activityResultLauncher.launch(intent);
    }

    /**
     * True for the types whose loaded rows answer a non-empty query in memory.
     */
    private static boolean filtersLoadedItems(int fieldType) {
        // This list must match the types whose getItemsByQuery branch filters the loaded rows for
        // a non-empty query; the same eleven types appear there, so a type added to one place
        // needs adding to the other.
        switch (fieldType) {
            case SinglePickerField.VERSION_PICKER:
            case SinglePickerField.TYPE_PICKER:
            case SinglePickerField.STATUS_PICKER:
            case SinglePickerField.COMPONENT_PICKER:
            case SinglePickerField.SORT_OPTION_PICKER:
            case SinglePickerField.ROLE_PICKER:
            case SinglePickerField.DASHBOARD_PICKER:
            case SinglePickerField.RAPID_VIEW_PICKER:
            case SinglePickerField.ACTIVE_QUICK_FILTER_PICKER:
            case SinglePickerField.AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER:
            case SinglePickerField.AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER:
                return true;
            default:
                return false;
        }
    }

    // Menu initiation

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // searchMenuItem is kept so onCreate's load callback can expand the search field when no
        // rows arrive.
        getMenuInflater().inflate(R.menu.jira_component_search, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchMenuItem = menu.findItem(R.id.search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        // Links the search view to the searchable configuration registered for this activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; the list
                // already updates on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text equal to the current query makes no request.
                if (newText.equals(query)) return true;
                AsyncRestClient.getInstance().cancelRequests(SinglePickerActivity.this);
                // Each change restarts from offset 0: pending requests are cancelled, the rows are
                // cleared unless the type filters them in memory, and the spinner shows until the
                // new rows arrive. Preselection is not applied to these rows.
                if (pickerItems != null && !filtersLoadedItems(fieldType)) {
                    pickerItems.clear();
                }
                showProgressBar();
                query = newText;
                // Offset 0 is used whatever the scroll position. For in-memory types the
                // callback's filtered list replaces pickerItems, so typing ab after a filters only
                // the rows already matching a; clearing the text makes the query empty and reloads
                // the full list. The explicit SinglePickerActivity.this is needed because the
                // lambda parameter shares the field's name.
                getItemsByQuery(fieldType, newText, queryMap, 0, maxResults, pickerItems -> {
                    SinglePickerActivity.this.pickerItems = pickerItems;
                    refreshView();
                });
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem scanQr = menu.findItem(R.id.scan_qr);
        // The scanner action is shown only for the assets field.
        scanQr.setVisible(fieldType == SinglePickerWithQrScannerField.ASSETS_FIELD);
        return super.onPrepareOptionsMenu(menu);
    }

    // Scroll

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Runs when the last row is visible. The cursor allows one request per list size: with 10
        // rows the first call sets cursor to 9, passes the check, sets it to 10 and asks for
        // offset 10; later calls at 10 rows return early, and the next request waits until the
        // list has grown past 10.
        if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            if (cursor == 0) cursor = totalItemCount - 1;

            if (cursor >= totalItemCount) return;
            cursor = totalItemCount;

            // The offset is the adapter's row count. For type 201 the unassigned and assign-to-me
            // rows this class inserts are left out of it. New rows are appended only when the
            // list does not already contain them. The adapter is then updated with the same list
            // instance.
            int offset = fieldType == SinglePickerField.ASSIGNEE_PICKER ? totalItemCount - countInsertedUserRows() : totalItemCount;
            getItemsByQuery(fieldType, query, queryMap, offset, maxResults, newItems -> {
                for (PickerItem item : newItems) {
                    if (!pickerItems.contains(item)) {
                        pickerItems.add(item);
                    }
                }
                singlePickerAdapter.update(pickerItems);
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // nothing to do
    }

    /**
     * Counts the unassigned and assign-to-me rows, which do not come from the server page.
     */
    private int countInsertedUserRows() {
        // Matches by displayed text against the two localized labels; with both rows present it
        // returns 2, so a 12-row assignee list pages from offset 10.
        int count = 0;
        for (PickerItem item : pickerItems) {
            if (getString(R.string.unassigned).equals(item.getText())
                    || getString(R.string.assign_to_me).equals(item.getText())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Turns a stored selection into display text. A JSON object string becomes its values joined
     * by comma and space, {"id":"42"} giving 42; any other string, such as a bare key, comes back
     * unchanged, as does one whose parsing fails.
     */
    public static String getResult(String result) {
        String finalItemString = result;
        LogUtilities.log("SINGLE PICKER - getResult selection=%s", result);
        if (JSONHelper.isValidJsonObject(result)) {
            try {
                JSONObject json = new JSONObject(result);
                finalItemString = "";
                Iterator<String> iter = json.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    finalItemString += json.getString(key);
                    if (iter.hasNext()) finalItemString += ", ";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                finalItemString = result;
            }
        }
        return finalItemString;
    }
}
