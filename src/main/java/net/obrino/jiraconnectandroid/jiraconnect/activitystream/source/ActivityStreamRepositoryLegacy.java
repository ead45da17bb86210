package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

/**
 * Concrete implementation to load entries from the data sources.
 *
 * <p>The remote data source is used while the device is connected, and fetched entries are saved
 * to the local data source; otherwise entries are read from the local data source.
 */
@Deprecated
public class ActivityStreamRepositoryLegacy implements ActivityStreamDataSourceLegacy {

    public static final int MAX_RESULTS = 15;

    private static ActivityStreamRepositoryLegacy INSTANCE = null;

    private final ActivityStreamDataSourceLegacy mEntriesRemoteDataSource;
    private final ActivityStreamDataSourceLegacy mEntriesLocalDataSource;

    // Prevent direct instantiation.
    private ActivityStreamRepositoryLegacy(ActivityStreamDataSourceLegacy entriesRemoteDataSource,
                                           ActivityStreamDataSourceLegacy entriesLocalDataSource) {
        mEntriesRemoteDataSource = entriesRemoteDataSource;
        mEntriesLocalDataSource = entriesLocalDataSource;
    }

    /**
     * The arguments are used only on the first call. Later calls return the existing instance and
     * ignore them until destroyInstance() clears it.
     */
    public static ActivityStreamRepositoryLegacy getInstance(ActivityStreamDataSourceLegacy entriesRemoteDataSource,
                                                       ActivityStreamDataSourceLegacy entriesLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new ActivityStreamRepositoryLegacy(entriesRemoteDataSource, entriesLocalDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Gets entries from the remote data source when connected, otherwise from the local data source.
     */
    @Override
    public void getEntries(final long activityStart, String projectKey, final LoadEntriesCallback callback) {
        // Connectivity is checked once per call. If the remote source then reports no data, that
        // is passed straight to the caller and the local source is not tried.
        if (NetworkUtils.isConnected()) {
            getEntriesFromRemoteDataSource(activityStart, projectKey, callback);
        }
        else {
            mEntriesLocalDataSource.getEntries(activityStart, projectKey, new LoadEntriesCallback() {
                @Override
                public void onEntriesLoaded(List<ActivityEntry> activityEntries) {
                    // Hands the caller its own copy, so changes made by the caller do not reach
                    // the list held by the data source.
                    callback.onEntriesLoaded(new ArrayList<>(activityEntries));
                }

                @Override
                public void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });
        }
    }

    @Override
    public void saveEntries(List<ActivityEntry> activityEntries) {
        // guard code to only save to the DB if caching is enabled
        if (!MyApplication.isCachingAvailable()) {
            return;
        }
        mEntriesLocalDataSource.saveEntries(activityEntries);
    }

    @Override
    public void deleteEntries() {
        // guard code to only delete entries if caching is enabled
        if (!MyApplication.isCachingAvailable()) {
            return;
        }
        mEntriesLocalDataSource.deleteEntries();
    }

    private void getEntriesFromRemoteDataSource(long activityStart, String projectKey, final LoadEntriesCallback callback) {
        mEntriesRemoteDataSource.getEntries(activityStart, projectKey, new LoadEntriesCallback() {
            @Override
            public void onEntriesLoaded(List<ActivityEntry> activityEntries) {
                // The cache is written before the caller is notified, so it already holds this
                // page when the UI reacts. When caching is off, the entries are only passed on.
                updateLocalDataSource(activityEntries);
                callback.onEntriesLoaded(new ArrayList<>(activityEntries));
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    private void updateLocalDataSource(List<ActivityEntry> activityEntries) {
        // guard code to only save to the DB if caching is enabled
        if (!MyApplication.isCachingAvailable()) {
            return;
        }
        mEntriesLocalDataSource.saveEntries(activityEntries);
    }

}
