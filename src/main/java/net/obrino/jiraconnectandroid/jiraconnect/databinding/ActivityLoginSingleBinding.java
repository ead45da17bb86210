/*
 * Binds the single-page login layout, whose root is a ScrollView, to typed fields for its
 * twenty-one named child views. The static inflate methods inflate the layout and pass the root to
 * bind. bind looks up each child in a fixed order and passes all of them to the private
 * constructor. The result is either a fully populated binding or a NullPointerException naming the
 * first id that could not be found. The binding only holds references; showing or hiding the
 * credential, proceed and captcha sections is up to whoever uses these fields.
 */
package net.obrino.jiraconnectandroid.jiraconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.obrino.jiraconnectandroid.jiraconnect.R;

/**
 * Each public field is non-null once construction succeeds, so callers can use any of them without
 * checking. The fields are final, so they keep pointing at this one inflated tree.
 */
public final class ActivityLoginSingleBinding implements ViewBinding {
  /**
   * The scrolling container returned by getRoot. It is distinct from singleLoginRootContainer,
   * which bind finds as a descendant.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout atlassianIdContainer;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLoginWithAtlassianId;

  /**
   * Declared as a RelativeLayout, not a Button, so click handling attaches to a layout that wraps
   * its own children.
   */
  @NonNull
  public final RelativeLayout buttonLoginWithSSO;

  @NonNull
  public final Button buttonProceedToLogin;

  /**
   * The field name is kept exactly as the id it was looked up by (R.id.captcahRefreshIcon);
   * renaming one without the other breaks the lookup.
   */
  @NonNull
  public final AppCompatImageView captcahRefreshIcon;

  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final AppCompatImageView captchaImage;

  @NonNull
  public final ConstraintLayout captchaView;

  @NonNull
  public final TextView clientCertificateText;

  @NonNull
  public final LinearLayout container;

  /**
   * Looked up through the underscore id credentials_container, although the field itself uses
   * camel case.
   */
  @NonNull
  public final LinearLayout credentialsContainer;

  @NonNull
  public final TextView documentationText;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final EditText editUserName;

  /**
   * A SwitchCompat here, unlike the framework Switch used by the other login binding. Code that
   * handles both screens must not assume one type.
   */
  @NonNull
  public final SwitchCompat keepMeLoggedInSwitch;

  /**
   * Found through the id proceed_container, named in the same underscore style as
   * credentials_container.
   */
  @NonNull
  public final LinearLayout proceedContainer;

  @NonNull
  public final RelativeLayout singleLoginRootContainer;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final RelativeLayout switchContainer;

  /**
   * Reachable only from bind. Several parameters share a type, so reordering arguments would
   * compile while pointing fields at the wrong views.
   */
  private ActivityLoginSingleBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout atlassianIdContainer, @NonNull Button buttonLogin,
      @NonNull Button buttonLoginWithAtlassianId, @NonNull RelativeLayout buttonLoginWithSSO,
      @NonNull Button buttonProceedToLogin, @NonNull AppCompatImageView captcahRefreshIcon,
      @NonNull EditText captchaEditText, @NonNull AppCompatImageView captchaImage,
      @NonNull ConstraintLayout captchaView, @NonNull TextView clientCertificateText,
      @NonNull LinearLayout container, @NonNull LinearLayout credentialsContainer,
      @NonNull TextView documentationText, @NonNull EditText editPassword, @NonNull EditText editUrl,
      @NonNull EditText editUserName, @NonNull SwitchCompat keepMeLoggedInSwitch,
      @NonNull LinearLayout proceedContainer,
      @NonNull RelativeLayout singleLoginRootContainer, @NonNull TextView supportText,
      @NonNull RelativeLayout switchContainer) {
    this.rootView = rootView;
    this.atlassianIdContainer = atlassianIdContainer;
    this.buttonLogin = buttonLogin;
    this.buttonLoginWithAtlassianId = buttonLoginWithAtlassianId;
    this.buttonLoginWithSSO = buttonLoginWithSSO;
    this.buttonProceedToLogin = buttonProceedToLogin;
    this.captcahRefreshIcon = captcahRefreshIcon;
    this.captchaEditText = captchaEditText;
    this.captchaImage = captchaImage;
    this.captchaView = captchaView;
    this.clientCertificateText = clientCertificateText;
    this.container = container;
    this.credentialsContainer = credentialsContainer;
    this.documentationText = documentationText;
    this.editPassword = editPassword;
    this.editUrl = editUrl;
    this.editUserName = editUserName;
    this.keepMeLoggedInSwitch = keepMeLoggedInSwitch;
    this.proceedContainer = proceedContainer;
    this.singleLoginRootContainer = singleLoginRootContainer;
    this.supportText = supportText;
    this.switchContainer = switchContainer;
  }

  /**
   * Typed as ScrollView so callers get the concrete root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ActivityLoginSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_login_single and validates it through bind, so the result has the same
   * guarantees as binding an existing view.
   */
  @NonNull
  public static ActivityLoginSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than the
    // parent. The parent is still used to size the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_login_single, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-one lookups searches the descendants of rootView through
   * ViewBindings.findChildViewById, in the order written. The first null result stops the search,
   * so a layout missing both captchaImage and container reports only captchaImage.
   */
  @NonNull
  public static ActivityLoginSingleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view when control breaks out of the
    // labelled block.
    int id;
    // Leaving this block early skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.atlassianIdContainer;
      LinearLayout atlassianIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (atlassianIdContainer == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonLoginWithAtlassianId;
      Button buttonLoginWithAtlassianId = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginWithAtlassianId == null) {
        break missingId;
      }

      id = R.id.buttonLoginWithSSO;
      RelativeLayout buttonLoginWithSSO = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginWithSSO == null) {
        break missingId;
      }

      id = R.id.buttonProceedToLogin;
      Button buttonProceedToLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceedToLogin == null) {
        break missingId;
      }

      id = R.id.captcahRefreshIcon;
      AppCompatImageView captcahRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (captcahRefreshIcon == null) {
        break missingId;
      }

      id = R.id.captchaEditText;
      EditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.captchaImage;
      AppCompatImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.captchaView;
      ConstraintLayout captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = R.id.clientCertificateText;
      TextView clientCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (clientCertificateText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.credentials_container;
      LinearLayout credentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (credentialsContainer == null) {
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
      SwitchCompat keepMeLoggedInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepMeLoggedInSwitch == null) {
        break missingId;
      }

      id = R.id.proceed_container;
      LinearLayout proceedContainer = ViewBindings.findChildViewById(rootView, id);
      if (proceedContainer == null) {
        break missingId;
      }

      id = R.id.singleLoginRootContainer;
      RelativeLayout singleLoginRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleLoginRootContainer == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      RelativeLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. The ScrollView cast can still fail with
      // ClassCastException if the bound layout has a different root type.
      return new ActivityLoginSingleBinding((ScrollView) rootView, atlassianIdContainer,
          buttonLogin, buttonLoginWithAtlassianId, buttonLoginWithSSO, buttonProceedToLogin,
          captcahRefreshIcon, captchaEditText, captchaImage, captchaView, clientCertificateText,
          container, credentialsContainer, documentationText, editPassword, editUrl, editUserName,
          keepMeLoggedInSwitch, proceedContainer, singleLoginRootContainer, supportText,
          switchContainer);
    }
    // Turns the numeric id back into its resource name, in the form package:id/entry, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
