/*
 * Binds the row_agile_issue layout, a CardView card for one issue, into fourteen typed public
 * fields for its image, text and container views. inflate builds the card, attaches it to a parent
 * only if asked, and passes it to bind. bind looks up each child id in turn inside a labeled
 * block. The first absent id breaks out of the block, and its resource name goes into a
 * NullPointerException, so a returned binding never has a null field.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileIssueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView issueActionMore;

  /**
   * The lookup result is assigned to a CircleImageView, so a view of another class under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView issueAvatar;

  @NonNull
  public final LinearLayout issueBottomBarContainer;

  /**
   * Same object as rootView, because bind casts the root to CardView instead of looking it up.
   */
  @NonNull
  public final CardView issueColumnCard;

  /**
   * Unlike the card, this view is found by id among the card's descendants.
   */
  @NonNull
  public final RelativeLayout issueColumnRoot;

  @NonNull
  public final TextView issueKey;

  @NonNull
  public final FrameLayout issueMoreContainer;

  @NonNull
  public final ImageView issuePriority;

  @NonNull
  public final TextView issueSummaryText;

  @NonNull
  public final TextView issueTime;

  @NonNull
  public final ImageView issueType;

  @NonNull
  public final LinearLayout issueTypeKeyContainer;

  @NonNull
  public final TextView issueVersionText;

  @NonNull
  public final TextView status;

  private RowAgileIssueBinding(@NonNull CardView rootView, @NonNull ImageView issueActionMore,
      @NonNull CircleImageView issueAvatar, @NonNull LinearLayout issueBottomBarContainer,
      @NonNull CardView issueColumnCard, @NonNull RelativeLayout issueColumnRoot,
      @NonNull TextView issueKey, @NonNull FrameLayout issueMoreContainer,
      @NonNull ImageView issuePriority, @NonNull TextView issueSummaryText,
      @NonNull TextView issueTime, @NonNull ImageView issueType,
      @NonNull LinearLayout issueTypeKeyContainer, @NonNull TextView issueVersionText,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.issueActionMore = issueActionMore;
    this.issueAvatar = issueAvatar;
    this.issueBottomBarContainer = issueBottomBarContainer;
    this.issueColumnCard = issueColumnCard;
    this.issueColumnRoot = issueColumnRoot;
    this.issueKey = issueKey;
    this.issueMoreContainer = issueMoreContainer;
    this.issuePriority = issuePriority;
    this.issueSummaryText = issueSummaryText;
    this.issueTime = issueTime;
    this.issueType = issueType;
    this.issueTypeKeyContainer = issueTypeKeyContainer;
    this.issueVersionText = issueVersionText;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the card itself is returned, while passing parent still lets
    // the inflater build layout params for it. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.row_agile_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileIssueBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. If issueKey were absent,
      // the four lookups before it would succeed, id would be left at R.id.issueKey, and the later
      // lookups would not run.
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

      id = R.id.issueBottomBarContainer;
      LinearLayout issueBottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueBottomBarContainer == null) {
        break missingId;
      }

      // The cast needs no id and cannot break out of the block. A root that is not a CardView
      // throws ClassCastException here, after three lookups have already run.
      CardView issueColumnCard = (CardView) rootView;

      id = R.id.issueColumn_root;
      RelativeLayout issueColumnRoot = ViewBindings.findChildViewById(rootView, id);
      if (issueColumnRoot == null) {
        break missingId;
      }

      id = R.id.issueKey;
      TextView issueKey = ViewBindings.findChildViewById(rootView, id);
      if (issueKey == null) {
        break missingId;
      }

      id = R.id.issueMoreContainer;
      FrameLayout issueMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueMoreContainer == null) {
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
      TextView issueTime = ViewBindings.findChildViewById(rootView, id);
      if (issueTime == null) {
        break missingId;
      }

      id = R.id.issueType;
      ImageView issueType = ViewBindings.findChildViewById(rootView, id);
      if (issueType == null) {
        break missingId;
      }

      id = R.id.issueTypeKeyContainer;
      LinearLayout issueTypeKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueTypeKeyContainer == null) {
        break missingId;
      }

      id = R.id.issueVersionText;
      TextView issueVersionText = ViewBindings.findChildViewById(rootView, id);
      if (issueVersionText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as issueColumnCard.
      return new RowAgileIssueBinding((CardView) rootView, issueActionMore, issueAvatar,
          issueBottomBarContainer, issueColumnCard, issueColumnRoot, issueKey, issueMoreContainer,
          issuePriority, issueSummaryText, issueTime, issueType, issueTypeKeyContainer,
          issueVersionText, status);
    }
    // Only a break reaches this line. getResourceName gives the package:id/name string, which ends
    // in id/status when only the status text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
