/*
 * Wraps a detail row with a RelativeLayout root and two text views, one for a header and one for a
 * value. Both inflate overloads end in bind, which looks up the header first and the value second.
 * The binding is constructed only when both exist; otherwise the thrown NullPointerException names
 * the first missing id.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FragmentIssueDetailFullRowlayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and assigned once, so these keep pointing at the views bind found.
   */
  @NonNull
  public final TextView issueDetailHeader;

  @NonNull
  public final TextView issueDetailValue;

  private FragmentIssueDetailFullRowlayoutHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView issueDetailHeader, @NonNull TextView issueDetailValue) {
    this.rootView = rootView;
    this.issueDetailHeader = issueDetailHeader;
    this.issueDetailValue = issueDetailValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row root. The parent only supplies layout
    // params until addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_issue_detail_full_rowlayout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueDetailFullRowlayoutHeaderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.issue_detail_header;
      TextView issueDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailHeader == null) {
        break missingId;
      }

      // Reached only if the header was found, so with both views missing, only issue_detail_header
      // appears in the error.
      id = R.id.issue_detail_value;
      TextView issueDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (issueDetailValue == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; another root type throws ClassCastException.
      return new FragmentIssueDetailFullRowlayoutHeaderBinding((RelativeLayout) rootView,
          issueDetailHeader, issueDetailValue);
    }
    // Resolves the int to its name in package:id/name form, e.g. ending in id/issue_detail_value
    // when only the value view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
