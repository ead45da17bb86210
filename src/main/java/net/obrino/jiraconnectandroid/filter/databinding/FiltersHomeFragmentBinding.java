/*
 * Holds typed references to the filters_home_fragment layout: a NestedScrollView root containing
 * three DistributedFlexboxLayout containers, three TextView overlines, three ShortcutWidget
 * actions, a starred edit button, an empty-message CardView, and ConstraintLayout Barrier and
 * Group helpers. inflate creates the tree and calls bind, which resolves thirteen children by id
 * in a fixed order, takes the scroll view from the root itself, and throws naming the first
 * missing id. A successful bind therefore sets every field, with rootView and filtersHomeScroll
 * being the same object.
 */
package net.obrino.jiraconnectandroid.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.filter.R;
import net.obrino.jiraconnectandroid.filter.shortcuts.DistributedFlexboxLayout;
import net.obrino.jiraconnectandroid.filter.shortcuts.ShortcutWidget;

public final class FiltersHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout helper, looked up like any other child, so bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final DistributedFlexboxLayout filtersHomeDefaultFiltersContainer;

  @NonNull
  public final TextView filtersHomeDefaultFiltersOverline;

  /**
   * These ShortcutWidget fields are children found by id, unlike FiltersHomeFilterItemBinding,
   * where a ShortcutWidget is the root.
   */
  @NonNull
  public final ShortcutWidget filtersHomeOpenActivityStreamAction;

  @NonNull
  public final ShortcutWidget filtersHomeOpenAllFiltersAction;

  @NonNull
  public final DistributedFlexboxLayout filtersHomeOtherActionContainer;

  @NonNull
  public final TextView filtersHomeOtherActionsOverline;

  @NonNull
  public final ShortcutWidget filtersHomeScanIssueKeyAction;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot() return the
   * same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView filtersHomeScroll;

  @NonNull
  public final AppCompatButton filtersHomeStarredEditButton;

  @NonNull
  public final DistributedFlexboxLayout filtersHomeStarredFiltersContainer;

  @NonNull
  public final CardView filtersHomeStarredFiltersEmptyMessageContainer;

  @NonNull
  public final TextView filtersHomeStarredFiltersOverline;

  /**
   * Like barrier, a ConstraintLayout helper that must exist for bind to succeed.
   */
  @NonNull
  public final Group group;

  /**
   * Private; only bind calls it, after every argument has been checked non-null.
   */
  private FiltersHomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier,
      @NonNull DistributedFlexboxLayout filtersHomeDefaultFiltersContainer,
      @NonNull TextView filtersHomeDefaultFiltersOverline,
      @NonNull ShortcutWidget filtersHomeOpenActivityStreamAction,
      @NonNull ShortcutWidget filtersHomeOpenAllFiltersAction,
      @NonNull DistributedFlexboxLayout filtersHomeOtherActionContainer,
      @NonNull TextView filtersHomeOtherActionsOverline,
      @NonNull ShortcutWidget filtersHomeScanIssueKeyAction,
      @NonNull NestedScrollView filtersHomeScroll,
      @NonNull AppCompatButton filtersHomeStarredEditButton,
      @NonNull DistributedFlexboxLayout filtersHomeStarredFiltersContainer,
      @NonNull CardView filtersHomeStarredFiltersEmptyMessageContainer,
      @NonNull TextView filtersHomeStarredFiltersOverline, @NonNull Group group) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.filtersHomeDefaultFiltersContainer = filtersHomeDefaultFiltersContainer;
    this.filtersHomeDefaultFiltersOverline = filtersHomeDefaultFiltersOverline;
    this.filtersHomeOpenActivityStreamAction = filtersHomeOpenActivityStreamAction;
    this.filtersHomeOpenAllFiltersAction = filtersHomeOpenAllFiltersAction;
    this.filtersHomeOtherActionContainer = filtersHomeOtherActionContainer;
    this.filtersHomeOtherActionsOverline = filtersHomeOtherActionsOverline;
    this.filtersHomeScanIssueKeyAction = filtersHomeScanIssueKeyAction;
    this.filtersHomeScroll = filtersHomeScroll;
    this.filtersHomeStarredEditButton = filtersHomeStarredEditButton;
    this.filtersHomeStarredFiltersContainer = filtersHomeStarredFiltersContainer;
    this.filtersHomeStarredFiltersEmptyMessageContainer = filtersHomeStarredFiltersEmptyMessageContainer;
    this.filtersHomeStarredFiltersOverline = filtersHomeStarredFiltersOverline;
    this.group = group;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only supplies layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.filters_home_fragment, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report the id that was last looked up.
    int id;
    // Lookups run top to bottom and the first null breaks out with id still set to that view's id;
    // for example, if everything through the scan action is present but the starred edit button is
    // missing, id holds filters_home_starred_edit_button when the block exits.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.filters_home_default_filters_container;
      DistributedFlexboxLayout filtersHomeDefaultFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeDefaultFiltersContainer == null) {
        break missingId;
      }

      id = R.id.filters_home_default_filters_overline;
      TextView filtersHomeDefaultFiltersOverline = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeDefaultFiltersOverline == null) {
        break missingId;
      }

      id = R.id.filters_home_open_activity_stream_action;
      ShortcutWidget filtersHomeOpenActivityStreamAction = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeOpenActivityStreamAction == null) {
        break missingId;
      }

      id = R.id.filters_home_open_all_filters_action;
      ShortcutWidget filtersHomeOpenAllFiltersAction = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeOpenAllFiltersAction == null) {
        break missingId;
      }

      id = R.id.filters_home_other_action_container;
      DistributedFlexboxLayout filtersHomeOtherActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeOtherActionContainer == null) {
        break missingId;
      }

      id = R.id.filters_home_other_actions_overline;
      TextView filtersHomeOtherActionsOverline = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeOtherActionsOverline == null) {
        break missingId;
      }

      id = R.id.filters_home_scan_issue_key_action;
      ShortcutWidget filtersHomeScanIssueKeyAction = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeScanIssueKeyAction == null) {
        break missingId;
      }

      // The scroll view is the root itself, so id is not changed here. A root that is not a
      // NestedScrollView throws ClassCastException at this cast, but only once the eight lookups
      // above succeed; a missing view among them is reported first.
      NestedScrollView filtersHomeScroll = (NestedScrollView) rootView;

      id = R.id.filters_home_starred_edit_button;
      AppCompatButton filtersHomeStarredEditButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeStarredEditButton == null) {
        break missingId;
      }

      id = R.id.filters_home_starred_filters_container;
      DistributedFlexboxLayout filtersHomeStarredFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeStarredFiltersContainer == null) {
        break missingId;
      }

      id = R.id.filters_home_starred_filters_empty_message_container;
      CardView filtersHomeStarredFiltersEmptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeStarredFiltersEmptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.filters_home_starred_filters_overline;
      TextView filtersHomeStarredFiltersOverline = ViewBindings.findChildViewById(rootView, id);
      if (filtersHomeStarredFiltersOverline == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all thirteen ids resolved.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root cast repeats the one above and cannot fail here, since that one already passed.
      return new FiltersHomeFragmentBinding((NestedScrollView) rootView, barrier,
          filtersHomeDefaultFiltersContainer, filtersHomeDefaultFiltersOverline,
          filtersHomeOpenActivityStreamAction, filtersHomeOpenAllFiltersAction,
          filtersHomeOtherActionContainer, filtersHomeOtherActionsOverline,
          filtersHomeScanIssueKeyAction, filtersHomeScroll, filtersHomeStarredEditButton,
          filtersHomeStarredFiltersContainer, filtersHomeStarredFiltersEmptyMessageContainer,
          filtersHomeStarredFiltersOverline, group);
    }
    // getResourceName gives the package:id/name form, for example one ending in id/group when the
    // Group is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
