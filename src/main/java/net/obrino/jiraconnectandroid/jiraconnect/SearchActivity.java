/*
 * Searches run only on submit: the text becomes JQL through getSearchJql, and the answer fills two
 * parallel lists, keys for linking and rows for the adapter. A tap fetches the link types to
 * decide the direction, then createLink posts the link. The progress dialog shown at the tap stays
 * up through both requests until one of them fails or createLink ends. getJIRAKey and getSearchJql
 * are static and use no state.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cz.msebera.android.httpclient.Header;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the issue to link to: the issues found for the typed text (or the issue of a typed key)
 * are listed, and a tap links the "sourceIssue" to it with the link type named in "linkData", in the
 * direction of the picked phrase "linkText" (the type's inward phrase makes the picked issue the inward one).
 * The screen closes with RESULT_OK once the link exists.
 */
public class SearchActivity extends MasterActivity {

    /**
     * The project part starts with a letter and goes on with letters, digits or underscores, then
     * comes a dash and digits: "AB_1-7" matches, "1AB-7" and "AB-" do not.
     */
    private static final Pattern ISSUE_KEY = Pattern.compile("^\\s*([A-Za-z][A-Za-z0-9_]*-[0-9]+)\\s*$");
    private static final int MAX_RESULTS = 50;

    /**
     * Parallel to the adapter's rows, so the tapped position i links keys[i]; both lists are
     * filled at the same point of the parse loop.
     */
    private final List<String> keys = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String sourceIssue;
    private String linkType;
    private String linkText;

    /**
     * Returns the issue key that the text consists of, in upper case (" abc-12 " gives "ABC-12"),
     * or null when the text is no issue key.
     */
    public static String getJIRAKey(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = ISSUE_KEY.matcher(text);
        return matcher.matches() ? matcher.group(1).toUpperCase(Locale.ROOT) : null;
    }

    /**
     * The JQL that finds the issues for a search text: the issue itself for a key, else a text
     * search. Quotes and backslashes in the text are escaped.
     */
    public static String getSearchJql(String text) {
        String key = getJIRAKey(text);
        if (key != null) {
            // For example "abc-12" gives key = "ABC-12", an exact lookup instead of a text search.
            return String.format("key = \"%s\"", key);
        }
        // Backslashes are escaped before quotes so the backslashes added for quotes are not
        // doubled again: say "hi" gives text ~ "say \"hi\"" ORDER BY updated DESC. A null text
        // would throw here, and search() rejects it first.
        String escaped = text.trim().replace("\\", "\\\\").replace("\"", "\\\"");
        return String.format("text ~ \"%s\" ORDER BY updated DESC", escaped);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceIssue = getIntent().getStringExtra("sourceIssue");
        linkType = getIntent().getStringExtra("linkData");
        linkText = getIntent().getStringExtra("linkText");
        initActionBar(getSupportActionBar(), linkType);
        // Without a source issue or a link type there is nothing to link, so the screen cancels at
        // once.
        if (sourceIssue == null || linkType == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        SearchView searchView = new SearchView(this);
        searchView.setLayoutParams(JIRAComponent.defaultLayoutParams);
        // Opens the search field expanded, ready for typing.
        searchView.setIconified(false);
        ListView listView = new ListView(this);
        listView.setLayoutParams(JIRAComponent.defaultLayoutParams);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        layout.addView(searchView);
        layout.addView(listView);
        setContentView(layout);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView; no request is sent until
                // submit.
                return false;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> link(keys.get(position)));
    }

    private void search(String text) {
        // Blank text or no connection ends here without a request.
        if (text == null || text.trim().isEmpty() || !checkInternetConnection(this)) {
            return;
        }
        showProgressDialog(this);
        AsyncRestClient.getInstance().getIssuesByJQL(this, getSearchJql(text), "", 0, MAX_RESULTS, true,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        hideProgressDialog();
                        // Old keys are dropped before parsing. On a parse error the list shows the
                        // issues parsed up to that point, and keys and rows still line up.
                        keys.clear();
                        List<String> rows = new ArrayList<>();
                        try {
                            JSONArray issues = new JSONObject(new String(responseBody, "UTF-8")).getJSONArray("issues");
                            for (int i = 0; i < issues.length(); i++) {
                                JSONObject issue = issues.getJSONObject(i);
                                String key = issue.getString("key");
                                // The source issue is left out so an issue cannot be linked to
                                // itself.
                                if (key.equals(sourceIssue)) {
                                    continue;
                                }
                                JSONObject fields = issue.optJSONObject("fields");
                                keys.add(key);
                                rows.add(key + "  " + (fields == null ? "" : fields.optString("summary")));
                            }
                        } catch (JSONException | java.io.UnsupportedEncodingException e) {
                            LogUtilities.log("SEARCH - parse error %s", e.getMessage());
                        }
                        adapter.clear();
                        adapter.addAll(rows);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        hideProgressDialog();
                        Toast.makeText(SearchActivity.this, R.string.error_message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void link(String targetKey) {
        if (!checkInternetConnection(this)) {
            return;
        }
        showProgressDialog(this);
        AsyncRestClient.getInstance().getIssueLinkTypes(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Stays false when the type is not found or the answer does not parse, so then the
                // source issue becomes the inward one.
                boolean inward = false;
                try {
                    JSONArray types = new JSONObject(new String(responseBody, "UTF-8")).getJSONArray("issueLinkTypes");
                    for (int i = 0; i < types.length(); i++) {
                        JSONObject type = types.getJSONObject(i);
                        if (type.getString("name").equals(linkType)) {
                            // Example: a type with inward "is blocked by" and outward "blocks" and
                            // linkText "is blocked by" gives true. When both phrases are equal,
                            // the result stays false.
                            inward = type.getString("inward").equals(linkText) && !type.getString("outward").equals(linkText);
                        }
                    }
                } catch (JSONException | java.io.UnsupportedEncodingException e) {
                    LogUtilities.log("SEARCH - parse error %s", e.getMessage());
                }
                // The link is created even after a parse error, in the default direction.
                createLink(inward ? targetKey : sourceIssue, inward ? sourceIssue : targetKey);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                hideProgressDialog();
                Toast.makeText(SearchActivity.this, R.string.error_message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void createLink(String inwardKey, String outwardKey) {
        AsyncRestClient.getInstance().createIssueLink(this, inwardKey, outwardKey, linkType, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                hideProgressDialog();
                Toast.makeText(SearchActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                // RESULT_OK is set only after the server confirmed the link.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                hideProgressDialog();
                Toast.makeText(SearchActivity.this, R.string.error_message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
