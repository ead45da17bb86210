/*
 * Stores and reads Jira issue-form metadata in the local SQLite database through ActiveAndroid, as
 * the local half of the MetaDataSource contract. Rows are told apart by a MetaType column;
 * detailed create metadata is also keyed by ProjectKey and IssueTypeId. Reads report back through
 * LoadMetaDataCallback on the calling thread. Saves replace the existing row of the same kind
 * inside one transaction, so each key keeps a single current row. The class is a lazily created
 * singleton, and destroyInstance lets the next getInstance build a fresh one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.metadata.source.local;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.MetaDataSource;

public class MetaDataLocalDataSource implements MetaDataSource {

    /**
     * Lazily filled by getInstance and cleared by destroyInstance; nothing synchronizes access to
     * it.
     */
    private static MetaDataLocalDataSource INSTANCE;

    public static MetaDataLocalDataSource getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MetaDataLocalDataSource();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private MetaDataLocalDataSource(){}

    @Override
    public void getCreateMetaData(LoadMetaDataCallback callback) {
        // executeSingle yields null when no CREATE_META row exists, and that null goes to
        // onMetaDataLoaded rather than to onDataNotAvailable, so callers must null-check the
        // result.
        MetaData metaData = new Select().all().from(MetaData.class).where("MetaType = 'CREATE_META'").executeSingle();
        callback.onMetaDataLoaded(metaData);
    }

    @Override
    public void getEditMetaData(String issueKey, LoadMetaDataCallback callback) {
    }

    @Override
    public void getDetailedCreateMetaData(String id, String issueType, LoadMetaDataCallback callback) {

        // A missing project key or issue type can't match a stored row, so the query is skipped
        // and the caller is told there is no data.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(issueType)) {
            callback.onDataNotAvailable();
            return;
        }

        // Both keys are bound as query parameters. For example, id "ABC" and issueType "10001"
        // select only the DETAILED_CREATE_META row stored for that pair.
        List<MetaData> metaDataList = new Select().all().from(MetaData.class).where("MetaType = 'DETAILED_CREATE_META'")
                .and("ProjectKey = ?", id).and("IssueTypeId = ?", issueType).execute();

        if (metaDataList != null && metaDataList.size() > 0) {
            // Only the first match is used. saveMetaData deletes the old row before saving, which
            // should leave one row per pair.
            callback.onMetaDataLoaded(metaDataList.get(0));
        } else {
            callback.onDataNotAvailable();
        }
    }

    @Override
    public void saveMetaData(MetaData metaData) {
        // Replace the stored meta of the same kind
        if (metaData != null) {
            Meta metaType = metaData.getMetaType();
            if (metaType != null) {

                try {
                    // Wrapping the delete and the save in one transaction means a failed save
                    // doesn't leave the old row deleted.
                    ActiveAndroid.beginTransaction();
                    switch (metaType) {

                        case CREATE_META:
                            // 1) Load existing meta
                            List<MetaData> metaDataList = new Select().from(MetaData.class).where("MetaType = 'CREATE_META'").execute();

                            // 2) If a meta already exists in the database, delete it as we want to save a new fresh one
                            if (metaDataList != null && metaDataList.size() > 0) {
                                // Only the first existing CREATE_META row is removed before the
                                // new one is written.
                                metaDataList.get(0).delete();
                            }

                            // 3) Save new meta
                            metaData.save();
                            break;

                        case EDIT_META:
                            break;

                        case DETAILED_CREATE_META:

                            String projectKey = metaData.getProjectKey();
                            String issueType = metaData.getIssueTypeId();
                            if (TextUtils.isEmpty(projectKey) || TextUtils.isEmpty(issueType)) {
                                // Returning here still runs the finally block. endTransaction then
                                // runs without setTransactionSuccessful, so nothing is committed.
                                return;
                            }

                            // 1) Load existing meta for this project and issue type
                            List<MetaData> allMetas = new Select().from(MetaData.class).where("MetaType = 'DETAILED_CREATE_META'")
                                    .and("ProjectKey = ?", projectKey).and("IssueTypeId = ?", issueType).execute();

                            // 2) If a meta already exists in the database, delete it as we want to save a new fresh one
                            if (allMetas != null && allMetas.size() > 0) {
                                allMetas.get(0).delete();
                            }

                            // 3) Save new meta
                            metaData.setProjectKey(projectKey);
                            metaData.setIssueTypeId(issueType);
                            metaData.save();
                            break;

                        default:
                            break;
                    }
                    // Marks the transaction for commit. Reaching this line is the only way the
                    // delete and save persist once endTransaction runs.
                    ActiveAndroid.setTransactionSuccessful();
                } finally {
                    // Always closes the transaction, even when a query throws. Without
                    // setTransactionSuccessful, the work is rolled back.
                    ActiveAndroid.endTransaction();
                }
            }
        }
    }

    @Override
    public void deleteMetaData(Meta metaType) {
        // A null metaType throws NullPointerException at this switch. Unlike saveMetaData, each
        // delete removes every row of that type, across all projects and issue types.
        switch (metaType) {

            case CREATE_META:
                new Delete().from(MetaData.class).where("MetaType = 'CREATE_META'").execute();
                break;

            case EDIT_META:
                break;

            case DETAILED_CREATE_META:
                new Delete().from(MetaData.class).where("MetaType = 'DETAILED_CREATE_META'").execute();
                break;
        }

    }
}
