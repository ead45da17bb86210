/*
 * Wraps the fragment_plan layout, exposing only its root LinearLayout; inflate builds the tree and
 * bind wraps it without looking up any children.
 */
package net.obrino.jiraconnectandroid.agile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.obrino.jiraconnectandroid.agile.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top view of the tree is not a LinearLayout.
    return new FragmentPlanBinding((LinearLayout) rootView);
  }
}
