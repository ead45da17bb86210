/*
 * Binds the issue_details_row_approvals layout, a ConstraintLayout root, to typed fields for its
 * eight child views, including two constraint groups and a guideline. inflate loads the layout and
 * defers to bind, which resolves all eight children by id in a fixed order and constructs the
 * instance only if none is missing. The fields are public and final, so callers act on the views
 * directly while the references themselves never change after construction.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowApprovalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton approve;

  @NonNull
  public final CardView counterIcon;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final MaterialButton decline;

  /**
   * Group and Guideline are ConstraintLayout helper views; they are looked up by id like any other
   * child, so the layout must still declare both groups and the guideline or bind fails.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView header;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so instances only come from bind after all eight lookups have succeeded.
   */
  private IssueDetailsRowApprovalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton approve, @NonNull CardView counterIcon,
      @NonNull TextView counterText, @NonNull MaterialButton decline, @NonNull Group group,
      @NonNull Group group2, @NonNull TextView header, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.approve = approve;
    this.counterIcon = counterIcon;
    this.counterText = counterText;
    this.decline = decline;
    this.group = group;
    this.group2 = group2;
    this.header = header;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailsRowApprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailsRowApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment is done manually below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_details_row_approvals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailsRowApprovalsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that failed: if approve
    // and counter_icon are found but counter_text is absent, id is R.id.counter_text, the message
    // names that resource, and the remaining five lookups never run.
    missingId: {
      id = R.id.approve;
      MaterialButton approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.counter_icon;
      CardView counterIcon = ViewBindings.findChildViewById(rootView, id);
      if (counterIcon == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.decline;
      MaterialButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new IssueDetailsRowApprovalsBinding((ConstraintLayout) rootView, approve, counterIcon,
          counterText, decline, group, group2, header, verticalGuideline);
    }
    // The resource name replaces the raw integer in the message, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
