/*
 * Binds the login screen's layout to typed fields so callers reach each named child view without
 * looking it up again. Callers start with one of the two inflate methods, or call bind directly on
 * a view that is already inflated. bind looks up all twenty child views, hands them to the private
 * constructor and returns the finished object. If any lookup fails, it stops and throws instead of
 * returning a half-filled binding. Each field is final, so a binding always refers to one view
 * tree; inflating again yields a new binding.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.obrino.jiraconnectandroid.jiraconnect.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its RelativeLayout type comes from the cast in bind,
   * so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final LinearLayout captchaView;

  @NonNull
  public final LinearLayout controlView;

  @NonNull
  public final TextView documentationText;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final Switch keepMeLoggedInSwitch;

  @NonNull
  public final LinearLayout myRectangleView;

  @NonNull
  public final TextView needHelpText;

  @NonNull
  public final Button profile1;

  @NonNull
  public final Button profile2;

  @NonNull
  public final Button profile3;

  @NonNull
  public final Button profile4;

  @NonNull
  public final LinearLayout profileTabs;

  @NonNull
  public final Switch singleSignOnSwitch;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Private, so bind is the only way in. The argument order must match the call in bind exactly.
   * Several parameters share a type (Button, LinearLayout, EditText), so a swap there would still
   * compile but would point fields at the wrong views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button buttonLogin, @NonNull LinearLayout captchaView,
      @NonNull LinearLayout controlView, @NonNull TextView documentationText,
      @NonNull EditText editPassword, @NonNull EditText editUrl, @NonNull EditText editUserName,
      @NonNull Switch keepMeLoggedInSwitch, @NonNull LinearLayout myRectangleView,
      @NonNull TextView needHelpText, @NonNull Button profile1, @NonNull Button profile2,
      @NonNull Button profile3, @NonNull Button profile4, @NonNull LinearLayout profileTabs,
      @NonNull Switch singleSignOnSwitch, @NonNull TextView supportText, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonLogin = buttonLogin;
    this.captchaView = captchaView;
    this.controlView = controlView;
    this.documentationText = documentationText;
    this.editPassword = editPassword;
    this.editUrl = editUrl;
    this.editUserName = editUserName;
    this.keepMeLoggedInSwitch = keepMeLoggedInSwitch;
    this.myRectangleView = myRectangleView;
    this.needHelpText = needHelpText;
    this.profile1 = profile1;
    this.profile2 = profile2;
    this.profile3 = profile3;
    this.profile4 = profile4;
    this.profileTabs = profileTabs;
    this.singleSignOnSwitch = singleSignOnSwitch;
    this.supportText = supportText;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  /**
   * Returns the RelativeLayout type rather than a plain View, so callers can pass it straight to
   * setContentView or use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching. This suits an activity that
   * hands getRoot() to setContentView itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the login layout and then runs the same checks as bind. For example,
   * inflate(inflater, container, true) inflates using container's layout parameters, adds the root
   * to container, and returns the binding.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here always returns the inflated root itself rather than the parent. bind
    // needs that root, and the attachToParent flag is handled separately just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold the expected ids, whether it came from inflate or
   * from elsewhere. ViewBindings.findChildViewById searches beneath rootView, not rootView itself.
   * The lookups run in a fixed order, and the first one that fails decides which id the error
   * message names.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a lookup returns null, the id that
    // failed is still here after the labelled block is left.
    int id;
    // A break out of this block jumps past the return to the error code below. This avoids
    // repeating a throw after each of the twenty checks.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.captchaView;
      LinearLayout captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.controlView;
      LinearLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.documentationText;
      TextView documentationText = ViewBindings.findChildViewById(rootView, id);
      if (documentationText == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUrl;
      EditText editUrl = ViewBindings.findChildViewById(rootView, id);
      if (editUrl == null) {
        break missingId;
      }

      id = R.id.editUserName;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.keepMeLoggedInSwitch;
      Switch keepMeLoggedInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepMeLoggedInSwitch == null) {
        break missingId;
      }

      id = R.id.myRectangleView;
      LinearLayout myRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (myRectangleView == null) {
        break missingId;
      }

      id = R.id.needHelpText;
      TextView needHelpText = ViewBindings.findChildViewById(rootView, id);
      if (needHelpText == null) {
        break missingId;
      }

      id = R.id.profile1;
      Button profile1 = ViewBindings.findChildViewById(rootView, id);
      if (profile1 == null) {
        break missingId;
      }

      id = R.id.profile2;
      Button profile2 = ViewBindings.findChildViewById(rootView, id);
      if (profile2 == null) {
        break missingId;
      }

      id = R.id.profile3;
      Button profile3 = ViewBindings.findChildViewById(rootView, id);
      if (profile3 == null) {
        break missingId;
      }

      id = R.id.profile4;
      Button profile4 = ViewBindings.findChildViewById(rootView, id);
      if (profile4 == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      LinearLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.singleSignOnSwitch;
      Switch singleSignOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (singleSignOnSwitch == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, even though every child was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, appBarLayout, buttonLogin,
          captchaView, controlView, documentationText, editPassword, editUrl, editUserName,
          keepMeLoggedInSwitch, myRectangleView, needHelpText, profile1, profile2, profile3,
          profile4, profileTabs, singleSignOnSwitch, supportText, toolbar, toolbarLogo);
    }
    // Turns the failing id back into its full resource name for the message. For example, a
    // missing editUrl yields "Missing required view with ID: <package>:id/editUrl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
