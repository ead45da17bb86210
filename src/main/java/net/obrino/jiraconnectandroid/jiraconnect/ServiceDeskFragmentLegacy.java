/*
 * Shows the queues of one service desk project and, when a queue row is tapped, opens
 * IssueSwipeActivity with that queue's JQL. The project key comes first from the fragment
 * arguments, then from a saved default service desk preference, then from a saved default project
 * that also appears in the fetched service desk project list. If none of these applies,
 * LocalSinglePickerActivity lets the user pick a project, and its result returns through
 * onActivityResult to downloadServiceDeskQueues. The fetched project list is kept in
 * serviceDeskProjectsResponse so tapping the project label can reopen the picker without another
 * request. When no project ends up chosen and no queues are loaded, a NoJSDProjectSelectedEvent is
 * posted on EventBus.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.xmlUi.components.IEnabledJava;
import net.obrino.jiraconnectandroid.jiraconnect.events.NoJSDProjectSelectedEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.model.Filter;
import net.obrino.jiraconnectandroid.model.ServiceDeskQueue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Deprecated
public class ServiceDeskFragmentLegacy extends Fragment implements IEnabledJava {

  /**
   * Host activity captured in onAttach and used for intents, preferences and REST calls;
   * selectServiceDeskProjectAction falls back to getActivity() when it is null.
   */
  private Activity mActivity;

  private TextView sdProjectTextView;

  /**
   * Backing list shared with the adapter and filled only by downloadServiceDeskQueues;
   * onActivityResult checks whether it is empty to decide whether to post
   * NoJSDProjectSelectedEvent.
   */
  private ListAdapteeCollection<ServiceDeskQueue> listOfQueues;
  private RVRendererAdapter<ServiceDeskQueue> adapter;

  private ProgressBar progressBar;
  /**
   * Raw body of the last successful service desk projects request, set either during the default
   * project lookup or by the label click; later label taps reuse it instead of requesting again.
   */
  private byte[] serviceDeskProjectsResponse;

  public ServiceDeskFragmentLegacy() {
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Created in onCreate rather than onCreateView, so the loaded queues survive a view rebuild
    // while the fragment instance lives.
    listOfQueues = new ListAdapteeCollection<>();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    mActivity = activity;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

    final Bundle bundle = getArguments();

    View view = inflater.inflate(R.layout.fragment_service_desk, null);
    progressBar = view.findViewById(R.id.progressBar);
    if (progressBar != null) {
      // The spinner stays visible until the queue request finishes, the projects request fails, or
      // a picker result arrives.
      progressBar.setVisibility(View.VISIBLE);
    }

    final RecyclerView serviceDeskQueuesView = view.findViewById(R.id.queuesListView);
    sdProjectTextView = view.findViewById(R.id.sdProjectText);

    // A row tap wraps the queue's query in a Filter of type JQL; a null query becomes an empty
    // string, so setJql never receives null.
    adapter = new ServiceDeskQueuesAdapter(listOfQueues, queue -> {
      final Filter jqlFilter = new Filter("JQL");
      String completeJql = queue.getJql();
      if (completeJql == null) {
        completeJql = "";
      }
      jqlFilter.setJql(completeJql);

      final Intent swipeIntent = new Intent(mActivity, IssueSwipeActivity.class);
      // Pass extra data to next activity
      final Bundle extras = new Bundle();
      extras.putParcelable("filter", jqlFilter);
      extras.putString("operation", "JQL");
      // Start next activity
      swipeIntent.putExtras(extras);
      startActivity(swipeIntent);
    });

    serviceDeskQueuesView.setAdapter(adapter);


    // An explicit serviceDeskKey argument takes precedence, and the saved preferences are read
    // only when it is absent.
    if (bundle != null && bundle.getString("serviceDeskKey") != null) {
      downloadServiceDeskQueues(bundle.getString("serviceDeskKey").toUpperCase(), bundle.getInt("serviceDeskId", -1));
    } else {
      final SharedPreferences settings = mActivity.getSharedPreferences("JiraPrefs", 0);
      final String url = AsyncRestClient.getInstance().getBaseUrl();
      // Preference keys are prefixed with the current base URL, so each server keeps its own
      // defaults; for base URL "srv" the keys are "srv_defaultJSDProject" and
      // "srv_defaultProject".
      final String defaultJSDProjectPersistenceKey = url + "_defaultJSDProject";
      final String defaultProjectPersistenceKey = url + "_defaultProject";
      if (url != null && settings.contains(defaultJSDProjectPersistenceKey)) {
        // The stored default service desk is a JSON object whose "value" holds the key; returning
        // right after loading its queues skips the projects request, while malformed JSON falls
        // through to the default project path.
        final String serviceDeskFromLastUsage = settings.getString(defaultJSDProjectPersistenceKey, "");
        if (serviceDeskFromLastUsage != null && !serviceDeskFromLastUsage.isEmpty()) {
          try {
            JSONObject jsonObject = new JSONObject(serviceDeskFromLastUsage);
            if (jsonObject.has("value")) {
              String key = jsonObject.getString("value");
              if (key != null) {
                downloadServiceDeskQueues(key.trim().toUpperCase(), null);
                return view;
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      // Fallback: read the general default project's "key", which is used only if the service desk
      // project list below contains it.
      String defaultProjectKey = null;
      if (url != null && settings.contains(defaultProjectPersistenceKey)) {
        final String serviceDeskFromLastUsage = settings.getString(defaultProjectPersistenceKey, "");
        if (serviceDeskFromLastUsage != null && !serviceDeskFromLastUsage.isEmpty()) {
          try {
            JSONObject jsonObject = new JSONObject(serviceDeskFromLastUsage);
            if (jsonObject.has("key")) {
              defaultProjectKey = jsonObject.getString("key");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      final String finalDefaultProjectKey = defaultProjectKey;
      // Fetches every service desk project; the handler either loads the queues of the matching
      // default project or opens the picker with the list.
      AsyncRestClient.getInstance().getServiceDeskProjects(mActivity, new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, @NonNull Header[] headers, byte[] responseBody) {
          LogUtilities.log("getServiceDeskProjects success");
          if (responseBody == null) {
            return;
          }

          // Cached so that later taps on the project label do not need to fetch the list again.
          serviceDeskProjectsResponse = responseBody;

          if (finalDefaultProjectKey != null && !finalDefaultProjectKey.isEmpty()) {
            try {
              final String response = new String(responseBody);
              final JSONArray typesJson = new JSONArray(response);

              // Linear scan where the first matching key loads its queues and returns before the
              // picker; no match or a parse error falls through to the picker.
              for (int i = 0; i < typesJson.length(); i++) {
                final JSONObject sdProjectJson = typesJson.getJSONObject(i);
                if (!sdProjectJson.isNull("key") && sdProjectJson.getString("key").toUpperCase().equals(finalDefaultProjectKey)) {
                  downloadServiceDeskQueues(finalDefaultProjectKey, null);
                  return;
                }
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          selectServiceDeskProjectAction(responseBody);
        }

        @Override
        public void onFailure(int statusCode, @NonNull Header[] headers, byte[] responseBody, Throwable error) {
          if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
          }
          // Without a project list there is nothing to pick, so navigation is told that no service
          // desk project was selected.
          EventBus.getDefault().post(new NoJSDProjectSelectedEvent());
        }
      });
    }

    return view;
  }

  /**
   * Opens the project picker; the list is compressed on a background thread and passed as the
   * "data" extra with a label, and the choice comes back to onActivityResult under
   * LOCAL_SINGLE_PICKER_REQUEST_CODE. A null response opens nothing.
   */
  private void selectServiceDeskProjectAction(final byte[] fullMetaDataResponse) {
    if (mActivity == null) {
      mActivity = getActivity();
    }

    if (fullMetaDataResponse == null) {
      return;
    }
    new AsyncTask<Object, Void, Void>() {

      private Intent intent;
      private byte[] compressedServiceDeskResponse;

      @Override
      protected Void doInBackground(Object... params) {
        this.intent = new Intent(mActivity, LocalSinglePickerActivity.class);
        this.intent.putExtra("fieldType", LocalSinglePickerField.JSD_PROJECT_PICKER); //'251' means service desk project data
        try {
          compressedServiceDeskResponse = CommonUtilities.compress(new String(fullMetaDataResponse));
        } catch (IOException e) {
          e.printStackTrace();
        }
        this.intent.putExtra("data", compressedServiceDeskResponse);
        this.intent.putExtra("labelText", mActivity.getString(R.string.service_desk_project));
        return null;
      }

      @Override
      protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The background work can finish after the fragment was detached, and starting an activity
        // for result from a detached fragment throws an IllegalStateException.
        if (!isAdded()) {
          return;
        }
        startActivityForResult(this.intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
      }

    }.execute();

  }


  /**
   * Shows the key on the project label, makes the label reopen the picker, then requests the
   * queues and replaces listOfQueues with them; serviceDeskId may be null when only the key is
   * known.
   */
  private void downloadServiceDeskQueues(String serviceDeskKey, Integer serviceDeskId) {
    sdProjectTextView.setText(serviceDeskKey.toUpperCase());
    sdProjectTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The first tap fetches the project list when nothing is cached yet; later taps go
        // straight to the picker.
        if (serviceDeskProjectsResponse == null) {
          AsyncRestClient.getInstance().getServiceDeskProjects(mActivity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, @NonNull Header[] headers, byte[] bytes) {
              if (bytes == null) {
                return;
              }

              serviceDeskProjectsResponse = bytes;
              selectServiceDeskProjectAction(serviceDeskProjectsResponse);
            }

            @Override
            public void onFailure(int i, @NonNull Header[] headers, byte[] bytes, Throwable throwable) {
              // failures are ignored here
            }
          });
        } else {
          selectServiceDeskProjectAction(serviceDeskProjectsResponse);
        }
      }
    });
    AsyncRestClient.getInstance().getServiceDeskQueues(mActivity, serviceDeskKey, serviceDeskId, new AsyncHttpResponseHandler() {

      @Override
      public void onSuccess(int statusCode, @NonNull Header[] headers, byte[] response) {
        if (response == null) {
          LogUtilities.log("service deskServiceDeskResponse is empty");
          return;
        }

        final String data = new String(response);
        LogUtilities.log("service deskServiceDeskQueues= \n" + data);

        if (data.isEmpty()) {
          return;
        }

        try {

          JSONArray jsonQueues;

          // Peeks at the first JSON value to choose the shape: an object carrying a "queues" or
          // "values" array, or a bare array; an object with neither returns and leaves the current
          // list unchanged.
          if (new JSONTokener(data).nextValue() instanceof JSONObject) {
            final JSONObject jsonResponse = new JSONObject(data);

            if (!jsonResponse.isNull("queues")) {
              jsonQueues = jsonResponse.getJSONArray("queues");
            } else if (!jsonResponse.isNull("values")) {
              jsonQueues = jsonResponse.getJSONArray("values");
            } else {
              return;
            }
          } else {
            // the response is a plain array of queues
            jsonQueues = new JSONArray(data);
          }

          // remove existing items in list
          listOfQueues.clear();

          for (int i = 0; i < jsonQueues.length(); i++) {

            final JSONObject serviceDeskQueue = jsonQueues.getJSONObject(i);
            ServiceDeskQueue queue = new ServiceDeskQueue();

            if (!serviceDeskQueue.isNull("name")) {
              queue.setName(serviceDeskQueue.getString("name"));
            }

            // "count" is preferred over "issueCount"; when both are missing the count is -1, which
            // the row renderer shows as blank.
            if (!serviceDeskQueue.isNull("count")) {
              queue.setCount(serviceDeskQueue.getInt("count"));
            } else if (!serviceDeskQueue.isNull("issueCount")) {
              queue.setCount(serviceDeskQueue.getInt("issueCount"));
            } else {
              queue.setCount(-1);
            }

            // "completeJql" is preferred over "jql"; with neither the JQL stays unset, and the row
            // tap then uses an empty query.
            if (!serviceDeskQueue.isNull("completeJql")) {
              queue.setJql(serviceDeskQueue.getString("completeJql"));
            } else if (!serviceDeskQueue.isNull("jql")) {
              queue.setJql(serviceDeskQueue.getString("jql"));
            }

            listOfQueues.add(queue);
          }

          // The adapter holds the same collection, so it only needs to be told that the data
          // changed.
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(int statusCode, @NonNull Header[] headers, byte[] errorResponse, Throwable error) {
        LogUtilities.logFailure("get service desk queues", statusCode, errorResponse, error);
      }

      @Override
      public void onFinish() {
        super.onFinish();
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
      }

    });
  }

  /**
   * Handles the picker result; a cancelled or empty result posts NoJSDProjectSelectedEvent only
   * when no queues are loaded, so cancelling a project switch keeps the queues already shown.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }

    if (intent == null || resultCode != Activity.RESULT_OK) {
      LogUtilities.log("ServiceDeskFragment onActivityResult redirects to navigation");
      // no queues loaded: hand back to the navigation
      if (listOfQueues == null || listOfQueues.size() == 0) {
        EventBus.getDefault().post(new NoJSDProjectSelectedEvent());
      }
      return;
    }

    // Results from other request codes skip loading and reach the same empty-list check below.
    if (requestCode != JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE) {
      // just do nothing
    } else {
      final Bundle bundle = intent.getExtras();
      int FieldType = bundle.getInt("fieldType");
      String serviceDeskKey = bundle.getString("selectedItem", null);
      // Only a non-empty key returned by the service desk project picker loads queues; any other
      // result ends in the empty-list check.
      if (serviceDeskKey != null && !serviceDeskKey.isEmpty() && FieldType == LocalSinglePickerField.JSD_PROJECT_PICKER) {
        downloadServiceDeskQueues(serviceDeskKey.toUpperCase(), null);
        return;
      }
    }

    LogUtilities.log("ServiceDeskFragment onActivityResult redirects to navigation");
    // no queues loaded: hand back to the navigation
    if (listOfQueues == null || listOfQueues.size() == 0) {
      EventBus.getDefault().post(new NoJSDProjectSelectedEvent());
    }

  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.service_desk_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // The create item opens issue creation; other items go to the default handling.
    if (item.getItemId() == R.id.create) {
      Intent intent = new Intent(requireActivity(), CreateIssueActivity.class);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Stores the arguments so onCreateView can read serviceDeskKey and serviceDeskId from them, and
   * reports enabled only when "isServiceDesk" is true, with false when the flag is missing.
   */
  @Override
  public Boolean isEnabled(Bundle customArguments) {
    setArguments(customArguments);
    return customArguments.getBoolean("isServiceDesk", false);
  }
}
