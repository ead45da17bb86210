/*
 * Base Fuel Handler that logs each HTTP outcome. Success logs the status, URL and response
 * headers. Failure logs the same plus the error and the body decoded as UTF-8, and can first show
 * a long toast with an error message built from the body. Subclasses send Fuel's three-argument
 * failure callback into the four-argument variant with their own showError flag; the default here
 * passes false.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

import android.widget.Toast;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Handler;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class HttpResponseHelper<T> implements Handler<T> {
    @Override
    public void success(Request request, Response response, T result) {
        LogUtilities.log("HTTP REQUEST successful %d \n%s\nHEADERS:%s",
                response.getStatusCode(),
                request.getUrl(),
                response.getHeaders().toString());
    }


    /**
     * Declared final, so subclasses change when the toast appears only through the flag they pass,
     * never the logging itself.
     */
    public final void failure(Request request, Response response, FuelError error, boolean showError) {
        if (showError)
            Toast.makeText(MyApplication.getContext(), CommonUtilities.getErrorMessage(MyApplication.getContext(), MyApplication.getStringByRes(R.string.error_message), response.getData()), Toast.LENGTH_LONG).show();
        // If building the body string throws, the catch logs again without the body, so the
        // failure is still recorded.
        try {
            LogUtilities.log("HTTP REQUEST Failed %d %s\nError:%s\nHEADERS:%s\n%s",
                    response.getStatusCode(),
                    request.getUrl(),
                    error.toString(),
                    response.getHeaders().toString(),
                    new String(response.getData(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtilities.log("HTTP REQUEST Failed %d %s\nError:%s\nHEADERS:%s",
                    response.getStatusCode(),
                    request.getUrl(),
                    error.toString(),
                    response.getHeaders().toString());
        }
    }

    @Override
    public void failure(Request request, Response response, FuelError error) {
        failure(request, response, error, false);
    }
}
