/*
 * Wraps paging_progress_item, whose only view is a ProgressBar that serves as both the root and
 * pagingProgressBar. inflate creates it without attaching, optionally adds it to the parent, and
 * passes it to bind. bind checks for null and casts.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.core.R;

public final class PagingProgressItemBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar pagingProgressBar;

  private PagingProgressItemBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar pagingProgressBar) {
    this.rootView = rootView;
    this.pagingProgressBar = pagingProgressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching needs a non-null parent and is done
    // by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.paging_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingProgressItemBinding bind(@NonNull View rootView) {
    // No id lookup happens in this binding, so this is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root that is not a ProgressBar throws ClassCastException.
    ProgressBar pagingProgressBar = (ProgressBar) rootView;

    return new PagingProgressItemBinding((ProgressBar) rootView, pagingProgressBar);
  }
}
