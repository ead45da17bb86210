/*
 * Binds the epic_list_row layout, a RelativeLayout root holding two TextViews, colorView and
 * summaryText. inflate builds the view tree and passes its root to bind, which looks up colorView
 * first and then summaryText. A binding is returned only when both are found; otherwise a
 * NullPointerException reports the first missing ID by its resource name.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class EpicListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorView;

  @NonNull
  public final TextView summaryText;

  private EpicListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView colorView,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpicListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpicListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives suitable layout params without attaching; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.epic_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpicListRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the absent view; with both views
    // missing, colorView is reported.
    int id;
    missingId: {
      id = R.id.colorView;
      TextView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new EpicListRowBinding((RelativeLayout) rootView, colorView, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
