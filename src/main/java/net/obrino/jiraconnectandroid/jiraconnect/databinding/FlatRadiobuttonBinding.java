/*
 * Wraps the flat_radiobutton layout, whose root view is itself the RadioButton, so there are no
 * children to look up. Both inflate overloads end in bind, which checks for null and casts the
 * root.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class FlatRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private FlatRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FlatRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlatRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the RadioButton matching layout params without attaching it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.flat_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlatRadiobuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RadioButton.
    return new FlatRadiobuttonBinding((RadioButton) rootView);
  }
}
