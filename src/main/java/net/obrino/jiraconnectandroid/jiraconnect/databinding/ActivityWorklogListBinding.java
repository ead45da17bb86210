/*
 * Binds the activity_worklog_list layout, whose root view is itself the RecyclerView. No child
 * lookup happens, so bind only null-checks the given view and casts it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class ActivityWorklogListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private ActivityWorklogListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorklogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the RecyclerView root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorklogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_worklog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorklogListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and the root are the same object, because the layout has no separate list child. A cast
    // failure here means the root is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new ActivityWorklogListBinding((RecyclerView) rootView, list);
  }
}
