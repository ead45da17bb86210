/*
 * Loads pages of activity-stream entries from the server over AsyncRestClient. getEntries requests
 * 15 entries starting at a timestamp for a project key, parses the XML body with
 * ActivityStreamSAXParser and delivers the list to the callback from the asynchronous response
 * handler. deleteEntries and saveEntries do nothing, so storing results is left to other sources.
 * Like the local source, it is a lazily created singleton that destroyInstance resets.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.remote;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.ActivityStreamDataSourceLegacy;
import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.utils.ActivityStreamSAXParser;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

public class ActivityStreamRemoteDataSourceLegacy implements ActivityStreamDataSourceLegacy {

    private static ActivityStreamRemoteDataSourceLegacy INSTANCE;

    public static ActivityStreamRemoteDataSourceLegacy getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new ActivityStreamRemoteDataSourceLegacy();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    private ActivityStreamRemoteDataSourceLegacy() {
    }

    @Override
    public void getEntries(final long start, String jiraProjectKey, final LoadEntriesCallback callback) {
        // The call returns at once; results come back later through onSuccess or onFailure, not
        // from this method.
        AsyncRestClient.getInstance().getActivityStream(MyApplication.getContext(), start, jiraProjectKey, 15, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String responseString = null;
                try {
                    responseString = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                ActivityStreamSAXParser SAXParser = new ActivityStreamSAXParser();
                SAXParser.parseDocument(responseString);
                ArrayList<ActivityEntry> activityEntries = SAXParser.getActivityEntryList();
                // drop the first entry if it is the one at the requested start time
                if (!activityEntries.isEmpty()) {
                    Date timeStamp = activityEntries.get(0).getTimeStamp();
                    if (timeStamp != null && timeStamp.getTime() == start) {
                        activityEntries.remove(0);
                    }
                }

                callback.onEntriesLoaded(activityEntries);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable e) {
                // The callback is told first; the error body, when present, is then only logged as
                // UTF-8 text.
                callback.onDataNotAvailable();
                if (error == null)
                    return;

                try {
                    Log.e("ActivityStreamRemoteDataSourceLegacy", new String(error, "UTF-8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Neither this nor saveEntries touches the server; both return without effect.
     */
    @Override
    public void deleteEntries() {

    }

    @Override
    public void saveEntries(List<ActivityEntry> entries) {

    }
}
