/*
 * Forwards each received push broadcast to GCMIntentService through enqueueWork, so the work runs
 * in the service rather than in onReceive, then sets the broadcast's result code to OK.
 */
package net.obrino.jiraconnectandroid.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;

/**
 * Receives the GCM Intent and hands it to GCMIntentService.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtilities.log("GCM message received");
		ComponentName comp = new ComponentName(context.getPackageName(), GCMIntentService.class.getName());

		GCMIntentService.enqueueWork(context, intent);
		setResultCode(Activity.RESULT_OK);
	}

}
