/*
 * Handles push intents queued by the broadcast receiver as background jobs. Each job fetches the
 * notification manager, registers a high-importance channel on Android O and later, and passes the
 * intent to onHandleIntent, which reads its extras. sendNotification builds a notification from a
 * bundle's message, with vibration, light and sound, and prepares an intent that opens
 * SplashActivity with the issue key as data and a profile id extra.
 */
package net.obrino.jiraconnectandroid.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.fenbenia.adfkit.R;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.SplashActivity;

/**
 * Handles the GCM Intents enqueued by GcmBroadcastReceiver.
 */
@Deprecated
public class GCMIntentService extends JobIntentService {

	private NotificationManager mNotificationManager;
	/**
	 * Also serves as the job id in enqueueWork; JobIntentService expects every enqueue for this
	 * class to use the same id.
	 */
	public static final int NOTIFICATION_ID = 11;
	private static final String CHANNEL_ID = "FenbeNia Notifications";

	/**
	 * Entry point for the receiver in the same package; the queued work later runs in onHandleWork
	 * on a background thread.
	 */
	static void enqueueWork(Context context, Intent work) {
		enqueueWork(context, GCMIntentService.class, NOTIFICATION_ID, work);
	}

	@Override
	protected void onHandleWork(Intent intent) {
		LogUtilities.log("GCM onHandleWork GCMIntentService");
		// The manager has to be fetched before createNotificationChannel, which uses this field.
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		createNotificationChannel();
		onHandleIntent(intent);
	}

	private void createNotificationChannel() {
		// Channels exist only from Android O; creating a channel again with an existing id does
		// not change the importance it already has.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "FenbeNia", importance);
			mChannel.setDescription("Notifications");
			LogUtilities.log("GCM creating NotificationChannel");
			mNotificationManager.createNotificationChannel(mChannel);
		}
	}

	protected void onHandleIntent(Intent intent) {
		LogUtilities.log("GCM intent handler started");
		Bundle bundle = intent.getExtras();
	}

	private void sendNotification(Bundle extras) {
		Context context = getBaseContext();
		long when = System.currentTimeMillis();
		String title = context.getString(R.string.app_name);
		String message = extras.getString("message");
		CharSequence contentTitle = title;
		CharSequence contentText = message;
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(net.obrino.jiraconnectandroid.jiraconnect.R.drawable.push_icon)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setAutoCancel(true)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setWhen(when);

		// Vibration pattern in milliseconds: a one-second wait, then one second on, one off, one
		// on and one off.
		long[] pattern = {1000, 1000, 1000, 1000, 1000};
		builder.setVibrate(pattern);

		// Set light
		int lightColor = 0x496686;
		// The LED is on for 3000 ms and off for 3000 ms.
		builder.setLights(lightColor, 3000, 3000);

		// Set sound
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		builder.setSound(soundUri);

		Intent resultIntent = new Intent(context, SplashActivity.class);
		// issueKey becomes the intent's data URI, so the opened activity can read it through
		// getData.
		if (extras.containsKey("issueKey")) {
			LogUtilities.log("GCM issueKey =" + extras.getString("issueKey"));
			resultIntent.setData(Uri.parse(extras.getString("issueKey")));
		}

		if (extras.containsKey("profileId")) {
			// profileId arrives as a string, and a non-numeric value makes Integer.valueOf throw
			// NumberFormatException; without the key, -1 marks that no profile was given.
			int profileId = Integer.valueOf(extras.getString("profileId"));
			resultIntent.putExtra("profileId", profileId);
			LogUtilities.log("GCM profile ID = " + profileId);
		} else {
			resultIntent.putExtra("profileId", -1);
			LogUtilities.log("GCM profile ID not found in notification, set to -1");
		}

		// CLEAR_TOP closes the activities above an existing SplashActivity in the task instead of
		// stacking a new one on top.
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

	}
}
