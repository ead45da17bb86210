/*
 * Common contract for metadata sources: each getter answers through a LoadMetaDataCallback, with
 * either a MetaData or onDataNotAvailable. MetaDataRepository implements it by asking the remote
 * source when connected and the local one otherwise.
 */
package net.obrino.jiraconnectandroid.jiraconnect.metadata.source;

import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;

/**
 * Main entry point for accessing Meta data.
 */
public interface MetaDataSource {

    enum Meta {
        CREATE_META,
        DETAILED_CREATE_META,
        EDIT_META,
        TRANSITION_META
    }

    interface LoadMetaDataCallback {

        void onMetaDataLoaded(MetaData metaData);

        void onDataNotAvailable();
    }

    void getCreateMetaData(LoadMetaDataCallback callback);

    void getDetailedCreateMetaData(String projectKey, String issueTypeId, LoadMetaDataCallback callback);

    void getEditMetaData(String issueKey, LoadMetaDataCallback callback);

    void saveMetaData(MetaData metaData);

    void deleteMetaData(Meta meta);
}
