/*
 * Shows an issue's worklogs as list rows. Row 0 is inflated from a header layout and every other
 * row from the plain worklog layout, with each row's views cached in a ViewHolder kept as its tag.
 * Each bound row shows "author - updated" as its title, the time spent and the comment as HTML in
 * a WebView, and the author's avatar. When the author name in the worklog's JSON equals the user
 * name from AsyncRestClient, touching the WebView passes the entry at the same position in the
 * second list to IssueWorklogFragment.editWorklogAction. Both lists are read by the same index, so
 * they must match in length and order.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.model.Worklog;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueWorklogArrayAdapter extends ArrayAdapter<Worklog> {

    private final Context context;
    private final ArrayList<Worklog> values;
    private String issueKey;
    private final ArrayList<Worklog> listOfRawWorklogs;

    /**
     * One instance is shared by every adapter. It rounds avatar corners by 13dp and does not clip
     * them to an oval.
     */
    private static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(13)
            .oval(false)
            .build();

    public IssueWorklogArrayAdapter(Context context, int resourceId, List<Worklog> list, String issueKey, ArrayList<Worklog> listOfRawWorklogs) {
        super(context, resourceId, list);

        this.context = context;
        // The list given to super is kept here cast to ArrayList, so a List of another class
        // throws ClassCastException at construction.
        this.values = (ArrayList<Worklog>)list;
        this.listOfRawWorklogs = listOfRawWorklogs;
        this.issueKey = issueKey;
    }

    // view lookup cache
    static class ViewHolder {
        public TextView title;
        public WebView webView;
        public ImageView imageView;
        public ImageView actionArrow;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: the header row (type 1) and ordinary rows (type 0). This count must cover
        // every value getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header, so the ListView never hands a header view to an ordinary
        // row, or the other way round.
        return position == 0 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // reuse views
        View rowView = convertView;
        // The layout is picked only when a row is inflated here. A recycled convertView comes
        // from a row of the same view type, so it already has the right layout.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            boolean isHeader = false;
            int headerLayout = R.layout.fragment_issue_worklog;
            if (position == 0) {
                headerLayout = R.layout.fragment_issue_worklog_header;
                isHeader = true;
            }

            rowView = inflater.inflate(headerLayout, parent, false);

            rowView.setBackgroundColor(context.getResources().getColor(R.color.white));

            // The header text is set only at inflation, because a header view is only ever reused
            // for position 0.
            if (isHeader) {
                TextView headerField = (TextView) rowView.findViewById(R.id.issue_worklog_header);
                headerField.setText(context.getString(R.string.worklog));
            }

            // findViewById returns null for an id the inflated layout lacks. Some of the later
            // steps check these holder fields for null before using them.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.webView = (WebView) rowView.findViewById(R.id.issue_worklog_text);
            viewHolder.title = (TextView) rowView.findViewById(R.id.issue_worklog_title);
            viewHolder.imageView = (ImageView) rowView.findViewById(R.id.icon);
            viewHolder.actionArrow = (ImageView) rowView.findViewById(R.id.action_arrow);
            rowView.setTag(viewHolder);
        }

        // Worklog object
        final Worklog worklog = values.get(position);

        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Rows whose worklog has no avatar URL get no edit arrow and no touch handler.
        String updateDateString = worklog.getAuthorAvatarUrl();
        if (updateDateString != null) {

            // authorString stays null if "author" or its "name" is missing, and the check below
            // then treats the row as not owned by the user.
            String authorString = null;
            try {
                JSONObject jsonWorklog = worklog.getJson();
                JSONObject jsonAuthor = jsonWorklog.getJSONObject("author");
                authorString = jsonAuthor.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String currentUser = AsyncRestClient.getInstance().getUserName();
            if (authorString != null && authorString.equals(currentUser)) {
                holder.actionArrow.setImageResource(R.drawable.ic_arrow_right);
                // The listener is set on every bind, and the else branches clear it and the arrow.
                // Otherwise a recycled view would keep the handler and arrow of the row it last
                // showed.
                holder.webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // This acts only when the finger lifts. Returning false leaves the event
                        // to the WebView's own handling.
                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            // This uses the position captured at bind time to read the raw list,
                            // not the displayed one.
                            Worklog rawWorklog = listOfRawWorklogs.get(position);

                            IssueWorklogFragment.editWorklogAction(context, IssueWorklogArrayAdapter.this.issueKey, rawWorklog);

                        }
                        return false;
                    }
                });
            } else {
                holder.actionArrow.setImageResource(0);
                holder.webView.setOnTouchListener(null);
            }
        } else {
            if (holder.actionArrow != null) {
                holder.actionArrow.setImageResource(0);
            }
            if (holder.webView != null) {
                holder.webView.setOnTouchListener(null);
            }
        }

        // A row with no author or no update date, such as the blank row added for an empty list,
        // gets an empty title. Its WebView is not loaded here.
        if (worklog.getAuthor() == null || worklog.getUpdated() == null) {
            holder.title.setText("");
        } else {

            holder.title = (TextView) rowView.findViewById(R.id.issue_worklog_title);
            holder.webView = (WebView) rowView.findViewById(R.id.issue_worklog_text);
            holder.webView.getSettings().setJavaScriptEnabled(false);
            holder.webView.setBackgroundColor(context.getResources().getColor(R.color.white));

            String spentTime = worklog.getTimeSpent();
            String comment = worklog.getComment();
            String timeSpent = context.getString(R.string.time_spent);
            // With a spent time of "2h", this gives "<time_spent label>: 2h<br><comment>". The
            // comment goes into the HTML unchanged.
            String spentText = timeSpent + ": " + spentTime + "<br>" + comment;
            // The content is loaded with an empty base URL and an empty history URL.
            holder.webView.loadDataWithBaseURL("", spentText, "text/html; charset=UTF-8", "UTF-8", "");

            holder.title.setText(worklog.getAuthor() + " - " + worklog.getUpdated());

        }

        holder.imageView = (ImageView) rowView.findViewById(R.id.icon);
        String imageUrlString = worklog.getAuthorAvatarUrl();

        if (holder.imageView != null && imageUrlString != null) {
            try {
                // The URL first passes through MyApplication.getFilteredIconUrl. The placeholder
                // avatar is used both while loading and on error, and any exception is only
                // logged.
                imageUrlString = MyApplication.getFilteredIconUrl(imageUrlString);
                CommonUtilities.loadIcon(imageUrlString, R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar, transformation, holder.imageView);
            } catch (Exception ex) {
                LogUtilities.d("IssueWorklogArrayAdapter - Picasso load error: %s", ex.getMessage());
            }
        }

        return rowView;
    }
}
