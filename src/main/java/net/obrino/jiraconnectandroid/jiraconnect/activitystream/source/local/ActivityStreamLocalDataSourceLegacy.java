/*
 * Reads and writes activity-stream entries in the local ActiveAndroid table for ActivityEntry,
 * behind the legacy interface shared with the remote source, as one lazily created instance that
 * lasts until destroyInstance clears it. getEntries pages backward, returning at most 15 entries
 * older than a timestamp, newest first. saveEntries stores only entries outside the time span
 * already held, inside one transaction. deleteEntries empties the table.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.local;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamDataSourceLegacy;
import net.obrino.jiraconnectandroid.model.ActivityEntry;

@Deprecated
public class ActivityStreamLocalDataSourceLegacy implements ActivityStreamDataSourceLegacy {

    private static ActivityStreamLocalDataSourceLegacy INSTANCE;

    public static ActivityStreamLocalDataSourceLegacy getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new ActivityStreamLocalDataSourceLegacy();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ActivityStreamLocalDataSourceLegacy() {
    }

    @Override
    public void getEntries(long start, String jiraProjectKey, LoadEntriesCallback callback) {
        try {

            // convert timestamp to date obj
            Date date = new Date(start);

            // The strict less-than keeps the entry at start out of the page: for start 1000, rows
            // at 999 and older come back, 15 at most.
            List<ActivityEntry> activityEntries =
                    new Select()
                            .all()
                            .from(ActivityEntry.class).where("TimeStamp < ?", date.getTime()).orderBy("TimeStamp DESC").limit(15).execute();
            callback.onEntriesLoaded(activityEntries);
        } catch (Exception e) {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public void deleteEntries() {
        new Delete().from(ActivityEntry.class).execute();
    }

    @Override
    public void saveEntries(List<ActivityEntry> activityEntries) {

        // get newest entry from local db
        List<ActivityEntry> activityEntriesDB =
                new Select()
                        .all()
                        .from(ActivityEntry.class).orderBy("TimeStamp DESC").limit(1).execute();

        try {
            // The saves commit together; if setTransactionSuccessful is not reached,
            // endTransaction in the finally block rolls them back.
            ActiveAndroid.beginTransaction();

            // just add new ones to db
            if (activityEntriesDB.size() > 0) {

                // get oldest for condition
                List<ActivityEntry> oldest =
                        new Select()
                                .all()
                                .from(ActivityEntry.class).orderBy("TimeStamp ASC").limit(1).execute();

                Date olderDate = oldest.get(0).getTimeStamp();
                Date newerDate = activityEntriesDB.get(0).getTimeStamp();

                for (ActivityEntry activityEntry : activityEntries) {
                    Date date = activityEntry.getTimeStamp();

                    // add only when not in range of db
                    if (!(newerDate.compareTo(date) >= 0 && olderDate.compareTo(date) <= 0)) {
                        activityEntry.save();
                    }
                }
            } else {
                // An empty table has no span to compare against, so every entry is saved.
                for (ActivityEntry activityEntry : activityEntries) {
                    activityEntry.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
