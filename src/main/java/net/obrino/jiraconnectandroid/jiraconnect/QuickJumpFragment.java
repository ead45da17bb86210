/*
 * A navigation fragment builds a menu of localized entries with matching icons, gives them to
 * QuickJumpArrayAdapter and routes taps by comparing the tapped text. The menu is rebuilt on every
 * onResume, so the timer entry appears or disappears as timers change. A StatusesCachedEvent on
 * the default EventBus redraws the list, so the footer can re-check whether closed issues may be
 * hidden. Sort by opens a picker for a result. The result stores the server value and the display
 * value per base URL and updates the row's text view, which was captured when the row was tapped.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity;
import net.obrino.jiraconnectandroid.jiraconnect.events.StatusesCachedEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.apache.commons.lang3.ArrayUtils;

@Deprecated
public class QuickJumpFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String SORT_BY_KEY_PREFS = "SORT_BY_KEY"; // prefs key no data
    public static final String SORT_BY_DISPLAY_VALUE_PREFS = "SORT_BY_DISPLAY_VALUE"; // prefs key, display value

    private EventBus bus = EventBus.getDefault();
    private Activity mActivity;

    /**
     * The fragment's ListView/GridView.
     */
    private AbsListView mListView;
    /**
     * The current menu texts; onItemClick indexes this by position, so it must match the adapter's
     * array.
     */
    private String[] myList;

    private QuickJumpArrayAdapter mAdapter;
    /**
     * Captured from the tapped sort-by row so onActivityResult can update it without rebuilding
     * the list.
     */
    private TextView sortByValueTextView;

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment QuickJumpFragment.
     */
    public static QuickJumpFragment newInstance() {
        QuickJumpFragment fragment = new QuickJumpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EventBus calls this by its onEvent name; a successful status cache redraws the rows so the
     * footer switches are evaluated again.
     */
    public void onEvent(StatusesCachedEvent event) {
        if (event.isSucceed() == true && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public QuickJumpFragment() {
    }


    /**
     * Registration is guarded because EventBus throws when the same subscriber is registered
     * twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!bus.isRegistered(this))
            bus.register(this);
    }

    /**
     * Menu texts and icons are built as parallel lists, and sort-by and the footer get icon 0
     * because their layouts have no icon. The timer entry is inserted at index 5 in both lists,
     * just before Filters, which moves Filters to 6.
     */
    private void updateUI() {
        List<String> menuItems = Arrays.asList(getString(R.string.assigned_to_me), getString(R.string.reported_by_me), getString(R.string.recently_updated),
                getString(R.string.watched_issues), getString(R.string.recent_issues), getString(R.string.filters), getString(R.string.activity), getString(R.string.sort_by), getString(R.string.footer));
        List<Integer> menuIcons = Arrays.asList(R.drawable.ic_ios_tag, R.drawable.ic_ios_users, R.drawable.ic_ios_clock, R.drawable.ic_ios_eye, R.drawable.ic_recent, R.drawable.ic_ios_filter, R.drawable.ic_globe, 0, 0);
        List<String> newMenu = new ArrayList<>(menuItems);
        List<Integer> newMenuIcons = new ArrayList<>(menuIcons);

        SharedPreferences prefs  = PreferenceManager.getDefaultSharedPreferences(getContext());
        String timerIssues = prefs.getString("timer_issue_keys","");
        // Only text left after removing ":&" counts as a running timer and adds the menu entry.
        timerIssues = timerIssues.replace(":&","");
        if (!timerIssues.isEmpty()) {
            newMenu.add(5,getString(R.string.timer_running_issues));
            newMenuIcons.add(5,R.drawable.ic_hotspot);

        }

        myList = newMenu.toArray(new String[newMenu.size()]);

        // ArrayUtils.toPrimitive turns the boxed icon list into the int array the adapter expects.
        mAdapter = new QuickJumpArrayAdapter(getActivity(), myList, ArrayUtils.toPrimitive(newMenuIcons.toArray(new Integer[newMenuIcons.size()])));
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener((AdapterView.OnItemClickListener)this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_quickjump, container, false);
        Activity activity = getActivity();
        activity.setTitle(getString(R.string.navigation));

        // Set the adapter
        mListView = (AbsListView) rootView.findViewById(android.R.id.list);
        // mListView must be assigned before updateUI because updateUI sets its adapter.
        updateUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here replaces the adapter, so the timer entry and the sort-by text reflect
        // current preferences.
        updateUI();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building intents and reading preferences; onItemClick does nothing while it is
        // null.
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering in both onDetach and onDestroy is guarded, so whichever runs second does
        // nothing.
        if (bus.isRegistered(this))
            bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bus.isRegistered(this))
            bus.unregister(this);
    }


    /**
     * Routes by the tapped entry's text: Activity opens the activity stream, Filters does nothing,
     * Sort by opens the picker, Send logs checks for log files, and every other entry opens
     * IssueSwipeActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mActivity != null) {
            Intent nextScreenIntent = null;
            if (myList[position].equals(getString(R.string.activity))) {
                nextScreenIntent = new Intent(mActivity, ActivityStreamActivity.class);
            } else if (myList[position].equals(getString(R.string.filters))){
                return;
            } else if (myList[position].equals(getString(R.string.sort_by))){
                nextScreenIntent = new Intent(mActivity, SinglePickerActivity.class);
                nextScreenIntent.putExtra("labelText", getString(R.string.sort_by));
                nextScreenIntent.putExtra("fieldType", SinglePickerField.SORT_OPTION_PICKER);
                Map<String, String> existingData = new HashMap<String, String>();
                // The picker gets an empty query map, so it starts with no preselected value.
                nextScreenIntent.putExtra("queryMap", (HashMap) existingData);

                // The sortBy view is taken from the tapped row only while no view is held yet.
                if (sortByValueTextView == null) {
                    sortByValueTextView = (TextView) view.findViewById(R.id.sortBy);
                }
                startActivityForResult(nextScreenIntent,JIRAConstant.SINGLE_PICKER_REQUEST_CODE);
                return;
            } else if (myList[position].equals(getString(R.string.send_logs))){
                Context ctx = getContext();

                File dir = ctx.getExternalCacheDir();

                // Only files named with exactly eight digits and ".log" in the external cache
                // directory count as logs.
                File [] files = dir.listFiles(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        return name.matches("\\d{8}\\.log"); // regex for 20210121.log
                    }
                });
                // A toast appears only when no logs are found; in both cases the tap goes no
                // further.
                if (files == null || files.length == 0) {
                    Toast.makeText(ctx,getString(R.string.no_logs_found),Toast.LENGTH_LONG).show();
                }
                return; // cancel going elsewhere for now
            } else {
                nextScreenIntent = new Intent(mActivity, IssueSwipeActivity.class);
                // The visible entry text is passed as the operation, so IssueSwipeActivity
                // receives the localized label.
                nextScreenIntent.putExtra("operation", myList[position]);
            }
            startActivity(nextScreenIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AsyncRestClient jiraRestClient = AsyncRestClient.getInstance();
        // Only OK results are handled, and only for the sort picker request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // sort by field
                case JIRAConstant.SINGLE_PICKER_REQUEST_CODE:
                    // A picker result without a selected item changes nothing.
                    if (!data.hasExtra("selectedItem")) {
                        //no selected data user has to select an item
                        return;
                    }
                    String valueToPassToServer = data.getStringExtra("selectedItem");
                    SharedPreferences prefs = mActivity.getSharedPreferences(MyApplication.PREFS_NAME,
                            Context.MODE_PRIVATE);
                    // Stored per base URL, under the key the issue searches read.
                    String prefKey = SORT_BY_KEY_PREFS + jiraRestClient.getBaseUrl();
                    // The server-side sort key is always saved, even when no text view was
                    // captured.
                    prefs.edit().putString(prefKey, valueToPassToServer).apply();

                    String valueToDisplay = data.getStringExtra("extras");
                    // The display value is saved and shown only when the sort-by row's text view
                    // was captured at tap time.
                    if (sortByValueTextView != null) {
                        prefs = mActivity.getSharedPreferences(MyApplication.PREFS_NAME,
                                Context.MODE_PRIVATE);
                        prefKey = SORT_BY_DISPLAY_VALUE_PREFS + jiraRestClient.getBaseUrl();
                        prefs.edit().putString(prefKey, valueToDisplay).apply();
                        sortByValueTextView.setText(valueToDisplay);
                    }

                    break;
            }
        }
    }

}
