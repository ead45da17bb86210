/*
 * Wraps the issue_filter_advance_suggestion_item layout, whose root is a single TextView with no
 * children to look up, so bind() only null-checks and casts the root.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterAdvanceSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IssueFilterAdvanceSuggestionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterAdvanceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterAdvanceSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_filter_advance_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterAdvanceSuggestionItemBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime; this check fails fast with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new IssueFilterAdvanceSuggestionItemBinding((TextView) rootView);
  }
}
