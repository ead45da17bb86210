/*
 * Refreshes locally cached issue-tracker data in the background, one queued intent at a time, on
 * the IntentService worker thread. Each intent carries a "bundle" extra whose "type" picks one of
 * three jobs: per-issue-type create metadata, a project's versions and components, or a project's
 * assignable users. Every job uses a clone of the shared AsyncRestClient and puts both the client
 * and its response handler in synchronous mode, so parsing and database writes happen inside
 * onHandleIntent. Metadata goes through the shared MetaDataRepository, and the other jobs write
 * ActiveAndroid models. A request is sent only on Wi-Fi or when the bundle's "projectCount" is
 * below MAX_CELLULAR_PROJECTS.
 */
package net.obrino.jiraconnectandroid.utils;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.MetaDataRepository;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.MetaDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.local.MetaDataLocalDataSource;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.remote.MetaDataRemoteDataSource;
import net.obrino.jiraconnectandroid.model.Assignee;
import net.obrino.jiraconnectandroid.model.AvatarUrl;
import net.obrino.jiraconnectandroid.model.Component;
import net.obrino.jiraconnectandroid.model.Project;
import net.obrino.jiraconnectandroid.model.Version;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CachingIntentService extends IntentService {
    /**
     * Limit used by all three jobs when not on Wi-Fi. A count of 49 still sends the request, while
     * 50 or more skips it.
     */
    private static final int MAX_CELLULAR_PROJECTS = 50;

    /**
     * Shared parser for the versions, components and assignees jobs. It fills only non-final,
     * non-transient, non-static fields of the model classes from the JSON.
     */
    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .create();

    /**
     * Built once per process and shared by all intents; the "meta" job only writes to it through
     * saveMetaData.
     */
    private static final MetaDataRepository metaDataRepository = MetaDataRepository.getInstance(MetaDataRemoteDataSource.getInstance(), MetaDataLocalDataSource.getInstance());

    /**
     * IntentService uses this name for its worker thread.
     */
    public CachingIntentService() {
        super("CachingIntentService");
    }

    /**
     * Only delegates; the base class queues the intent so that onHandleIntent receives it on the
     * worker thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Dispatches on the bundle's "type"; a type that matches no case does nothing, and a missing
     * bundle or type throws inside the outer try and is only printed.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        AsyncRestClient client = null;
        try {
            // The synchronous flag is set on the clone, not on the instance returned by
            // getInstance(). Requests then block this worker thread until their handler has run.
            client = AsyncRestClient.getInstance().clone();
            client.setUseSynchronousMode(true);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Without a client the intent is dropped and nothing is refreshed.
            return;
        }

        try {
            Bundle bundle = workIntent.getBundleExtra("bundle");
            // Effectively-final copy so the anonymous handlers and request calls below can use it.
            final AsyncRestClient finalClient = client;

            switch (bundle.getString("type")) {
                case "meta":
                    final String projectKey2 = bundle.getString("projectKey");

                    // Splits one create-meta response into one MetaData record per project and
                    // issue type pair, keyed by project key and issue type id.
                    AsyncHttpResponseHandler detailedCreateResponseHandler = new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                            try {
                                // A null body makes the String constructor throw, and the catch at
                                // the bottom of this method swallows it.
                                JSONObject createMeta = new JSONObject(new String(binaryData, "UTF-8"));
                                if (!createMeta.isNull("projects")) {
                                    JSONArray projects = createMeta.getJSONArray("projects");
                                    for (int i = 0; i < projects.length(); i++) {
                                        JSONObject project = projects.getJSONObject(i);
                                        if (!project.isNull("key")) {
                                            String projectKey = project.getString("key");
                                            if (!project.isNull("issuetypes")) {
                                                JSONArray issueTypes = project.getJSONArray("issuetypes");
                                                // The loop walks the issueTypes array it fetched
                                                // earlier. Replacing "issuetypes" on the project
                                                // below therefore does not shorten or change the
                                                // iteration.
                                                for (int j = 0; j < issueTypes.length(); j++) {
                                                    JSONObject issueType = issueTypes.getJSONObject(j);
                                                    if (!issueType.isNull("id")) {
                                                        String issueTypeId = issueType.getString("id");

                                                        // Example: a project holding issue types A and B
                                                        // produces two records. The first stores
                                                        // {"expand":"projects","projects":[{project
                                                        // fields…,"issuetypes":[A],"expand":"issuetypes"}]},
                                                        // and the second stores the same shape with only B.
                                                        // The project object is mutated in place on each
                                                        // pass.
                                                        JSONArray neededIssueTypes = new JSONArray();
                                                        neededIssueTypes.put(issueType);
                                                        JSONArray neededProjects = new JSONArray();
                                                        project.remove("issuetypes");
                                                        project.put("issuetypes", neededIssueTypes);
                                                        project.put("expand", "issuetypes");
                                                        neededProjects.put(project);
                                                        JSONObject neededFields = new JSONObject();
                                                        neededFields.put("expand", "projects");
                                                        neededFields.put("projects", neededProjects);

                                                        // Each save has its own try, so one failing record
                                                        // does not stop the remaining issue types or
                                                        // projects.
                                                        try {
                                                            MetaData metaData = new MetaData();
                                                            metaData.setMetaType(MetaDataSource.Meta.DETAILED_CREATE_META);
                                                            metaData.setMeta(neededFields.toString());
                                                            metaData.setProjectKey(projectKey);
                                                            metaData.setIssueTypeId(issueTypeId);
                                                            metaDataRepository.saveMetaData(metaData);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // HTTP failures are ignored, and the stored metadata is left as it was.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                        }
                    };

                    // Bundle.getInt returns 0 when "projectCount" is absent, so a missing count
                    // always passes this check.
                    if (NetworkUtils.isWifiConnected() || bundle.getInt("projectCount") < MAX_CELLULAR_PROJECTS) {
                        // In synchronous mode the handler runs its callbacks during the request
                        // instead of posting them. All saves therefore finish before the switch
                        // breaks.
                        detailedCreateResponseHandler.setUseSynchronousMode(true);
                        detailedCreateResponseHandler.setUsePoolThread(true);
                        finalClient.createMetaDetails(CachingIntentService.this, projectKey2, detailedCreateResponseHandler, false);
                    }

                    break;
                case "versionsAndComponents":
                    // A key with no cached project skips the whole job.
                    final Project project1 = CacheUtilities.getProject(bundle.getString("projectKey"));
                    if (project1 != null) {
                        // Replaces the Version and Component tables with the lists from the
                        // project response and attaches them to project1.
                        AsyncHttpResponseHandler versionsHandler = new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                                String response;
                                try {
                                    // A null body becomes "", which fails JSON parsing and returns
                                    // here before anything is deleted.
                                    response = binaryData == null ? "" : new String(binaryData, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    response = null;
                                }
                                JSONObject json;
                                try {
                                    json = new JSONObject(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                try {
                                    // Every Version row is deleted, not just this project's, and
                                    // this happens before parsing. If "versions" is missing or
                                    // malformed, the table stays empty.
                                    new Delete().from(Version.class).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List<Version> versions = null;
                                try {
                                    versions = gson.fromJson(json.getString("versions"), new TypeToken<List<Version>>(){}.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (versions != null) {
                                    try {
                                        // Write-ahead logging is enabled before each transaction;
                                        // the saves below are grouped into one transaction.
                                        ActiveAndroid.getDatabase().enableWriteAheadLogging();
                                        ActiveAndroid.beginTransaction();

                                        // Null entries that Gson produces from JSON nulls are
                                        // skipped rather than saved.
                                        for (Version version : versions) {
                                            if (version == null) continue;

                                            version.save();
                                        }

                                        if (project1 != null) {
                                            project1.setVersions(versions);
                                            project1.save();
                                        }

                                        // Reached only if every save succeeded. Otherwise
                                        // endTransaction rolls back the writes, and the deleted
                                        // rows are not restored.
                                        ActiveAndroid.setTransactionSuccessful();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        ActiveAndroid.endTransaction();
                                    }
                                }

                                // The components step runs whether or not the versions step
                                // succeeded and follows the same delete, parse, then transactional
                                // save order.
                                try {
                                    new Delete().from(Component.class).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List<Component> components = null;
                                try {
                                    components = gson.fromJson(json.getString("components"), new TypeToken<List<Component>>(){}.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (components != null) {
                                    try {
                                        ActiveAndroid.getDatabase().enableWriteAheadLogging();
                                        ActiveAndroid.beginTransaction();

                                        for (Component component : components) {
                                            if (component == null) continue;

                                            component.save();
                                        }

                                        if (project1 != null) {
                                            project1.setComponents(components);
                                            project1.save();
                                        }

                                        ActiveAndroid.setTransactionSuccessful();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        ActiveAndroid.endTransaction();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                            }

                            // Overridden empty, so nothing runs after the callbacks.
                            @Override
                            public void onFinish() {

                            }
                        };

                        // The same Wi-Fi or project-count check as the other jobs is applied
                        // before the request.
                        if (NetworkUtils.isWifiConnected() || bundle.getInt("projectCount") < MAX_CELLULAR_PROJECTS) {
                            versionsHandler.setUseSynchronousMode(true);
                            versionsHandler.setUsePoolThread(true);

                            // The synchronous request delivers the response to versionsHandler
                            // before this call returns.
                            finalClient.getProject(project1.getKey(), versionsHandler, false);
                        }
                    }
                    break;
                case "assignees":
                    final Project project3 = CacheUtilities.getProject(bundle.getString("projectKey"));
                    if (project3 != null) {
                        // Query parameters for the request; only the project key is sent.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("project", project3.getKey());
                        // Replaces the Assignee table with the users from the response and links
                        // them to project3 as its assignable users.
                        AsyncHttpResponseHandler assigneeResponseHandler = new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                                // Stays null if UTF-8 decoding fails. Gson then returns null for a
                                // null string, so nothing is saved even though the table below has
                                // already been cleared.
                                String response = null;
                                try {
                                    response = binaryData == null ? "" : new String(binaryData, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // All Assignee rows are removed before parsing, so a malformed
                                    // response leaves no cached assignees.
                                    new Delete().from(Assignee.class).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                List<Assignee> asignees = null;
                                try {
                                    // The response body is expected to be a top-level JSON array
                                    // of users.
                                    asignees = gson.fromJson(response, new TypeToken<List<Assignee>>(){}.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (asignees != null) {
                                    try {
                                        ActiveAndroid.getDatabase().enableWriteAheadLogging();
                                        ActiveAndroid.beginTransaction();

                                        for (Assignee assignee : asignees) {
                                            if (assignee == null) continue;

                                            // The avatar is saved before its assignee, so the
                                            // avatar row already exists when the assignee that
                                            // refers to it is written.
                                            AvatarUrl avatarUrl = assignee.getAvatarUrl();
                                            if (avatarUrl != null) {
                                                avatarUrl.save();
                                            }
                                            assignee.save();
                                        }

                                        if (project3 != null) {
                                            project3.setAssignableUsers(asignees);
                                            project3.save();
                                        }

                                        // If any save throws, this line is skipped and the whole
                                        // batch is rolled back.
                                        ActiveAndroid.setTransactionSuccessful();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        ActiveAndroid.endTransaction();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        };

                        // The same network gate applies here; when it fails, the cache is left
                        // untouched because the delete only happens inside onSuccess.
                        if (NetworkUtils.isWifiConnected() || bundle.getInt("projectCount") < MAX_CELLULAR_PROJECTS) {
                            assigneeResponseHandler.setUseSynchronousMode(true);
                            assigneeResponseHandler.setUsePoolThread(true);
                            // Runs synchronously on this worker thread with the "project"
                            // parameter built above.
                            finalClient.getAssignableUsers(CachingIntentService.this, "", params, 0, 10000, assigneeResponseHandler, false);
                        }

                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
