/*
 * View binding for the fragment_groupie_list layout, exposing its RecyclerView list and
 * SwipeRefreshLayout refresh under a ConstraintLayout root. inflate() creates the layout,
 * optionally attaches it to a parent, and hands the new root to bind(). bind() looks up list, then
 * refresh, and stops at the first that is missing.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class FragmentGroupieListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentGroupieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view, not the parent, is returned and bound. The
    // manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groupie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupieListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. If list is
    // found but refresh is not, the exception cites refresh.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentGroupieListBinding((ConstraintLayout) rootView, list, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
