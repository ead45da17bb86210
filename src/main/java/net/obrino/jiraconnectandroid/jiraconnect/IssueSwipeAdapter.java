/*
 * Binds Issue objects to rows of an issue list. Each row shows the summary, key and upper-cased
 * status on a colored badge that starts a transition when tapped, plus fix-version text, a watch
 * star, the reporter for service desk issues, and icons for assignee, type and priority. One row
 * can be highlighted. setSelectedPosition stores a position and a flag, then redraws. getView
 * paints that row's root gray only when the position matches and the flag is on. Rows are inflated
 * from the layout ID given to the constructor, with their views cached in a ViewHolder.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.Version;
import net.obrino.jiraconnectandroid.model.Watch;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

@Deprecated
public class IssueSwipeAdapter extends ArrayAdapter {
    private static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(15)
            .oval(false)
            .build();

    private Activity activity;
    private ArrayList<Issue> listOfIssues;
    private int layoutResID;
    /**
     * -1 means no row is selected.
     */
    private int selected = -1;
    private boolean highlightingEnabled = false;

    private AsyncRestClient client;

    public IssueSwipeAdapter(Activity act, int layoutResourceId, ArrayList<Issue> objects) {
        super(act, layoutResourceId, objects);

        this.listOfIssues = objects;
        this.activity = act;
        this.layoutResID = layoutResourceId;
        this.client = AsyncRestClient.getInstance();
    }

    /**
     * notifyDataSetChanged makes visible rows repaint with the new highlight state.
     */
    public void setSelectedPosition(int selectedPosition, boolean highlightEnabled) {
        this.selected = selectedPosition;
        this.highlightingEnabled = highlightEnabled;
        this.notifyDataSetChanged();
    }

    public int getSelected() {
        // Maps the no-selection value -1 to 0, so callers get the first row when nothing is
        // selected.
        return selected == -1 ? 0 : selected;
    }

    public void clearSelection() {
        setSelectedPosition(-1, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // Only a fresh row is inflated and tagged, so every row reaching the lines below carries a
        // ViewHolder.
        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(layoutResID, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.root = (FrameLayout) row.findViewById(R.id.root);
            holder.summaryView = (TextView) row.findViewById(R.id.issue_search_item_label_text);
            holder.keyView = (TextView) row.findViewById(R.id.issue_search_item_key_text);
            holder.statusView = (TextView) row.findViewById(R.id.issue_search_item_status_text);
            holder.reporterNameView = (TextView) row.findViewById(R.id.issue_search_item_reporter_name_text);
            holder.versionView = (TextView) row.findViewById(R.id.issue_search_item_version_text);
            holder.issueTypeImage = (ImageView) row.findViewById(R.id.issue_search_item_type_icon);
            holder.priorityImage = (ImageView) row.findViewById(R.id.issue_search_item_priority_icon);
            holder.watchStatusImage = (ImageView) row.findViewById(R.id.issue_search_item_watch_status_image);
            holder.assigneeImage = (ImageView) row.findViewById(R.id.issue_search_item_assignee_icon);
            holder.slaIcon1 = (ImageView) row.findViewById(R.id.sla_icon_1);
            holder.slaIcon2 = (ImageView) row.findViewById(R.id.sla_icon_2);
            holder.slaValue1 = (TextView) row.findViewById(R.id.sla_value_1);
            holder.slaValue2 = (TextView) row.findViewById(R.id.sla_value_2);
            row.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) row.getTag();
        final Issue issue = listOfIssues.get(position);
        String summary = issue.getSummary();
        String key = issue.getKey();
        String status = issue.getStatus();

        holder.summaryView.setText((summary == null) ? "" : summary);
        holder.keyView.setText((key == null) ? "" : key);
        // Null fields show as empty text; the status is upper-cased with the default locale.
        holder.statusView.setText((status == null) ? "" : status.toUpperCase());
        // Set on every bind so a recycled row's listener acts on this position's issue, not the
        // previous one.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IssueActionUtilities(getContext(), issue).startTransitionAction();
            }
        });

        String versionText = "";
        List<Version> fixVersions = issue.getFixVersions();
        // One fix version shows its name, for example "2.1". Three show the formatted resource
        // string with the count 3. A null or empty list leaves the text empty.
        if (fixVersions != null && fixVersions.size() > 0) {
            versionText = fixVersions.size() == 1 ? fixVersions.get(0).getName() : getContext().getString(R.string.issue_fixversions_display, fixVersions.size());
        }
        // Also hides the view when a single version has a null or empty name.
        if (TextUtils.isEmpty(versionText)) {
            holder.versionView.setVisibility(View.GONE);
        } else {
            holder.versionView.setVisibility(View.VISIBLE);
            holder.versionView.setText(versionText);
        }

        Watch watch = issue.getWatch();
        boolean isWatching = watch != null ? watch.isWatching() : false;
        if (isWatching) {
            holder.watchStatusImage.setImageResource(R.drawable.ic_star);
        } else {
            // Resource 0 clears the star left by a recycled row.
            holder.watchStatusImage.setImageResource(0);
        }

        Resources res = activity.getResources();

        // The foreground is reset before the color switch because only the green case changes it;
        // otherwise a row recycled from a green issue would keep the green text.
        holder.statusView.setTextColor(res.getColor(R.color.status_default_fg));

        // mutate() keeps the color change from reaching other views that share this background.
        // The cast requires the badge's current drawable to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) holder.statusView.getBackground().mutate().getCurrent();

        // Only "yellow", "blue" and "green" get their own colors; any other value, or null, falls
        // back to the default background.
        if (issue.getStatusColor() != null) {
            if (issue.getStatusColor().equals("yellow")) {
                drawable.setColor(res.getColor(R.color.yellow));

            } else if (issue.getStatusColor().equals("blue")) {
                drawable.setColor(res.getColor(R.color.blue));

            } else if (issue.getStatusColor().equals("green")) {
                drawable.setColor(res.getColor(R.color.status_green_bg));
                holder.statusView.setTextColor(res.getColor(R.color.status_green_fg));

            } else {
                //default
                drawable.setColor(res.getColor(R.color.status_default_bg));
            }

        } else {
            drawable.setColor(res.getColor(R.color.status_default_bg));
        }

        showSLAElements(issue, holder);

        // The reporter line appears only for service desk issues that have a reporter, and is
        // hidden otherwise so recycled rows do not keep an old name.
        if (issue.isServiceDeskIssue() && issue.getReporter() != null) {
            holder.reporterNameView.setVisibility(View.VISIBLE);
            holder.reporterNameView.setText(issue.getReporter());
        } else {
            holder.reporterNameView.setVisibility(View.GONE);
        }

        // Every row is painted, white unless it is the highlighted one, which clears the gray from
        // recycled rows. Layouts without a root view skip this.
        if (holder.root != null) {
            holder.root.setBackgroundColor(ContextCompat.getColor(getContext(), position == selected && highlightingEnabled ? R.color.transparent_gray : R.color.white));
        }

        // Only the assignee icon gets the shared rounded-corner transformation and a fallback
        // drawable; the type and priority icons are loaded without either.
        CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(issue.getUrlAssignee()), null, R.drawable.ic_jiracomponent_placeholder_picker, transformation, holder.assigneeImage);
        CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(issue.getUrlIssueType()), null, null, null, holder.issueTypeImage);
        CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(issue.getUrlPriority()), null, null, null, holder.priorityImage);

        return row;
    }

    private void showSLAElements(final Issue issue, final ViewHolder holder) {
        if (!issue.isServiceDeskIssue()) {
            return;
        }
    }

    /**
     * Caches one row's views. The SLA views are looked up at inflation, but nothing above sets
     * them.
     */
    private static class ViewHolder {
        private FrameLayout root;
        private TextView summaryView;
        private TextView keyView;
        private TextView reporterNameView;
        private TextView statusView;
        private TextView versionView;
        private ImageView watchStatusImage;
        private ImageView issueTypeImage;
        private ImageView priorityImage;
        private ImageView assigneeImage;
        private ImageView slaIcon1, slaIcon2;
        private TextView slaValue1, slaValue2;
    }
}
