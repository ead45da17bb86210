/*
 * Binds the issue_detail_row_form layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id in a fixed order and builds
 * an instance only when every one is found. Callers then read the public final fields instead of
 * calling findViewById. A layout missing any of the ids cannot be bound at all, so a successful
 * bind guarantees every field is non-null.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailRowFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flag;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView visibility;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the child
   * views is null.
   */
  private IssueDetailRowFormBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flag,
      @NonNull TextView status, @NonNull LinearLayout statusContainer, @NonNull TextView text,
      @NonNull TextView visibility) {
    this.rootView = rootView;
    this.flag = flag;
    this.status = status;
    this.statusContainer = statusContainer;
    this.text = text;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailRowFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailRowFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view, and the add is done just below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.issue_detail_row_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailRowFormBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path, and id always holds the
    // last id tried, so the exception names the first missing view in lookup order: with flag
    // found but status absent, id is R.id.status when the break runs and the message names the
    // status resource.
    missingId: {
      id = R.id.flag;
      FrameLayout flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new IssueDetailRowFormBinding((ConstraintLayout) rootView, flag, status,
          statusContainer, text, visibility);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
