/*
 * Holds typed references to the five id-bearing views of the activity_agile layout, which sit
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * each view by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. The private constructor sets every field once, so an instance always refers to
 * the one tree it was built from.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class ActivityAgileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FrameLayout containerFragment;

    @NonNull
    public final Toolbar filtersToolbar;

    @NonNull
    public final TabLayout tabs;

    private ActivityAgileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
                                 @NonNull Barrier barrier, @NonNull FrameLayout containerFragment,
                                 @NonNull Toolbar filtersToolbar, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.barrier = barrier;
        this.containerFragment = containerFragment;
        this.filtersToolbar = filtersToolbar;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only borrows parent for layout params and
        // returns the inflated root. The explicit addView then attaches it when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_agile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgileBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When a lookup fails and breaks out of the labelled
        // block, it still holds the id that was missing.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                // Breaking skips the remaining lookups and the constructor, and control resumes at
                // the error path after the block.
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.container_fragment;
            FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
            if (containerFragment == null) {
                break missingId;
            }

            id = R.id.filters_toolbar;
            Toolbar filtersToolbar = ViewBindings.findChildViewById(rootView, id);
            if (filtersToolbar == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the root to be a
            // ConstraintLayout.
            return new ActivityAgileBinding((ConstraintLayout) rootView, appbar, barrier,
                    containerFragment, filtersToolbar, tabs);
        }
        // Suppose appbar and barrier are found but container_fragment is not. Then id is
        // R.id.container_fragment, and the message ends with that resource's name in
        // package:id/container_fragment form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
