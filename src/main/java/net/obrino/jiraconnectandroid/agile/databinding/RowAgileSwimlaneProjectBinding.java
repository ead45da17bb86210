/*
 * Binds the swimlane project row layout. inflate builds the view tree, and bind finds the title
 * and value text views under a ConstraintLayout root and returns one object that holds them. The
 * root is stored both as rootView, returned by getRoot, and as swimlaneRoot.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileSwimlaneProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout swimlaneRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private RowAgileSwimlaneProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout swimlaneRoot, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.swimlaneRoot = swimlaneRoot;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileSwimlaneProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileSwimlaneProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params from the parent while
    // returning the row itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_agile_swimlane_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileSwimlaneProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails with ClassCastException before any lookup.
      ConstraintLayout swimlaneRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RowAgileSwimlaneProjectBinding((ConstraintLayout) rootView, swimlaneRoot, title,
          value);
    }
    // Lookups run title then value, so when both are missing only the title id appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
