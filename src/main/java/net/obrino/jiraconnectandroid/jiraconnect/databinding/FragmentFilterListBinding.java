/*
 * Wraps the filter-list fragment layout: a FrameLayout root with a ListView and a TextView for the
 * empty case. Both are found by framework ids from android.R instead of app ids. inflate creates
 * the tree and hands it to bind, which checks empty first, then list, and throws naming the first
 * id it cannot find. A returned binding holds all three views.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentFilterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  private FragmentFilterListBinding(@NonNull FrameLayout rootView, @NonNull TextView empty,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, which is what bind expects. The
    // parent is only added to afterwards, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is a framework id, so a miss is reported as android:id/empty rather than under the
      // app's package.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both children exist here, but the cast to FrameLayout still fails if the root is another
      // layout type.
      return new FragmentFilterListBinding((FrameLayout) rootView, empty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
