/*
 * Keeps a local ActiveAndroid (SQLite) copy of data from the Jira REST client: projects with their
 * avatars, issue types, fields, statuses and per-project metadata. cache() is the entry point.
 * Each private cacheX method checks a per-server timestamp in the "JiraPrefs" shared preferences.
 * If the table is empty or the timestamp is past its refresh window, it requests fresh data,
 * replaces the table inside a transaction and stores a new timestamp. Per-project versions,
 * components, assignees and metadata are handed to CachingIntentService through intents that carry
 * the project key and a "type" string, and the public getters read the tables back as model lists
 * or as JSON strings.
 */
package net.obrino.jiraconnectandroid.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.events.StatusesCachedEvent;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;
import net.obrino.jiraconnectandroid.model.Assignee;
import net.obrino.jiraconnectandroid.model.AvatarUrl;
import net.obrino.jiraconnectandroid.model.Component;
import net.obrino.jiraconnectandroid.model.Field;
import net.obrino.jiraconnectandroid.model.Project;
import net.obrino.jiraconnectandroid.model.Status;
import net.obrino.jiraconnectandroid.model.Type;
import net.obrino.jiraconnectandroid.model.Version;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheUtilities {
	/**
	 * This one Gson instance parses every response and serializes every getter's output. Fields
	 * marked final, transient or static are skipped in both directions, so they are neither filled
	 * from server JSON nor written into the returned strings.
	 */
	private static final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();

	/**
	 * Each prefix is appended after restClient.getBaseUrl() to form the preference key, so every
	 * server keeps its own timestamp. With a base URL of B, the project-list key is B followed by
	 * "projectListCacheTime_". The stored value is the wall-clock millis of the last successful
	 * refresh.
	 */
	private static String PROJECT_LIST_CACHE_TIME_PREFS = "projectListCacheTime_";
	private static String STATUSES_CACHE_TIME_PREFS = "statusesCacheTime_";
    private static String TYPES_CACHE_TIME_PREFS = "typesCacheTime_";
    private static String FIELDS_CACHE_TIME_PREFS = "fieldsCacheTime_";
    private static String META_DATAS_CACHE_TIME_PREFS = "metaDatasCacheTime_";
    private static String FIELD_ORDERS_CACHE_TIME_PREFS = "fieldOrdersCacheTime_";

	/**
	 * Nothing is fetched while offline. Otherwise each refresher decides on its own whether its
	 * data is stale, so one call may refresh some tables and leave others alone. These calls only
	 * start requests or services; results arrive later through callbacks.
	 */
	public static void cache(final Context context) {
		if (!NetworkUtils.isConnected()) {
			return;
		}

		cacheProjectList(context);
        cacheAllTypes(context);
        cacheAllFields(context);
		cacheAllStatuses(context);
        cacheMetaDatas(context);
        cacheFieldOrders(context);
	}

	private static void cacheProjectList(final Context context) {
		AsyncRestClient restClient = AsyncRestClient.getInstance();
		// A missing key yields 0, which marks the list as never cached.
		long lastCacheTime = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getLong(restClient.getBaseUrl() + PROJECT_LIST_CACHE_TIME_PREFS, 0);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(lastCacheTime);
		// The stale point is one calendar day after the last refresh, in the device time zone.
		// Cached at 09:00 on the 10th means a refresh is due after 09:00 on the 11th. For 0 this
		// is one day after the epoch, which is always in the past.
		cal.add(Calendar.DAY_OF_MONTH, 1);

		// Check if cached data exists
		if (new Select().all().from(Project.class).exists() == false) {
			// An empty table forces a refresh even when the timestamp is recent. cal is already
			// computed at this point, so only the lastCacheTime == 0 test below carries this.
			lastCacheTime = 0;
		}

		// Refresh cache every 24 hours or when cache is empty
		if (lastCacheTime == 0 || cal.getTimeInMillis() < new Date().getTime()) {
			restClient.getProjects(new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = null;

					try {
						// A null body becomes "", which Gson parses to null, so the save block is
						// skipped and the timestamp stays old. If the UTF-8 decode throws,
						// response stays null, with the same result.
						response = responseBody == null ? "" : new String(responseBody, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					// Caching data
					List<Project> objects = null;
					try {
						objects = gson.fromJson(response, new TypeToken<List<Project>>() {
						}.getType());
					} catch (JsonSyntaxException jse) {
						jse.printStackTrace();
					}

					// Save to database
					if (objects != null) {
						// First delete old data
						new Delete().from(Project.class).execute();

						// Inserts run in one transaction and commit together. endTransaction in
						// finally rolls them back if a save throws. The delete above runs outside
						// this transaction and is not undone.
						ActiveAndroid.beginTransaction();
						try {
							for (Project project : objects) {
								// Null entries in the parsed array are skipped both when saving
								// and when starting services.
								if (project == null) {
									continue;
								}

								// Avatars
								AvatarUrl avatarUrl = project.getAvatarUrl();
								if (avatarUrl != null) {
									avatarUrl.save();
								}

								project.save();
							}
							ActiveAndroid.setTransactionSuccessful();
						} finally {
							ActiveAndroid.endTransaction();
						}

						// Additionally fetch versions, components and assignees async
						for (Project project : objects) {
							if (project == null) {
								continue;
							}

							// For each non-null project, two service starts are queued: one of
							// type "versionsAndComponents" and one of type "assignees".
							// projectCount is the size of the whole parsed list, null entries
							// included, so 3 projects give 6 intents, each carrying 3.
							Intent intent = new Intent(context, CachingIntentService.class);
							Bundle bundle = new Bundle();
							bundle.putString("projectKey", project.getKey());
							bundle.putString("type", "versionsAndComponents");
                            bundle.putInt("projectCount", objects.size());
							intent.putExtra("bundle", bundle);
                            context.startService(intent);

                            Intent assignees = new Intent(context, CachingIntentService.class);
                            Bundle assigneesBundle = new Bundle();
                            assigneesBundle.putString("projectKey", project.getKey());
                            assigneesBundle.putString("type", "assignees");
                            assigneesBundle.putInt("projectCount", objects.size());
                            assignees.putExtra("bundle", assigneesBundle);
                            context.startService(assignees);
						}

						// Save caching time in shared preferences
						long currentTime = new Date().getTime();
						context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit()
								.putLong(restClient.getBaseUrl() + PROJECT_LIST_CACHE_TIME_PREFS, currentTime).apply();
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		}
	}

	/**
	 * Returns every cached Project, an empty list when the table is empty, or null when the query
	 * throws.
	 */
	public static List<Project> getProjects() {
        List<Project> objects = null;

        try {
            objects = new Select().all().from(Project.class).execute();
        } catch (Exception ignored) {}

        return objects;
    }

	/**
	 * Scans the cached projects in order and returns the first whose key equals the argument.
	 * Returns null if the cache cannot be read or holds no match.
	 */
	public static Project getProject(String key) {
		List<Project> projects = getProjects();
		if (projects == null) {
			return null;
		}

		for (int i = 0; i < projects.size(); i++) {
			Project p = projects.get(i);

			if (p != null && p.getKey().equals(key)) {
				return p;
			}
		}

		return null;
	}

	/**
	 * Returns the cached projects as a JSON array string built with the shared Gson, or null when
	 * the table cannot be read.
	 */
	public static String getProjectListCache() {
        List<Project> objects = getProjects();
        if (objects == null) {
            return null;
        }

		return gson.toJson(objects);
	}

	private static void cacheAllStatuses(final Context context) {
		AsyncRestClient restClient = AsyncRestClient.getInstance();
		long lastCacheTime = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getLong(restClient.getBaseUrl() + STATUSES_CACHE_TIME_PREFS, 0);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(lastCacheTime);
		// Statuses go stale three calendar days after the last refresh: a refresh at noon on the
		// 1st is due again after noon on the 4th.
		cal.add(Calendar.DAY_OF_MONTH, 3);

		// Check if cached data exists
		if (new Select().all().from(Status.class).exists() == false) {
			lastCacheTime = 0;
		}
	
		// Refresh cache every 3 days or when cache is empty
		if (lastCacheTime == 0 || cal.getTimeInMillis() < new Date().getTime()) {
			restClient.getAllStatuses(new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					String response = null;
	
					try {
						response = responseBody == null ? "" : new String(responseBody, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
	
					// First delete old data
					new Delete().from(Status.class).execute();
	
					// Caching data
					List<Status> objects = null;
					try {
						objects = gson.fromJson(response, new TypeToken<List<Status>>() {
						}.getType());
					} catch (JsonSyntaxException jse) {
                        jse.printStackTrace();
					}
	
					// Save to database
					if (objects != null) {
                        ActiveAndroid.beginTransaction();
                        try {
						    for (Status status : objects) {
                                if (status == null) {
                                    continue;
                                }
    
                                status.save();
						    }
                            ActiveAndroid.setTransactionSuccessful();
				        } finally {
                            ActiveAndroid.endTransaction();
				        }
	
					    // Save caching time in shared preferences
					    long currentTime = new Date().getTime();
					    context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit()
							.putLong(restClient.getBaseUrl() + STATUSES_CACHE_TIME_PREFS, currentTime).apply();
                        // Listeners get true only after the rows and the timestamp were written. A
                        // response that does not parse to a list posts no event.
                        EventBus.getDefault().post(new StatusesCachedEvent(true));
                    }
				}
	
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
				    // An HTTP failure posts false and leaves both the table and the timestamp
				    // untouched.
				    EventBus.getDefault().post(new StatusesCachedEvent(false));
                }
			});
		}
	}

	/**
	 * Returns a JSON array string of all cached statuses, or null when the query throws.
	 */
	public static String getStatusesCache() {
        List<Status> objects = null;

        try {
            objects = new Select().all().from(Status.class).execute();
        } catch (Exception ignored) {}
        
		if (objects == null) {
			return null;
		}

		return gson.toJson(objects);
	}

    /**
     * Returns the same rows as getStatusesCache but as model objects, or null when the query
     * throws.
     */
    public static List<Status> getStatusesCacheModels() {
        List<Status> objects = null;

        try {
            objects = new Select().all().from(Status.class).execute();
        } catch (Exception ignored) {}

        return objects;
    }

    /**
     * Looks up one project by its Key column. An empty or null key returns null without querying,
     * and so does a missing row or a query exception.
     */
    private static Project getProjectByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Project project = null;

        try {
            project = (Project)new Select().from(Project.class).where("Key = ?", key).executeSingle();
        } catch (Exception ignored) {}

        return project;
    }

	/**
	 * Returns a JSON array of the project's versions, or null when the project is not cached or
	 * has no version list.
	 */
	public static String getVersionsCache(String projectKey) {
        Project project = getProjectByKey(projectKey);

		if (project == null) {
			return null;
		}

		List<Version> versions = project.getVersions();
		if (versions == null) {
			return null;
		}

		return gson.toJson(versions);
	}

	/**
	 * Returns a JSON array of the project's components, with the same null rules as
	 * getVersionsCache.
	 */
	public static String getComponentsCache(String projectKey) {
        Project project = getProjectByKey(projectKey);

		if (project == null) {
			return null;
		}

		List<Component> components = project.getComponents();
		if (components == null) {
			return null;
		}

		return gson.toJson(components);
	}

	/**
	 * Returns a JSON array of the project's assignable users, with the same null rules as
	 * getVersionsCache.
	 */
	public static String getAssignableUsersCache(String projectKey) {
        Project project = getProjectByKey(projectKey);

		if (project == null) {
			return null;
		}

		List<Assignee> assignable = project.getAssignableUsers();
		if (assignable == null) {
			return null;
		}

		return gson.toJson(assignable);
	}

    /**
     * Returns all cached issue types, or null when the query throws.
     */
    public static List<Type> getIssueTypes() {
        List<Type> objects = null;

        try {
            objects = new Select().all().from(Type.class).execute();
        } catch (Exception ignored) {}

        return objects;
    }

    private static void cacheAllTypes(final Context context) {
        AsyncRestClient restClient = AsyncRestClient.getInstance();
        long lastCacheTime = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getLong(restClient.getBaseUrl() + TYPES_CACHE_TIME_PREFS, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastCacheTime);
        // Issue types are refreshed every three calendar days, or whenever the table is empty,
        // following the same steps as statuses.
        cal.add(Calendar.DAY_OF_MONTH, 3);

        // Check if cached data exists
        if (new Select().all().from(Type.class).exists() == false) {
            lastCacheTime = 0;
        }

        // Refresh cache every 3 days or when cache is empty
        if (lastCacheTime == 0 || cal.getTimeInMillis() < new Date().getTime()) {
            restClient.getIssueTypes(new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = null;

                    try {
                        response = responseBody == null ? "" : new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // First delete old data
                    new Delete().from(Type.class).execute();

                    // Caching data
                    List<Type> objects = null;
                    try {
                        objects = gson.fromJson(response, new TypeToken<List<Type>>() {
                        }.getType());
                    } catch (JsonSyntaxException jse) {
                        jse.printStackTrace();
                    }

                    // Save to database
                    if (objects != null) {
                        ActiveAndroid.beginTransaction();
                        try {
                            for (Type type : objects) {
                                if (type == null) {
                                    continue;
                                }

                                type.save();
                            }
                            ActiveAndroid.setTransactionSuccessful();
                        } finally {
                            ActiveAndroid.endTransaction();
                        }

                        // Save caching time in shared preferences
                        long currentTime = new Date().getTime();
                        context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit()
                                .putLong(restClient.getBaseUrl() + TYPES_CACHE_TIME_PREFS, currentTime).apply();
                    }
                }
    
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                }
            });
        }
	}

    /**
     * Serializes every cached issue type into a JSON array string with the shared Gson.
     */
    public static String getTypesCache() {
        List<Type> objects = new Select().all().from(Type.class).execute();
        if (objects == null) {
            return null;
        }

        return gson.toJson(objects);
    }

    private static void cacheAllFields(final Context context) {
        AsyncRestClient restClient = AsyncRestClient.getInstance();
        long lastCacheTime = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getLong(restClient.getBaseUrl() + FIELDS_CACHE_TIME_PREFS, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastCacheTime);
        // Fields share the three-day window used for statuses and types.
        cal.add(Calendar.DAY_OF_MONTH, 3);


        // Check if cached data exists
        if (new Select().all().from(Field.class).exists() == false) {
            lastCacheTime = 0;
        }

        // Refresh cache when it is empty or outdated
        if (lastCacheTime == 0 || cal.getTimeInMillis() < new Date().getTime()) {
            restClient.getFields(new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The whole handler sits inside a catch of Throwable. A decode error, a
                    // database error or anything else thrown while saving is printed rather than
                    // passed back to the HTTP callback, and in that case the timestamp is not
                    // updated.
                    try {
                        String response = responseBody == null ? "" : new String(responseBody, "UTF-8");

                        // First delete old data
                        new Delete().from(Field.class).execute();

                        // Caching data
                        List<Field> objects = null;
                        try {
                            objects = gson.fromJson(response, new TypeToken<List<Field>>() {
                            }.getType());
                        } catch (JsonSyntaxException jse) {
                            jse.printStackTrace();
                        }

                        // Save to database
                        if (objects != null) {
                            ActiveAndroid.beginTransaction();
                            try {
                                for (Field field : objects) {
                                    if (field == null) {
                                        continue;
                                    }

                                    field.save();
                                }
                                ActiveAndroid.setTransactionSuccessful();
                            } finally {
                                ActiveAndroid.endTransaction();
                            }

                            new Select().all().from(Field.class).execute();
    
    
                            // Save caching time in shared preferences
                            long currentTime = new Date().getTime();
                            context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit()
                                    .putLong(restClient.getBaseUrl() + FIELDS_CACHE_TIME_PREFS, currentTime).apply();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                }
            });
        }
    }

    /**
     * Returns a JSON array string of all cached fields, or null when the query throws.
     * findCustomFieldId scans this string.
     */
    public static String getFieldsCache() {
        List<Field> objects = null;

        try {
            objects = new Select().all().from(Field.class).execute();
        } catch (Exception ignored) {}

        if (objects == null) {
            return null;
        }

        return gson.toJson(objects);
    }

    /**
     * Returns the cached fields as model objects, or null when the query throws.
     */
    public static List<Field> getFieldsCacheAsModels() {
        List<Field> objects = null;

        try {
            objects = new Select().all().from(Field.class).execute();
        } catch (Exception ignored) {}

        return objects;
    }

    /**
     * Returns the id of the cached custom field whose schema "custom" value is the
     * request-participants key, or "" when there is none.
     */
    public static String getRequestParticipantsFieldId() {
        return findCustomFieldId("com.atlassian.servicedesk:sd-request-participants");
    }

    /**
     * Returns the id of the cached custom field whose schema "custom" value is the epic-label key,
     * or "" when there is none.
     */
    public static String getEpicNameFieldId() {
        return findCustomFieldId("com.pyxis.greenhopper.jira:gh-epic-label");
    }

    /**
     * Serializes the cached fields and walks them with org.json. Entries are skipped if their "id"
     * does not start with "customfield" or they lack "schema" or "schema.custom". The first entry
     * whose "custom" equals the argument returns its id: for
     * {"id":"customfield_10010","schema":{"custom":X}} and argument X, the result is
     * "customfield_10010".
     */
    private static String findCustomFieldId(String id) {
        String fieldsCache = CacheUtilities.getFieldsCache();

        if (CommonUtilities.isEmptyJSON(fieldsCache)) {
            return "";
        }

        // Any JSONException, such as a "schema" value that is not an object, stops the whole scan,
        // and the method falls through to "".
        try {
            JSONArray fieldsArray = new JSONArray(fieldsCache);
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject field = fieldsArray.getJSONObject(i);

                if (!field.has("id") || !field.getString("id").startsWith("customfield")) {
                    continue;
                }

                if (field.has("schema")) {
                    JSONObject schema = field.getJSONObject("schema");

                    if (schema.has("custom")) {
                        String customId = schema.getString("custom");
                        String name = field.getString("id");

                        if (customId.equals(id)) {
                            return name;
                        }
                    }
                }
            }
        } catch (JSONException ignored) {}

        // The same "" comes back for no match, an empty cache and a parse error, so callers cannot
        // tell these cases apart.
        return "";
    }

    /**
     * No metadata is fetched here directly. Instead, for each Project row in the table at the time
     * of the call, it starts CachingIntentService with type "meta", and projectCount is the size
     * of that list.
     */
    private static void cacheMetaDatas(Context context) {
        AsyncRestClient restClient = AsyncRestClient.getInstance();
        long lastCacheTime = context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).getLong(restClient.getBaseUrl() + META_DATAS_CACHE_TIME_PREFS, 0);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastCacheTime);
        cal.add(Calendar.DAY_OF_MONTH, 3);

        // Check if cached data exists
        if (new Select().all().from(MetaData.class).exists() == false) {
            // While the MetaData table has no rows, every cache() call starts the services again,
            // whatever the timestamp says.
            lastCacheTime = 0;
        }

        // Refresh cache every 3 days or when cache is empty
        if (lastCacheTime == 0 || cal.getTimeInMillis() < new Date().getTime()) {
            List<Project> projects = CacheUtilities.getProjects();
            for (Project project : projects) {
                if (project == null) {
                    continue;
                }

                Intent intent = new Intent(context, CachingIntentService.class);
                Bundle bundle = new Bundle();
                bundle.putString("projectKey", project.getKey());
                bundle.putString("type", "meta");
                bundle.putInt("projectCount", projects.size());
                intent.putExtra("bundle", bundle);
                context.startService(intent);
            }

            // Save caching time in shared preferences
            long currentTime = new Date().getTime();
            // The timestamp is saved as soon as the intents are sent, using commit, which writes
            // synchronously, rather than the apply used by the other refreshers.
            context.getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit()
                    .putLong(restClient.getBaseUrl() + META_DATAS_CACHE_TIME_PREFS, currentTime).commit();
        }
    }

    private static void cacheFieldOrders(Context context) {
    }
}
