/*
 * Gives typed access to an issue row's content layout, a ConstraintLayout with twelve required
 * children: text views, image views, two CircleImageViews and two SlaView widgets. inflate
 * inflates the layout and delegates to bind. bind fetches the children by id in a fixed order and
 * builds the instance only when every one is found. The root is held twice, privately as rootView
 * for getRoot and publicly as front, and both refer to the same object. A missing child ends
 * binding with a NullPointerException that names its id.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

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

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.issue.R;
import net.obrino.jiraconnectandroid.issue.custom.view.SlaView;

public final class IssueSearchItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so this is the whole
   * content view and not a child of it.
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
  public final CircleImageView issueSearchItemReporterIcon;

  @NonNull
  public final TextView issueSearchItemReporterNameText;

  /**
   * Both SLA widgets are separate required children; bind fails if either id is absent.
   */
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

  private IssueSearchItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout front, @NonNull CircleImageView issueSearchItemAssigneeIcon,
      @NonNull TextView issueSearchItemKeyText, @NonNull TextView issueSearchItemLabelText,
      @NonNull ImageView issueSearchItemPriorityIcon,
      @NonNull CircleImageView issueSearchItemReporterIcon,
      @NonNull TextView issueSearchItemReporterNameText, @NonNull SlaView issueSearchItemSla1,
      @NonNull SlaView issueSearchItemSla2, @NonNull TextView issueSearchItemStatusText,
      @NonNull ImageView issueSearchItemTypeIcon, @NonNull TextView issueSearchItemVersionText,
      @NonNull ImageView issueSearchItemWatchStatusImage) {
    this.rootView = rootView;
    this.front = front;
    this.issueSearchItemAssigneeIcon = issueSearchItemAssigneeIcon;
    this.issueSearchItemKeyText = issueSearchItemKeyText;
    this.issueSearchItemLabelText = issueSearchItemLabelText;
    this.issueSearchItemPriorityIcon = issueSearchItemPriorityIcon;
    this.issueSearchItemReporterIcon = issueSearchItemReporterIcon;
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
  public static IssueSearchItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so attachToParent true with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.issue_search_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchItemContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the error names the view that failed.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout front = (ConstraintLayout) rootView;

      id = R.id.issue_search_item_assignee_icon;
      // findChildViewById is generic, so the result is cast to CircleImageView on assignment; a
      // view with this id but another type fails that cast here.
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

      id = R.id.issue_search_item_sla_1;
      // sla_1 is checked before sla_2, so if both are missing only sla_1 is reported.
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

      // rootView is cast again here and passed alongside front, which is the same object.
      return new IssueSearchItemContentBinding((ConstraintLayout) rootView, front,
          issueSearchItemAssigneeIcon, issueSearchItemKeyText, issueSearchItemLabelText,
          issueSearchItemPriorityIcon, issueSearchItemReporterIcon,
          issueSearchItemReporterNameText, issueSearchItemSla1, issueSearchItemSla2,
          issueSearchItemStatusText, issueSearchItemTypeIcon, issueSearchItemVersionText,
          issueSearchItemWatchStatusImage);
    }
    // Reached only through a break, with id at the first absent view. For example, if the key text
    // and the status text are both missing, the message names issue_search_item_key_text because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
