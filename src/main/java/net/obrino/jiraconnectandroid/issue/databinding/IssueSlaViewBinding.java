/*
 * Binds the issue_sla_view layout, an icon and a text, directly onto a parent that receives the
 * inflated children. inflate attaches into the given parent and then binds the parent itself. The
 * binding's root is therefore that parent, and both fields are found beneath it.
 */
package net.obrino.jiraconnectandroid.issue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.issue.R;

public final class IssueSlaViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView issueSlaIcon;

  @NonNull
  public final TextView issueSlaText;

  private IssueSlaViewBinding(@NonNull View rootView, @NonNull ImageView issueSlaIcon,
      @NonNull TextView issueSlaText) {
    this.rootView = rootView;
    this.issueSlaIcon = issueSlaIcon;
    this.issueSlaText = issueSlaText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueSlaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null argument, and the
    // inflated children need a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the children to it; the returned view is ignored because
    // bind searches from the parent.
    inflater.inflate(R.layout.issue_sla_view, parent);
    return bind(parent);
  }

  /**
   * Works on any view that already contains both ids; the icon is checked before the text, and the
   * first one absent is named in the thrown exception.
   */
  @NonNull
  public static IssueSlaViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.issue_sla_icon;
      ImageView issueSlaIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueSlaIcon == null) {
        break missingId;
      }

      id = R.id.issue_sla_text;
      TextView issueSlaText = ViewBindings.findChildViewById(rootView, id);
      if (issueSlaText == null) {
        break missingId;
      }

      return new IssueSlaViewBinding(rootView, issueSlaIcon, issueSlaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
