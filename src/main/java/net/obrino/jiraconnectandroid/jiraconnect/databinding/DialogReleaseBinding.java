/*
 * Binds the dialog_release layout, whose root is a TableLayout holding one TextView and three
 * LinearLayouts. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by ID in a fixed order and returns a binding only when all four exist; the first
 * missing one raises a NullPointerException carrying its resource name. The fields are final, so
 * each binding stays tied to the views it was built from.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class DialogReleaseBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final LinearLayout releaseDateText;

  @NonNull
  public final LinearLayout releaseDescription;

  @NonNull
  public final LinearLayout versionName;

  private DialogReleaseBinding(@NonNull TableLayout rootView, @NonNull TextView dialogDescription,
      @NonNull LinearLayout releaseDateText, @NonNull LinearLayout releaseDescription,
      @NonNull LinearLayout versionName) {
    this.rootView = rootView;
    this.dialogDescription = dialogDescription;
    this.releaseDateText = releaseDateText;
    this.releaseDescription = releaseDescription;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that on break it still identifies the missing
    // view; if versionName alone were absent, the message would name R.id.versionName after the
    // first three lookups succeed.
    int id;
    missingId: {
      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.releaseDateText;
      LinearLayout releaseDateText = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateText == null) {
        break missingId;
      }

      id = R.id.releaseDescription;
      LinearLayout releaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (releaseDescription == null) {
        break missingId;
      }

      id = R.id.versionName;
      LinearLayout versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TableLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new DialogReleaseBinding((TableLayout) rootView, dialogDescription, releaseDateText,
          releaseDescription, versionName);
    }
    // This is reached only through a break, so id always names a real lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
