/*
 * Gives typed access to the six child views of the SLA row: a calendar icon, name and value text,
 * a metric name, an SLA icon and an SLA value. Either inflate overload creates the view tree and
 * forwards its root to bind. bind finds each child by ID and builds the holder only when all six
 * lookups succeed; otherwise it throws. The fields are public and final, so callers change what
 * the views show but cannot swap the views themselves.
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

public final class FragmentIssueDetailRowlayoutSlasBinding implements ViewBinding {
    /**
     * Root of the SLA row, handed out by getRoot and typed as RelativeLayout because bind casts to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final TextView calendarName;

    @NonNull
    public final TextView calendarValText;

    @NonNull
    public final TextView metricName;

    @NonNull
    public final ImageView slaIcon;

    @NonNull
    public final TextView slaValue;

    /**
     * Private so the only path to an instance is bind, which guarantees none of the six arguments
     * is null.
     */
    private FragmentIssueDetailRowlayoutSlasBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView calendarIcon, @NonNull TextView calendarName,
            @NonNull TextView calendarValText, @NonNull TextView metricName,
            @NonNull ImageView slaIcon, @NonNull TextView slaValue) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.calendarName = calendarName;
        this.calendarValText = calendarValText;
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
    public static FragmentIssueDetailRowlayoutSlasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the caller must later add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutSlasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; the row is added to the parent afterwards
        // only if attachToParent is true. That case requires a non-null parent, otherwise addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_slas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIssueDetailRowlayoutSlasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Six lookups run in a fixed order, each overwriting id first. A break therefore leaves id
        // pointing at the view that was not found, and the constructor below is skipped.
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

            // Example: if only metric_name is missing, the three calendar lookups pass, id is set
            // to the metric ID, and the break sends that ID to the error path.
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

            // Reached only after every lookup has succeeded; a root that is not a RelativeLayout
            // fails here with a ClassCastException.
            return new FragmentIssueDetailRowlayoutSlasBinding((RelativeLayout) rootView,
                    calendarIcon, calendarName, calendarValText, metricName, slaIcon, slaValue);
        }
        // Converts the failing integer ID into its resource name so the exception message shows a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
