/*
 * Binds the issue_details_row_comment_text layout, a LinearLayout root, to typed fields for ten
 * child views covering the avatar, two forms of the comment body, edit date, time, user name,
 * visibility text and two icons. inflate loads the layout and defers to bind, which looks up each
 * child by id in a fixed order and builds the instance only if all ten are present. Both comment
 * views are required, so the layout must contain the HtmlTextView and the WebView even if only one
 * is shown.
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
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.HtmlTextView;

public final class IssueDetailsRowCommentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Declared as the app's HtmlTextView type, so the view under the comment id in this layout must
   * be that class.
   */
  @NonNull
  public final HtmlTextView comment;

  /**
   * Required alongside comment; bind fails if either body view is absent.
   */
  @NonNull
  public final WebView commentWeb;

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

  @NonNull
  public final TextView visibility;

  /**
   * Private, so every instance has passed all ten lookups in bind.
   */
  private IssueDetailsRowCommentTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull HtmlTextView comment,
      @NonNull WebView commentWeb, @NonNull FrameLayout container, @NonNull TextView editDate,
      @NonNull AppCompatImageView edited, @NonNull AppCompatImageView locked,
      @NonNull TextView timeSpend, @NonNull TextView userName, @NonNull TextView visibility) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.comment = comment;
    this.commentWeb = commentWeb;
    this.container = container;
    this.editDate = editDate;
    this.edited = edited;
    this.locked = locked;
    this.timeSpend = timeSpend;
    this.userName = userName;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailsRowCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailsRowCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true, the manual add needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.issue_details_row_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailsRowCommentTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss: if the first nine succeed and
    // only visibility is missing, id holds R.id.visibility at the break and the message names that
    // resource.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.comment;
      // The lookup is typed by assignment, so a comment view of another class, such as the WebView
      // in the plain comment row, raises ClassCastException instead of the missing-view error.
      HtmlTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_web;
      WebView commentWeb = ViewBindings.findChildViewById(rootView, id);
      if (commentWeb == null) {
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

      id = R.id.visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new IssueDetailsRowCommentTextBinding((LinearLayout) rootView, avatarImage, comment,
          commentWeb, container, editDate, edited, locked, timeSpend, userName, visibility);
    }
    // The failed id's resource name, not its integer value, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
