/*
 * Renders WebViewModel rows of the issue-details list in a WebView. Each model's HTML is wrapped
 * in a fixed page template together with a stylesheet, which is read from assets once, when the
 * adapter is built. The constructor also subscribes to the last-used account and keeps the latest
 * emission in a field, and each bind hands that account to a new MyWebViewClient.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.WebViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils.MyWebViewClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class WebViewDelegatedAdapter extends BaseDelegatedAdapter<WebViewDelegatedAdapter.ViewHolder, WebViewModel> {

    /**
     * Two %s slots, filled in order: the stylesheet into the style element, then the item's HTML
     * into the body.
     */
    private final String HTML_CONTENT = "<!DOCTYPE html><html><head><style>%s</style></head><body>%s</body></html>";
    private final String CSS;
    /**
     * Starts null and is replaced whenever the account observable emits, so a bind that happens
     * before the first emission gives MyWebViewClient a null account.
     */
    private Account account;
    public WebViewDelegatedAdapter() {
        CSS = CommonUtilities.readFromAssets("wiki-renderer.css", MyApplication.getContext());

        //get last used account
        new AccountRepository()
                .getLastAccountObservable()
                .subscribe(acc -> account = acc);
    }

    @Override
    protected void onBindViewHolder(View parentView, WebViewModel item, ViewHolder viewHolder) {

        // A client is created on every bind, so a recycled holder uses the account current at this
        // bind rather than the one from an earlier row.
        viewHolder.webView.setWebViewClient(new MyWebViewClient(account));

        // UTF-8 is declared in both the MIME type and the encoding argument so non-ASCII
        // characters in the item's HTML are decoded as written.
        viewHolder.webView.loadDataWithBaseURL("",
                String.format(HTML_CONTENT, CSS, item.getHtml()),
                "text/html; charset=UTF-8",
                "UTF-8",
                "");
    }


    @Override
    protected ViewHolder createViewHolder(View parent) {
        return new ViewHolder(parent);
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        return items.get(position) instanceof WebViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_detail_row_web;
    }

    @Override
    public void onRecycled(ViewHolder holder) {

    }

    public class ViewHolder extends BaseViewHolder {
        WebView webView;

        public ViewHolder(View parent) {
            super(parent);
            webView = parent.findViewById(R.id.comment_web);
        }
    }


}
