/*
 * Binds the dialog_comment_action layout: a LinearLayout root holding an attachments row, an icon,
 * a title and an included row wrapped by IssueDetailsRowIconTextBinding. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * creates the binding only when every lookup succeeds; otherwise it throws, naming the first ID it
 * could not find.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class DialogCommentActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addAttachments;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * A nested binding for the included row found under R.id.visibility, not the raw view itself.
   */
  @NonNull
  public final IssueDetailsRowIconTextBinding visibility;

  private DialogCommentActionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addAttachments, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull IssueDetailsRowIconTextBinding visibility) {
    this.rootView = rootView;
    this.addAttachments = addAttachments;
    this.icon = icon;
    this.title = title;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentActionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing; with both
    // icon and title absent, the message names icon because icon is checked first.
    int id;
    missingId: {
      id = R.id.add_attachments;
      RelativeLayout addAttachments = ViewBindings.findChildViewById(rootView, id);
      if (addAttachments == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visibility;
      View visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }
      // The view is passed to the nested bind only after the null check above, and that call's
      // result becomes the visibility field.
      IssueDetailsRowIconTextBinding binding_visibility = IssueDetailsRowIconTextBinding.bind(visibility);

      return new DialogCommentActionBinding((LinearLayout) rootView, addAttachments, icon, title,
          binding_visibility);
    }
    // getResourceName turns the integer ID into its full resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
