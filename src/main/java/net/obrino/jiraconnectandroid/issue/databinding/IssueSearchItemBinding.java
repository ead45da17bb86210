/*
 * Gives typed access to a swipeable issue row: a SwipeLayout root holding a content panel and left
 * and right option panels. Both inflate overloads end in bind. bind finds each of the three
 * children by id and passes it to that child's own binding class, so one call returns the whole
 * nested tree or throws at the first missing view.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSearchItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final IssueSearchNewItemBinding issueSearchItemContent;

  @NonNull
  public final IssueSearchItemLeftOptionsBinding issueSearchItemLeftOptions;

  @NonNull
  public final IssueSearchItemRightOptionsBinding issueSearchItemRightOptions;

  /**
   * The same SwipeLayout object as rootView, exposed publicly; bind passes the one cast root view
   * for both.
   */
  @NonNull
  public final SwipeLayout root;

  private IssueSearchItemBinding(@NonNull SwipeLayout rootView,
      @NonNull IssueSearchNewItemBinding issueSearchItemContent,
      @NonNull IssueSearchItemLeftOptionsBinding issueSearchItemLeftOptions,
      @NonNull IssueSearchItemRightOptionsBinding issueSearchItemRightOptions,
      @NonNull SwipeLayout root) {
    this.rootView = rootView;
    this.issueSearchItemContent = issueSearchItemContent;
    this.issueSearchItemLeftOptions = issueSearchItemLeftOptions;
    this.issueSearchItemRightOptions = issueSearchItemRightOptions;
    this.root = root;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // left to the next step, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.issue_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueSearchItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being sought; a failed lookup leaves the labelled block with id still
    // naming that view, so the error reports the first missing one.
    int id;
    missingId: {
      id = R.id.issue_search_item_content;
      View issueSearchItemContent = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemContent == null) {
        break missingId;
      }
      // Binding the content child also checks all of its own required views, so a missing
      // grandchild throws from the nested bind before the option panels are looked up.
      IssueSearchNewItemBinding binding_issueSearchItemContent = IssueSearchNewItemBinding.bind(issueSearchItemContent);

      id = R.id.issue_search_item_left_options;
      View issueSearchItemLeftOptions = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemLeftOptions == null) {
        break missingId;
      }
      IssueSearchItemLeftOptionsBinding binding_issueSearchItemLeftOptions = IssueSearchItemLeftOptionsBinding.bind(issueSearchItemLeftOptions);

      id = R.id.issue_search_item_right_options;
      View issueSearchItemRightOptions = ViewBindings.findChildViewById(rootView, id);
      if (issueSearchItemRightOptions == null) {
        break missingId;
      }
      IssueSearchItemRightOptionsBinding binding_issueSearchItemRightOptions = IssueSearchItemRightOptionsBinding.bind(issueSearchItemRightOptions);

      // Throws ClassCastException if the inflated root is not a SwipeLayout.
      SwipeLayout root = (SwipeLayout) rootView;

      return new IssueSearchItemBinding((SwipeLayout) rootView, binding_issueSearchItemContent,
          binding_issueSearchItemLeftOptions, binding_issueSearchItemRightOptions, root);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
