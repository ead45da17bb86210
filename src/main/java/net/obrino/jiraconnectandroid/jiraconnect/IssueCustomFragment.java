/*
 * Shows an issue's custom fields as a sectioned list on the issue detail screen. On creation it
 * downloads the issue's edit metadata, then loads the custom field sections on an I/O thread and
 * hands them to the adapter on the main thread. A FieldOrdersEvent from the fragment's bus repeats
 * that load. The list view is created later in onCreateView and uses the same adapter, so sections
 * show up whether they arrive before or after the view exists. Long-pressing a row offers copy,
 * open-URL or open-issue actions chosen from the row's value, and the latest sections are saved
 * with the instance state.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.obrino.jiraconnectandroid.jiraconnect.events.FieldOrdersEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.model.Filter;
import net.obrino.jiraconnectandroid.utils.BusOfCustomFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueCustomFragment extends IssueDetailFragment implements AdapterView.OnItemClickListener {

    AbsListView listView;
    /**
     * Latest sections received, replaced by each load and saved under customFields in
     * onSaveInstanceState. The adapter keeps its own list and fills it through updateSections.
     */
    ArrayList<IssueSection> entries;
    /**
     * Holds the custom-field subscriptions so onDestroy can cancel any that are still running.
     */
    CompositeDisposable issueSectionDisposable;

    /**
     * Bus obtained from BusOfCustomFragment; this fragment listens on it for FieldOrdersEvent.
     */
    private EventBus cfBus = BusOfCustomFragment.getInstance();

    ListAdapter adapter;
    /**
     * Item ids for the context menu, matched again in onContextItemSelected.
     */
    private final int CONTEXT_COPY_ID = 1;
    private final int CONTEXT_OPEN_URL_ID = 2;
    private final int CONTEXT_OPEN_ISSUE_ID = 3;

    /**
     * Edit metadata JSON read by editFieldAction; its fields object maps field keys to their edit
     * definitions.
     */
    private String editMeta;

    public IssueCustomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the download below so the callback always has a container to add its
        // subscription to.
        issueSectionDisposable = new CompositeDisposable();
        setHasOptionsMenu(true);

        // The adapter starts over this empty list; later loads replace its contents through
        // updateSections instead of creating a new adapter.
        entries = new ArrayList<IssueSection>();
        adapter = new IssueDetailArrayAdapter(getActivity(), 0, entries);

        // greenrobot EventBus rejects registering the same subscriber twice, so registration is
        // skipped if this instance is already on the bus.
        if (!cfBus.isRegistered(this)) {
            cfBus.register(this);
        }

        // Without an issue nothing is loaded and the list stays empty.
        if (issue != null) {

            //the edit metadata is downloaded before the custom fields are loaded
            issue.downloadEditMeta(response -> issueSectionDisposable.add(
                    issue.getCustomFields().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sections -> {
                        // Runs on the main thread because of observeOn, so the adapter can be
                        // updated directly.
                        entries = sections;
                        if (adapter != null) {
                            ((IssueDetailArrayAdapter) adapter).updateSections(sections);
                        }
                    }, err -> err.printStackTrace()))
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_issuedetail, container, false);
        listView = (AbsListView) view.findViewById(android.R.id.list);

        // The adapter already exists from onCreate, so the view shows whatever sections have
        // arrived so far.
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll callbacks can still arrive after the fragment has left its activity; with
                // no host there is nothing to update.
                if (getActivity() == null)
                    return;

                // Pull-to-refresh is enabled only at the very top: the first item is visible and
                // its top edge is not above the list. For example, firstVisibleItem 0 with a first
                // child at top -12 is a partly scrolled first row, so refresh is disabled. An
                // empty list counts as top 0, so refresh stays enabled. The host activity must be
                // an IssueDetailActivity for the cast.
                int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ? 0 : listView.getChildAt(0).getTop();
                ((IssueDetailActivity) getActivity()).setSwipeRefreshLayoutEnable(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        // Long press opens the context menu built in onCreateContextMenu.
        listView.setLongClickable(true);
        registerForContextMenu(listView);

        return view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // The menu is registered only on the list, so the info is an adapter context menu info
        // whose position indexes the flattened entries.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        IssueEntry entry = ((IssueDetailArrayAdapter) adapter).getIssueEntry(info.position);

        // Rows with an empty value get no menu at all.
        if (entry.getValue().isEmpty())
            return;

        menu.setHeaderTitle(entry.getKey());

        // Lowercased only for the checks below; the actions use the original value.
        String value = entry.getValue().toLowerCase();

        menu.add(Menu.NONE, CONTEXT_COPY_ID, 1, getString(R.string.copy_text));

        // At most one open action is added, and URL prefixes are checked before the issue key
        // pattern.
        if (value.startsWith("http://") || value.startsWith("https://")) {

            menu.add(Menu.NONE, CONTEXT_OPEN_URL_ID, 2, getString(R.string.open_link));
        }
        else if (value.matches("[a-z][a-z0-9_]+-[0-9]+")) { //issuelink

            // Reached when the whole lowercased value looks like an issue key such as proj-123: a
            // letter, at least one more letter, digit or underscore, a hyphen and digits. A value
            // like a-1 does not match, because the part before the hyphen needs at least two
            // characters.
            menu.add(Menu.NONE, CONTEXT_OPEN_ISSUE_ID, 3, getString(R.string.open_link));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The position comes from the menu info, so the entry is looked up again rather than kept
        // from menu creation.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        IssueEntry entry = ((IssueDetailArrayAdapter) adapter).getIssueEntry(info.position);

        switch (item.getItemId()) {
            case CONTEXT_COPY_ID:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the value as shown, not the lowercased copy used for matching.
                ClipData clip = ClipData.newPlainText("Copied Text", entry.getValue());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getActivity(), getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
                return true;
            case CONTEXT_OPEN_URL_ID:
                // RemoteLinkActivity receives the value under the url extra.
                Intent uriIntent = new Intent(getActivity(), RemoteLinkActivity.class);
                uriIntent.putExtra("url", entry.getValue());
                startActivity(uriIntent);
                return true;
            case CONTEXT_OPEN_ISSUE_ID:
                // Opens the linked issue through IssueSwipeActivity with a one-issue JQL filter;
                // for the value PROJ-12 the query is key in ("PROJ-12"), in the value's original
                // case.
                String issueKey = entry.getValue();
                Intent intent = new Intent(getActivity(), IssueSwipeActivity.class);
                Bundle extras = new Bundle();
                Filter filter = new Filter("JQL");
                filter.setJql(String.format("key in (\"%s\")",issueKey));
                extras.putParcelable("filter", filter);
                extras.putString("operation", "JQL");
                extras.putString("issueKey", issueKey);
                extras.putBoolean("finishAfterRouting", true);
                extras.putBoolean("isComingFromIssue", true);
                intent.putExtras(extras);
                startActivity(intent);
                return true;
        }

        // Ids not handled above fall through to the default handling.
        return super.onContextItemSelected(item);
    }

    /**
     * Called through the bus when field orders change. It reloads the sections only when the event
     * reports them as downloaded and an issue is present, then binds them the same way as the load
     * in onCreate.
     */
    public void onEvent(FieldOrdersEvent event) {
        if (event.isDownloaded() && issue != null) {
            issueSectionDisposable.add(
                    issue.getCustomFields().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(sections -> {
                        entries = sections;
                        if (adapter != null) {
                            ((IssueDetailArrayAdapter) adapter).updateSections(sections);
                        }
                    }, err -> err.printStackTrace())
            );
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregistration is also guarded in onDestroy, so whichever callback runs first removes
        // the subscription and the other finds nothing to remove.
        if (cfBus.isRegistered(this))
            cfBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending loads so their callbacks cannot update the adapter after the fragment is
        // destroyed.
        if (issueSectionDisposable != null && !issueSectionDisposable.isDisposed())
            issueSectionDisposable.dispose();
        if (cfBus.isRegistered(this))
            cfBus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The list's items must be serializable by the time the bundle is written.
        outState.putSerializable("customFields", entries);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the flattened entries across all sections.
        IssueEntry entry = ((IssueDetailArrayAdapter) adapter).getIssueEntry(position);

        System.out.println(entry.getName());

        if (entry.getKey() != null)
            entry.getName();
    }

    /**
     * Builds an edit component for one field from editMeta and clicks each of its child views to
     * open edit mode. Nothing happens when editMeta is null or cfKey is not among its fields.
     * Malformed JSON is only printed.
     */
    private void editFieldAction(final String issueKey, final String cfKey) {
        if (editMeta == null) {
            return;
        }

        HashMap<String, String> additionalArgs = new HashMap<String, String>();
        additionalArgs.put("issueKey", issueKey);
        additionalArgs.put("componentType", "activity");


        try {
            // Walks the keys of fields until it finds the one equal to cfKey; the method returns
            // after handling that single match.
            JSONObject issueFields = new JSONObject(editMeta).getJSONObject("fields");
            Iterator<String> keys = issueFields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(cfKey)) {
                    JSONObject value = issueFields.getJSONObject(key);

                    JIRAComponent component = null;
                    JSONArray children;

                    // Only the issue type field is narrowed before the component is built; other
                    // fields pass their definition unchanged.
                    if ((cfKey.equals("issuetype")) && (value != null))
                    {
                        if (value.has("allowedValues"))
                        {
                            if (issue == null)
                                return;

                            boolean isSubtask = issue.getParent() != null;
                            //remove from the allowedvalues subtasks if the issue is already subtask and viceversa
                            children = value.getJSONArray("allowedValues");
                            JSONArray updatedChilds = new JSONArray();

                            // Values without a subtask flag are dropped. For example, for a
                            // subtask, allowed values Bug with subtask false and Sub-task with
                            // subtask true leave only Sub-task.
                            for (int i = 0; i < children.length(); i++)
                            {
                                JSONObject innerVal = children.getJSONObject(i);
                                if (innerVal.has("subtask")) {
                                    if (innerVal.getBoolean("subtask") == isSubtask)
                                        updatedChilds.put(innerVal);
                                }
                            }

                            // If filtering leaves nothing, the user is told and no component is
                            // built.
                            if (updatedChilds.length() == 0) { //no values
                                Toast.makeText(getActivity(), getString(R.string.no_other_option), Toast.LENGTH_LONG).show();
                                return;
                            }
                            else {
                                // Writes the kept values back into the parsed object so
                                // buildComponent sees only those; the object is parsed again from
                                // editMeta on each call, so the stored string is unchanged.
                                value.put("allowedValues", updatedChilds);
                            }
                        }
                    }

                    JIRAComponentUtilities utilities = new JIRAComponentUtilities(getActivity());
                    component = utilities.buildComponent(cfKey, value, additionalArgs);
                    if (component != null) {
                        // Fills the component with the issue's current field values before its
                        // children are clicked.
                        JIRAComponent cmp = utilities.getPopulatedComponent(component, issue.getFields());
                        //trigger editmode
                        for (int i = 0; i < ((ViewGroup) cmp.getView()).getChildCount(); i++) {
                            ((ViewGroup) cmp.getView()).getChildAt(i).performClick();
                        }
                    }

                    return;
                }
            }

        }


        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
