/*
 * Chooses where field orders come from. With a network connection it asks the remote source and,
 * when caching is available, copies each loaded order into the local source. Offline it reads from
 * the local source alone. Saves and deletes go only to the local source and are skipped when
 * caching is unavailable. One shared instance holds both sources until destroyInstance clears it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.FieldOrder;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

/**
 * Loads data from the remote data source when connected, otherwise from the local data source.
 */

public class FieldOrderRepository implements FieldOrderDataSource {

    private static FieldOrderRepository INSTANCE = null;

    private final FieldOrderDataSource mFieldOrdersRemoteDataSource;

    private final FieldOrderDataSource mFieldOrdersLocalDataSource;

    private FieldOrderRepository(FieldOrderDataSource fieldOrdersRemoteDataSource,
                                 FieldOrderDataSource fieldOrdersLocalDataSource) {
        mFieldOrdersRemoteDataSource = fieldOrdersRemoteDataSource;
        mFieldOrdersLocalDataSource = fieldOrdersLocalDataSource;
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param fieldOrdersRemoteDataSource the backend data source
     * @param fieldOrdersLocalDataSource  the device storage data source
     * @return the {@link FieldOrderRepository} instance
     */
    public static FieldOrderRepository getInstance(FieldOrderDataSource fieldOrdersRemoteDataSource,
                                                   FieldOrderDataSource fieldOrdersLocalDataSource) {
        // The arguments only matter on the first call; later calls return the existing instance
        // with its original sources, even if different ones are passed.
        if (INSTANCE == null) {
            INSTANCE = new FieldOrderRepository(fieldOrdersRemoteDataSource, fieldOrdersLocalDataSource);
        }
        return INSTANCE;
    }

    /**
     * Destroys the instance.
     */
    public static void destroyInstance() {
        // The next getInstance call then builds a new repository from whatever sources it
        // receives.
        INSTANCE = null;
    }

    @Override
    public void getFieldOrder(Operation operation, final LoadFieldOrderCallback callback) {
        if (NetworkUtils.isConnected()) {
            getFieldOrderFromRemoteDataSource(operation, callback);
        } else {
            mFieldOrdersLocalDataSource.getFieldOrder(operation, new LoadFieldOrderCallback() {
                @Override
                public void onFieldOrderLoaded(FieldOrder fieldOrder) {
                    // The local source reports a missing row as onFieldOrderLoaded(null), so null
                    // is turned into onDataNotAvailable here and callers on this path never
                    // receive a null order from it.
                    if (fieldOrder == null) {
                        callback.onDataNotAvailable();
                    } else {
                        callback.onFieldOrderLoaded(fieldOrder);
                    }
                }

                @Override
                public void onDataNotAvailable() {
                    callback.onDataNotAvailable();
                }
            });
        }
    }

    private void getFieldOrderFromRemoteDataSource(Operation operation, final LoadFieldOrderCallback callback) {
        mFieldOrdersRemoteDataSource.getFieldOrder(operation, new LoadFieldOrderCallback() {
            @Override
            public void onFieldOrderLoaded(FieldOrder fieldOrder) {
                // The order is cached before it is forwarded, so the local copy is written before
                // the caller sees the result.
                updateLocalDataSource(fieldOrder);
                callback.onFieldOrderLoaded(fieldOrder);
            }

            @Override
            public void onDataNotAvailable() {
                // A remote failure is reported directly, and the local cache is not consulted
                // while connected.
                callback.onDataNotAvailable();
            }
        });
    }

    @Override
    public void saveFieldOrder(FieldOrder fieldOrder) {

        // Returns silently when caching is off, so the caller gets no sign that nothing was
        // stored.
        if (!MyApplication.isCachingAvailable())
            return;
        mFieldOrdersLocalDataSource.saveFieldOrder(fieldOrder);
    }

    @Override
    public void deleteFieldOrder(Operation operation) {

        if (!MyApplication.isCachingAvailable())
            return;
        mFieldOrdersLocalDataSource.deleteFieldOrder(operation);
    }

    //network to local.
    private void updateLocalDataSource(FieldOrder fieldOrder) {

        if (!MyApplication.isCachingAvailable())
            return;
        mFieldOrdersLocalDataSource.saveFieldOrder(fieldOrder);
    }
}
