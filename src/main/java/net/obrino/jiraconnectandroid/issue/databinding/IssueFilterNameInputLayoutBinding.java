/*
 * Gives typed access to the issue_filter_name_input_layout views: a FrameLayout root and one
 * EditText child. inflate builds the layout and passes its root to bind(). bind() looks up the
 * EditText by id and throws NullPointerException with the id's resource name if it is absent.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterNameInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText issueFilterNameInputEditText;

  private IssueFilterNameInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EditText issueFilterNameInputEditText) {
    this.rootView = rootView;
    this.issueFilterNameInputEditText = issueFilterNameInputEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterNameInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterNameInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is left to addView below.
    View root = inflater.inflate(R.layout.issue_filter_name_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterNameInputLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // With one child there is one lookup; a break skips the constructor and lands on the error
    // path.
    missingId: {
      id = R.id.issue_filter_name_input_edit_text;
      EditText issueFilterNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterNameInputEditText == null) {
        break missingId;
      }

      // Casts the root without a check, so a root other than FrameLayout throws
      // ClassCastException.
      return new IssueFilterNameInputLayoutBinding((FrameLayout) rootView,
          issueFilterNameInputEditText);
    }
    // id still holds the EditText id here, the only one looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
