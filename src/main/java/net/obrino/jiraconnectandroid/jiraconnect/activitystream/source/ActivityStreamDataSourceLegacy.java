/*
 * Declares the callback-based contract for reading, saving and deleting activity entries: a read
 * reports back through LoadEntriesCallback, either with the loaded list or with a signal that no
 * data is available.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source;

import java.util.List;

import net.obrino.jiraconnectandroid.model.ActivityEntry;

/**
 * Main entry point for accessing ActivityEntry.
 */
@Deprecated
public interface ActivityStreamDataSourceLegacy {

    interface LoadEntriesCallback {

        void onEntriesLoaded(List<ActivityEntry> activityEntries);

        void onDataNotAvailable();
    }

    void getEntries(long activityStart, String projectKey, LoadEntriesCallback callback);

    void saveEntries(List<ActivityEntry> activityEntries);

    void deleteEntries();
}
