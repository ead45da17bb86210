/*
 * Binds the swimlane string row layout, whose ConstraintLayout root holds one required
 * AppCompatTextView. inflate builds the tree from the layout and bind wraps it. With a single
 * child to find, bind checks it directly instead of leaving a labeled block.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileSwimlaneStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout swimlaneStringRoot;

  @NonNull
  public final AppCompatTextView swimlaneStringText;

  private RowAgileSwimlaneStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout swimlaneStringRoot,
      @NonNull AppCompatTextView swimlaneStringText) {
    this.rootView = rootView;
    this.swimlaneStringRoot = swimlaneStringRoot;
    this.swimlaneStringText = swimlaneStringText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileSwimlaneStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileSwimlaneStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is separate, so the returned binding wraps
    // the row root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_agile_swimlane_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileSwimlaneStringBinding bind(@NonNull View rootView) {
    // Both rootView and swimlaneStringRoot refer to this one cast root.
    ConstraintLayout swimlaneStringRoot = (ConstraintLayout) rootView;

    int id = R.id.swimlaneStringText;
    AppCompatTextView swimlaneStringText = ViewBindings.findChildViewById(rootView, id);
    if (swimlaneStringText == null) {
      // The resource name is read only on failure, so nothing is looked up when the text view is
      // present.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowAgileSwimlaneStringBinding((ConstraintLayout) rootView, swimlaneStringRoot,
        swimlaneStringText);
  }
}
