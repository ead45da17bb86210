/*
 * Registers this device for push messages. When Google Play Services are available, a Firebase
 * messaging token is requested and wrapped as a Single. On success the token is saved in the
 * default shared preferences under "GCM_REGISTRATION_TOKEN" and then posted to the backend through
 * the shared REST client. The saving and the posting run only once the returned Completable is
 * subscribed.
 */
package net.obrino.jiraconnectandroid.jiraconnect.firebase;

import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Completable;
import io.reactivex.Single;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.SingleFromTask;

public class FirebaseCloudMessagingIdSender {

	private AsyncRestClient client;

	public FirebaseCloudMessagingIdSender() {
		this.client = AsyncRestClient.getInstance();
	}

	/**
	 * Only ConnectionResult.SUCCESS counts as available. Every other result code, such as missing
	 * or outdated services, returns false.
	 */
	private static boolean checkPlayServices() {
		/*
			Check whether Google Play Services are supported on this device.
		 */
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(MyApplication.getInstance());
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	public Completable sendFirebaseRegistrationId() {
		boolean checkPlayService = checkPlayServices();
		if (checkPlayService) {
			// The inner Completable completes as soon as registerDevice has been issued. The HTTP
			// result is only logged by the handler and never reaches the subscriber.
			return  getFirebaseRegistrationId()
					.flatMapCompletable(token -> Completable.fromAction(() -> sendRegistrationIdToBackend(token)));
		} else {
			// Without Play Services the returned Completable is already complete, so subscribers
			// see success although no token was fetched or sent.
			LogUtilities.log("Skips Firebase initialization: checkAddOn=%s, checkPlayService=%s", true, checkPlayService);
			return Completable.complete();
		}
	}

	private Single<String> getFirebaseRegistrationId() {
		return SingleFromTask.fromTask(FirebaseMessaging.getInstance().getToken())
					.doOnSuccess(token -> {
				})
					.doOnSuccess(token -> {
					// apply() writes the preference in the background, so the token is not
					// guaranteed to be on disk when the backend call starts.
					PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit()
							.putString("GCM_REGISTRATION_TOKEN", token).apply();
					LogUtilities.log("Device registered");
				});
	}

	private void sendRegistrationIdToBackend(final String regid) {
		this.client.registerDevice(MyApplication.getContext(), regid, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				LogUtilities.logSuccess("MainActivity - registerDevice", statusCode, responseBody);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				LogUtilities.logFailure("MainActivity - registerDevice", statusCode, responseBody, error);
			}
		});
	}

}
