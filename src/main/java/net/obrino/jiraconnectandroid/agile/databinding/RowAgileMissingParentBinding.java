/*
 * Wraps the row_agile_missing_parent layout, exposing only its root ConstraintLayout. bind
 * performs no child lookups, so it fails only on null or on a root of another class.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.agile.R;

public final class RowAgileMissingParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowAgileMissingParentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgileMissingParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgileMissingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned, then adds it to parent only when asked; in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.row_agile_missing_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgileMissingParentBinding bind(@NonNull View rootView) {
    // A null view would pass the cast, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowAgileMissingParentBinding((ConstraintLayout) rootView);
  }
}
