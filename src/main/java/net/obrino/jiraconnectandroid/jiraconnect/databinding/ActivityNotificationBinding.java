/*
 * Binds the notification screen, whose root is a SwipeRefreshLayout, and its one looked-up child,
 * a RecyclerView. bind either returns both wrapped in a binding or throws if the list is not
 * found.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Only the list field needs a lookup; swipe and the private root are the same object.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ActivityNotificationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.list = list;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is returned; it is added to parent by hand below, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Not looked up: swipe is simply the root cast to SwipeRefreshLayout, so it can never be
      // missing. A root of another type fails here with ClassCastException.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new ActivityNotificationBinding((SwipeRefreshLayout) rootView, list, swipe);
    }
    // Reached only when list is absent, so id always holds R.id.list at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
