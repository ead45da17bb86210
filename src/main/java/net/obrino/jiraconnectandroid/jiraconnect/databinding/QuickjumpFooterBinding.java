/*
 * Binds the quickjump_footer layout, giving callers its two hide-issue switches and the container
 * used for sorting. bind looks up both switches by id, and sortByContainer is taken from the root
 * itself instead of being looked up. The private constructor is reached only after both switch
 * checks pass.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class QuickjumpFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch hideClosedIssuesSwitch;

  @NonNull
  public final Switch hideResolvedIssuesSwitch;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout sortByContainer;

  private QuickjumpFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Switch hideClosedIssuesSwitch, @NonNull Switch hideResolvedIssuesSwitch,
      @NonNull LinearLayout sortByContainer) {
    this.rootView = rootView;
    this.hideClosedIssuesSwitch = hideClosedIssuesSwitch;
    this.hideResolvedIssuesSwitch = hideResolvedIssuesSwitch;
    this.sortByContainer = sortByContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickjumpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickjumpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by hand, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.quickjump_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickjumpFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that a break leaves id naming this switch in the exception
      // message.
      id = R.id.hide_closed_issues_switch;
      Switch hideClosedIssuesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideClosedIssuesSwitch == null) {
        break missingId;
      }

      id = R.id.hide_resolved_issues_switch;
      Switch hideResolvedIssuesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideResolvedIssuesSwitch == null) {
        break missingId;
      }

      // The root layout itself is the sort-by container.
      LinearLayout sortByContainer = (LinearLayout) rootView;

      // The root is passed twice here, once as rootView and once as sortByContainer, so getRoot()
      // and sortByContainer return the same LinearLayout.
      return new QuickjumpFooterBinding((LinearLayout) rootView, hideClosedIssuesSwitch,
          hideResolvedIssuesSwitch, sortByContainer);
    }
    // Reached only if one of the two switch lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
