/*
 * Holds typed references to the fragment_shortcuts layout: two lists, the pull-to-refresh
 * container and the selection toolbar. bind finds each child by id and wraps the toolbar's view in
 * its own ToolbarSelectionBinding; inflate creates the tree first and then calls bind.
 */
package net.obrino.shortcuts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.shortcuts.R;

/**
 * Binds the fragment_shortcuts layout: the selection toolbar, the tile row and the shortcut list under a pull-to-refresh.
 */
public final class FragmentShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a view, because the toolbar comes from an included layout with
   * its own binding class.
   */
  @NonNull
  public final ToolbarSelectionBinding toolbarBinding;

  private FragmentShortcutsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView horizontalList, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarSelectionBinding toolbarBinding) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; the parent, if any,
    // only supplies layout parameters, and adding to it is a separate step.
    View root = inflater.inflate(R.layout.fragment_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order horizontal_list, list, swipe_refresh, toolbar_binding; id holds the
    // current one, so after a break it names the first view not found.
    missingId: {
      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      // The included toolbar is found as a plain View here; it is checked for null before being
      // wrapped by ToolbarSelectionBinding.bind.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarSelectionBinding binding_toolbarBinding = ToolbarSelectionBinding.bind(toolbarBinding);

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentShortcutsBinding((LinearLayout) rootView, horizontalList, list, swipeRefresh, binding_toolbarBinding);
    }
    // The error message carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
