/*
 * Binds the spinner item layout, whose root view is itself the only TextView, so the binding
 * exposes that same view both as getRoot() and as text1.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class SpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what turns a null root into a
    // NullPointerException before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView refer to the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemLayoutBinding((TextView) rootView, text1);
  }
}
