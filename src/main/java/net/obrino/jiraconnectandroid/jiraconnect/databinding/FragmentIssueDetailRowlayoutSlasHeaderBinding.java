/*
 * Binds the SLA header row, which has the same six SLA and calendar views as the plain SLA row
 * plus a header text. inflate creates the layout and delegates to bind. bind resolves each of the
 * seven children by ID in alphabetical order of ID name and builds the holder only when every one
 * is present. On any miss it throws a NullPointerException naming the first absent ID, so a partly
 * bound holder can never exist.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailRowlayoutSlasHeaderBinding implements ViewBinding {
    /**
     * The row's top-level view, returned by getRoot. It is typed as RelativeLayout because bind
     * casts the incoming view to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final TextView calendarName;

    @NonNull
    public final TextView calendarValText;

    /**
     * The single view that sets this row apart from the plain SLA row; bind looks it up after the
     * calendar views.
     */
    @NonNull
    public final TextView issueDetailHeader;

    @NonNull
    public final TextView metricName;

    @NonNull
    public final ImageView slaIcon;

    @NonNull
    public final TextView slaValue;

    /**
     * Private, reached only from bind once all seven lookups have returned views, so every field
     * below holds a real view.
     */
    private FragmentIssueDetailRowlayoutSlasHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView calendarIcon, @NonNull TextView calendarName,
            @NonNull TextView calendarValText, @NonNull TextView issueDetailHeader,
            @NonNull TextView metricName, @NonNull ImageView slaIcon, @NonNull TextView slaValue) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.calendarName = calendarName;
        this.calendarValText = calendarValText;
        this.issueDetailHeader = issueDetailHeader;
        this.metricName = metricName;
        this.slaIcon = slaIcon;
        this.slaValue = slaValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutSlasHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutSlasHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here; the parent, when given, only shapes the layout params.
        // Attaching is done afterwards with addView when attachToParent is true, and that path
        // needs a non-null parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_slas_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutSlasHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup id is overwritten, so a break carries the ID that was just tried.
        // Later lookups are skipped, which means only the first missing view is reported.
        missingId: {
            id = R.id.calendar_icon;
            ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.calendar_name;
            TextView calendarName = ViewBindings.findChildViewById(rootView, id);
            if (calendarName == null) {
                break missingId;
            }

            id = R.id.calendar_val_text;
            TextView calendarValText = ViewBindings.findChildViewById(rootView, id);
            if (calendarValText == null) {
                break missingId;
            }

            // Placed fourth, between the calendar value text and the metric name, so if both this
            // and a later view are missing, the error names this one.
            id = R.id.issue_detail_header;
            TextView issueDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (issueDetailHeader == null) {
                break missingId;
            }

            id = R.id.metric_name;
            TextView metricName = ViewBindings.findChildViewById(rootView, id);
            if (metricName == null) {
                break missingId;
            }

            id = R.id.sla_icon;
            ImageView slaIcon = ViewBindings.findChildViewById(rootView, id);
            if (slaIcon == null) {
                break missingId;
            }

            id = R.id.sla_value;
            TextView slaValue = ViewBindings.findChildViewById(rootView, id);
            if (slaValue == null) {
                break missingId;
            }

            // The cast runs only after all seven views were found; a root of another class fails
            // here with a ClassCastException rather than in a lookup.
            return new FragmentIssueDetailRowlayoutSlasHeaderBinding((RelativeLayout) rootView,
                    calendarIcon, calendarName, calendarValText, issueDetailHeader, metricName,
                    slaIcon, slaValue);
        }
        // Turns the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
