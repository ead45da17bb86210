/*
 * Gives typed access to the views of the issue_filter_advance_fragment layout: a ConstraintLayout
 * root holding a SelectionChangesListenerEditText, a Button and a RecyclerView. Both inflate
 * overloads build the layout and then pass its root to bind(). bind() finds each child by id in a
 * fixed order. It either returns a binding that holds all of them or throws a NullPointerException
 * naming the first id it could not find. Every reference is final and is set once in the private
 * constructor.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;
import net.obrino.jiraconnectandroid.issue.filter.advance.SelectionChangesListenerEditText;

public final class IssueFilterAdvanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectionChangesListenerEditText issueFilterAdvanceJqlText;

  @NonNull
  public final Button issueFilterAdvanceModeToggle;

  @NonNull
  public final RecyclerView issueFilterAdvanceSuggestionsList;

  private IssueFilterAdvanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionChangesListenerEditText issueFilterAdvanceJqlText,
      @NonNull Button issueFilterAdvanceModeToggle,
      @NonNull RecyclerView issueFilterAdvanceSuggestionsList) {
    this.rootView = rootView;
    this.issueFilterAdvanceJqlText = issueFilterAdvanceJqlText;
    this.issueFilterAdvanceModeToggle = issueFilterAdvanceModeToggle;
    this.issueFilterAdvanceSuggestionsList = issueFilterAdvanceSuggestionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterAdvanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterAdvanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params. Attaching,
    // if asked for, happens once below.
    View root = inflater.inflate(R.layout.issue_filter_advance_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterAdvanceFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.issue_filter_advance_jql_text;
      SelectionChangesListenerEditText issueFilterAdvanceJqlText = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterAdvanceJqlText == null) {
        break missingId;
      }

      id = R.id.issue_filter_advance_mode_toggle;
      Button issueFilterAdvanceModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterAdvanceModeToggle == null) {
        break missingId;
      }

      id = R.id.issue_filter_advance_suggestions_list;
      RecyclerView issueFilterAdvanceSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterAdvanceSuggestionsList == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout root other than ConstraintLayout throws
      // ClassCastException here.
      return new IssueFilterAdvanceFragmentBinding((ConstraintLayout) rootView,
          issueFilterAdvanceJqlText, issueFilterAdvanceModeToggle, issueFilterAdvanceSuggestionsList);
    }
    // getResourceName gives the readable name of the id that caused the break, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
