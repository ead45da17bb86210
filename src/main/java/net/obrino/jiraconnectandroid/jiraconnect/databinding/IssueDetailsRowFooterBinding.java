/*
 * Binds the issue_details_row_footer layout, a LinearLayout root, to typed fields for an icon, a
 * text view and a progress bar. inflate loads the layout and hands the root to bind, which looks
 * up the three children by id in order and throws on the first that is missing. Once returned, the
 * binding holds fixed references to all four views.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class IssueDetailsRowFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerStartIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private IssueDetailsRowFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerStartIcon, @NonNull TextView headerText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.footerStartIcon = footerStartIcon;
    this.headerText = headerText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueDetailsRowFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueDetailsRowFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; a true attachToParent requires a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.issue_details_row_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueDetailsRowFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a failure names the view that broke the chain: with
    // footer_start_icon found but header_text missing, the message names header_text and
    // progressBar is never looked up.
    missingId: {
      id = R.id.footer_start_icon;
      ImageView footerStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerStartIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new IssueDetailsRowFooterBinding((LinearLayout) rootView, footerStartIcon, headerText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
