/*
 * Binds the filter_bar_layout_ layout, whose ConstraintLayout root carries two LinearLayouts and
 * two HorizontalScrollViews reached by id. inflate creates the tree and forwards it to bind. bind
 * validates the four ids in a fixed order. It throws a NullPointerException naming the first
 * missing one, or else returns a binding whose fields all point into that tree.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

@SuppressWarnings("ALL")
public final class FilterBarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout botLevelFilterContainer;

    @NonNull
    public final HorizontalScrollView botLevelFilters;

    @NonNull
    public final HorizontalScrollView topLevelFilter;

    @NonNull
    public final LinearLayout topLevelFilterContainer;

    /**
     * Private so that bind, which has already null-checked all four views, is the only way to
     * build an instance.
     */
    private FilterBarLayoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout botLevelFilterContainer,
                                   @NonNull HorizontalScrollView botLevelFilters,
                                   @NonNull HorizontalScrollView topLevelFilter,
                                   @NonNull LinearLayout topLevelFilterContainer) {
        this.rootView = rootView;
        this.botLevelFilterContainer = botLevelFilterContainer;
        this.botLevelFilters = botLevelFilters;
        this.topLevelFilter = topLevelFilter;
        this.topLevelFilterContainer = topLevelFilterContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the filter bar detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root. Attaching is done
        // by addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.filter_bar_layout_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBarLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it holds the id that could not be
        // found.
        int id;
        missingId:
        {
            id = R.id.bot_level_filter_container;
            // A view of another class registered under bot_level_filter_container fails here with
            // ClassCastException, before the missing-id path is reached.
            LinearLayout botLevelFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (botLevelFilterContainer == null) {
                break missingId;
            }

            id = R.id.bot_level_filters;
            HorizontalScrollView botLevelFilters = ViewBindings.findChildViewById(rootView, id);
            if (botLevelFilters == null) {
                break missingId;
            }

            id = R.id.top_level_filter;
            HorizontalScrollView topLevelFilter = ViewBindings.findChildViewById(rootView, id);
            if (topLevelFilter == null) {
                break missingId;
            }

            id = R.id.top_level_filter_container;
            LinearLayout topLevelFilterContainer = ViewBindings.findChildViewById(rootView, id);
            if (topLevelFilterContainer == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root must be a ConstraintLayout for
            // this cast.
            return new FilterBarLayoutBinding((ConstraintLayout) rootView,
                    botLevelFilterContainer, botLevelFilters, topLevelFilter,
                    topLevelFilterContainer);
        }
        // If bot_level_filter_container and bot_level_filters resolve but top_level_filter does
        // not, top_level_filter_container is never looked up. The message then ends with
        // id/top_level_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
