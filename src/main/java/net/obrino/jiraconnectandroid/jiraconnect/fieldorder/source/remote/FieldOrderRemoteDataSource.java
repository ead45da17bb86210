/*
 * Fetches the field order for a create, edit or view operation from the server through the shared
 * REST client. The response body is decoded as UTF-8 and stored with the operation in a
 * FieldOrder, which goes to the callback. Missing input or an HTTP failure is reported through
 * onDataNotAvailable instead. Saving and deleting do nothing, so this source only reads. One
 * instance lives in a static field, and destroyInstance clears it so the next getInstance builds a
 * fresh one.
 */
package net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.remote;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.UnsupportedEncodingException;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.FieldOrder;
import net.obrino.jiraconnectandroid.jiraconnect.fieldorder.source.FieldOrderDataSource;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class FieldOrderRemoteDataSource implements FieldOrderDataSource {

	private static FieldOrderRemoteDataSource INSTANCE;

	public static FieldOrderRemoteDataSource getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new FieldOrderRemoteDataSource();
		}
		return INSTANCE;
	}

	public static void destroyInstance() {
		INSTANCE = null;
	}

	// Prevent direct instantiation.
	private FieldOrderRemoteDataSource() {}

	@Override
	public void getFieldOrder(final Operation operation, final LoadFieldOrderCallback callback) {

		// The operation is checked before its ids are read, since calling its getters on null
		// would throw instead of reaching the callback.
		if (operation == null) {
            callback.onDataNotAvailable();
            return;
        }

        String issueTypeId = operation.getIssueTypeId();
        String projectKey = operation.getProjectKey();

		// TextUtils.isEmpty treats null and "" alike. In either case no request is sent and the
		// callback fires at once, on the caller's thread.
		if (TextUtils.isEmpty(issueTypeId) || TextUtils.isEmpty(projectKey)) {
			callback.onDataNotAvailable();
		} else {
			final AsyncRestClient client = AsyncRestClient.getInstance();

            AsyncHttpResponseHandler fieldOrderResponseHandler = new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                    FieldOrder fieldOrder = new FieldOrder();
					fieldOrder.setOperation(operation);
					try {
						// If decoding throws, the FieldOrder keeps no data, but it is still passed
						// to onFieldOrderLoaded below.
						fieldOrder.setData(new String(bytes, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					callback.onFieldOrderLoaded(fieldOrder);
				}

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    callback.onDataNotAvailable();
                }
            };

			// Each handled constant is sent as its lowercase name, for example EDIT becomes
			// "edit". An operation outside these cases sends no request and never invokes the
			// callback.
			switch (operation) {
				case CREATE:
					client.getFieldOrder(MyApplication.getContext(), "create", projectKey, issueTypeId, fieldOrderResponseHandler);
					break;
				case EDIT:
					client.getFieldOrder(MyApplication.getContext(), "edit", projectKey, issueTypeId, fieldOrderResponseHandler);
					break;
				case VIEW:
					client.getFieldOrder(MyApplication.getContext(), "view", projectKey, issueTypeId, fieldOrderResponseHandler);
					break;
			}
		}
	}

	@Override
	public void saveFieldOrder(FieldOrder fieldOrder) {
		// Not needed
	}

	@Override
	public void deleteFieldOrder(Operation operation) {
		// Not needed
	}
}
