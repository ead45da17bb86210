/*
 * Binds the ascending/descending sort layout, a LinearLayout holding two radio buttons, and
 * exposes them as final fields. inflate builds the view tree from the layout resource and passes
 * the root to bind. bind looks up each button by ID in a fixed order and constructs the binding
 * only when both are found.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SearchBasicAscDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAsc;

  @NonNull
  public final RadioButton radioDesc;

  private SearchBasicAscDescBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioAsc, @NonNull RadioButton radioDesc) {
    this.rootView = rootView;
    this.radioAsc = radioAsc;
    this.radioDesc = radioDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBasicAscDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBasicAscDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_basic_asc_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBasicAscDescBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id still
    // holds the ID being searched, so the exception names the first missing view, for example
    // radio_desc's resource when radio_asc was found but radio_desc was not.
    missingId: {
      id = R.id.radio_asc;
      RadioButton radioAsc = ViewBindings.findChildViewById(rootView, id);
      if (radioAsc == null) {
        break missingId;
      }

      id = R.id.radio_desc;
      RadioButton radioDesc = ViewBindings.findChildViewById(rootView, id);
      if (radioDesc == null) {
        break missingId;
      }

      return new SearchBasicAscDescBinding((LinearLayout) rootView, radioAsc, radioDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
