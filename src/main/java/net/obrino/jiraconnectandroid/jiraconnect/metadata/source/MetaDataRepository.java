package net.obrino.jiraconnectandroid.jiraconnect.metadata.source;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

/**
 * Concrete implementation to load meta data from the data sources into a cache.
 * RemoteDataSource is the primary source, but if connection is not given LocalDataSource will be asked.
 * <p>
 * For simplicity, this only requests data from the local or remote data source, and does not
 * attempt to cache the data in-memory.
 */
public class MetaDataRepository implements MetaDataSource {

    /**
     * Static singleton without synchronization. The sources passed by the first caller are kept.
     */
    private static MetaDataRepository INSTANCE = null;

    private final MetaDataSource mMetasRemoteDataSource;
    private final MetaDataSource mMetasLocalDataSource;

    // Prevent direct instantiation.
    private MetaDataRepository(MetaDataSource metasRemoteDataSource, MetaDataSource metasLocalDataSource) {
        mMetasRemoteDataSource = metasRemoteDataSource;
        mMetasLocalDataSource = metasLocalDataSource;
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param metasRemoteDataSource The backend data source.
     * @param metasLocalDataSource  The device storage data source.
     * @return Cached meta data repository.
     */
    public static MetaDataRepository getInstance(MetaDataSource metasRemoteDataSource, MetaDataSource metasLocalDataSource) {
        // Later calls ignore their arguments until destroyInstance clears the cached instance.
        if (INSTANCE == null) {
            INSTANCE = new MetaDataRepository(metasRemoteDataSource, metasLocalDataSource);
        }

        return INSTANCE;
    }

    /**
     * Destroy cached instance.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * @param callback        Callback function.
     */
    @Override
    public void getCreateMetaData(final LoadMetaDataCallback callback) {

        // The connection is checked only at call time. A remote onDataNotAvailable is passed
        // straight on and does not fall back to the local source.
        if (NetworkUtils.isConnected()) {
            getCreateMetaDataFromRemoteDataSource(callback);
        } else {
            // offline: get data from cache
            mMetasLocalDataSource.getCreateMetaData(new LoadMetaDataCallback() {
                @Override
                public void onMetaDataLoaded(MetaData metaData) {
                    // A null cached entry is reported as no data, so callers never receive null
                    // from this offline path.
                    if (metaData == null) {

                        // there are no data
                        callback.onDataNotAvailable();
                    } else {
                        callback.onMetaDataLoaded(metaData);
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });
        }
    }

    /**
     * @param callback Callback function.
     */
    private void getCreateMetaDataFromRemoteDataSource(final LoadMetaDataCallback callback) {
        mMetasRemoteDataSource.getCreateMetaData(new LoadMetaDataCallback() {
            @Override
            public void onMetaDataLoaded(MetaData metaData) {

                // Cached before being handed on, so a later offline call can find this data. This
                // is skipped when caching is off.
                updateLocalDataSource(metaData);

                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * @param projectKey      string key of the project the issue is for
     * @param issueTypeId       string id of the issue type
     * @param callback        Callback function.
     */
    @Override
    public void getDetailedCreateMetaData(String projectKey, String issueTypeId, final LoadMetaDataCallback callback) {

        if (NetworkUtils.isConnected()) {
            getDetailedCreateMetaDataFromRemoteDataSource(projectKey, issueTypeId, callback);
        } else {
            // offline: get data from cache
            mMetasLocalDataSource.getDetailedCreateMetaData(projectKey, issueTypeId, new LoadMetaDataCallback() {
                @Override
                public void onMetaDataLoaded(MetaData metaData) {
                    if (metaData == null) {
                        // there are no data
                        callback.onDataNotAvailable();
                    } else {
                        callback.onMetaDataLoaded(metaData);
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });
        }
    }

    /**
     * @param projectKey      string key of the project the issue is for
     * @param issueTypeId       string id of the issue type
     * @param callback        Callback function.
     */
    private void getDetailedCreateMetaDataFromRemoteDataSource(String projectKey, String issueTypeId, final LoadMetaDataCallback callback) {
        mMetasRemoteDataSource.getDetailedCreateMetaData(projectKey, issueTypeId, new LoadMetaDataCallback() {
            @Override
            public void onMetaDataLoaded(MetaData metaData) {

                // Same write-through as the create metadata, so the offline detailed lookup can
                // serve this result.
                updateLocalDataSource(metaData);

                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * @param issueKey string key for the issue
     * @param callback Callback function.
     */
    @Override
    public void getEditMetaData(String issueKey, final LoadMetaDataCallback callback) {

        if (NetworkUtils.isConnected()) {
            getEditMetaDataFromRemoteDataSource(issueKey, callback);
        } else {
            // only for offline
            mMetasLocalDataSource.getEditMetaData(issueKey, new LoadMetaDataCallback() {
                @Override
                public void onMetaDataLoaded(MetaData metaData) {

                    updateLocalDataSource(metaData);

                    callback.onMetaDataLoaded(metaData);
                }

                @Override
                public void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });
        }
    }


    /**
     * @param issueKey string key for the issue
     * @param callback Callback function.
     */
    private void getEditMetaDataFromRemoteDataSource(String issueKey, final LoadMetaDataCallback callback) {
        mMetasRemoteDataSource.getEditMetaData(issueKey, new LoadMetaDataCallback() {
            @Override
            public void onMetaDataLoaded(MetaData metaData) {
                updateLocalDataSource(metaData);

                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onDataNotAvailable() {
                callback.onDataNotAvailable();
            }
        });
    }

    /**
     * Save and delete both do nothing while caching is unavailable, so the local source only
     * receives writes when caching is on.
     */
    @Override
    public void saveMetaData(MetaData metaData) {

        // no caching - do nothing
        if (!MyApplication.isCachingAvailable()) {
            return;
        }

        mMetasLocalDataSource.saveMetaData(metaData);
    }

    @Override
    public void deleteMetaData(Meta meta) {

        // no caching - do nothing
        if (!MyApplication.isCachingAvailable()) {
            return;
        }

        mMetasLocalDataSource.deleteMetaData(meta);
    }

    /**
     * Shared by the load paths. The entry is saved exactly as the source delivered it.
     */
    private void updateLocalDataSource(MetaData metaData) {

        // no caching - do nothing
        if (!MyApplication.isCachingAvailable()) {
            return;
        }

        mMetasLocalDataSource.saveMetaData(metaData);

    }
}
