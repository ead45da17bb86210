/*
 * Gives typed access to the content layout that IssueSearchItemBinding binds as its content panel:
 * a ConstraintLayout with a Barrier, text and image views, an assignee CircleImageView and two
 * SlaView widgets. Compared with IssueSearchItemContentBinding it inflates a different layout,
 * adds the barrier and has no reporter icon, though the other child ids match. bind resolves the
 * barrier and then eleven more children in a fixed order and throws at the first absent one, so a
 * returned instance has every field set.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.issue.R;
import net.obrino.jiraconnectandroid.issue.custom.view.SlaView;

public final class IssueSearchNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper, but bind treats it as required like the other children, so removing it from
   * the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The root itself cast to ConstraintLayout, not a looked-up child; the same object as rootView.
   */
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
  public final TextView issueSearchItemReporterNameText;

  @NonNull
  public final SlaView issueSearchItemSla1;

  @NonNull
  public final SlaView issueSearchItemSla2;

  @NonNull
  public final TextView issueSearchItemStatusText;

  @NonNull
  public final ImageView issueSearchItemTypeIcon;

  @NonNull
  public final TextView issueSearchItemVersionText;

  @NonNull
  public final ImageView issueSearchItemWatchStatusImage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private IssueSearchNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout front, @NonNull CircleImageView issueSearchItemAssigneeIcon,
      @NonNull TextView issueSearchItemKeyText, @NonNull TextView issueSearchItemLabelText,
      @NonNull ImageView issueSearchItemPriorityIcon,
      @NonNull TextView issueSearchItemReporterNameText, @NonNull SlaView issueSearchItemSla1,
      @NonNull SlaView issueSearchItemSla2, @NonNull TextView issueSearchItemStatusText,
      @NonNull ImageView issueSearchItemTypeIcon, @NonNull TextView issueSearchItemVersionText,
      @NonNull ImageView issueSearchItemWatchStatusImage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.front = front;
    this.issueSearchItemAssigneeIcon = issueSearchItemAssigneeIcon;
    this.issueSearchItemKeyText = issueSearchItemKeyText;
    this.issueSearchItemLabelText = issueSearchItemLabelText;
    this.issueSearchItemPriorityIcon = issueSearchItemPriorityIcon;
    this.issueSearchItemReporterNameText = issueSearchItemReporterNameText;
    this.issueSearchItemSla1 = issueSearchItemSla1;
    this.issueSearchItemSla2 = issueSearchItemSla2;
    this.issueSearchItemStatusText = issueSearchItemStatusText;
    this.issueSearchItemTypeIcon = issueSearchItemTypeIcon;
    this.issueSearchItemVersionText = issueSearchItemVersionText;
    this.issueSearchItemWatchStatusImage = issueSearchItemWatchStatusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.issue_search_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchNewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after a break names the failing view.
    int id;
    missingId: {
      // The barrier is checked before the root cast, so a missing barrier is reported even when
      // the root has the wrong type.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // After the barrier check, a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout front = (ConstraintLayout) rootView;

      id = R.id.issue_search_item_assignee_icon;
      // The generic lookup casts on assignment, so a view with this id but another type throws
      // ClassCastException instead of the missing-view error.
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

      // Unlike IssueSearchItemContentBinding, there is no reporter icon lookup; the reporter name
      // follows the priority icon directly.
      id = R.id.issue_search_item_reporter_name_text;
      TextView issueSearchItemReporterNameText = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemReporterNameText == null) {
        break missingId;
      }

      id = R.id.issue_search_item_sla_1;
      // sla_1 is checked before sla_2, so when both are missing only sla_1 is named.
      SlaView issueSearchItemSla1 = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemSla1 == null) {
        break missingId;
      }

      id = R.id.issue_search_item_sla_2;
      SlaView issueSearchItemSla2 = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemSla2 == null) {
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

      // rootView is cast again and passed alongside front, which refers to the same view.
      return new IssueSearchNewItemBinding((ConstraintLayout) rootView, barrier, front,
          issueSearchItemAssigneeIcon, issueSearchItemKeyText, issueSearchItemLabelText,
          issueSearchItemPriorityIcon, issueSearchItemReporterNameText, issueSearchItemSla1,
          issueSearchItemSla2, issueSearchItemStatusText, issueSearchItemTypeIcon,
          issueSearchItemVersionText, issueSearchItemWatchStatusImage);
    }
    // Reached only through a break, with id at the first absent view in lookup order; for example,
    // a missing barrier is reported ahead of any other missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
