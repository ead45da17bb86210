/*
 * Binds the quickjump_send_logs layout, whose only child the binding exposes is a label TextView.
 * bind finds that label and builds the binding through the private constructor, or throws naming
 * its id when it is missing.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class QuickjumpSendLogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private QuickjumpSendLogsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickjumpSendLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickjumpSendLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.quickjump_send_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickjumpSendLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same R.id.label used by the quickjump row layout; lookups search only under this
      // rootView, so sharing the id across layouts does not clash.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new QuickjumpSendLogsBinding((LinearLayout) rootView, label);
    }
    // The message carries the resource name for id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
