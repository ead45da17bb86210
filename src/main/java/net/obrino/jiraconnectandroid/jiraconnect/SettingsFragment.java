/*
 * Settings screen that shows and edits per-server defaults (project, JSD project, agile board,
 * dashboard), agile column counts, the app language and, when an add-on flag is set,
 * push-notification event switches. onCreateView binds the views and fills labels from JSON stored
 * in the JiraPrefs SharedPreferences, under keys built from the REST client's base URL. It also
 * prefetches JSD projects and wires the click, spinner and switch listeners. Tapping a setting
 * launches a picker activity; project JSON is held in fields and compressed on a background task
 * before it goes to the local picker. onActivityResult writes the chosen item back to the label
 * and, for most pickers, to SharedPreferences. Switch changes post every event flag to the server,
 * and a language change relaunches the app in a cleared task.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.SupportUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends Fragment {

    /**
     * Filled by AndroidSupportInjection in onAttach; supplies the support e-mail address for the
     * problem report.
     */
    @Inject
    MdmConfigurationInteractor interactor;

    public static final int DEFAULT_AGILE_COLUMNS_PORTRAIT_AMOUNT = 2;
    public static final int DEFAULT_AGILE_COLUMNS_LANDSCAPE_AMOUNT = 3;
    /**
     * Suffixes appended to the server base URL to form per-server keys in the JiraPrefs file, so
     * each server keeps its own defaults. For example, base URL B with _defaultDashboard gives key
     * B_defaultDashboard, whose value is a small JSON object with value (or key, for projects) and
     * text.
     */
    public static final String DEFAULT_AGILE_BOARD_PREFS = "_defaultAgileBoard";
    public static final String DEFAULT_DASHBOARD_PREFS = "_defaultDashboard";
    public static final String DEFAULT_PROJECT_PREFS = "_defaultProject";
    public static final String DEFAULT_JSD_PROJECT_PREFS = "_defaultJSDProject";

    private TextView agileColumnsPortraitAmountText;
    private TextView agileColumnsLandscapeAmountText;
    private TextView defaultAgileBoardText;
    private TextView defaultProjectText;
    private TextView defaultDashboardText;
    private TextView defaultJSDProjectText;
    private Switch newAgileUI;
    private Switch issueCreatedSwitch;
    private Switch issueAssignedSwitch;
    private Switch issueResolvedSwitch;
    private Switch issueReopenedSwitch;
    private Switch issueClosedSwitch;
    private Switch issueDeletedSwitch;
    private Switch issueUpdatedSwitch;
    private Switch issueMovedSwitch;
    private Switch commentAddedSwitch;
    private Switch commentModifiedSwitch;
    private Switch workStartedSwitch;
    private Switch workStoppedSwitch;
    private Switch worklogAddedSwitch;
    private Switch worklogUpdatedSwitch;
    private Switch worklogDeletedSwitch;
    private Switch genericEventSwitch;
    private Spinner languageSpinner;

    /**
     * Host activity captured in onAttach. Used as the Context for preferences, toasts, intents and
     * the MasterActivity progress dialog.
     */
    private Activity mActivity;

    /**
     * Raw JSD project list JSON kept in memory for the life of this fragment instance. Null until
     * the prefetch in onCreateView or a tap on the JSD row loads it; once set, later taps skip the
     * network.
     */
    private String jsdProjectsDataJSON = null;
    /**
     * Raw project list JSON, filled from CacheUtilities or the server on the first tap of the
     * default-project row. Null means not loaded yet.
     */
    private String projectsDataJSON = null;

    /**
     * Shared by all sixteen event switches. Any toggle rebuilds a JSON object holding the device
     * identity and the current state of every switch, not just the one that changed, and sends it
     * to the server. It is attached only in onFinish of the settings fetch, so it never fires
     * while the switches are being set from server data.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            JSONObject jsonObj = new JSONObject();
            try {
                AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
                // The registration token is read from the default SharedPreferences, not from
                // JiraPrefs; if none is stored, deviceId is sent as an empty string.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
                String regToken = sharedPreferences.getString("GCM_REGISTRATION_TOKEN", "");
                jsonObj.put("deviceId", regToken);
                jsonObj.put("deviceType", "Android");
                jsonObj.put("appId", "net.obrino.jiraconnectandroid.jiraconnect");
                User user = MyApplication.getCurrentAccount().getUser();
                // The user is identified by account id when the current account's user has one.
                // Otherwise the client's user name is sent with all spaces stripped, so a name
                // such as "a b" goes out as "ab".
                if (user.hasAccountId()) {
                    jsonObj.put("accountId", user.getAccountIdentifier());
                } else {
                    jsonObj.put("userName", asyncRestClient.getUserName().replace(" ", ""));
                }
                jsonObj.put("profileId", asyncRestClient.getProfileId());
                // The url field is added only for cloud instances, after the base URL passes
                // through getProtocolPrefixRemovedUrl.
                if(asyncRestClient.isCloud()) {
                    jsonObj.put("url", CommonUtilities.getProtocolPrefixRemovedUrl(asyncRestClient.getBaseUrl()));
                }
                jsonObj.put("issueCreated", issueCreatedSwitch.isChecked());
                jsonObj.put("issueAssigned", issueAssignedSwitch.isChecked());
                jsonObj.put("issueResolved", issueResolvedSwitch.isChecked());
                jsonObj.put("issueReopened", issueReopenedSwitch.isChecked());
                jsonObj.put("issueClosed", issueClosedSwitch.isChecked());
                jsonObj.put("issueDeleted", issueDeletedSwitch.isChecked());
                jsonObj.put("issueUpdated", issueUpdatedSwitch.isChecked());
                jsonObj.put("issueMoved", issueMovedSwitch.isChecked());
                jsonObj.put("commentAdded", commentAddedSwitch.isChecked());
                jsonObj.put("commentModified", commentModifiedSwitch.isChecked());
                jsonObj.put("workStarted", workStartedSwitch.isChecked());
                jsonObj.put("workStopped", workStoppedSwitch.isChecked());
                jsonObj.put("worklogAdded", worklogAddedSwitch.isChecked());
                jsonObj.put("worklogUpdated", worklogUpdatedSwitch.isChecked());
                jsonObj.put("worklogDeleted", worklogDeletedSwitch.isChecked());
                jsonObj.put("genericEvent", genericEventSwitch.isChecked());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The success callback needs no work because the switches already show the new state.
            // A failure only surfaces a long toast with the error message derived from the
            // response body, and the switches are not rolled back.
            AsyncRestClient.getInstance().updatePushNotificationSettings(mActivity, jsonObj, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // nothing has to be done
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Toast.makeText(mActivity, CommonUtilities.getErrorMessage(mActivity, responseBody), Toast.LENGTH_LONG).show();
                }
            });
        }
    };

    /**
     * Handles taps on the settings rows by launching the matching picker for a result. The two
     * project rows first need the project list as JSON and pass it compressed in the intent; the
     * agile board, dashboard and column rows launch the remote SinglePickerActivity directly with
     * an empty query map. A view id with no matching case does nothing.
     */
    private View.OnClickListener preferencesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i;

            switch (v.getId()) {
                case R.id.defaultProjectLayout:
                    // A new AsyncTask is built on every tap because an AsyncTask instance can be
                    // executed only once. It shows the progress dialog, builds the intent off the
                    // main thread and launches the picker back on the main thread.
                    final AsyncTask startProjectPickerTask = new AsyncTask<Object, Void, Void>() {

                        // The context is captured when the task is created and cast to
                        // MasterActivity for the progress dialog, so the host must be a
                        // MasterActivity.
                        private Context context = mActivity;
                        private Intent intent;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            ((MasterActivity) context).showProgressDialog(context);
                        }

                        @Override
                        protected Void doInBackground(Object... params) {
                            // Compression of the project JSON, which may be large, is done here
                            // off the main thread. If compress throws, the exception is logged and
                            // the data extra is null.
                            intent = new Intent(context, LocalSinglePickerActivity.class);
                            byte[] output = null;
                            try {
                                output = CommonUtilities.compress((String) params[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("data", output);
                            intent.putExtra("fieldType", LocalSinglePickerField.PROJECT_PICKER);
                            intent.putExtra("labelText", mActivity.getString(R.string.default_project));
                            // The currently stored project key lets the picker mark the existing
                            // default; it is null when none is stored.
                            intent.putExtra("fieldValueKey", getStoredDefaultProjectKey());
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // The launch is skipped if the fragment was detached while the task
                            // ran, because startActivityForResult needs an attached fragment.
                            if (!isAdded()) {
                                return;
                            }
                            startActivityForResult(intent, JIRAConstant.DEFAULT_PROJECT_PICKER_REQUEST_CODE);
                            ((MasterActivity) context).hideProgressDialog(context);
                        }
                    };

                    // The project list is resolved in order: the in-memory field, then the
                    // non-empty CacheUtilities cache, then a server request. Whichever source
                    // succeeds is copied into projectsDataJSON, so later taps go straight to the
                    // picker.
                    if (projectsDataJSON == null) {
                        String projectListCache = CacheUtilities.getProjectListCache();
                        final AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
                        if (projectListCache != null && !projectListCache.isEmpty()) {
                            projectsDataJSON = projectListCache;
                            startProjectPickerTask.execute(projectsDataJSON);
                        } else {
                            // With no cache and no connection the tap does nothing, and no message
                            // is shown.
                            if (!CommonUtilities.isConnectingToInternet(mActivity)) {
                                return;
                            }
                            asyncRestClient.getProjects(new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    // The task starts from the response callback. A failed request
                                    // leaves projectsDataJSON null, so the next tap tries again.
                                    projectsDataJSON = new String(responseBody);
                                    startProjectPickerTask.execute(projectsDataJSON);
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                }
                            });
                        }
                    } else {
                        startProjectPickerTask.execute(projectsDataJSON);
                    }

                    break;
                case R.id.defaultAgileBoardLayout:
                    // The agile board picker loads its options itself; only the label, field type,
                    // an empty query map and the stored board id are passed.
                    i = new Intent(mActivity, SinglePickerActivity.class);
                    i.putExtra("labelText", getString(R.string.agile_boards));
                    i.putExtra("fieldType", SinglePickerField.RAPID_VIEW_PICKER);
                    i.putExtra("queryMap", new HashMap<String, String>());
                    i.putExtra("fieldValueKey", getStoredDefaultAgileBoardKey());
                    startActivityForResult(i, JIRAConstant.AGILE_PLANNING_BOARD_REQUEST_CODE);
                    break;
                case R.id.defaultDashboardLayout:
                    i = new Intent(mActivity, SinglePickerActivity.class);
                    i.putExtra("labelText", getString(R.string.dashboards));
                    i.putExtra("fieldType", SinglePickerField.DASHBOARD_PICKER);
                    i.putExtra("queryMap", new HashMap<String, String>());
                    i.putExtra("fieldValueKey", getStoredDefaultDashboardKey());
                    startActivityForResult(i, JIRAConstant.DASHBOARDS_REQUEST_CODE);
                    break;
                // The portrait and landscape column pickers share one request code, and the
                // fieldType returned in the result tells onActivityResult which label to update.
                // No stored value is passed.
                case R.id.agileColumnsPortraitAmountLayout:
                    i = new Intent(mActivity, SinglePickerActivity.class);
                    i.putExtra("labelText", getString(R.string.columns));
                    i.putExtra("fieldType", SinglePickerField.AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER);
                    i.putExtra("queryMap", new HashMap<String, String>());
                    startActivityForResult(i, JIRAConstant.AGILE_COLUMNS_AMOUNT_PICKER_REQUEST_CODE);
                    break;
                case R.id.agileColumnsLandscapeAmountLayout:
                    i = new Intent(mActivity, SinglePickerActivity.class);
                    i.putExtra("labelText", getString(R.string.columns));
                    i.putExtra("fieldType", SinglePickerField.AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER);
                    i.putExtra("queryMap", new HashMap<String, String>());
                    startActivityForResult(i, JIRAConstant.AGILE_COLUMNS_AMOUNT_PICKER_REQUEST_CODE);
                    break;
                case R.id.defaultJSDProjectLayout:
                    // Same flow as the project task but with the JSD picker type and the stored
                    // JSD project value as the current selection.
                    final AsyncTask compressJsdProjDataAndStartPickerTask = new AsyncTask<Object, Void, Void>() {

                        private Context context = mActivity;
                        private Intent intent;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            ((MasterActivity) context).showProgressDialog(context);
                        }

                        @Override
                        protected Void doInBackground(Object... params) {
                            intent = new Intent(context, LocalSinglePickerActivity.class);
                            intent.putExtra("fieldType", LocalSinglePickerField.JSD_PROJECT_PICKER);
                            byte[] output = null;
                            try {
                                output = CommonUtilities.compress((String) params[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("data", output);
                            intent.putExtra("labelText", mActivity.getString(R.string.default_jsd_project));
                            intent.putExtra("fieldValueKey", getStoredDefaultJsdProjectKey());
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            if (!isAdded()) {
                                return;
                            }
                            // The request code is the same as the project picker's;
                            // onActivityResult tells the two apart by the fieldType the picker
                            // returns.
                            startActivityForResult(intent, JIRAConstant.DEFAULT_PROJECT_PICKER_REQUEST_CODE);
                            ((MasterActivity) context).hideProgressDialog(context);
                        }
                    };

                    // Unlike projects, JSD projects have no persistent cache: they come only from
                    // the in-memory field, often filled by the prefetch in onCreateView, or from a
                    // fresh request. Offline with nothing loaded, the tap does nothing.
                    if (jsdProjectsDataJSON == null) {
                        if (CommonUtilities.isConnectingToInternet(mActivity)) {
                            AsyncRestClient.getInstance().getServiceDeskProjects(mActivity, new AsyncHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                    jsdProjectsDataJSON = new String(responseBody);
                                    compressJsdProjDataAndStartPickerTask.execute(jsdProjectsDataJSON);
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                }
                            });
                        }
                    } else {
                        compressJsdProjDataAndStartPickerTask.execute(jsdProjectsDataJSON);
                    }

                    break;
            }
        }
    };

    /**
     * Feedback rows: one opens an e-mail to the support address, and the other opens the store
     * listing for this app's package.
     */
    private View.OnClickListener feedbackOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.reportProblem:
                    // The subject combines a fixed prefix with the app_extension string, and the
                    // recipient comes from the injected interactor.
                    SupportUtilities.startEmailActivity(SettingsFragment.this, getActivity(),
                            null, interactor.getSupportEmail(),
                            "Android " + getActivity().getString(R.string.app_extension) + " Problem");
                    break;
                case R.id.iLikeApp:
                    // The listing id is taken from this class's package name, which is the app
                    // package declared above.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SettingsFragment.class.getPackage().getName()));
                    startActivity(intent);
                    break;
            }

        }
    };

    /**
     * AndroidSupportInjection.inject runs before super.onAttach, so interactor is set before any
     * view code can reach it.
     */
    @Override
    public void onAttach(Activity activity) {
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view reference used later is looked up once here and kept in fields. The listeners
        // read those fields rather than searching the view tree again.
        View rootView = inflater.inflate(R.layout.fragment_settings, null);

        rootView.findViewById(R.id.reportProblem).setOnClickListener(feedbackOnClickListener);

        rootView.findViewById(R.id.iLikeApp).setOnClickListener(feedbackOnClickListener);

        languageSpinner = (Spinner) rootView.findViewById(R.id.languageSpinner);
        agileColumnsPortraitAmountText = (TextView) rootView.findViewById(R.id.agileColumnsPortraitAmountText);
        agileColumnsLandscapeAmountText = (TextView) rootView.findViewById(R.id.agileColumnsLandscapeAmountText);
        defaultProjectText = (TextView) rootView.findViewById(R.id.defaultProjectValueText);
        defaultAgileBoardText = (TextView) rootView.findViewById(R.id.defaultAgileBoardValueText);
        defaultDashboardText = (TextView) rootView.findViewById(R.id.defaultDashboardValueText);
        defaultJSDProjectText = (TextView) rootView.findViewById(R.id.defaultJSDProjectValueText);
        newAgileUI = (Switch)rootView.findViewById(R.id.new_agile_enabled);

        // Mode 0 is MODE_PRIVATE, the same file and mode the stored-key getters and
        // onActivityResult use.
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
        String baseUrl = AsyncRestClient.getInstance().getBaseUrl();
        // Stored defaults are keyed per server, so without a base URL no label is filled and each
        // one keeps its layout text.
        if (baseUrl != null) {
            // Only the text field of each stored JSON object is shown. A malformed entry is logged
            // and leaves that label unchanged, and an entry without text is ignored.
            String prefsKey = baseUrl + DEFAULT_PROJECT_PREFS;
            if (sharedPreferences.contains(prefsKey)) {
                String storedDefaultProject = sharedPreferences.getString(prefsKey, "");
                try {
                    JSONObject storedDefaultProjectJson = new JSONObject(storedDefaultProject);
                    if (storedDefaultProjectJson.has("text")) {
                        defaultProjectText.setText(storedDefaultProjectJson.getString("text"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            prefsKey = baseUrl + DEFAULT_AGILE_BOARD_PREFS;
            if (sharedPreferences.contains(prefsKey)) {
                String storedDefaultAgileBoard = sharedPreferences.getString(prefsKey, "");
                try {
                    JSONObject storedDefaultAgileBoardJson = new JSONObject(storedDefaultAgileBoard);
                    if (storedDefaultAgileBoardJson.has("text")) {
                        defaultAgileBoardText.setText(storedDefaultAgileBoardJson.getString("text"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            prefsKey = baseUrl + DEFAULT_DASHBOARD_PREFS;
            if (sharedPreferences.contains(prefsKey)) {
                String storedDefaultDashboard = sharedPreferences.getString(prefsKey, "");
                try {
                    JSONObject storedDefaultDashboardJson = new JSONObject(storedDefaultDashboard);
                    if (storedDefaultDashboardJson.has("text")) {
                        defaultDashboardText.setText(storedDefaultDashboardJson.getString("text"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            prefsKey = baseUrl + DEFAULT_JSD_PROJECT_PREFS;
            if (sharedPreferences.contains(prefsKey)) {
                String storedDefaultJSDProject = sharedPreferences.getString(prefsKey, "");
                try {
                    JSONObject storedDefaultJSDProjectJson = new JSONObject(storedDefaultJSDProject);
                    if (storedDefaultJSDProjectJson.has("text")) {
                        defaultJSDProjectText.setText(storedDefaultJSDProjectJson.getString("text"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The JSD project list is fetched in the background so that a later tap on the JSD row can
        // open the picker without waiting. A failure is silent and the row fetches again on tap.
        if (CommonUtilities.isConnectingToInternet(mActivity)) {
            if (jsdProjectsDataJSON == null) {
                AsyncRestClient.getInstance().getServiceDeskProjects(mActivity, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        jsdProjectsDataJSON = new String(responseBody);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
            }
        }

        // The avatar image shares this listener, but the switch has no case for its id, so its
        // taps do nothing.
        rootView.findViewById(R.id.avatarImage).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.defaultProjectLayout).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.defaultAgileBoardLayout).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.defaultDashboardLayout).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.agileColumnsPortraitAmountLayout).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.agileColumnsLandscapeAmountLayout).setOnClickListener(preferencesClickListener);
        rootView.findViewById(R.id.defaultJSDProjectLayout).setOnClickListener(preferencesClickListener);

        // Maps each localized language name shown in the spinner to the language prefix
        // MyApplication uses. The spinner items and these keys come from the same string
        // resources, so a selected item always matches a key.
        final Map<String, String> prefixMapping = new HashMap<>();
        prefixMapping.put(getString(R.string.english), MyApplication.ENGLISH_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.german), MyApplication.GERMAN_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.spanish), MyApplication.SPANISH_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.portuguese), MyApplication.PORTUGUESE_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.turkish), MyApplication.TURKISH_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.russian), MyApplication.RUSSIAN_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.korean), MyApplication.KOREAN_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.japanese), MyApplication.JAPANESE_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.chinese), MyApplication.CHINESE_LANGUAGE_PREFIX);
        prefixMapping.put(getString(R.string.swedish), MyApplication.SWEDISH_LANGUAGE_PREFIX);

        // The display order of the spinner is fixed here, independent of the HashMap's iteration
        // order.
        List<String> listOfLangs = new ArrayList(Arrays.asList(new String[]{
                getString(R.string.english),
                getString(R.string.german),
                getString(R.string.spanish),
                getString(R.string.portuguese),
                getString(R.string.turkish),
                getString(R.string.russian),
                getString(R.string.korean),
                getString(R.string.japanese),
                getString(R.string.chinese),
                getString(R.string.swedish)
        }));
        // The active prefix is read once here and used both to preselect the spinner and, in the
        // listener, to ignore a choice of the current language.
        final String currentPrefix = MyApplication.getLang();

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity,
                R.layout.spinner_item_layout, listOfLangs);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // The map is searched in reverse, from prefix to name, to find the spinner position. For
        // example, a current German prefix selects the German entry. With a null prefix, or one
        // not in the map, the spinner stays on its first item.
        if (currentPrefix != null) {
            for (String key : prefixMapping.keySet()) {
                String value = prefixMapping.get(key);
                if (value.equals(currentPrefix)) {
                    int position = adapter.getPosition(key);
                    // Any item listener is cleared before the programmatic setSelection so that no
                    // listener reacts to it.
                    languageSpinner.setOnItemSelectedListener(null);
                    languageSpinner.setSelection(position);
                }
            }
        }

        // The application instance is captured for the listener, which calls changeLang on it.
        final MyApplication app = (MyApplication) MyApplication.getContext();

        // The listener is attached with a delay so the initial selection does not trigger a language change
        languageSpinner.postDelayed(() -> languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing the language already active returns early. Any other choice stores the
                // new prefix through changeLang and then restarts the app so every screen is
                // rebuilt in that language.
                final String lang = adapter.getItem(position);
                if (prefixMapping.containsKey(lang)) {
                    String newLang = prefixMapping.get(lang);
                    if (currentPrefix!= null && currentPrefix.equals(newLang)) {
                        return;
                    }
                    app.changeLang(newLang);
                    restartApp();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        }), 50);

        // Without the add-on flag for the current account URL, the method returns here. The
        // push-notification switches are never bound and the card keeps its layout visibility.
        if (!mActivity.getSharedPreferences("JiraPrefs", 0).getBoolean(MyApplication.accountUrl + MyApplication.HAS_ADD_ON_PREFS, false)) {
            return rootView;
        }

        issueCreatedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_created_switch);
        issueAssignedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_assigned_switch);
        issueResolvedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_resolved_switch);
        issueReopenedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_reopened_switch);
        issueClosedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_closed_switch);
        issueDeletedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_deleted_switch);
        issueUpdatedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_updated_switch);
        issueMovedSwitch = (Switch) rootView.findViewById(R.id.pn_issue_moved_switch);
        commentAddedSwitch = (Switch) rootView.findViewById(R.id.pn_comment_added_switch);
        commentModifiedSwitch = (Switch) rootView.findViewById(R.id.pn_comment_modified_switch);
        workStartedSwitch = (Switch) rootView.findViewById(R.id.pn_work_started_switch);
        workStoppedSwitch = (Switch) rootView.findViewById(R.id.pn_work_stopped_switch);
        worklogAddedSwitch = (Switch) rootView.findViewById(R.id.pn_worklog_added_switch);
        worklogUpdatedSwitch = (Switch) rootView.findViewById(R.id.pn_worklog_updated_switch);
        worklogDeletedSwitch = (Switch) rootView.findViewById(R.id.pn_worklog_deleted_switch);
        genericEventSwitch = (Switch) rootView.findViewById(R.id.pn_generic_event_switch);

        // The push-notification card is shown only on this path, once the switch fields are bound.
        rootView.findViewById(R.id.card_view4).setVisibility(View.VISIBLE);

        // Loads the saved event flags and copies each non-null one into its switch. Keys missing
        // from the response count as null and leave that switch at its layout default.
        AsyncRestClient.getInstance().getPushNotificationSettings(mActivity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // A null body is skipped, but onFinish still runs and attaches the change
                // listener.
                if (responseBody == null) {
                    return;
                }

                try {
                    // The body is decoded as UTF-8 JSON. A bad encoding or malformed JSON is only
                    // logged, and every switch keeps its current state.
                    String strRes = new String(responseBody, "UTF-8");
                    JSONObject peopleRes = new JSONObject(strRes);

                    if (!peopleRes.isNull("issueCreated")) {
                        issueCreatedSwitch.setChecked(peopleRes.getBoolean("issueCreated"));
                    }
                    if (!peopleRes.isNull("issueAssigned")) {
                        issueAssignedSwitch.setChecked(peopleRes.getBoolean("issueAssigned"));
                    }
                    if (!peopleRes.isNull("issueResolved")) {
                        issueResolvedSwitch.setChecked(peopleRes.getBoolean("issueResolved"));
                    }
                    if (!peopleRes.isNull("issueReopened")) {
                        issueReopenedSwitch.setChecked(peopleRes.getBoolean("issueReopened"));
                    }
                    if (!peopleRes.isNull("issueClosed")) {
                        issueClosedSwitch.setChecked(peopleRes.getBoolean("issueClosed"));
                    }
                    if (!peopleRes.isNull("issueDeleted")) {
                        issueDeletedSwitch.setChecked(peopleRes.getBoolean("issueDeleted"));
                    }
                    if (!peopleRes.isNull("issueUpdated")) {
                        issueUpdatedSwitch.setChecked(peopleRes.getBoolean("issueUpdated"));
                    }
                    if (!peopleRes.isNull("issueMoved")) {
                        issueMovedSwitch.setChecked(peopleRes.getBoolean("issueMoved"));
                    }
                    if (!peopleRes.isNull("commentAdded")) {
                        commentAddedSwitch.setChecked(peopleRes.getBoolean("commentAdded"));
                    }
                    if (!peopleRes.isNull("commentModified")) {
                        commentModifiedSwitch.setChecked(peopleRes.getBoolean("commentModified"));
                    }
                    if (!peopleRes.isNull("workStarted")) {
                        workStartedSwitch.setChecked(peopleRes.getBoolean("workStarted"));
                    }
                    if (!peopleRes.isNull("workStopped")) {
                        workStoppedSwitch.setChecked(peopleRes.getBoolean("workStopped"));
                    }
                    if (!peopleRes.isNull("worklogAdded")) {
                        worklogAddedSwitch.setChecked(peopleRes.getBoolean("worklogAdded"));
                    }
                    if (!peopleRes.isNull("worklogUpdated")) {
                        worklogUpdatedSwitch.setChecked(peopleRes.getBoolean("worklogUpdated"));
                    }
                    if (!peopleRes.isNull("worklogDeleted")) {
                        worklogDeletedSwitch.setChecked(peopleRes.getBoolean("worklogDeleted"));
                    }
                    if (!peopleRes.isNull("genericEvent")) {
                        genericEventSwitch.setChecked(peopleRes.getBoolean("genericEvent"));
                    }

                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            // onFinish runs after either success or failure. Attaching the listener only here
            // keeps the setChecked calls above from sending updates back to the server.
            @Override
            public void onFinish() {
                super.onFinish();
                issueCreatedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueAssignedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueResolvedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueReopenedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueClosedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueDeletedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueUpdatedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                issueMovedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                commentAddedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                commentModifiedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                workStartedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                workStoppedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                worklogAddedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                worklogUpdatedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                worklogDeletedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
                genericEventSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        return rootView;
    }

    /**
     * Returns the value field of the stored default dashboard JSON for the current server, or null
     * if it is not stored, has no value or does not parse. A null base URL is concatenated as the
     * text "null", so the lookup key becomes null_defaultDashboard.
     */
    private String getStoredDefaultDashboardKey() {
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
        String baseUrl = AsyncRestClient.getInstance().getBaseUrl();
        String prefsKey = baseUrl + DEFAULT_DASHBOARD_PREFS;
        if (sharedPreferences.contains(prefsKey)) {
            String storedDefaultDashboard = sharedPreferences.getString(prefsKey, "");
            try {
                JSONObject storedDefaultDashboardJson = new JSONObject(storedDefaultDashboard);
                if (storedDefaultDashboardJson.has("value")) {
                    return storedDefaultDashboardJson.getString("value");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same lookup as the dashboard getter, but for the agile board entry. It returns the stored
     * value field or null.
     */
    private String getStoredDefaultAgileBoardKey() {
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
        String baseUrl = AsyncRestClient.getInstance().getBaseUrl();
        String prefsKey = baseUrl + DEFAULT_AGILE_BOARD_PREFS;
        if (sharedPreferences.contains(prefsKey)) {
            String storedDefaultAgileBoard = sharedPreferences.getString(prefsKey, "");
            try {
                JSONObject storedDefaultAgileBoardJson = new JSONObject(storedDefaultAgileBoard);
                if (storedDefaultAgileBoardJson.has("value")) {
                    return storedDefaultAgileBoardJson.getString("value");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the value field of the stored JSD project default. onActivityResult writes the JSD
     * entry under value, so the two must stay in step.
     */
    private String getStoredDefaultJsdProjectKey() {
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
        String baseUrl = AsyncRestClient.getInstance().getBaseUrl();
        String prefsKey = baseUrl + DEFAULT_JSD_PROJECT_PREFS;
        if (sharedPreferences.contains(prefsKey)) {
            String storedDefaultJSDProject = sharedPreferences.getString(prefsKey, "");
            try {
                JSONObject storedDefaultJSDProjectJson = new JSONObject(storedDefaultJSDProject);
                if (storedDefaultJSDProjectJson.has("value")) {
                    return storedDefaultJSDProjectJson.getString("value");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike the other getters, this one reads the key field, which is the field onActivityResult
     * writes for the project picker. For example, {"key":"ABC","text":"Alpha"} yields ABC.
     */
    private String getStoredDefaultProjectKey() {
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
        String baseUrl = AsyncRestClient.getInstance().getBaseUrl();
        String prefsKey = baseUrl + DEFAULT_PROJECT_PREFS;
        if (sharedPreferences.contains(prefsKey)) {
            String storedDefaultProject = sharedPreferences.getString(prefsKey, "");
            try {
                JSONObject storedDefaultProjectJson = new JSONObject(storedDefaultProject);
                if (storedDefaultProjectJson.has("key")) {
                    return storedDefaultProjectJson.getString("key");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Relaunches the app after a language change so that every activity is created again with the
     * new locale.
     */
    private void restartApp() {

        try {
            if (mActivity != null) {
                ((MasterActivity) getActivity()).showProgressDialog(getContext());
                // The package's own launch intent is used, and NEW_TASK with CLEAR_TASK finishes
                // the existing task stack before the launch activity starts. A null launch intent
                // would throw at addFlags; that exception is caught and logged below.
                Intent mStartActivity = mActivity.getPackageManager().getLaunchIntentForPackage(mActivity.getPackageName());

                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mStartActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes picker results by request code to update the label and, where applicable, the
     * per-server JSON in JiraPrefs. Cancelled results and results without data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        // Both local pickers return with this code, and the fieldType extra decides whether the
        // JSD or the normal project default is updated.
        if (requestCode == JIRAConstant.DEFAULT_PROJECT_PICKER_REQUEST_CODE) {
            Bundle extras = data.getExtras();
            int fieldType = extras.getInt("fieldType");
            String selectedItem = extras.getString("selectedItem", null);
            String selectedItemText = extras.getString("text", "");

            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
            JSONObject sharedPrefJson = null;

            String baseUrl = AsyncRestClient.getInstance().getBaseUrl();

            switch (fieldType) {
                // The label is updated first. The stored entry is then written only if there is a
                // base URL and a non-null selection. An empty selection removes the key, clearing
                // the default, while any other selection is saved as {"value": id, "text": label}.
                case LocalSinglePickerField.JSD_PROJECT_PICKER:
                    defaultJSDProjectText.setText(selectedItemText);
                    String prefsKey = baseUrl + DEFAULT_JSD_PROJECT_PREFS;
                    if (baseUrl == null) {
                        Toast.makeText(mActivity, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (selectedItem == null) {
                        return;
                    }
                    if (selectedItem.isEmpty()) {
                        sharedPreferences.edit().remove(prefsKey).apply();
                    } else {
                        sharedPrefJson = new JSONObject();
                        try {
                            sharedPrefJson.put("value", selectedItem);
                            sharedPrefJson.put("text", selectedItemText);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sharedPreferences.edit().putString(prefsKey, sharedPrefJson.toString()).apply();
                    }
                    break;
                // Same rules as the JSD branch, but the id is saved under key, matching
                // getStoredDefaultProjectKey.
                case LocalSinglePickerField.PROJECT_PICKER:
                    defaultProjectText.setText(selectedItemText);
                    prefsKey = baseUrl + DEFAULT_PROJECT_PREFS;
                    if (baseUrl == null) {
                        Toast.makeText(mActivity, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (selectedItem == null) {
                        return;
                    }
                    if (selectedItem.isEmpty()) {
                        sharedPreferences.edit().remove(prefsKey).apply();
                    } else {
                        sharedPrefJson = new JSONObject();
                        try {
                            sharedPrefJson.put("key", selectedItem);
                            sharedPrefJson.put("text", selectedItemText);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sharedPreferences.edit().putString(prefsKey, sharedPrefJson.toString()).apply();
                    }
                    break;
            }
        }

        // Agile board result. A null selection returns before the label changes. A blank or
        // whitespace-only id, such as " ", clears the stored board because of trim. Any other id
        // is saved as {"value": id, "text": label}.
        if (requestCode == JIRAConstant.AGILE_PLANNING_BOARD_REQUEST_CODE) {
            SharedPreferences sharedPreferences;
            String baseUrl;
            String prefsKey;
            JSONObject sharedPrefJson;
            Bundle extras = data.getExtras();
            int fieldType = extras.getInt("fieldType");
            String selectedItem = extras.getString("selectedItem", null);
            String selectedItemText = extras.getString("text", "");
            switch (fieldType) {
                case SinglePickerField.RAPID_VIEW_PICKER:
                    if (selectedItem == null) {
                        return;
                    }
                    defaultAgileBoardText.setText(selectedItemText);
                    sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
                    baseUrl = AsyncRestClient.getInstance().getBaseUrl();
                    prefsKey = baseUrl + DEFAULT_AGILE_BOARD_PREFS;
                    if (baseUrl == null) {
                        Toast.makeText(mActivity, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (selectedItem.trim().isEmpty()) {
                        sharedPreferences.edit().remove(prefsKey).apply();
                    } else {
                        sharedPrefJson = new JSONObject();
                        try {
                            sharedPrefJson.put("value", selectedItem);
                            sharedPrefJson.put("text", selectedItemText);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sharedPreferences.edit().putString(prefsKey, sharedPrefJson.toString()).apply();
                    }
                    break;
            }
        }

        // Dashboard result, with the same null, blank and store rules as the agile board branch
        // but under the dashboard key.
        if (requestCode == JIRAConstant.DASHBOARDS_REQUEST_CODE) {
            SharedPreferences sharedPreferences;
            String baseUrl;
            String prefsKey;
            JSONObject sharedPrefJson;
            Bundle extras = data.getExtras();
            int fieldType = extras.getInt("fieldType");
            String selectedItem = extras.getString("selectedItem", null);
            String selectedItemText = extras.getString("text", "");
            switch (fieldType) {
                case SinglePickerField.DASHBOARD_PICKER:
                    if (selectedItem == null) {
                        return;
                    }
                    defaultDashboardText.setText(selectedItemText);
                    sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
                    baseUrl = AsyncRestClient.getInstance().getBaseUrl();
                    prefsKey = baseUrl + DEFAULT_DASHBOARD_PREFS;
                    if (baseUrl == null) {
                        Toast.makeText(mActivity, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (selectedItem.trim().isEmpty()) {
                        sharedPreferences.edit().remove(prefsKey).apply();
                    } else {
                        sharedPrefJson = new JSONObject();
                        try {
                            sharedPrefJson.put("value", selectedItem);
                            sharedPrefJson.put("text", selectedItemText);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sharedPreferences.edit().putString(prefsKey, sharedPrefJson.toString()).apply();
                    }
                    break;
            }
        }

        // Column-count results update only the label for the orientation named by fieldType.
        // Nothing is written to SharedPreferences here. A null selection or a missing base URL
        // stops before the label is touched.
        if (requestCode == JIRAConstant.AGILE_COLUMNS_AMOUNT_PICKER_REQUEST_CODE) {
            SharedPreferences sharedPreferences;
            String baseUrl;
            Bundle extras = data.getExtras();
            int fieldType = extras.getInt("fieldType");
            String selectedItem = extras.getString("selectedItem", null);
            sharedPreferences = mActivity.getSharedPreferences("JiraPrefs", 0);
            baseUrl = AsyncRestClient.getInstance().getBaseUrl();
            if (selectedItem == null) {
                return;
            }
            if (baseUrl == null) {
                Toast.makeText(mActivity, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                return;
            }
            switch (fieldType) {
                case SinglePickerField.AGILE_COLUMN_PORTRAIT_AMOUNT_PICKER:
                    agileColumnsPortraitAmountText.setText(selectedItem);
                    break;
                case SinglePickerField.AGILE_COLUMN_LANDSCAPE_AMOUNT_PICKER:
                    agileColumnsLandscapeAmountText.setText(selectedItem);
                    break;
            }
        }

    }
}
