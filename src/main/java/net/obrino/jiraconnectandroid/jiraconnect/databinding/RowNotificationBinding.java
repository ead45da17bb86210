/*
 * Binds one row_notification row, exposing the avatar, header, content, date, status views and the
 * sub-text container as typed fields. inflate builds the tree and passes it to bind, which looks
 * up eight child ids in order; layout is taken from the root by cast, not looked up. The private
 * constructor runs only after every lookup succeeds, so each field is non-null, and the first
 * missing id ends bind with a NullPointerException naming it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView from de.hdodenhof.circleimageview, so the view under avatarImage must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView editDate;

  @NonNull
  public final TextView headerText;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Declared as AppCompatTextView, not TextView, so the view under this id must be an
   * AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusImg;

  @NonNull
  public final TextView subText;

  @NonNull
  public final LinearLayout subTextContainer;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check.
   */
  private RowNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView content, @NonNull TextView editDate,
      @NonNull TextView headerText, @NonNull RelativeLayout layout, @NonNull AppCompatTextView status,
      @NonNull AppCompatImageView statusImg, @NonNull TextView subText,
      @NonNull LinearLayout subTextContainer) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.content = content;
    this.editDate = editDate;
    this.headerText = headerText;
    this.layout = layout;
    this.status = status;
    this.statusImg = statusImg;
    this.subText = subText;
    this.subTextContainer = subTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added by hand, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment
      // and a view of another type fails before the null check.
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Looked up under edit_date, which is spelled differently from the field name; the lookups
      // that follow do the same with underscores.
      id = R.id.edit_date;
      TextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root layout itself is exposed as "layout".
      RelativeLayout layout = (RelativeLayout) rootView;

      // The layout step above does not touch id, so id is set again here before the status lookup,
      // and a later break still reports the right id.
      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_img;
      AppCompatImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sub_text_container;
      LinearLayout subTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTextContainer == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here; both casts throw ClassCastException
      // if the root element has another type.
      return new RowNotificationBinding((RelativeLayout) rootView, avatarImage, content, editDate,
          headerText, layout, status, statusImg, subText, subTextContainer);
    }
    // Reached only by a break; id is then the first of the eight looked-up ids, in order, that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
