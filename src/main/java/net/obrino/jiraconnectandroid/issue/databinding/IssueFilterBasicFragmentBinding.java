/*
 * Gives typed access to the views of the issue_filter_basic_fragment layout: under a FrameLayout
 * root sit an EditText, two Buttons, a TextView, two ConstraintLayouts, a ProgressBar and a
 * RecyclerView. The inflate overloads build the layout and route its root through bind(). bind()
 * resolves the eight children one at a time and stops at the first one missing. A binding
 * therefore exists only when every child was found, and its final fields keep pointing at those
 * same view objects for its whole life.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueFilterBasicFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText issueFilterBasicEditTextComponent;

  @NonNull
  public final Button issueFilterBasicErrorBack;

  @NonNull
  public final ConstraintLayout issueFilterBasicErrorContainer;

  @NonNull
  public final TextView issueFilterBasicErrorText;

  @NonNull
  public final ConstraintLayout issueFilterBasicMainContainer;

  @NonNull
  public final Button issueFilterBasicModeToggle;

  @NonNull
  public final ProgressBar issueFilterBasicProgress;

  @NonNull
  public final RecyclerView issueFilterBasicScrollableComponents;

  private IssueFilterBasicFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EditText issueFilterBasicEditTextComponent,
      @NonNull Button issueFilterBasicErrorBack,
      @NonNull ConstraintLayout issueFilterBasicErrorContainer,
      @NonNull TextView issueFilterBasicErrorText,
      @NonNull ConstraintLayout issueFilterBasicMainContainer,
      @NonNull Button issueFilterBasicModeToggle, @NonNull ProgressBar issueFilterBasicProgress,
      @NonNull RecyclerView issueFilterBasicScrollableComponents) {
    this.rootView = rootView;
    this.issueFilterBasicEditTextComponent = issueFilterBasicEditTextComponent;
    this.issueFilterBasicErrorBack = issueFilterBasicErrorBack;
    this.issueFilterBasicErrorContainer = issueFilterBasicErrorContainer;
    this.issueFilterBasicErrorText = issueFilterBasicErrorText;
    this.issueFilterBasicMainContainer = issueFilterBasicMainContainer;
    this.issueFilterBasicModeToggle = issueFilterBasicModeToggle;
    this.issueFilterBasicProgress = issueFilterBasicProgress;
    this.issueFilterBasicScrollableComponents = issueFilterBasicScrollableComponents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueFilterBasicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueFilterBasicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply. Attach stays false here so that the
    // explicit addView below is the single place the root gets attached.
    View root = inflater.inflate(R.layout.issue_filter_basic_fragment, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueFilterBasicFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to one shared error path.
    missingId: {
      // Lookups run in this fixed order. If, say, both the error back button and the progress bar
      // were missing, only the error back button's id is reported, because id is left at the first
      // failure.
      id = R.id.issue_filter_basic_edit_text_component;
      EditText issueFilterBasicEditTextComponent = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicEditTextComponent == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_error_back;
      Button issueFilterBasicErrorBack = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicErrorBack == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_error_container;
      ConstraintLayout issueFilterBasicErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicErrorContainer == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_error_text;
      TextView issueFilterBasicErrorText = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicErrorText == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_main_container;
      ConstraintLayout issueFilterBasicMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicMainContainer == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_mode_toggle;
      Button issueFilterBasicModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicModeToggle == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_progress;
      ProgressBar issueFilterBasicProgress = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicProgress == null) {
        break missingId;
      }

      id = R.id.issue_filter_basic_scrollable_components;
      // This is the last lookup; reaching the constructor below means all eight were found.
      RecyclerView issueFilterBasicScrollableComponents = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterBasicScrollableComponents == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new IssueFilterBasicFragmentBinding((FrameLayout) rootView,
          issueFilterBasicEditTextComponent, issueFilterBasicErrorBack, issueFilterBasicErrorContainer,
          issueFilterBasicErrorText, issueFilterBasicMainContainer, issueFilterBasicModeToggle,
          issueFilterBasicProgress, issueFilterBasicScrollableComponents);
    }
    // This is reached only after a break, so id is the resource id of the view that was not found;
    // its name is resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
