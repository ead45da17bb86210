/*
 * Wraps an attachment row layout: a RelativeLayout root with an icon, a thumbnail image and a
 * value text view. inflate builds the row from the layout resource, and bind resolves the three
 * children in the order icon, thumbnail, value. Construction happens only after all three lookups
 * succeed. Otherwise bind throws a NullPointerException naming the first id it failed to find.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailRowlayoutAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * icon and issueAttachmentThumbnail are both ImageViews and are told apart only by id.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView issueAttachmentThumbnail;

  @NonNull
  public final TextView issueDetailValue;

  private FragmentIssueDetailRowlayoutAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView issueAttachmentThumbnail,
      @NonNull TextView issueDetailValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.issueAttachmentThumbnail = issueAttachmentThumbnail;
    this.issueDetailValue = issueDetailValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueDetailRowlayoutAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for rows built without a container: no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueDetailRowlayoutAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the row root is returned for bind. Attaching is done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueDetailRowlayoutAttachmentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checked after icon, so a layout missing both reports icon.
      id = R.id.issue_attachment_thumbnail;
      ImageView issueAttachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (issueAttachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.issue_detail_value;
      TextView issueDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailValue == null) {
        break missingId;
      }

      // All three children exist, but the root must still be a RelativeLayout or the cast throws
      // ClassCastException.
      return new FragmentIssueDetailRowlayoutAttachmentBinding((RelativeLayout) rootView, icon,
          issueAttachmentThumbnail, issueDetailValue);
    }
    // id still holds the failed id at this point, because each break leaves the block right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
