/*
 * Lets the user choose several entries from a list the caller passes in. The caller supplies the
 * list as compressed JSON in the data extra, the field type, a label and optionally the already
 * chosen values; onCreate gathers those values, an AsyncTask decompresses and parses the list off
 * the UI thread behind a spinner, then shows it in a ListView whose adapter marks the chosen
 * items. Taps toggle items, the search box filters the adapter, and the done action returns the
 * selected keys as a JSON array, which parseResultData copies into a DataHelper map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BasePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.DataHelper;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalMultiPickerActivity extends BasePickerActivity {
    private ProgressBar progressBar;
    private AsyncRestClient client;

    private String labelText = "";
    private int fieldType = 0;

    /**
     * Filled by the background task and read only afterwards, by the parse in the same task.
     */
    private String dataJSON = null;

    private ArrayList<PickerItem> pickerItems;

    private LocalMultiPickerAdapter localMultiPickerAdapter;

    /**
     * Keys of the chosen items: seeded from the values extra, read by getItemsFromJSONData to
     * pre-select items, and kept in step by the item click listener.
     */
    private ArrayList<String> values = new ArrayList<>();

    /**
     * Replaces the whole content view with an indeterminate spinner; onPostExecute later swaps in
     * the list the same way.
     */
    private void showProgressBar() {
        progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);

        LinearLayout pi_layout = new LinearLayout(this);
        pi_layout.setOrientation(LinearLayout.VERTICAL);
        pi_layout.setLayoutParams(JIRAComponent.defaultLayoutParams);
        progressBar.setLayoutParams(JIRAComponent.defaultLayoutParams);
        progressBar.setVisibility(View.VISIBLE);
        pi_layout.addView(progressBar);

        setContentView(pi_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = AsyncRestClient.getInstance();

        final Intent intent = getIntent();
        labelText = intent.getStringExtra("labelText");
        fieldType = intent.getIntExtra("fieldType", 0);

        initActionBar(getSupportActionBar(), this.labelText);

        // Each element of the values extra must be a JSON object, and the value of every property
        // in it is collected, so [{"name":"1.0"}] adds 1.0. Malformed input is only logged,
        // keeping the values read before the error.
        if (getIntent().hasExtra("values")){
            try {
                JSONArray array = new JSONArray(getIntent().getStringExtra("values"));
                if (array.length() != 0) {
                    for(int i=0; i<array.length();i++) {
                        JSONObject object = array.getJSONObject(i);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            values.add(object.getString(key));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker, so
        // only the decompression and JSON parsing leave the UI thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgressBar();
            }

            @Override
            protected Void doInBackground(Void... params) {
                byte[] data = intent.getByteArrayExtra("data");
                try {
                    dataJSON = CommonUtilities.decompress(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // finish() only asks for the activity to close and does not stop this method; with
                // null data the parse below returns an empty list.
                if (dataJSON == null || fieldType == 0) {
                    finish();
                }

                try {
                    pickerItems = getItemsFromJSONData(dataJSON, fieldType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void Void) {
                super.onPostExecute(null);

                final LinearLayout linearLayout = new LinearLayout(LocalMultiPickerActivity.this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setLayoutParams(JIRAComponent.defaultLayoutParams);

                ListView listView = new ListView(LocalMultiPickerActivity.this);
                listView.setLayoutParams(JIRAComponent.defaultLayoutParams);
                linearLayout.addView(listView);

                setContentView(linearLayout);

                // The adapter is created only here, so it stays null until loading ends;
                // doneButtonAction and the search listener test for that.
                localMultiPickerAdapter = new LocalMultiPickerAdapter(LocalMultiPickerActivity.this, 0, fieldType, pickerItems);
                LocalMultiPickerActivity.super.onCreateAdapter(localMultiPickerAdapter);

                listView.setAdapter(localMultiPickerAdapter);
                localMultiPickerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // isSet is read before the flip: an item that was off gets its key added
                        // to values, one that was on has its key removed, and notifyDataSetChanged
                        // redraws the rows.
                        PickerItem pickerItem = pickerItems.get(position);
                        boolean isSet = pickerItem.isSelected();
                        pickerItem.setSelected(!isSet);
                        if (!isSet){
                            values.add(pickerItem.getKey());
                        }else{
                            values.remove(pickerItem.getKey());
                        }
                        localMultiPickerAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.execute();
    }

    private void doneButtonAction() {
        // A null adapter means the list never finished loading, so the caller gets a cancelled
        // result with no data.
        if (localMultiPickerAdapter == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        LogUtilities.d("LOCAL Multi picker");

        // The reply is built from the adapter's selected items, not from values; keys 1.0 and 2.0
        // give the string ["1.0","2.0"].
        ArrayList<PickerItem> selected = this.localMultiPickerAdapter.getSelectedItems();

        final Intent intent = new Intent();
        intent.putExtra("fieldType", this.fieldType);
        JSONArray jsArray = new JSONArray();
        for (PickerItem pickerItem : selected) {
            jsArray.put(pickerItem.getKey());
        }
        final String selectedItemsJSONStr = jsArray.toString();
        intent.putExtra("selectedItemsJSON", selectedItemsJSONStr); // all selected items (only key)
        intent.putExtra("labelText", this.labelText);
        // The base class sees the intent before setResult, so whatever it puts into the intent is
        // part of the reply.
        super.doneButtonAction(intent);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies only the selected keys and the label into the map; fieldType is also in the intent
     * but is not copied.
     */
    public static void parseResultData(DataHelper.Data data, Intent intent) {
        data.getMap().put("selectedItemsJSON", intent.getStringExtra("selectedItemsJSON"));
        data.getMap().put("labelText", intent.getStringExtra("labelText"));
    }

    /**
     * Builds one item per array element, using the same string as text and key. Version and
     * component types read the name property and every other type reads value, so {"name":"1.0"}
     * yields text and key 1.0. An element without that property makes getString throw and the
     * whole parse fails; a null input gives an empty list.
     */
    private ArrayList<PickerItem> getItemsFromJSONData(String data, int fieldType) throws JSONException {
        ArrayList<PickerItem> pickerItems = new ArrayList<>();
        if (data == null)
            return pickerItems;

        final JSONArray jsArray = new JSONArray(data);

        String keybase = "value";
        switch (fieldType) {
            case LocalMultiPickerField.CUSTOM_MULTI_VERSION_PICKER:
            case LocalMultiPickerField.FIX_VERSIONS:
            case LocalMultiPickerField.AFFECT_VERSIONS:
            case LocalMultiPickerField.COMPONENTS:
                keybase = "name";
                break;
        }

        for (int i = 0; i < jsArray.length(); i++) {
            PickerItem pickerItem = new PickerItem();
            JSONObject json = jsArray.getJSONObject(i);
            pickerItem.setText(json.getString(keybase));
            pickerItem.setKey(json.getString(keybase));
            pickerItem.setExtras("");

            // An item is pre-selected when its key exactly equals one of values.
            if (values.size() > 0){
                for (String value : values) {
                    if (pickerItem.getKey().equals(value)){
                        pickerItem.setSelected(true);
                        break;
                    }
                }
            }
            pickerItems.add(pickerItem);
        }
        JIRAComponentUtilities.sortPickerItemsBySelected(pickerItems);

        return pickerItems;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.picker_done) {
            doneButtonAction();
            return true;
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The search box filters the adapter as the text changes; before loading finishes the adapter
     * is null and the text is ignored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.jira_component_search, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String s) {
                // Called when the action bar search text has changed.  Update
                // the search filter.
                String mQuery = s;
                if (localMultiPickerAdapter == null) {
                    return true;
                }
                localMultiPickerAdapter.getFilter().filter(mQuery);
                return true;
            }

            // Returning false leaves the submit to the SearchView's default handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Don't care about this.
                return false;
            }
        });
        return true;
    }


}
