/*
 * Lets a WebView that shows issue HTML fetch its http and https resources through an OkHttp
 * client, which adds the account's headers to requests for the account's own server.
 * shouldInterceptRequest performs the fetch and wraps the reply for the WebView.
 * shouldOverrideUrlLoading hands each link the page navigates to over to another app through an
 * ACTION_VIEW intent.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Web view client for rendered issue HTML: resources (attached images, avatars) are loaded with
 * the account's authentication headers when they are on the account's server, and a tapped link
 * opens in the browser.
 */
public class MyWebViewClient extends WebViewClient {

    private final OkHttpClient httpClient;

    public MyWebViewClient(Account account) {
        httpClient = new OkHttpClient().newBuilder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // The account URL is parsed on each request; with no account, or a URL HttpUrl.parse
            // cannot read, own is null and the request goes out with no added headers.
            HttpUrl own = account != null ? HttpUrl.parse(account.getUrl()) : null;
            HttpUrl url = chain.request().url();
            // the account's headers go only to its own server (same scheme, host and port)
            if (own != null && own.scheme().equals(url.scheme()) && own.host().equals(url.host()) && own.port() == url.port()) {
                for (Map.Entry<String, String> header : account.getHeadersArrayMap().entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(builder.build());
        }).build();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // The prefix test lets both http and https through; other schemes, such as data: or
        // about:, return null so the WebView loads them itself.
        if (!url.startsWith("http")) {
            return null;
        }
        try {
            // execute blocks until the reply arrives; WebView calls this method off the main
            // thread.
            Response response = httpClient.newCall(new Request.Builder().url(url.trim()).build()).execute();
            String contentType = response.header("content-type");
            // Parameters are dropped from the header, so "text/html; charset=utf-8" gives
            // "text/html"; with no header the mime type is null.
            String mimeType = contentType == null ? null : contentType.split(";")[0].trim();
            MediaType mediaType = response.body().contentType();
            // The encoding falls back to utf-8 when the body's type names no charset.
            String charset = mediaType == null || mediaType.charset() == null ? "utf-8" : mediaType.charset().name();
            return new WebResourceResponse(mimeType, charset, response.body().byteStream());
        } catch (Exception e) {
            LogUtilities.log("MyWebViewClient - request failed: %s", e.getMessage());
            // Returning null on any failure hands the request back to the WebView, which then
            // loads it without the account's headers.
            return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
        // The flag is needed because the view's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            LogUtilities.log("MyWebViewClient - no app for %s", String.valueOf(request.getUrl()));
        }
        // True even when no app opened the link, so the WebView never navigates away from the
        // issue content.
        return true;
    }
}
