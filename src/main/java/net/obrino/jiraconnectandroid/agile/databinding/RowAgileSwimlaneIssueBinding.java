/*
 * Binds the views of the swimlane issue row layout into one object. inflate turns the layout into
 * a view tree, and bind looks up the four required children under the root, failing at once if any
 * is missing. The root ConstraintLayout is held twice, as rootView for getRoot and as
 * issueColumnRoot, and both point to the same object.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileSwimlaneIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout issueColumnRoot;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView summary;

  private RowAgileSwimlaneIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout issueColumnRoot, @NonNull TextView issueKey,
      @NonNull ImageView issueType, @NonNull TextView status, @NonNull TextView summary) {
    this.rootView = rootView;
    this.issueColumnRoot = issueColumnRoot;
    this.issueKey = issueKey;
    this.issueType = issueType;
    this.status = status;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileSwimlaneIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileSwimlaneIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // separately so the returned view is the row root rather than the parent; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_agile_swimlane_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileSwimlaneIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself serves as issueColumnRoot; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout issueColumnRoot = (ConstraintLayout) rootView;

      id = R.id.issueKey;
      TextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.issueType;
      ImageView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new RowAgileSwimlaneIssueBinding((ConstraintLayout) rootView, issueColumnRoot,
          issueKey, issueType, status, summary);
    }
    // Example: if issueKey is found but issueType is not, id still holds R.id.issueType, so the
    // message names that id and status and summary are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
