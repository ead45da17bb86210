/*
 * Binds the agile_column_header layout: a ConstraintLayout root holding ten views reached by id,
 * namely one ImageView, five TextViews, one LinearLayout and three AppCompatTextViews. Callers get
 * an instance from inflate, which inflates the layout and passes it to bind, or call bind on a
 * view tree they already have. bind resolves the ids one after another and stops at the first
 * absent one, throwing a NullPointerException that names it. As a result, every returned binding
 * has all fields set to non-null views.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class AgileColumnHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as the
     * ConstraintLayout the layout's root must be.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView boardActionMore;

    @NonNull
    public final TextView boardName;

    @NonNull
    public final TextView createSprintBtn;

    @NonNull
    public final TextView numberIssues;

    @NonNull
    public final TextView releaseBtn;

    @NonNull
    public final TextView sprintTiming;

    @NonNull
    public final LinearLayout statisticContainer;

    @NonNull
    public final AppCompatTextView statisticDone;

    @NonNull
    public final AppCompatTextView statisticPlan;

    @NonNull
    public final AppCompatTextView statisticTODO;

    private AgileColumnHeaderBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView boardActionMore, @NonNull TextView boardName,
                                     @NonNull TextView createSprintBtn, @NonNull TextView numberIssues,
                                     @NonNull TextView releaseBtn, @NonNull TextView sprintTiming,
                                     @NonNull LinearLayout statisticContainer,
                                     @NonNull AppCompatTextView statisticDone,
                                     @NonNull AppCompatTextView statisticPlan,
                                     @NonNull AppCompatTextView statisticTODO) {
        this.rootView = rootView;
        this.boardActionMore = boardActionMore;
        this.boardName = boardName;
        this.createSprintBtn = createSprintBtn;
        this.numberIssues = numberIssues;
        this.releaseBtn = releaseBtn;
        this.sprintTiming = sprintTiming;
        this.statisticContainer = statisticContainer;
        this.statisticDone = statisticDone;
        this.statisticPlan = statisticPlan;
        this.statisticTODO = statisticTODO;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgileColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the header is created without a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgileColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the header root rather than the
        // parent. Attaching happens through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.agile_column_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgileColumnHeaderBinding bind(@NonNull View rootView) {
        // Each step stores the id before its lookup. On a null result the break leaves id naming
        // the missing view, for the message after the block.
        int id;
        missingId:
        {
            // Lookup order decides which id is reported when several are missing. For example,
            // with both numberIssues and statisticTODO absent, the search stops at numberIssues
            // and statisticTODO is never checked.
            id = R.id.boardActionMore;
            ImageView boardActionMore = ViewBindings.findChildViewById(rootView, id);
            if (boardActionMore == null) {
                break missingId;
            }

            id = R.id.boardName;
            TextView boardName = ViewBindings.findChildViewById(rootView, id);
            if (boardName == null) {
                break missingId;
            }

            id = R.id.createSprintBtn;
            TextView createSprintBtn = ViewBindings.findChildViewById(rootView, id);
            if (createSprintBtn == null) {
                break missingId;
            }

            id = R.id.numberIssues;
            TextView numberIssues = ViewBindings.findChildViewById(rootView, id);
            if (numberIssues == null) {
                break missingId;
            }

            id = R.id.releaseBtn;
            TextView releaseBtn = ViewBindings.findChildViewById(rootView, id);
            if (releaseBtn == null) {
                break missingId;
            }

            id = R.id.sprintTiming;
            TextView sprintTiming = ViewBindings.findChildViewById(rootView, id);
            if (sprintTiming == null) {
                break missingId;
            }

            id = R.id.statisticContainer;
            LinearLayout statisticContainer = ViewBindings.findChildViewById(rootView, id);
            if (statisticContainer == null) {
                break missingId;
            }

            id = R.id.statisticDone;
            // The local is typed AppCompatTextView, so a plain TextView under statisticDone fails
            // here with ClassCastException, not with the missing-id message.
            AppCompatTextView statisticDone = ViewBindings.findChildViewById(rootView, id);
            if (statisticDone == null) {
                break missingId;
            }

            id = R.id.statisticPlan;
            AppCompatTextView statisticPlan = ViewBindings.findChildViewById(rootView, id);
            if (statisticPlan == null) {
                break missingId;
            }

            id = R.id.statisticTODO;
            AppCompatTextView statisticTODO = ViewBindings.findChildViewById(rootView, id);
            if (statisticTODO == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned views. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new AgileColumnHeaderBinding((ConstraintLayout) rootView, boardActionMore,
                    boardName, createSprintBtn, numberIssues, releaseBtn, sprintTiming,
                    statisticContainer, statisticDone, statisticPlan, statisticTODO);
        }
        // getResourceName turns the integer id into its package:id/name form, so a missing
        // releaseBtn yields a message ending in id/releaseBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
