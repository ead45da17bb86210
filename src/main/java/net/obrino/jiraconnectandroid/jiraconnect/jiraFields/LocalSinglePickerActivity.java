/*
 * Shows a single-choice list for one kind of Jira field, chosen by the integer "fieldType" extra,
 * and returns the picked item to the caller as an activity result. onCreate starts a background
 * task that decompresses the "data" byte extra into JSON text, and getItemsFromJSONData turns that
 * text into PickerItems in a way that depends on the field type. onPostExecute then builds the
 * list UI, attaches a LocalSinglePickerAdapter and marks any preselected item. Tapping an item or
 * the done menu entry calls doneButtonAction, which puts the item's key, text, image and extras
 * into the result intent, and the caller can copy them back out with parseResultData. Project
 * pickers also get pull-to-refresh, which reloads projects from the server; dataJSON, pickerItems
 * and singlePickerAdapter are shared by the background task, the UI callbacks and that refresh
 * handler.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.collection.ArraySet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.DataHelper;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.mapping.IssueResourcesMapping;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalSinglePickerActivity extends BasePickerActivity {
    /**
     * Intent extra holding a preselected item key; it is read only when the "value" extra yields
     * no key.
     */
    public static final String EXTRA_PRESELECTED_FIELD_VALUE_KEY = "fieldValueKey";

    /**
     * 0 means no type was passed. The background task calls finish() in that case, and
     * getItemsFromJSONData returns null for any type it does not handle.
     */
    private int fieldType = 0;

    /**
     * Raw JSON text of the items, set from the decompressed "data" extra or from a project refresh
     * response.
     */
    private String dataJSON = null;
    /**
     * List the click handler reads by position; a refresh clears and refills this same list object
     * rather than replacing it.
     */
    private ArrayList<PickerItem> pickerItems;
    private LocalSinglePickerAdapter singlePickerAdapter;
    /**
     * Passed through unchanged into the result intent and used as the initial action bar title.
     */
    private String                         labelText        = "";

    /**
     * Replaces the whole content view with an indeterminate spinner while items load;
     * onPostExecute later swaps in the real layout with its own setContentView call.
     */
    private void showProgressBar() {
        final ProgressBar pb = new ProgressBar(this);
        pb.setIndeterminate(true);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(JIRAComponent.defaultLayoutParams);
        pb.setLayoutParams(JIRAComponent.defaultLayoutParams);
        pb.setVisibility(View.VISIBLE);

        layout.addView(pb);
        this.setContentView(layout);
    }
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Must be one of the LocalSinglePickerField constants for any items to be built.
        fieldType = intent.getIntExtra("fieldType", 0);
        labelText = intent.getStringExtra("labelText");
        initActionBar(getSupportActionBar(), labelText);


        // AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
        // worker thread, so decompression and JSON parsing stay off the UI thread while every view
        // is built on it.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                showProgressBar();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // A missing or zero-length extra becomes "[]", which gives an empty list for every
                // type except JSD_ROLE_PICKER, whose two items do not depend on the data.
                byte[] data = intent.getByteArrayExtra("data");
                try {
                    if (data != null && data.length != 0) {
                        dataJSON = CommonUtilities.decompress(data);
                    } else {
                        dataJSON = "[]";
                    }
                } catch (IOException e) {
                    // On a decompression failure dataJSON keeps its previous value, which is null
                    // on first launch, so the check below calls finish().
                    e.printStackTrace();
                }

                // finish() is called without returning, so parsing below still runs: a null
                // dataJSON gives an empty list, and fieldType 0 hits the default case and gives
                // null.
                if (dataJSON == null || fieldType == 0) {
                    finish();
                }

                try {
                    LogUtilities.d("Getting local single picker items from data");
                    // May leave pickerItems null, either for an unhandled type or when this
                    // throws; onPostExecute replaces null with an empty list before building the
                    // adapter.
                    pickerItems = getItemsFromJSONData(dataJSON, fieldType);
                    LogUtilities.d("Got %d local single picker items", pickerItems == null ? 0 : pickerItems.size());
                } catch (JSONException e) {
                    LogUtilities.d("JSONException in local single picker item data build: %s", e.getMessage());
                    LogUtilities.d("Data was: %s", dataJSON);
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Only the transition and link type pickers override the title; all other types
                // keep labelText from initActionBar.
                switch (fieldType) {
                    case LocalSinglePickerField.TRANSITION_PICKER:
                        getSupportActionBar().setTitle(getString(R.string.action_transition));
                        break;
                    case LocalSinglePickerField.LINK_TYPE_PICKER:
                        getSupportActionBar().setTitle(getString(R.string.issue_link_type));
                        break;
                }

                super.onPostExecute(aVoid);
                // Created for every type but only attached to the view tree for project pickers;
                // the other types never show it.
                final SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(LocalSinglePickerActivity.this);
                swipeRefreshLayout.setColorSchemeResources(R.color.assignee_blue, R.color.watch_orange, R.color.worklog_yellow, R.color.comment_green);
                // -1 is MATCH_PARENT for both width and height.
                swipeRefreshLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

                LinearLayout layout = new LinearLayout(LocalSinglePickerActivity.this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setLayoutParams(JIRAComponent.defaultLayoutParams);

                final ListView listView = new ListView(LocalSinglePickerActivity.this);
                listView.setLayoutParams(JIRAComponent.defaultLayoutParams);
                layout.addView(listView);
                // Only the project pickers get pull-to-refresh, since getProjects is the only
                // reload source wired up here.
                if (fieldType == LocalSinglePickerField.PROJECT_PICKER || fieldType == LocalSinglePickerField.CUSTOM_PROJECT_PICKER) {
                    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            AsyncRestClient.getInstance().getProjects(new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    try {
                                        // The response body is decoded as UTF-8 and parsed with
                                        // the same fieldType, so it must be a JSON array of
                                        // project objects, like the original data.
                                        dataJSON = new String(responseBody, "UTF-8");

                                        // Get Project Data
                                        LogUtilities.logSuccess("LocalSinglePickerActivity - projects", statusCode, responseBody);
                                        ArrayList<PickerItem> refreshedItems = getItemsFromJSONData(dataJSON, fieldType);
                                        // Refilling pickerItems in place keeps the positions the
                                        // click handler reads in step with the list now given to
                                        // the adapter through setItems.
                                        pickerItems.clear();
                                        pickerItems.addAll(refreshedItems);
                                        singlePickerAdapter.setItems(refreshedItems);
                                        // The spinner is stopped on every outcome (success, parse
                                        // error and HTTP failure) so the gesture is never left
                                        // showing as running.
                                        swipeRefreshLayout.setRefreshing(false);
                                    } catch (JSONException | UnsupportedEncodingException e) {
                                        LogUtilities.d("Local Project picker success with exception: %s", e.getMessage());
                                        e.printStackTrace();
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    LogUtilities.logFailure("LocalSinglePickerActivity - projects", statusCode, responseBody, error);
                                    // The server's error body is turned into a readable message
                                    // and shown; the current list is left as it was.
                                    Toast.makeText(LocalSinglePickerActivity.this, CommonUtilities.getErrorMessage(LocalSinglePickerActivity.this, responseBody), Toast.LENGTH_LONG).show();
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    });
                    // The list layout is nested inside the swipe layout, and the swipe layout
                    // becomes the content view instead of the plain layout.
                    swipeRefreshLayout.addView(layout);
                    LocalSinglePickerActivity.this.setContentView(swipeRefreshLayout);
                    // Keeps a pull-down gesture from triggering a refresh unless the list is
                    // scrolled fully to the top.
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int i) {

                        }

                        @Override
                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            if (LocalSinglePickerActivity.this == null) {
                                return;
                            }
                            // Example: with the first item visible at top 0, swipe stays enabled;
                            // after scrolling 10 px the top is -10, so swipe is disabled and
                            // dragging down scrolls the list instead. An empty list counts as top
                            // 0, so refresh stays available.
                            int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ? 0 : listView.getChildAt(0).getTop();
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
                            }
                        }
                    });
                } else {
                    // Types without refresh use the plain layout directly as the content view.
                    LocalSinglePickerActivity.this.setContentView(layout);
                }

                // Null here means parsing failed or the type is unhandled; an empty list lets the
                // adapter and the click handler work without null checks.
                if (pickerItems == null) {
                    pickerItems = new ArrayList<PickerItem>();
                }
                LogUtilities.d("Creating local single picker of type %d with %d items", fieldType, pickerItems.size());
                // The 0 passed as the layout resource argument means no row layout is chosen here;
                // the field type is passed on to the adapter as well.
                singlePickerAdapter = new LocalSinglePickerAdapter(LocalSinglePickerActivity.this, 0, fieldType, pickerItems);

                LocalSinglePickerActivity.super.onCreateAdapter(singlePickerAdapter);

                listView.setAdapter(singlePickerAdapter);


                // Set click listener
                singlePickerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Positions are looked up in pickerItems, so this list must keep the same
                    // order as the rows the adapter shows.
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Ignores clicks when pickerItems is empty or the position exceeds its
                        // size.
                        if ((position > pickerItems.size()) || (pickerItems.size() < 1)) {
                            return;
                        }

                        PickerItem item = pickerItems.get(position);

                        // Cleanup selection of previously selected item
                        PickerItem selectedItem = singlePickerAdapter.getSelectedItem();
                        // Clears the flag on the previously selected item so at most one item
                        // stays selected; re-tapping the same item leaves its flag as it is.
                        if (selectedItem != null && !item.equals(selectedItem)) {
                            selectedItem.setSelected(false);
                        }

                        item.setSelected(true);
                        singlePickerAdapter.setSelectedItem(item);
                        // Redraws the rows so the new selection state shows before the activity
                        // closes.
                        singlePickerAdapter.notifyDataSetChanged();

                        // One tap both selects the item and returns it, so the user does not need
                        // the done menu entry.
                        doneButtonAction();
                    }
                });

                // The preselected key comes first from the "value" extra, a JSON object whose
                // first returned key gives the value. Example: {"id":"10002"} gives selectedKey
                // "10002"; if that yields nothing, the EXTRA_PRESELECTED_FIELD_VALUE_KEY extra is
                // used instead.
                String selectedKey = null;
                if (getIntent().hasExtra("value")) {
                    String selectedParams = getIntent().getStringExtra("value");
                    if (!selectedParams.isEmpty()) {
                        try {
                            JSONObject paramsObject = new JSONObject(selectedParams);
                            Iterator it = paramsObject.keys();
                            String key = "";
                            if(it.hasNext()) {
                                key = (String) it.next();
                                selectedKey = paramsObject.getString(key);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (StringUtils.isEmpty(selectedKey) && getIntent().hasExtra(EXTRA_PRESELECTED_FIELD_VALUE_KEY)) {
                    selectedKey = getIntent().getStringExtra(EXTRA_PRESELECTED_FIELD_VALUE_KEY);
                }
                // Items are matched on key and only the first match is marked. For link types both
                // direction items share one id, so the outward item, added first, is the one
                // preselected.
                if (!StringUtils.isEmpty(selectedKey)) {
                    for (PickerItem i : pickerItems) {
                        if (selectedKey.equals(i.getKey())) {
                            i.setSelected(true);
                            singlePickerAdapter.setSelectedItem(i);
                            break;
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Builds the result intent from the adapter's current selection and closes the activity; it is
     * reached both from an item click and from the done menu entry.
     */
    private void doneButtonAction() {
        // The adapter is null until onPostExecute has run, for example if the done menu entry is
        // pressed while items are still loading, so the caller then gets a canceled result.
        if (singlePickerAdapter == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        LogUtilities.d("Local Single picker");
        PickerItem selectedItem = singlePickerAdapter.getSelectedItem();
        final Intent intent = new Intent();

        intent.putExtra("fieldType", fieldType);
        // With no selection only an empty "selectedItem" is sent. The receiver then reads null for
        // imageUrl, text and extras, because getStringExtra returns null for missing extras.
        if(selectedItem != null) {
            intent.putExtra("selectedItem", selectedItem.getKey());
            intent.putExtra("imageUrl", selectedItem.getImageURL());
            intent.putExtra("text", selectedItem.getText());
            intent.putExtra("extras", selectedItem.getExtras());
        }
        else {
            intent.putExtra("selectedItem", "");
        }
        intent.putExtra("labelText", labelText);

        // Runs before setResult, so any extras the base class adds to this intent are part of the
        // returned result.
        super.doneButtonAction(intent);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the string extras written by doneButtonAction into the data map under the same key
     * names; the int fieldType extra is not copied.
     */
    public static void parseResultData(final DataHelper.Data data, final Intent intent) {
        data.getMap().put("selectedItem", intent.getStringExtra("selectedItem"));
        data.getMap().put("imageUrl", intent.getStringExtra("imageUrl"));
        data.getMap().put("text", intent.getStringExtra("text"));
        data.getMap().put("extras", intent.getStringExtra("extras"));
        data.getMap().put("labelText", intent.getStringExtra("labelText"));
    }

    //*********************
    // Data processing
    //*********************
    private ArrayList<PickerItem> getItemsFromJSONData(String data, int fieldType) throws JSONException {

        // Converts the JSON array text into picker items for one field type and returns an empty
        // list for null or empty text. It throws JSONException when the text is not an array or
        // when a required field is missing, and returns null for unhandled types.
        ArrayList<PickerItem> items = new ArrayList<PickerItem>();

        if (data == null || data.isEmpty()) {
            return items;
        }
        // Every type expects a top-level JSON array, even JSD_ROLE_PICKER, which then ignores its
        // contents.
        JSONArray dataArray = new JSONArray(data);

        switch (fieldType) {
            // Project items use the project key as the key and the 32x32 avatar URL as the image,
            // and carry the whole project JSON as extras for the caller.
            case LocalSinglePickerField.PROJECT_PICKER:
            case LocalSinglePickerField.CUSTOM_PROJECT_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("key"));
                    item.setImageURL(childObject.getJSONObject("avatarUrls").getString("32x32"));
                    item.setExtras(childObject.toString());

                    items.add(item);
                }
                break;
            // Priorities use their name as the key. optString returns "" when iconUrl is missing,
            // so unlike the other fields it does not throw.
            case LocalSinglePickerField.PRIORITY_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("name"));
                    item.setImageURL(childObject.optString("iconUrl"));
                    items.add(item);
                }
                break;
            // Issue types are gathered in a set so that items PickerItem considers equal are kept
            // once; the returned list follows the set's iteration order, which need not be the
            // input order.
            case LocalSinglePickerField.ISSUE_TYPE_PICKER:
            case LocalSinglePickerField.ISSUE_TYPE_SUBTASK_PICKER:
                LogUtilities.log("issueTypePicker values= " + dataArray);
                Set<PickerItem> uniqueItems = new ArraySet<>();
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("id"));
                    item.setImageURL(childObject.getString("iconUrl"));
                    item.setExtras(childObject.getString("name"));

                    // Sub-task picker only keeps sub-task issue types
                    if (fieldType == LocalSinglePickerField.ISSUE_TYPE_SUBTASK_PICKER) {
                        // The sub-task picker keeps only entries whose "subtask" flag is true; an
                        // entry without the flag is dropped.
                        if (childObject.has("subtask") && childObject.getBoolean("subtask")) {
                            uniqueItems.add(item);
                        }
                    } else {
                        uniqueItems.add(item);
                    }
                }

                // Returns here directly, so the shared items list at the end is not used for issue
                // types.
                return new ArrayList<>(uniqueItems);
            // Each link type gives one item per direction with a shared id key. Example: outward
            // "blocks" and inward "is blocked by" under id "10000" give two items keyed "10000";
            // when both texts are equal, a single item is added. The caller tells the directions
            // apart by the returned text.
            case LocalSinglePickerField.LINK_TYPE_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    JSONObject childObject = dataArray.getJSONObject(index);
                    String outward = childObject.getString("outward");
                    String inward = childObject.getString("inward");
                    String id = childObject.getString("id");
                    String name = childObject.getString("name");
                    PickerItem item = new PickerItem();
                    item.setText(outward);
                    item.setKey(id);
                    item.setExtras(name);
                    items.add(item);

                    if (!outward.equals(inward)) {
                        PickerItem inwardItem = new PickerItem();
                        inwardItem.setText(inward);
                        inwardItem.setKey(id);
                        inwardItem.setExtras(name);
                        items.add(inwardItem);
                    }
                }
                break;
            case LocalSinglePickerField.TRANSITION_PICKER:
                LogUtilities.log("TRANSITION_PICKER values= " + dataArray);
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("id"));
                    // Extras hold the transition's "fields" value as a string, which the caller
                    // receives in the "extras" result extra.
                    item.setExtras(childObject.getString("fields"));

                    // The icon comes from the status category of the target status. The image
                    // field then holds a resource name from getResourceName, not a web URL.
                    int statusCategoryDrawableId = IssueResourcesMapping.mapStatusCategoryDrawable(
                            childObject.getJSONObject("to").getJSONObject("statusCategory"));
                    item.setImageURL(getResources().getResourceName(statusCategoryDrawableId));
                    items.add(item);
                }
                break;
            // Security levels use their name as both text and key.
            case LocalSinglePickerField.SECURITY_LEVEL_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("name"));
                    item.setExtras("");
                    items.add(item);
                }
                break;
            // Resolutions are keyed by id and carry no extras.
            case LocalSinglePickerField.RESOLUTION_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("id"));
                    item.setExtras("");
                    items.add(item);
                }
                break;
            // Only the first array element is read; it holds the validRequestTypes and
            // invalidRequestTypes arrays, and either may be absent or null.
            case LocalSinglePickerField.JSD_REQUEST_TYPE_PICKER:
                if (dataArray.length() == 0) {
                    return items;
                }
                JSONObject data0 = dataArray.getJSONObject(0);
                if (!data0.isNull("validRequestTypes")) {
                    JSONArray validRequestTypes = data0.getJSONArray("validRequestTypes");
                    for (int index = 0; index < validRequestTypes.length(); ++index) {
                        JSONObject childObject = validRequestTypes.getJSONObject(index);

                        PickerItem item = new PickerItem();
                        item.setText(childObject.getString("name"));
                        item.setKey(childObject.getString("id"));

                        int drawableId;
                                // The icon string is parsed as an integer and shifted on cloud
                                // instances before it is used in the drawable name. Example: icon
                                // "10905" gives "jsd_issue_type_5" on cloud and
                                // "jsd_issue_type_10905" otherwise.
                                int drawableIdInt = Integer.valueOf(childObject.getString("icon").trim());
                                if (AsyncRestClient.getInstance().isCloud()) {
                                    drawableIdInt = drawableIdInt - 10900;
                                }
                                String drawableName = "jsd_issue_type_" + drawableIdInt;
                                // getIdentifier returns 0 when no drawable has that name, so the
                                // image URI then ends in "/0".
                                drawableId = MyApplication.getContext().getResources()
                                        .getIdentifier(drawableName, "drawable", MyApplication.getContext().getPackageName());
                        // The image is an android.resource URI built from the app's package name
                        // and the numeric drawable id.
                        item.setImageURL(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + MyApplication.getContext().getPackageName() + "/" + drawableId ).toString());

                        // Extras combine the two keys as "portalKey/key" for the caller to split.
                        item.setExtras(childObject.getString("portalKey") + "/" + childObject.getString("key"));
                        items.add(item);
                    }
                }
                // Invalid request types are appended after the valid ones and shown disabled, and
                // only the first of them carries the "Other issue types" header.
                if (!data0.isNull("invalidRequestTypes")) {
                    JSONArray invalidRequestTypes = data0.getJSONArray("invalidRequestTypes");
                    for (int index = 0; index < invalidRequestTypes.length(); ++index) {
                        JSONObject childObject = invalidRequestTypes.getJSONObject(index);

                        PickerItem item = new PickerItem();
                        item.setText(childObject.getString("name"));
                        item.setKey(childObject.getString("id"));

                        int drawableId;
                        int drawableIdInt = Integer.valueOf(childObject.getString("icon").trim());
                        if (AsyncRestClient.getInstance().isCloud()) {
                            drawableIdInt = drawableIdInt - 10900;
                        }
                        String drawableName = "jsd_issue_type_" + drawableIdInt;
                        drawableId = MyApplication.getContext().getResources()
                                .getIdentifier(drawableName, "drawable", MyApplication.getContext().getPackageName());
                        item.setImageURL(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                                "://" + MyApplication.getContext().getPackageName() + "/" + drawableId ).toString());
                        // The disabled and header flags are set only on this branch, so valid
                        // request types keep the defaults of a new PickerItem.
                        item.setDisabled(true);
                        if (index == 0) {
                            item.setHeaded(true);
                            item.setHeaderText("Other issue types");
                        }
                        items.add(item);
                    }
                }
                break;
            // Versions use their name as both text and key.
            case LocalSinglePickerField.CUSTOM_VERSION_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("name"));
                    item.setExtras("");
                    items.add(item);
                }
                break;

            // The role picker ignores the data and always returns the same two items: a reply to
            // the customer keyed "external" and an internal comment keyed "internal".
            case LocalSinglePickerField.JSD_ROLE_PICKER:
                PickerItem pickerItem = new PickerItem();
                pickerItem.setText(getString(R.string.respond_to_customer));
                pickerItem.setKey("external");

                PickerItem pickerItem1 = new PickerItem();
                pickerItem1.setText(getString(R.string.internal_comment));
                pickerItem1.setKey("internal");

                items.add(pickerItem);
                items.add(pickerItem1);
                break;
            // Service desk projects are keyed by project key and carry no extras.
            case LocalSinglePickerField.JSD_PROJECT_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);
                    item.setText(childObject.getString("name"));
                    item.setKey(childObject.getString("key"));
                    item.setExtras("");

                    items.add(item);
                }
                break;
            // For these list types the "value" string serves as both display text and key.
            case LocalSinglePickerField.CUSTOM_RADIOBUTTONS:
            case LocalSinglePickerField.ABENGOA_DROPDOWN_LIST_PICKER:
            case LocalSinglePickerField.ABENGOA_RADIO_BUTTON_PICKER:
                for (int index = 0; index < dataArray.length(); ++index) {
                    PickerItem item = new PickerItem();
                    JSONObject childObject = dataArray.getJSONObject(index);

                    item.setText(childObject.getString("value"));
                    item.setKey(childObject.getString("value"));
                    item.setExtras("");
                    items.add(item);
                }
                break;
            // Unhandled types give null, which onPostExecute turns into an empty list; the refresh
            // path never reaches this case because only project types register it.
            default:
                return null;
        }

        return items;
    }

    //**********************************************************
    // Menus
    //**********************************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Closes without calling setResult, so the caller receives RESULT_CANCELED, Android's
            // default result.
            case android.R.id.home:
                finish();
                return true;
            // Returns the current selection, or an empty key if nothing is selected.
            case R.id.picker_done:
                doneButtonAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Search box
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The service desk request type and role pickers get a menu without a search box; every
        // other type gets the search menu.
        if (fieldType == LocalSinglePickerField.JSD_REQUEST_TYPE_PICKER || fieldType == LocalSinglePickerField.JSD_ROLE_PICKER) {
            inflater.inflate(R.menu.jira_component_default, menu);
        } else {
            inflater.inflate(R.menu.jira_component_search, menu);

            // Search
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
            // The searchable configuration comes from this activity's own component entry.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the default handling; filtering already
                    // happens on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing before onPostExecute has created the adapter is ignored, and the
                    // event is reported as not handled.
                    if (singlePickerAdapter == null) {
                        return false;
                    }
                    // Filtering runs through the adapter's own Filter on every keystroke, so an
                    // empty query is passed on as well.
                    singlePickerAdapter.getFilter().filter(newText);
                    return true;
                }
            });
        }

        return true;
    }
}
