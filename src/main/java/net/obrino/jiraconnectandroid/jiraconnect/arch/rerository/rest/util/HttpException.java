/*
 * Wraps an HTTP failure together with its Fuel Response, a status code and an optional header map.
 * getMessage turns the response body into a readable message, and the cookie helpers read the
 * Set-Cookie entry from headers set through setHeaders.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

import androidx.collection.ArrayMap;

import com.github.kittinunf.fuel.core.Response;

import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class HttpException extends Throwable {

    private Map<String, List<String>> headers;
    private Response response;
    private int statusCode;
    /**
     * With a null response, statusCode stays 0 and getMessage falls back to the cause's message.
     */
    public HttpException(Throwable throwable, Response response) {
        super(throwable);
        if (response != null){
            statusCode = response.getStatusCode();
            this.response = response;
        }
    }

    /**
     * Replaces the code taken from the response, for example with StatusCode.UNKNOWN when no real
     * status exists.
     */
    public HttpException(Throwable throwable, Response response, int statusCode) {
        this(throwable, response);
        this.statusCode = statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        if (headers == null)
            headers = new ArrayMap<>();
        return headers;
    }

    /**
     * Expects headers to hold a Set-Cookie entry, which hasCookies checks; each value gets "; "
     * appended, so ["a=1","b=2"] gives "a=1; b=2; ".
     */
    public String getCookies() {
        List<String> values = headers.get("Set-Cookie");
        String cookies = "";
        for (int i = 0; i < values.size(); i++) {
            cookies += values.get(i) + "; ";
        }
        return cookies;
    }

    @Override
    public String getMessage() {
        // When a response is present, the message comes from its body through CommonUtilities
        // rather than from the wrapped cause.
        if (response != null)
            return CommonUtilities.getErrorMessage(MyApplication.getContext(), response.getData());
        else
            return super.getMessage();
    }

    public HttpException setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
        return this;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean hasCookies() {
        return headers != null && headers.containsKey("Set-Cookie");
    }

    public static class StatusCode {
        public static final int UNKNOWN = -1;
    }
}
