/*
 * Wraps the views of the issue_search_old_item layout so callers reach each child through a typed
 * field instead of repeated id lookups. Creation always flows from inflate to bind to the private
 * constructor. inflate produces the view tree, bind resolves every required child by id and fails
 * on the first one absent, and the constructor only stores the results. Once built, every field is
 * fixed and non-null. The root FrameLayout is held twice, as rootView behind getRoot and as the
 * public root field.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSearchOldItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field, since bind passes the
   * cast root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout front;

  @NonNull
  public final CircleImageView issueSearchItemAssigneeIcon;

  @NonNull
  public final TextView issueSearchItemKeyText;

  @NonNull
  public final TextView issueSearchItemLabelText;

  @NonNull
  public final ImageView issueSearchItemPriorityIcon;

  @NonNull
  public final CircleImageView issueSearchItemReporterIcon;

  @NonNull
  public final TextView issueSearchItemReporterNameText;

  @NonNull
  public final TextView issueSearchItemStatusText;

  @NonNull
  public final ImageView issueSearchItemTypeIcon;

  @NonNull
  public final TextView issueSearchItemVersionText;

  @NonNull
  public final ImageView issueSearchItemWatchStatusImage;

  /**
   * The top FrameLayout of the layout; unlike the other fields it is not found by id but is the
   * bound root view itself.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Both SLA icon ids and both SLA value ids are required; a layout that drops any one of them
   * makes bind throw.
   */
  @NonNull
  public final ImageView slaIcon1;

  @NonNull
  public final ImageView slaIcon2;

  @NonNull
  public final TextView slaValue1;

  @NonNull
  public final TextView slaValue2;

  private IssueSearchOldItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout front,
      @NonNull CircleImageView issueSearchItemAssigneeIcon, @NonNull TextView issueSearchItemKeyText,
      @NonNull TextView issueSearchItemLabelText, @NonNull ImageView issueSearchItemPriorityIcon,
      @NonNull CircleImageView issueSearchItemReporterIcon,
      @NonNull TextView issueSearchItemReporterNameText, @NonNull TextView issueSearchItemStatusText,
      @NonNull ImageView issueSearchItemTypeIcon, @NonNull TextView issueSearchItemVersionText,
      @NonNull ImageView issueSearchItemWatchStatusImage, @NonNull FrameLayout root,
      @NonNull ImageView slaIcon1, @NonNull ImageView slaIcon2, @NonNull TextView slaValue1,
      @NonNull TextView slaValue2) {
    this.rootView = rootView;
    this.front = front;
    this.issueSearchItemAssigneeIcon = issueSearchItemAssigneeIcon;
    this.issueSearchItemKeyText = issueSearchItemKeyText;
    this.issueSearchItemLabelText = issueSearchItemLabelText;
    this.issueSearchItemPriorityIcon = issueSearchItemPriorityIcon;
    this.issueSearchItemReporterIcon = issueSearchItemReporterIcon;
    this.issueSearchItemReporterNameText = issueSearchItemReporterNameText;
    this.issueSearchItemStatusText = issueSearchItemStatusText;
    this.issueSearchItemTypeIcon = issueSearchItemTypeIcon;
    this.issueSearchItemVersionText = issueSearchItemVersionText;
    this.issueSearchItemWatchStatusImage = issueSearchItemWatchStatusImage;
    this.root = root;
    this.slaIcon1 = slaIcon1;
    this.slaIcon2 = slaIcon2;
    this.slaValue1 = slaValue1;
    this.slaValue2 = slaValue2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and its XML layout params are not
   * resolved against any container; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static IssueSearchOldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false; with true, parent receives
   * addView and must exist.
   */
  @NonNull
  public static IssueSearchOldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent only supplies layout
    // params here. The explicit addView below does the attach, which keeps the returned binding
    // rooted at the inflated view rather than at the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.issue_search_old_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id beneath rootView in a fixed order and returns a binding
   * only when all fifteen lookups succeed. rootView must also be a FrameLayout. The cast happens
   * after the first eleven lookups, so a root of another type that holds those children fails with
   * a ClassCastException, while a missing earlier child reports the NullPointerException first.
   */
  @NonNull
  public static IssueSearchOldItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves id holding the id just tried, so the exception names exactly the
    // first missing view. For example, if the key text is absent, front and the assignee icon are
    // found, id becomes issue_search_item_key_text, and the break skips all later lookups.
    missingId: {
      id = R.id.front;
      ConstraintLayout front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.issue_search_item_assignee_icon;
      CircleImageView issueSearchItemAssigneeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemAssigneeIcon == null) {
        break missingId;
      }

      id = R.id.issue_search_item_key_text;
      TextView issueSearchItemKeyText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemKeyText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_label_text;
      TextView issueSearchItemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemLabelText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_priority_icon;
      ImageView issueSearchItemPriorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemPriorityIcon == null) {
        break missingId;
      }

      id = R.id.issue_search_item_reporter_icon;
      CircleImageView issueSearchItemReporterIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemReporterIcon == null) {
        break missingId;
      }

      id = R.id.issue_search_item_reporter_name_text;
      TextView issueSearchItemReporterNameText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemReporterNameText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_status_text;
      TextView issueSearchItemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemStatusText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_type_icon;
      ImageView issueSearchItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.issue_search_item_version_text;
      TextView issueSearchItemVersionText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemVersionText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_watch_status_image;
      ImageView issueSearchItemWatchStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemWatchStatusImage == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view passed in, cast to the layout's root type.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sla_icon_1;
      ImageView slaIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (slaIcon1 == null) {
        break missingId;
      }

      id = R.id.sla_icon_2;
      ImageView slaIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (slaIcon2 == null) {
        break missingId;
      }

      id = R.id.sla_value_1;
      TextView slaValue1 = ViewBindings.findChildViewById(rootView, id);
      if (slaValue1 == null) {
        break missingId;
      }

      id = R.id.sla_value_2;
      TextView slaValue2 = ViewBindings.findChildViewById(rootView, id);
      if (slaValue2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the getRoot value and once as the root field.
      return new IssueSearchOldItemBinding((FrameLayout) rootView, front,
          issueSearchItemAssigneeIcon, issueSearchItemKeyText, issueSearchItemLabelText,
          issueSearchItemPriorityIcon, issueSearchItemReporterIcon,
          issueSearchItemReporterNameText, issueSearchItemStatusText, issueSearchItemTypeIcon,
          issueSearchItemVersionText, issueSearchItemWatchStatusImage, root, slaIcon1, slaIcon2,
          slaValue1, slaValue2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
