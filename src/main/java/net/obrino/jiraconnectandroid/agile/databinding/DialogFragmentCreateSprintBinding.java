/*
 * Binds the dialog_fragment_create_sprint layout: a ConstraintLayout root plus fourteen views
 * found by id, namely two EditTexts, a Guideline, two plain Views and nine TextViews. Both inflate
 * overloads funnel into bind, the single place that checks the view tree. bind resolves the ids in
 * a fixed order and stops at the first missing one with a NullPointerException naming it.
 * Otherwise it passes all fourteen views to the private constructor. The resulting object has only
 * final fields and is tied to the one tree it was built from.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class DialogFragmentCreateSprintBinding implements ViewBinding {
    /**
     * Returned by getRoot; every other field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endDateText;

    /**
     * Declared as plain View, so bind accepts any view class under the endSeparator id and checks
     * only that one is present.
     */
    @NonNull
    public final View endSeparator;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final EditText goal;

    /**
     * Typed as ConstraintLayout's Guideline, so the view with id guideline must be that class or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView negativeBtn;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final TextView releaseLabel;

    @NonNull
    public final EditText sprintName;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final View startSeparator;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView startTimeText;

    private DialogFragmentCreateSprintBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView endDateText,
                                              @NonNull View endSeparator, @NonNull TextView endText,
                                              @NonNull TextView endTimeText, @NonNull EditText goal,
                                              @NonNull Guideline guideline,
                                              @NonNull TextView negativeBtn,
                                              @NonNull TextView positiveBtn,
                                              @NonNull TextView releaseLabel,
                                              @NonNull EditText sprintName,
                                              @NonNull TextView startDateText,
                                              @NonNull View startSeparator, @NonNull TextView startText,
                                              @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.endDateText = endDateText;
        this.endSeparator = endSeparator;
        this.endText = endText;
        this.endTimeText = endTimeText;
        this.goal = goal;
        this.guideline = guideline;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.releaseLabel = releaseLabel;
        this.sprintName = sprintName;
        this.startDateText = startDateText;
        this.startSeparator = startSeparator;
        this.startText = startText;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCreateSprintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCreateSprintBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog root. Attaching is left to the
        // addView call, which needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.dialog_fragment_create_sprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCreateSprintBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a break it therefore names the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.endDateText;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.endSeparator;
            View endSeparator = ViewBindings.findChildViewById(rootView, id);
            if (endSeparator == null) {
                break missingId;
            }

            id = R.id.endText;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.endTimeText;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.goal;
            // If the view found under goal is a TextView rather than an EditText, this assignment
            // throws ClassCastException instead of reaching the missing-id message.
            EditText goal = ViewBindings.findChildViewById(rootView, id);
            if (goal == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.negativeBtn;
            TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.releaseLabel;
            TextView releaseLabel = ViewBindings.findChildViewById(rootView, id);
            if (releaseLabel == null) {
                break missingId;
            }

            id = R.id.sprintName;
            EditText sprintName = ViewBindings.findChildViewById(rootView, id);
            if (sprintName == null) {
                break missingId;
            }

            id = R.id.startDateText;
            TextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.startSeparator;
            // Like endSeparator, any view class passes this check because the local is a plain
            // View.
            View startSeparator = ViewBindings.findChildViewById(rootView, id);
            if (startSeparator == null) {
                break missingId;
            }

            id = R.id.startText;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            id = R.id.startTimeText;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            // All fourteen views are non-null here. The root cast still needs the root to be a
            // ConstraintLayout.
            return new DialogFragmentCreateSprintBinding((ConstraintLayout) rootView, endDateText,
                    endSeparator, endText, endTimeText, goal, guideline, negativeBtn, positiveBtn,
                    releaseLabel, sprintName, startDateText, startSeparator, startText,
                    startTimeText);
        }
        // If the first thirteen lookups succeed and only startTimeText is absent, id equals
        // R.id.startTimeText and the exception message ends with id/startTimeText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
