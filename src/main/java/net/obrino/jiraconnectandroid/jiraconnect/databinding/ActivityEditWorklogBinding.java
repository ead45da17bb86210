/*
 * Binds the edit-worklog screen: a start-date text and field, a delete button, a comment EditText,
 * four EditTexts named for weeks, days, hours and minutes, and further TextViews. inflate builds
 * the activity_edit_worklog tree. bind resolves all fourteen child views by ID in a fixed order,
 * stopping at the first missing one and throwing a NullPointerException with its resource name.
 * The RelativeLayout root and these fourteen views are passed to the private constructor, which
 * only stores them.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityEditWorklogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateStartedText;

  @NonNull
  public final LinearLayout dateTimeField;

  @NonNull
  public final Button deleteWorklog;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editDays;

  @NonNull
  public final EditText editHours;

  @NonNull
  public final EditText editMinutes;

  @NonNull
  public final EditText editWeeks;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewDays;

  @NonNull
  public final TextView textViewHours;

  @NonNull
  public final TextView textViewMinutes;

  @NonNull
  public final TextView textViewWeeks;

  /**
   * Parameters come in the same order bind looks the views up, which is alphabetical by field
   * name. Keep the call and the signature in step when adding a view, since many parameters share
   * a type and a swap would still compile.
   */
  private ActivityEditWorklogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateStartedText, @NonNull LinearLayout dateTimeField,
      @NonNull Button deleteWorklog, @NonNull EditText editComment, @NonNull EditText editDays,
      @NonNull EditText editHours, @NonNull EditText editMinutes, @NonNull EditText editWeeks,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textViewDays,
      @NonNull TextView textViewHours, @NonNull TextView textViewMinutes,
      @NonNull TextView textViewWeeks) {
    // The constructor only assigns and does no checks, so the non-null guarantee rests on bind
    // being its only caller.
    this.rootView = rootView;
    this.dateStartedText = dateStartedText;
    this.dateTimeField = dateTimeField;
    this.deleteWorklog = deleteWorklog;
    this.editComment = editComment;
    this.editDays = editDays;
    this.editHours = editHours;
    this.editMinutes = editMinutes;
    this.editWeeks = editWeeks;
    this.textView = textView;
    this.textView2 = textView2;
    this.textViewDays = textViewDays;
    this.textViewHours = textViewHours;
    this.textViewMinutes = textViewMinutes;
    this.textViewWeeks = textViewWeeks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWorklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWorklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from the parent.
    // addView attaches it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_worklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWorklogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    // Order decides which view the error names. If editHours and editWeeks are both absent, the
    // break happens at editHours with id still R.id.editHours, so only that one is reported.
    missingId: {
      id = R.id.dateStartedText;
      TextView dateStartedText = ViewBindings.findChildViewById(rootView, id);
      if (dateStartedText == null) {
        break missingId;
      }

      id = R.id.dateTimeField;
      LinearLayout dateTimeField = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeField == null) {
        break missingId;
      }

      id = R.id.deleteWorklog;
      Button deleteWorklog = ViewBindings.findChildViewById(rootView, id);
      if (deleteWorklog == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editDays;
      EditText editDays = ViewBindings.findChildViewById(rootView, id);
      if (editDays == null) {
        break missingId;
      }

      id = R.id.editHours;
      EditText editHours = ViewBindings.findChildViewById(rootView, id);
      if (editHours == null) {
        break missingId;
      }

      id = R.id.editMinutes;
      EditText editMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editMinutes == null) {
        break missingId;
      }

      id = R.id.editWeeks;
      EditText editWeeks = ViewBindings.findChildViewById(rootView, id);
      if (editWeeks == null) {
        break missingId;
      }

      // textView and textView2 are required like every other view, so removing either from the
      // layout makes bind throw.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewDays;
      TextView textViewDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewDays == null) {
        break missingId;
      }

      id = R.id.textViewHours;
      TextView textViewHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewHours == null) {
        break missingId;
      }

      id = R.id.textViewMinutes;
      TextView textViewMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinutes == null) {
        break missingId;
      }

      id = R.id.textViewWeeks;
      TextView textViewWeeks = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeeks == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so the @NonNull markings on the fields hold
      // for any binding that bind returns.
      return new ActivityEditWorklogBinding((RelativeLayout) rootView, dateStartedText,
          dateTimeField, deleteWorklog, editComment, editDays, editHours, editMinutes, editWeeks,
          textView, textView2, textViewDays, textViewHours, textViewMinutes, textViewWeeks);
    }
    // getResourceName turns the numeric ID into its full resource name, in package:type/entry
    // form, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
