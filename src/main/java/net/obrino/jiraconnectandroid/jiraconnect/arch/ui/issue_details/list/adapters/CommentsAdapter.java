/*
 * Renders each comment as HTML in a WebView and fetches the resources the page requests through
 * its own OkHttp client. The client is rebuilt whenever the last-account observable emits. It adds
 * that account's headers to requests aimed at the account's server and caches responses on disk.
 * Binding installs a WebViewClient that serves intercepted loads from this client and blocks link
 * navigation inside the row.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.CommentViewModel;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommentsAdapter extends BaseDelegatedAdapter<CommentsAdapter.CommentsViewHolder, CommentViewModel> {
  /**
   * Null until the account observable first emits; loads attempted before then fail inside
   * getNewResponse and return null responses.
   */
  private OkHttpClient httpClient;

  public CommentsAdapter() {
    // Each emission replaces httpClient, so only pages loaded afterwards use the newest account's
    // headers.
    new AccountRepository().getLastAccountObservable().subscribe(this::initHttpClient);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.issue_details_row_comment;
  }

  @Override
  protected void onBindViewHolder(View view, CommentViewModel item, CommentsViewHolder vh) {
    vh.comment.setWebViewClient(new MyWebViewClient());
    // Uses an empty base URL and history URL; resource loads from this HTML go through
    // MyWebViewClient's interception.
    vh.comment.loadDataWithBaseURL("", item.getComment(),
        "text/html; charset=UTF-8", "UTF-8", "");
    vh.author.setText(item.getAuthor());
    vh.date.setText(item.getConvertedEditDate());
    CommonUtilities.loadIcon(item.getAuthorAvatarUrl(), null, R.drawable.avatar_unknown, null, vh.avatar);
    vh.edit.setVisibility(item.isEdited() ? View.VISIBLE : View.GONE);
    vh.internal.setVisibility(item.isInternal() ? View.VISIBLE : View.GONE);
  }

  @Override
  protected CommentsViewHolder createViewHolder(View v) {
    return new CommentsViewHolder(v);
  }

  @Override
  public boolean isForViewType(List<?> items, int position) {
    return items.get(position) instanceof CommentViewModel;
  }

  @Override
  public void onRecycled(CommentsViewHolder holder) {

  }


  private void initHttpClient(Account account) {
    int cacheSize = 5 * 1024 * 1024; // 5 MiB
    // Create cache
    Cache cache = new Cache(MyApplication.getContext().getCacheDir(), cacheSize);

    httpClient = new OkHttpClient().newBuilder().addInterceptor(chain -> {
      Request.Builder builder = chain.request().newBuilder();
      // Parsed on each request from the account URL. A URL without an explicit port gets the
      // scheme's default, so an https account matches an https request to the same host on port
      // 443, but not a plain http request to it on port 80.
      HttpUrl own = HttpUrl.parse(account.getUrl());
      HttpUrl url = chain.request().url();
      // the account's headers go only to its own server (same scheme, host and port)
      if (own != null && own.scheme().equals(url.scheme()) && own.host().equals(url.host()) && own.port() == url.port()) {
        for (Map.Entry<String, String> header : account.getHeadersArrayMap().entrySet()) {
          builder.addHeader(header.getKey(), header.getValue());
        }
      }
      // Requests to other hosts still go out, just without the account headers.
      return chain.proceed(builder.build());
    }).cache(cache).build();
  }

  class CommentsViewHolder extends BaseViewHolder {
    WebView comment;
    TextView author;
    TextView date;
    ImageView avatar;
    View edit;
    View internal;

    CommentsViewHolder(View v) {
      super(v);
      comment = v.findViewById(R.id.comment);
      author = v.findViewById(R.id.userName);
      date = v.findViewById(R.id.edit_date);
      avatar = v.findViewById(R.id.avatarImage);
      edit = v.findViewById(R.id.edited);
      internal = v.findViewById(R.id.locked);
    }

  }

  class MyWebViewClient extends WebViewClient {
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return getNewResponse(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Returning true tells the WebView the app handled the navigation, and nothing else is done,
      // so tapping a link in a comment goes nowhere.
      return true;
    }

    /**
     * Newer platform callback; both overloads share getNewResponse, so behaviour matches across
     * API levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      String url = request.getUrl().toString();
      return getNewResponse(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return true;
    }

    private WebResourceResponse getNewResponse(String url) {
      try {
        Request request = new Request.Builder().url(url.trim()).build();
        // Blocking call. Any failure here, including a null httpClient or a null body, lands in
        // the catch.
        Response response = httpClient.newCall(request).execute();

        MediaType contentType = response.body().contentType();
        // Splits the media type and drops its parameters: "text/html; charset=ISO-8859-1" becomes
        // mime "text/html" with charset "ISO-8859-1", while "image/png" gets the default charset
        // "utf-8".
        String mimeType = contentType != null ? contentType.type() + "/" + contentType.subtype() : null;
        String charset = contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8";
        return new WebResourceResponse(mimeType, charset, response.body().byteStream());

      } catch (Exception e) {
        LogUtilities.log("CommentsAdapter  - getNewResponse exception: %s", e.getMessage());
        // Null makes the WebView load the resource itself, without the account headers or this
        // cache.
        return null;
      }
    }
  }
}
