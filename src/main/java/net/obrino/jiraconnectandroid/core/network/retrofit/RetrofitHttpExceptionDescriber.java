/*
 * Implements ErrorDescriber with a describe that returns null for every throwable; beside it sit
 * two static helpers for Retrofit error bodies, one reading a body to text and one copying a
 * response's error body.
 */
package net.obrino.jiraconnectandroid.core.network.retrofit;

import java.io.IOException;

import net.obrino.jiraconnectandroid.core.errors.ErrorDescriber;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetrofitHttpExceptionDescriber implements ErrorDescriber {
    private static String errorBodyAsStringOrNull(ResponseBody responseBody) {
        if (responseBody == null) {
            return null;
        }
        try {
            // string() reads and consumes the body; a read failure is returned as a message string
            // rather than thrown.
            return responseBody.string();
        } catch (IOException e) {
            return "Failed to read error body: " + e;
        }
    }

    private static ResponseBody cloneErrorBodyOrNull(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        // The copy is built from a clone of the bytes already held in the source's buffer, so
        // reading the copy leaves the original buffer's contents in place; content type and length
        // are taken over unchanged.
        return ResponseBody.create(
                errorBody.contentType(),
                errorBody.contentLength(),
                errorBody.source().buffer().clone());
    }

    @Override
    public String describe(Throwable throwable) {
        return null;
    }
}
