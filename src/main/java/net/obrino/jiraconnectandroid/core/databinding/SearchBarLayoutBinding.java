/*
 * Binds search_bar_layout: a cancel button and a SearchView inside a ConstraintLayout root, which
 * is also exposed as searchToolbar. inflate creates the views and passes them to bind. bind finds
 * the button and the SearchView by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package net.obrino.jiraconnectandroid.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.core.R;

public final class SearchBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton searchCancelBtn;

  @NonNull
  public final ConstraintLayout searchToolbar;

  @NonNull
  public final SearchView searchView;

  private SearchBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton searchCancelBtn, @NonNull ConstraintLayout searchToolbar,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchCancelBtn = searchCancelBtn;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, addView attaches it and parent must not be
    // null.
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is set before each search, so a break leaves it naming the absent view. searchCancelBtn
    // is checked before searchView.
    missingId: {
      id = R.id.searchCancelBtn;
      AppCompatButton searchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBtn == null) {
        break missingId;
      }

      // Not a lookup: searchToolbar is rootView itself, so id still holds searchCancelBtn's id
      // here. A non-ConstraintLayout root throws ClassCastException at this cast.
      ConstraintLayout searchToolbar = (ConstraintLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView and searchToolbar are passed as the same ConstraintLayout.
      return new SearchBarLayoutBinding((ConstraintLayout) rootView, searchCancelBtn,
          searchToolbar, searchView);
    }
    // Only a failed lookup reaches this point, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
