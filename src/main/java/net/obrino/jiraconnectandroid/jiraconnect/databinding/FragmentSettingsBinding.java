/*
 * Holds typed references to the views of the settings screen layout, whose root is a ScrollView.
 * inflate builds the view tree from R.layout.fragment_settings and passes its root to bind. bind
 * finds each of the 43 required descendants by id and hands them, with the root, to the private
 * constructor. Callers then read the public final fields and getRoot. If any id is absent, bind
 * stops at the first missing one and throws a NullPointerException naming that id, so a half-bound
 * object is never returned.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the supplied root to that type. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The landscape column settings are a LinearLayout row plus two TextViews. Fields follow the
   * same order as the constructor parameters and the lookups in bind, so adding a view means
   * touching all three places consistently.
   */
  @NonNull
  public final LinearLayout agileColumnsLandscapeAmountLayout;

  @NonNull
  public final TextView agileColumnsLandscapeAmountText;

  @NonNull
  public final TextView agileColumnsLandscapeModeText;

  /**
   * The portrait counterparts of the three landscape views above, bound from ids of the same
   * names.
   */
  @NonNull
  public final LinearLayout agileColumnsPortraitAmountLayout;

  @NonNull
  public final TextView agileColumnsPortraitAmountText;

  @NonNull
  public final TextView agileColumnsPortraitModeText;

  /**
   * Declared as TextView. The assignment in bind casts the found view to TextView, so the layout
   * element with id avatarImage must be a TextView or a subclass, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView avatarImage;

  /**
   * The three CardView fields come from the underscored ids card_view, card_view3 and card_view4.
   * The field names are their camel-cased forms.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  /**
   * The four default-selection rows (agile board, dashboard, JSD project, project) each have the
   * same shape: a LinearLayout container, a label TextView and a value TextView.
   */
  @NonNull
  public final LinearLayout defaultAgileBoardLayout;

  @NonNull
  public final TextView defaultAgileBoardText;

  @NonNull
  public final TextView defaultAgileBoardValueText;

  @NonNull
  public final LinearLayout defaultDashboardLayout;

  @NonNull
  public final TextView defaultDashboardText;

  @NonNull
  public final TextView defaultDashboardValueText;

  @NonNull
  public final LinearLayout defaultJSDProjectLayout;

  @NonNull
  public final TextView defaultJSDProjectText;

  @NonNull
  public final TextView defaultJSDProjectValueText;

  @NonNull
  public final LinearLayout defaultProjectLayout;

  @NonNull
  public final TextView defaultProjectText;

  @NonNull
  public final TextView defaultProjectValueText;

  /**
   * LinearLayout bound from id iLikeApp.
   */
  @NonNull
  public final LinearLayout iLikeApp;

  /**
   * Spinner bound from id languageSpinner. Its label is languageText just below.
   */
  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextView languageText;

  /**
   * Switch bound from id new_agile_enabled.
   */
  @NonNull
  public final Switch newAgileEnabled;

  /**
   * First of sixteen Switch fields bound from ids of the form pn_..._switch. Each is a separate
   * required lookup in bind, so removing any one from the layout makes binding throw.
   */
  @NonNull
  public final Switch pnCommentAddedSwitch;

  @NonNull
  public final Switch pnCommentModifiedSwitch;

  @NonNull
  public final Switch pnGenericEventSwitch;

  @NonNull
  public final Switch pnIssueAssignedSwitch;

  @NonNull
  public final Switch pnIssueClosedSwitch;

  @NonNull
  public final Switch pnIssueCreatedSwitch;

  @NonNull
  public final Switch pnIssueDeletedSwitch;

  @NonNull
  public final Switch pnIssueMovedSwitch;

  @NonNull
  public final Switch pnIssueReopenedSwitch;

  @NonNull
  public final Switch pnIssueResolvedSwitch;

  @NonNull
  public final Switch pnIssueUpdatedSwitch;

  @NonNull
  public final Switch pnWorkStartedSwitch;

  @NonNull
  public final Switch pnWorkStoppedSwitch;

  @NonNull
  public final Switch pnWorklogAddedSwitch;

  @NonNull
  public final Switch pnWorklogDeletedSwitch;

  @NonNull
  public final Switch pnWorklogUpdatedSwitch;

  /**
   * Last required view. Its lookup is also the last step in bind before construction.
   */
  @NonNull
  public final LinearLayout reportProblem;

  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout agileColumnsLandscapeAmountLayout,
      @NonNull TextView agileColumnsLandscapeAmountText,
      @NonNull TextView agileColumnsLandscapeModeText,
      @NonNull LinearLayout agileColumnsPortraitAmountLayout,
      @NonNull TextView agileColumnsPortraitAmountText,
      @NonNull TextView agileColumnsPortraitModeText, @NonNull TextView avatarImage,
      @NonNull CardView cardView, @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull LinearLayout defaultAgileBoardLayout, @NonNull TextView defaultAgileBoardText,
      @NonNull TextView defaultAgileBoardValueText, @NonNull LinearLayout defaultDashboardLayout,
      @NonNull TextView defaultDashboardText, @NonNull TextView defaultDashboardValueText,
      @NonNull LinearLayout defaultJSDProjectLayout, @NonNull TextView defaultJSDProjectText,
      @NonNull TextView defaultJSDProjectValueText, @NonNull LinearLayout defaultProjectLayout,
      @NonNull TextView defaultProjectText, @NonNull TextView defaultProjectValueText,
      @NonNull LinearLayout iLikeApp, @NonNull Spinner languageSpinner,
      @NonNull TextView languageText, @NonNull Switch newAgileEnabled,
      @NonNull Switch pnCommentAddedSwitch, @NonNull Switch pnCommentModifiedSwitch,
      @NonNull Switch pnGenericEventSwitch, @NonNull Switch pnIssueAssignedSwitch,
      @NonNull Switch pnIssueClosedSwitch, @NonNull Switch pnIssueCreatedSwitch,
      @NonNull Switch pnIssueDeletedSwitch, @NonNull Switch pnIssueMovedSwitch,
      @NonNull Switch pnIssueReopenedSwitch, @NonNull Switch pnIssueResolvedSwitch,
      @NonNull Switch pnIssueUpdatedSwitch, @NonNull Switch pnWorkStartedSwitch,
      @NonNull Switch pnWorkStoppedSwitch, @NonNull Switch pnWorklogAddedSwitch,
      @NonNull Switch pnWorklogDeletedSwitch, @NonNull Switch pnWorklogUpdatedSwitch,
      @NonNull LinearLayout reportProblem) {
    // Plain one-to-one stores. Each field is final, so the references are fixed for the life of
    // the binding.
    this.rootView = rootView;
    this.agileColumnsLandscapeAmountLayout = agileColumnsLandscapeAmountLayout;
    this.agileColumnsLandscapeAmountText = agileColumnsLandscapeAmountText;
    this.agileColumnsLandscapeModeText = agileColumnsLandscapeModeText;
    this.agileColumnsPortraitAmountLayout = agileColumnsPortraitAmountLayout;
    this.agileColumnsPortraitAmountText = agileColumnsPortraitAmountText;
    this.agileColumnsPortraitModeText = agileColumnsPortraitModeText;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.defaultAgileBoardLayout = defaultAgileBoardLayout;
    this.defaultAgileBoardText = defaultAgileBoardText;
    this.defaultAgileBoardValueText = defaultAgileBoardValueText;
    this.defaultDashboardLayout = defaultDashboardLayout;
    this.defaultDashboardText = defaultDashboardText;
    this.defaultDashboardValueText = defaultDashboardValueText;
    this.defaultJSDProjectLayout = defaultJSDProjectLayout;
    this.defaultJSDProjectText = defaultJSDProjectText;
    this.defaultJSDProjectValueText = defaultJSDProjectValueText;
    this.defaultProjectLayout = defaultProjectLayout;
    this.defaultProjectText = defaultProjectText;
    this.defaultProjectValueText = defaultProjectValueText;
    this.iLikeApp = iLikeApp;
    this.languageSpinner = languageSpinner;
    this.languageText = languageText;
    this.newAgileEnabled = newAgileEnabled;
    this.pnCommentAddedSwitch = pnCommentAddedSwitch;
    this.pnCommentModifiedSwitch = pnCommentModifiedSwitch;
    this.pnGenericEventSwitch = pnGenericEventSwitch;
    this.pnIssueAssignedSwitch = pnIssueAssignedSwitch;
    this.pnIssueClosedSwitch = pnIssueClosedSwitch;
    this.pnIssueCreatedSwitch = pnIssueCreatedSwitch;
    this.pnIssueDeletedSwitch = pnIssueDeletedSwitch;
    this.pnIssueMovedSwitch = pnIssueMovedSwitch;
    this.pnIssueReopenedSwitch = pnIssueReopenedSwitch;
    this.pnIssueResolvedSwitch = pnIssueResolvedSwitch;
    this.pnIssueUpdatedSwitch = pnIssueUpdatedSwitch;
    this.pnWorkStartedSwitch = pnWorkStartedSwitch;
    this.pnWorkStoppedSwitch = pnWorkStoppedSwitch;
    this.pnWorklogAddedSwitch = pnWorklogAddedSwitch;
    this.pnWorklogDeletedSwitch = pnWorklogDeletedSwitch;
    this.pnWorklogUpdatedSwitch = pnWorklogUpdatedSwitch;
    this.reportProblem = reportProblem;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root is therefore not added to any
   * container, and no parent layout parameters are applied during inflation.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent afterward. Inflation itself
   * never attaches.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout's own root, and bind would then search and cast the wrong view. A non-null parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the root is already in the parent when lookups run.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView that contains every required id among its descendants. The cast
   * at construction throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails, id still holds the id of the view that was
    // not found.
    int id;
    // Labeled block. Any break jumps past the return statement straight to the error path that
    // reports id.
    missingId: {
      // Lookups run in field order and the first failure ends them. For example, if
      // languageSpinner is absent, lookups 1 through 23 succeed, id becomes R.id.languageSpinner
      // at the 24th, its result is null, and the remaining 19 lookups are skipped.
      id = R.id.agileColumnsLandscapeAmountLayout;
      // findChildViewById searches the descendants of rootView for the id. The result is assigned
      // to the declared type, which fixes what class the layout element must have.
      LinearLayout agileColumnsLandscapeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsLandscapeAmountLayout == null) {
        break missingId;
      }

      id = R.id.agileColumnsLandscapeAmountText;
      TextView agileColumnsLandscapeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsLandscapeAmountText == null) {
        break missingId;
      }

      id = R.id.agileColumnsLandscapeModeText;
      TextView agileColumnsLandscapeModeText = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsLandscapeModeText == null) {
        break missingId;
      }

      id = R.id.agileColumnsPortraitAmountLayout;
      LinearLayout agileColumnsPortraitAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsPortraitAmountLayout == null) {
        break missingId;
      }

      id = R.id.agileColumnsPortraitAmountText;
      TextView agileColumnsPortraitAmountText = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsPortraitAmountText == null) {
        break missingId;
      }

      id = R.id.agileColumnsPortraitModeText;
      TextView agileColumnsPortraitModeText = ViewBindings.findChildViewById(rootView, id);
      if (agileColumnsPortraitModeText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      TextView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Resource ids use underscores (card_view) while the local and field names are camel case
      // (cardView). Keep both in sync when renaming.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.card_view4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.defaultAgileBoardLayout;
      LinearLayout defaultAgileBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAgileBoardLayout == null) {
        break missingId;
      }

      id = R.id.defaultAgileBoardText;
      TextView defaultAgileBoardText = ViewBindings.findChildViewById(rootView, id);
      if (defaultAgileBoardText == null) {
        break missingId;
      }

      id = R.id.defaultAgileBoardValueText;
      TextView defaultAgileBoardValueText = ViewBindings.findChildViewById(rootView, id);
      if (defaultAgileBoardValueText == null) {
        break missingId;
      }

      id = R.id.defaultDashboardLayout;
      LinearLayout defaultDashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDashboardLayout == null) {
        break missingId;
      }

      id = R.id.defaultDashboardText;
      TextView defaultDashboardText = ViewBindings.findChildViewById(rootView, id);
      if (defaultDashboardText == null) {
        break missingId;
      }

      id = R.id.defaultDashboardValueText;
      TextView defaultDashboardValueText = ViewBindings.findChildViewById(rootView, id);
      if (defaultDashboardValueText == null) {
        break missingId;
      }

      id = R.id.defaultJSDProjectLayout;
      LinearLayout defaultJSDProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultJSDProjectLayout == null) {
        break missingId;
      }

      id = R.id.defaultJSDProjectText;
      TextView defaultJSDProjectText = ViewBindings.findChildViewById(rootView, id);
      if (defaultJSDProjectText == null) {
        break missingId;
      }

      id = R.id.defaultJSDProjectValueText;
      TextView defaultJSDProjectValueText = ViewBindings.findChildViewById(rootView, id);
      if (defaultJSDProjectValueText == null) {
        break missingId;
      }

      id = R.id.defaultProjectLayout;
      LinearLayout defaultProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultProjectLayout == null) {
        break missingId;
      }

      id = R.id.defaultProjectText;
      TextView defaultProjectText = ViewBindings.findChildViewById(rootView, id);
      if (defaultProjectText == null) {
        break missingId;
      }

      id = R.id.defaultProjectValueText;
      TextView defaultProjectValueText = ViewBindings.findChildViewById(rootView, id);
      if (defaultProjectValueText == null) {
        break missingId;
      }

      id = R.id.iLikeApp;
      LinearLayout iLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (iLikeApp == null) {
        break missingId;
      }

      // Bound as a Spinner, so the layout element must be a Spinner or subclass.
      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // The switch lookups from here to the worklog ones follow the same pattern: a Switch per id,
      // with a break on null.
      id = R.id.new_agile_enabled;
      Switch newAgileEnabled = ViewBindings.findChildViewById(rootView, id);
      if (newAgileEnabled == null) {
        break missingId;
      }

      // The sixteen pn_ switches are looked up in this fixed order. The first one missing decides
      // the id reported in the exception.
      id = R.id.pn_comment_added_switch;
      Switch pnCommentAddedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnCommentAddedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_comment_modified_switch;
      Switch pnCommentModifiedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnCommentModifiedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_generic_event_switch;
      Switch pnGenericEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnGenericEventSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_assigned_switch;
      Switch pnIssueAssignedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueAssignedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_closed_switch;
      Switch pnIssueClosedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueClosedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_created_switch;
      Switch pnIssueCreatedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueCreatedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_deleted_switch;
      Switch pnIssueDeletedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueDeletedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_moved_switch;
      Switch pnIssueMovedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueMovedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_reopened_switch;
      Switch pnIssueReopenedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueReopenedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_resolved_switch;
      Switch pnIssueResolvedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueResolvedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_issue_updated_switch;
      Switch pnIssueUpdatedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnIssueUpdatedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_work_started_switch;
      Switch pnWorkStartedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnWorkStartedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_work_stopped_switch;
      Switch pnWorkStoppedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnWorkStoppedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_worklog_added_switch;
      Switch pnWorklogAddedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnWorklogAddedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_worklog_deleted_switch;
      Switch pnWorklogDeletedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnWorklogDeletedSwitch == null) {
        break missingId;
      }

      id = R.id.pn_worklog_updated_switch;
      Switch pnWorklogUpdatedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pnWorklogUpdatedSwitch == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below proves all 43 views were found.
      id = R.id.reportProblem;
      LinearLayout reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root is cast to
      // ScrollView here. Swapping two same-typed arguments, such as two TextViews, would compile
      // but bind the wrong views.
      return new FragmentSettingsBinding((ScrollView) rootView, agileColumnsLandscapeAmountLayout,
          agileColumnsLandscapeAmountText, agileColumnsLandscapeModeText,
          agileColumnsPortraitAmountLayout, agileColumnsPortraitAmountText,
          agileColumnsPortraitModeText, avatarImage, cardView, cardView3, cardView4,
          defaultAgileBoardLayout, defaultAgileBoardText, defaultAgileBoardValueText,
          defaultDashboardLayout, defaultDashboardText, defaultDashboardValueText,
          defaultJSDProjectLayout, defaultJSDProjectText, defaultJSDProjectValueText,
          defaultProjectLayout, defaultProjectText, defaultProjectValueText, iLikeApp,
          languageSpinner, languageText, newAgileEnabled, pnCommentAddedSwitch,
          pnCommentModifiedSwitch, pnGenericEventSwitch, pnIssueAssignedSwitch,
          pnIssueClosedSwitch, pnIssueCreatedSwitch, pnIssueDeletedSwitch, pnIssueMovedSwitch,
          pnIssueReopenedSwitch, pnIssueResolvedSwitch, pnIssueUpdatedSwitch, pnWorkStartedSwitch,
          pnWorkStoppedSwitch, pnWorklogAddedSwitch, pnWorklogDeletedSwitch, pnWorklogUpdatedSwitch,
          reportProblem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing languageText yields a name ending in id/languageText.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than leaving a null in a @NonNull field to crash later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
