/*
 * Wraps the view tree of the abengoa_labels_bottom_layout resource in typed references. inflate
 * builds the tree and hands its root to bind, which finds the EditText and ImageButton by ID and
 * stores them with the RelativeLayout root. The constructor is private and only bind calls it, so
 * a binding exists only once both views are found. Every field is final, so a binding never
 * changes after bind returns.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class AbengoaLabelsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton imageButton;

  private AbengoaLabelsBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editText, @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbengoaLabelsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbengoaLabelsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout parameters from the
    // parent. The root is added afterwards only if asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.abengoa_labels_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbengoaLabelsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The cast assumes the top view is a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-ID error.
      return new AbengoaLabelsBottomLayoutBinding((RelativeLayout) rootView, editText, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
