/*
 * Binds the advanced_jql_mode_layout layout: a LinearLayout root holding one
 * MultiAutoCompleteTextView, advancedJQLTextView. bind must find that view before it builds the
 * object, and both inflate forms end in bind.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * A view binding.
 */
public final class AdvancedJqlModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiAutoCompleteTextView advancedJQLTextView;

  private AdvancedJqlModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MultiAutoCompleteTextView advancedJQLTextView) {
    this.rootView = rootView;
    this.advancedJQLTextView = advancedJQLTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedJqlModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedJqlModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps attachment under this method's
    // control. The optional addView after it is what joins the view to the tree.
    View root = inflater.inflate(R.layout.advanced_jql_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedJqlModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single exit. If advancedJQLTextView is
    // absent, id still holds its id when control reaches the error path.
    missingId: {
      id = R.id.advancedJQLTextView;
      MultiAutoCompleteTextView advancedJQLTextView = ViewBindings.findChildViewById(rootView, id);
      if (advancedJQLTextView == null) {
        break missingId;
      }

      return new AdvancedJqlModeLayoutBinding((LinearLayout) rootView, advancedJQLTextView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
