/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is sent to the backend through
 * AsyncRestClient, and an incoming message becomes a system notification that opens
 * SplashActivity. onMessageReceived stores the NotificationManager in a field and ensures the
 * channel exists before sendNotification uses that same field, so these steps must stay in this
 * order. The data keys issueKey and profileId are forwarded as intent extras for the splash
 * screen.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class FCMService extends FirebaseMessagingService {

	private NotificationManager mNotificationManager;
	/**
	 * Every notification is posted under this one ID, so a new message replaces the one already
	 * shown instead of stacking.
	 */
	public static final int NOTIFICATION_ID = 11;
	private static final String CHANNEL_ID = "FenbeNia Notifications";

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// Registration runs asynchronously, and both handlers only log the result, so a failed
		// registration is not retried here.
		AsyncRestClient.getInstance().registerDevice(FCMService.this, token,
			new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] response) {
					LogUtilities.logSuccess("onNewToken - registerDevice", statusCode, response);
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
					LogUtilities.logFailure("onNewToken - registerDevice", statusCode, errorResponse, throwable);
				}
			});
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		LogUtilities.log("messageReceived \n" + remoteMessage);
		super.onMessageReceived(remoteMessage);
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		createNotificationChannel();
		// If the user has turned off notifications for the app, the message is only logged and
		// nothing is posted.
		boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
		if (notificationsEnabled) {
			sendNotification(remoteMessage);
		}
	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
				"FenbeNia",
				importance);
			channel.setDescription("Notifications");
			LogUtilities.log("GCM creating NotificationChannel");
			mNotificationManager.createNotificationChannel(channel);
		}
	}

	private void sendNotification(RemoteMessage message) {
		Map<String, String> data = message.getData();
		Context baseContext = getBaseContext();
		long time = System.currentTimeMillis();

		String appName = baseContext.getString(R.string.app_name);

		// The payload's notification body wins over the data "message" value; if neither is
		// present the text stays empty, so a data-only message carrying just issueKey shows the
		// app name with no body.
		String notificationContent = "";
		if (message.getNotification() != null) {
			notificationContent = message.getNotification().getBody();
		}
		else if (data != null && data.containsKey("message")) {
			notificationContent = data.get("message");
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(baseContext, CHANNEL_ID)
			.setSmallIcon(R.drawable.push_icon)
			.setContentTitle(appName)
			.setContentText(notificationContent)
			.setAutoCancel(true)
			.setStyle(new NotificationCompat.BigTextStyle()
				.bigText(notificationContent))
			.setWhen(time);

		// Pattern values are millisecond durations alternating between waiting and vibrating; on
		// API 26+ the channel's settings govern vibration, lights and sound instead of these
		// builder calls.
		builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
		builder.setLights(0x496686, 3000, 3000);
		builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

		Intent intent = new Intent(baseContext, SplashActivity.class);
		if (data.containsKey("issueKey")) {
			String issueKey = data.get("issueKey");
			LogUtilities.log("FCM issueKey =" + issueKey);
			// Using the issue key as the intent data makes intents for different issues compare as
			// distinct, even though the request code is always 0.
			intent.setData(Uri.parse(issueKey));
			intent.putExtra("issueKey", issueKey);
		}
		if (data.containsKey("profileId")) {
			String profileId = data.get("profileId");
			intent.putExtra("profileId", profileId);
			LogUtilities.log("FCM profile ID = " + profileId);
		}
		else {
			// A missing profileId is sent as the string "-1", so the extra is always present for
			// the receiving activity.
			intent.putExtra("profileId", "-1");
			LogUtilities.log("FCM profile ID not found in notification, set to -1");
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE keeps its
		// extras from being changed by whoever sends it.
		PendingIntent contentIntent = PendingIntent.getActivity(baseContext, 0,
			intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		builder.setContentIntent(contentIntent);
		LogUtilities.log("FCM sending notification");
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
	}
}
