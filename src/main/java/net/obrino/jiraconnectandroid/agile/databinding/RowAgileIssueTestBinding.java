/*
 * Binds the row_agile_issue_test layout into thirteen typed public fields. The layout is a
 * CardView card for one issue, with a colour view, an epic label, and text, image and avatar
 * views. inflate builds the card and passes it to bind. bind resolves each id in a fixed order
 * inside a labeled block and throws NullPointerException naming the first absent id, so a returned
 * binding has every field set. Several ids match those in RowAgileIssueBinding, but here
 * issueColumnRoot is a ConstraintLayout and issueTime and issueVersionText are AppCompatTextView,
 * so the two classes are not interchangeable.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileIssueTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView epicText;

  @NonNull
  public final ImageView issueActionMore;

  @NonNull
  public final CircleImageView issueAvatar;

  @NonNull
  public final CardView issueColumnCard;

  /**
   * A descendant of the card found by id, unlike issueColumnCard, which is the card itself.
   */
  @NonNull
  public final ConstraintLayout issueColumnRoot;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final ImageView issuePriority;

  @NonNull
  public final TextView issueSummaryText;

  /**
   * Declared as AppCompatTextView, so the view under this id must be of that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView issueTime;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final AppCompatTextView issueVersionText;

  @NonNull
  public final TextView status;

  private RowAgileIssueTestBinding(@NonNull CardView rootView, @NonNull View colorView,
      @NonNull TextView epicText, @NonNull ImageView issueActionMore,
      @NonNull CircleImageView issueAvatar, @NonNull CardView issueColumnCard,
      @NonNull ConstraintLayout issueColumnRoot, @NonNull TextView issueKey,
      @NonNull ImageView issuePriority, @NonNull TextView issueSummaryText,
      @NonNull AppCompatTextView issueTime, @NonNull ImageView issueType,
      @NonNull AppCompatTextView issueVersionText, @NonNull TextView status) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.epicText = epicText;
    this.issueActionMore = issueActionMore;
    this.issueAvatar = issueAvatar;
    this.issueColumnCard = issueColumnCard;
    this.issueColumnRoot = issueColumnRoot;
    this.issueKey = issueKey;
    this.issuePriority = issuePriority;
    this.issueSummaryText = issueSummaryText;
    this.issueTime = issueTime;
    this.issueType = issueType;
    this.issueVersionText = issueVersionText;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileIssueTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileIssueTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the card rather than the parent. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_agile_issue_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileIssueTestBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view being sought whenever a break happens.
    int id;
    missingId: {
      // This is the first lookup. If the colour view is absent, id stays R.id.colorView and the
      // break skips every later step.
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.epicText;
      TextView epicText = ViewBindings.findChildViewById(rootView, id);
      if (epicText == null) {
        break missingId;
      }

      id = R.id.issueActionMore;
      ImageView issueActionMore = ViewBindings.findChildViewById(rootView, id);
      if (issueActionMore == null) {
        break missingId;
      }

      id = R.id.issueAvatar;
      CircleImageView issueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (issueAvatar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so issueColumnCard and rootView are one object. A
      // root that is not a CardView throws ClassCastException here.
      CardView issueColumnCard = (CardView) rootView;

      id = R.id.issueColumn_root;
      ConstraintLayout issueColumnRoot = ViewBindings.findChildViewById(rootView, id);
      if (issueColumnRoot == null) {
        break missingId;
      }

      id = R.id.issueKey;
      TextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.issuePriority;
      ImageView issuePriority = ViewBindings.findChildViewById(rootView, id);
      if (issuePriority == null) {
        break missingId;
      }

      id = R.id.issueSummaryText;
      TextView issueSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (issueSummaryText == null) {
        break missingId;
      }

      id = R.id.issueTime;
      AppCompatTextView issueTime = ViewBindings.findChildViewById(rootView, id);
      if (issueTime == null) {
        break missingId;
      }

      id = R.id.issueType;
      ImageView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.issueVersionText;
      AppCompatTextView issueVersionText = ViewBindings.findChildViewById(rootView, id);
      if (issueVersionText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new RowAgileIssueTestBinding((CardView) rootView, colorView, epicText, issueActionMore,
          issueAvatar, issueColumnCard, issueColumnRoot, issueKey, issuePriority,
          issueSummaryText, issueTime, issueType, issueVersionText, status);
    }
    // Only the break reaches this line. The id left by the failed lookup becomes a package:id/name
    // string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
