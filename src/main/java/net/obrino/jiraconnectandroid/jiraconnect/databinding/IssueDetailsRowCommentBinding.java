/*
 * Binds the issue_details_row_comment layout, a LinearLayout root, to typed fields for its eight
 * children: an avatar image, a WebView for the comment body, a container, date and name texts and
 * two icon views. inflate builds the tree and calls bind, which resolves the children by id in a
 * fixed order and throws on the first one absent. A returned binding therefore always has every
 * field set, and the references stay fixed for its lifetime.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final WebView comment;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView editDate;

  @NonNull
  public final AppCompatImageView edited;

  @NonNull
  public final AppCompatImageView locked;

  @NonNull
  public final TextView timeSpend;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private IssueDetailsRowCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull WebView comment,
      @NonNull FrameLayout container, @NonNull TextView editDate,
      @NonNull AppCompatImageView edited, @NonNull AppCompatImageView locked,
      @NonNull TextView timeSpend, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.comment = comment;
    this.container = container;
    this.editDate = editDate;
    this.edited = edited;
    this.locked = locked;
    this.timeSpend = timeSpend;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailsRowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailsRowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; a true attachToParent needs a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.issue_details_row_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailsRowCommentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: with avatarImage and comment found but container missing,
    // id is R.id.container at the break, so the message names container and the later five lookups
    // are skipped.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The comment id is also used by the text variant of this row, where it resolves to an
      // HtmlTextView; binding a layout whose comment view is not a WebView fails with
      // ClassCastException here, not the missing-view message.
      id = R.id.comment;
      WebView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_date;
      TextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      // edited and locked share a view type but not an id, so each needs its own lookup and either
      // can be the one reported missing.
      id = R.id.edited;
      AppCompatImageView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.locked;
      AppCompatImageView locked = ViewBindings.findChildViewById(rootView, id);
      if (locked == null) {
        break missingId;
      }

      id = R.id.time_spend;
      TextView timeSpend = ViewBindings.findChildViewById(rootView, id);
      if (timeSpend == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new IssueDetailsRowCommentBinding((LinearLayout) rootView, avatarImage, comment,
          container, editDate, edited, locked, timeSpend, userName);
    }
    // The readable package:id/entry name of the failed id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
