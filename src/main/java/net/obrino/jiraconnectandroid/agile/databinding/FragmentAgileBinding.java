/*
 * Binds the views of the fragment_agile layout into typed final fields: a ConstraintLayout root
 * holding a board, a pull-to-refresh wrapper, a barrier and two included bar layouts. Callers
 * either use inflate, which builds the view tree and hands it to bind, or call bind directly on a
 * tree that is already inflated. bind resolves each required child by id. It either returns a
 * fully populated instance or throws with the name of the first id it cannot find, so a returned
 * binding has no null field.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.woxthebox.draglistview.BoardView;

import net.obrino.jiraconnectandroid.agile.R;
import net.obrino.jiraconnectandroid.agile.ui.custom.TouchSafeSwipeRefreshLayout;
import net.obrino.jiraconnectandroid.core.databinding.SearchBarLayoutBinding;

public final class FragmentAgileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barContainersBarrier;

  @NonNull
  public final BoardView boardView;

  /**
   * Holds the binding for the included filter bar rather than the raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final FilterBarLayoutBinding filterContainerId;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SearchBarLayoutBinding searchContainerId;

  @NonNull
  public final TouchSafeSwipeRefreshLayout swipeRefresh;

  private FragmentAgileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barContainersBarrier, @NonNull BoardView boardView,
      @NonNull FilterBarLayoutBinding filterContainerId, @NonNull FrameLayout parent,
      @NonNull ConstraintLayout root, @NonNull SearchBarLayoutBinding searchContainerId,
      @NonNull TouchSafeSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.barContainersBarrier = barContainersBarrier;
    this.boardView = boardView;
    this.filterContainerId = filterContainerId;
    this.parent = parent;
    this.root = root;
    this.searchContainerId = searchContainerId;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attach is false so
    // that inflate returns the new root rather than the parent, and attaching is then done by
    // hand. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_agile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, an absent board view exits with id equal to R.id.board_view, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.bar_containers_barrier;
      Barrier barContainersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (barContainersBarrier == null) {
        break missingId;
      }

      id = R.id.board_view;
      BoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.filter_container_id;
      View filterContainerId = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerId == null) {
        break missingId;
      }
      FilterBarLayoutBinding binding_filterContainerId = FilterBarLayoutBinding.bind(filterContainerId);

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so root and rootView are the same object. A tree
      // whose top view is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_container_id;
      View searchContainerId = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerId == null) {
        break missingId;
      }
      SearchBarLayoutBinding binding_searchContainerId = SearchBarLayoutBinding.bind(searchContainerId);

      id = R.id.swipeRefresh;
      TouchSafeSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentAgileBinding((ConstraintLayout) rootView, barContainersBarrier, boardView,
          binding_filterContainerId, parent, root, binding_searchContainerId, swipeRefresh);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
