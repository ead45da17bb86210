/*
 * Fetches Jira issue-form metadata over HTTP through the shared AsyncRestClient and wraps each
 * response in an unsaved MetaData object. Each getter builds an AsyncHttpResponseHandler that
 * decodes the body as UTF-8. It tags the result with its MetaType and the keys it was asked for,
 * then hands it to the caller's LoadMetaDataCallback. Any HTTP failure becomes onDataNotAvailable.
 * Saving and deleting do nothing here, so persistence belongs to the local source. The class is a
 * lazily created singleton, reset by destroyInstance.
 */
package net.obrino.jiraconnectandroid.jiraconnect.metadata.source.remote;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.UnsupportedEncodingException;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.MetaData;
import net.obrino.jiraconnectandroid.jiraconnect.metadata.source.MetaDataSource;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class MetaDataRemoteDataSource implements MetaDataSource {

    private static MetaDataRemoteDataSource INSTANCE;

    public static MetaDataRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MetaDataRemoteDataSource();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private MetaDataRemoteDataSource() {}

    @Override
    public void getCreateMetaData(final LoadMetaDataCallback callback) {

        AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
        // The callback is invoked from this handler when the request completes, not before
        // getCreateMetaData returns.
        AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MetaData metaData = new MetaData();
                metaData.setMetaType(Meta.CREATE_META);
                try {
                    // If UTF-8 decoding throws, the stack trace is printed and onMetaDataLoaded
                    // still receives a MetaData whose meta text was never set.
                    String response = new String(responseBody, "UTF-8");
                    metaData.setMeta(response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Status code, body and error are dropped; callers learn only that no data is
                // available.
                callback.onDataNotAvailable();
            }
        };
        asyncRestClient.createMeta(MyApplication.getContext(), responseHandler);
    }

    @Override
    public void getEditMetaData(final String issueKey, final LoadMetaDataCallback callback) {

        // An empty or null key is rejected before any request is sent, and the callback fires
        // synchronously.
        if (TextUtils.isEmpty(issueKey)) {
            callback.onDataNotAvailable();
            return;
        }

        AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
        AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MetaData metaData = new MetaData();
                metaData.setMetaType(Meta.EDIT_META);
                try {
                    String response = new String(responseBody, "UTF-8");
                    metaData.setMeta(response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The issue key is copied onto the result so a later consumer can tell which issue
                // this edit metadata belongs to.
                metaData.setIssueKey(issueKey);
                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onDataNotAvailable();
            }
        };
        asyncRestClient.editMeta(MyApplication.getContext(), issueKey, responseHandler);
    }

    @Override
    public void getDetailedCreateMetaData(final String id, final String issueType, final LoadMetaDataCallback callback) {

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(issueType)) {
            callback.onDataNotAvailable();
            return;
        }

        AsyncRestClient asyncRestClient = AsyncRestClient.getInstance();
        AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                MetaData metaData = new MetaData();
                metaData.setMetaType(Meta.DETAILED_CREATE_META);
                try {
                    String response = new String(responseBody, "UTF-8");
                    metaData.setMeta(response);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // These are the same two values the local source uses as lookup keys, so a saved
                // copy can be found by getDetailedCreateMetaData.
                metaData.setProjectKey(id);
                metaData.setIssueTypeId(issueType);
                callback.onMetaDataLoaded(metaData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onDataNotAvailable();
            }
        };
        // This is the createMeta overload that takes the project id and issue type, unlike the
        // no-key overload used by getCreateMetaData.
        asyncRestClient.createMeta(MyApplication.getContext(), id, issueType, responseHandler);
    }

    @Override
    public void deleteMetaData(Meta metaType) {

    }

    @Override
    public void saveMetaData(MetaData metaData) {

    }
}
