/*
 * Binds worklog entries into the shared comment row layout, each shown in a WebView with its time
 * spent and comment, alongside author, date and avatar. setData supplies two lists by key:
 * "normal" entries are displayed and "raw" entries at the same position go to the tap handler.
 * Only rows whose author matches the current account react to a single tap, passing the raw
 * worklog to onClickAction, which the screen wires to the view model's edit action. The row count
 * comes from the raw list and is zero until both that list and currentUser are set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.model.Worklog;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class WorklogListAdapter extends AbstractWebviewListAdapter<WorklogListAdapter.ViewHolder> {

    List<Worklog> worklogs;
    List<Worklog> rawWorklogs;
    private Consumer<Worklog> onClickAction;

    @Override
    protected WorklogListAdapter.ViewHolder createViewHolder(View view) {
        return new WorklogListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorklogListAdapter.ViewHolder holder, final int position) {
        // Display reads worklogs while the count comes from rawWorklogs, so the two lists must be
        // the same length and aligned by position.
        final Worklog worklog = worklogs.get(position);

        holder.webView.setWebViewClient(new MyWebViewClient());
        holder.date.setText(worklog.getUpdated());
        holder.edit.setVisibility(View.GONE);
        holder.internal.setVisibility(View.GONE);

        // Compares the current account's user to the worklog JSON's "author" object; only the
        // user's own worklogs become tappable.
        if (MyApplication.getCurrentAccount().getUser().equalsJson(worklog.getJson().optJSONObject("author"))) {
            GestureDetector detector = new GestureDetector(holder.webView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (onClickAction != null) {
                        // Uses the position captured at bind time and hands over the raw entry,
                        // whose JSON the edit screen receives.
                        onClickAction.accept(rawWorklogs.get(position));
                    }
                    return false;
                }
            });
            holder.webView.setOnTouchListener((v, event) -> {

                detector.onTouchEvent(event);

                // Returning false lets the WebView still handle the touch itself after the
                // detector has seen it.
                return false;
            });
        } else {
            // Rows are recycled, so a row that once showed the user's own worklog must drop its
            // tap handler here.
            holder.webView.setOnTouchListener(null);
        }

        if (worklog.getAuthor() != null) {
            holder.author.setText(worklog.getAuthor());
        }

        holder.webView.loadDataWithBaseURL("", "<em>" + MyApplication.getStringByRes(R.string.time_spent) + ": " +
                        worklog.getTimeSpent() + "</em><br>" +
                        worklog.getComment()
                , "text/html; charset=UTF-8", "UTF-8", "");
        CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(worklog.getAuthorAvatarUrl()), R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar, null, holder.avatar);

    }

    @Override
    public int getItemCount() {
        // Zero until setData has supplied the raw list and the base adapter's currentUser is
        // non-null.
        return rawWorklogs == null || currentUser == null ? 0 : rawWorklogs.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_comment;
    }

    public void setOnItemSelected(Consumer<Worklog> onEditWorklogActionSelected) {
        this.onClickAction = onEditWorklogActionSelected;
    }

    public void setData(Map<String, List<Worklog>> issue) {
        // Keys must match those WebviewListViewModel puts into the map; a missing key leaves that
        // list null.
        rawWorklogs = issue.get("raw");
        worklogs = issue.get("normal");
        notifyDataSetChanged();
    }

    /**
     * Looks up the views of the issue_details_row_comment layout by id; HistoryListAdapter uses
     * this same holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView timeSpent;
        View edit;
        View internal;
        ImageView avatar;
        WebView webView;
        TextView author;

        ViewHolder(View view) {
            super(view);

            webView = view.findViewById(R.id.comment);
            author = view.findViewById(R.id.userName);
            date = view.findViewById(R.id.edit_date);
            timeSpent = view.findViewById(R.id.time_spend);
            avatar = view.findViewById(R.id.avatarImage);
            edit = view.findViewById(R.id.edited);
            internal = view.findViewById(R.id.locked);
        }
    }
}
