/*
 * Binds an issue's change history entries into the shared comment row layout, rendering each
 * entry's changed fields as HTML in a WebView. setData replaces the whole list and refreshes every
 * row. It reuses WorklogListAdapter's ViewHolder, so both adapters depend on the same view ids.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.model.History;
import net.obrino.jiraconnectandroid.model.HistoryItem;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class HistoryListAdapter extends AbstractWebviewListAdapter<WorklogListAdapter.ViewHolder> {

    List<History> data;

    public void setData(List<History> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    protected WorklogListAdapter.ViewHolder createViewHolder(View view) {
        return new WorklogListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorklogListAdapter.ViewHolder holder, int position) {
        History period = data.get(position);

        holder.webView.setWebViewClient(new MyWebViewClient());
        holder.date.setText(CommonUtilities.formatDateTime(period.getCreated(), holder.date.getContext()));
        // History rows never show the edited or internal markers of the comment layout.
        holder.edit.setVisibility(View.GONE);
        holder.internal.setVisibility(View.GONE);
        holder.author.setText(period.getAuthor());

        StringBuilder html = new StringBuilder("");
        ArrayList<HistoryItem> items = period.getItems();
        String title = MyApplication.getStringByRes(R.string.history_field) + ": ";
        String oldValueTitle = MyApplication.getStringByRes(R.string.history_original_value) + ":";
        String newValueTitle = MyApplication.getStringByRes(R.string.history_new_value) + ":";

        if (items != null) {
            int size = items.size();

            for (int i = 0; i < size; i++) {
                HistoryItem item = items.get(i);
                // String.valueOf turns a null field into the text "null" before encoding, so a
                // missing field name cannot throw here.
                html.append(title).append(TextUtils.htmlEncode(String.valueOf(item.getField()))).append("<br><br>");

                String oldValue = item.getOriginalValue();
                // The original value is left out when it is null, the literal text "null", or only
                // whitespace. The new value is always printed, and a null appears as "null".
                if (oldValue != null && !"null".equals(oldValue) && oldValue.trim().length() > 0) {
                    html.append(oldValueTitle).append("<br>").append(TextUtils.htmlEncode(oldValue)).append("<br><br>");
                }

                String newValue = item.getNewValue();
                html.append(newValueTitle).append("<br>").append(TextUtils.htmlEncode(String.valueOf(newValue)));

                // The separator goes only between items: two items give one "<br><br>" between
                // them and nothing after the last.
                if (i != (size - 1)) {
                    html.append("<br><br>");
                }
            }
        }

        // Values were HTML-encoded above, so only the labels and the br tags act as markup.
        holder.webView.loadDataWithBaseURL("", html.toString(), "text/html; charset=UTF-8", "UTF-8", "");


        CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(period.getAuthorAvatarUrl()), R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar, null, holder.avatar);
    }


    @Override
    public int getItemCount() {
        // Zero rows until setData has delivered a list.
        return data != null ? data.size() : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_comment;
    }
}
