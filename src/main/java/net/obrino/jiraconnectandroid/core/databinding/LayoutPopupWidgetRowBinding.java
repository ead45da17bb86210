/*
 * View binding for the layout_popup_widget_row layout. The root ConstraintLayout is exposed twice,
 * through getRoot() and the public root field, alongside the text view. inflate() creates the row
 * and optionally attaches it. bind() requires the text child and throws a NullPointerException
 * naming the id if it is absent.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class LayoutPopupWidgetRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the bound view, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView text;

  private LayoutPopupWidgetRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupWidgetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupWidgetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind() always receives the row itself. A null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.layout_popup_widget_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupWidgetRowBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root that is not a ConstraintLayout fails with a
    // ClassCastException before any missing-view check.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutPopupWidgetRowBinding((ConstraintLayout) rootView, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
