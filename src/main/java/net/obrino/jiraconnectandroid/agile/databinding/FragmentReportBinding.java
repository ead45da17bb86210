/*
 * Wraps the fragment_report layout, whose root LinearLayout is exposed both through getRoot and
 * through the public report field. There are no child lookups, so bind succeeds for any non-null
 * LinearLayout.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout report;

  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout report) {
    this.rootView = rootView;
    // report always holds the same object as rootView, because bind passes one view for both.
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Rejects null up front, because the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout report = (LinearLayout) rootView;

    return new FragmentReportBinding((LinearLayout) rootView, report);
  }
}
