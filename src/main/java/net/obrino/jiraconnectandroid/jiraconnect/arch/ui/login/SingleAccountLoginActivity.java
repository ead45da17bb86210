/*
 * Android login screen for one account: it binds the form's text fields, switch and buttons to
 * SingleAccountLoginViewModel through RxBinding streams, and reacts to the view model's LiveData
 * by showing toasts, dialogs and the captcha, or by starting other activities. onCreate gets both
 * view models and hands interactors to the main one before initViews, because the observers
 * registered there call into it. Results from the SSO screen, the certificate picker and the
 * blocker screens come back through onActivityResult. There they either go straight to the view
 * model or feed the API-token flow in ApiTokenLoginViewModel, which ends in
 * viewModel.onLoginClicked or in another blocker screen.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.AlertDialogFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.ConfirmationDialogFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.dialog.EditTextDialogFragment;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.RemoteLinkActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BaseProgressActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.ApiTokenLoginViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.ApiTokenDescriptor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.entity.AtlassianProduct;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.SupportUtilities;

public class SingleAccountLoginActivity extends BaseProgressActivity<SingleAccountLoginViewModel> {

    /**
     * Intent extra key whose presence, not its value, makes onCreate call viewModel.startRelogin.
     */
    public static final String ReLogin_Tag = "relogin_tag";

    /**
     * These codes are the values carried by viewModel.dialogLiveData and dispatched in
     * initObservers. REQUEST_CERTIFICATE is also the request code for the file picker, so its
     * result is matched under the same number in onActivityResult.
     */
    public static final int REQUEST_CERTIFICATE = 11;
    public static final int REQUEST_CERTIFICATE_PASSWORD = 12;
    public static final int INFO_CERTIFICATE_IMPORT_ERROR = 13;
    public static final int CONFIRM_DELETE_CERTIFICATE = 14;

    @Inject
    LoginInteractor interactor;

    @Inject
    CertificateInteractor certificateInteractor;

    @Inject
    MdmConfigurationInteractor configurationInteractor;

    @Inject
    LoggingInteractor loggingInteractor;

    @Inject
    UrlNavigationInteractor urlNavigationInteractor;

    /**
     * Builds ApiTokenLoginViewModel, which the default provider used for
     * SingleAccountLoginViewModel cannot construct.
     */
    @Inject
    ApiTokenLoginViewModel.Factory vmFactory;

    /**
     * Proceed-to-login button, kept in a field so setLoginButtonVisibility can reach it from the
     * LiveData callback.
     */
    private View loginView;
    /**
     * Captcha zoom state. It starts false, so the first tap on the captcha image doubles its size.
     */
    private boolean zoomedIn = false;
    private SingleAccountLoginViewModel viewModel;
    private ApiTokenLoginViewModel apiTokenLoginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtilities.log(getClass().getCanonicalName() + " started");

        setContentView(R.layout.activity_login_single);

        // Both view models are scoped to this activity, so the same instances are returned after a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(SingleAccountLoginViewModel.class);
        apiTokenLoginViewModel = ViewModelProviders.of(this, vmFactory).get(ApiTokenLoginViewModel.class);

        // The view model gets its interactors here, ahead of the intent-driven setAccount and
        // startRelogin calls below.
        viewModel.setCertificateInteractor(certificateInteractor);
        viewModel.setLoginInteractor(interactor);

        onViewModelInitialized(viewModel);

        // "account_extras" is the same key used when launching SSOLoginActivity and when reading
        // its result.
        if (getIntent().hasExtra("account_extras")) {
            viewModel.setAccount(getIntent().getParcelableExtra("account_extras"));
        }

        if (getIntent().hasExtra(ReLogin_Tag)) {
            viewModel.startRelogin();
        }

        // Both issue-key extras go to setIssueKey. If a caller sends both, routingIssueKey wins
        // because it is applied second. startMainActivity later forwards the value under issueKey
        // whenever that extra exists.
        if (getIntent().hasExtra("issueKey")) {
            viewModel.setIssueKey(getIntent().getStringExtra("issueKey"));
        }

        if (getIntent().hasExtra("routingIssueKey")) {
            viewModel.setIssueKey(getIntent().getStringExtra("routingIssueKey"));
        }

        // Views are wired last, after the account from the intent has been given to the view
        // model.
        initViews();
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        initObservers();

        viewModel.getErrorMessageObservable().observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(SingleAccountLoginActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
        final EditText urlEditText = findViewById(R.id.editUrl);
        // textChanges emits the current text as soon as it is subscribed; skip(1) drops that first
        // emission so the view model is not told about an edit that never happened.
        RxTextView.textChanges(urlEditText).skip(1).subscribe(charSequence -> viewModel.onChangedUrl(charSequence.toString()));
        // A true value shows the invalid-URL error. False or null passes null, which clears the
        // error.
        viewModel.getUrlErrorLiveData().observe(this, isUrlValid -> RxTextView.error(urlEditText).call(isUrlValid != null && isUrlValid ? getString(R.string.invalid_url) : null));
        final EditText userNameEditText = findViewById(R.id.editUserName);
        RxTextView.textChanges(userNameEditText).skip(1).subscribe(s -> viewModel.onChangedUserName(s.toString()));
        final EditText passwordEditText = findViewById(R.id.editPassword);
        RxTextView.textChanges(passwordEditText).skip(1).subscribe(s -> viewModel.onChangedPassword(s.toString()));

        RxView.clicks(findViewById(R.id.toolbarLogo)).subscribe(o -> loggingInteractor.onClick());

        // Null is ignored. Otherwise the input mode and the trailing eye icon change together, so
        // the icon always shows the current visibility state.
        viewModel.getShowPasswordObservable().observe(this, showPassword -> {
            if (showPassword == null) {
                return;
            }
            passwordEditText.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            passwordEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, showPassword ? AppCompatResources.getDrawable(this, R.drawable.ic_watch_active) : AppCompatResources.getDrawable(this, R.drawable.ic_watch), null);
        });

        // A tap on the trailing drawable toggles password visibility
        passwordEditText.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Hit test for the end drawable: the tap's x must lie within the drawable's width
                // plus twice the right padding, measured from the right edge. With width 600,
                // padding 16 and a 48-wide icon, taps at x ≥ 520 toggle. Returning true consumes
                // the touch; false lets normal cursor handling run.
                if (event.getX() >= passwordEditText.getWidth()
                        - passwordEditText.getPaddingRight() * 2
                        - passwordEditText.getCompoundDrawables()[2]
                        .getBounds().width()) {
                    viewModel.togglePasswordVisibility();
                    return true;
                }
            }
            return false;
        });

        // The switch is enabled only when the view model allows keep-me-logged-in and the managed
        // configuration allows changing it.
        Boolean visible = configurationInteractor.canChangeKeepMeLoggedInValue();
        final SwitchCompat autoLoginSwitchOption = findViewById(R.id.keepMeLoggedInSwitch);
        RxView.enabled(autoLoginSwitchOption).call(viewModel.isKeepMeLoginEnabled() && visible);
        RxCompoundButton.checkedChanges(autoLoginSwitchOption).skip(1).subscribe(newValue -> viewModel.onChangedAutoLogin(newValue));

        final EditText captchaEditText = findViewById(R.id.captchaEditText);
        final ImageView captchaImageView = findViewById(R.id.captchaImage);
        // Tapping the image zooms it; the refresh icon asks the view model for a new captcha.
        RxView.clicks(captchaImageView).subscribe(o -> toggleCaptchaZoom());
        RxView.clicks(findViewById(R.id.captcahRefreshIcon)).subscribe(o -> viewModel.onRefreshCaptchaClicked());

        viewModel.getcaptchaTextLiveEvent().observe(this, captchaEditText::setText);
        // Each new captcha clears the captcha and password fields, focuses the password field and
        // reveals the captcha section.
        viewModel.getCaptchaLiveEvent().observe(this, bitmap -> {
            captchaEditText.setText("");
            passwordEditText.setText("");
            passwordEditText.requestFocus();
            RxView.visibility(findViewById(R.id.captchaView)).call(true);
            captchaImageView.setImageBitmap(bitmap);
        });
        final View credentialsContainer = findViewById(R.id.credentials_container);
        final View proceedContainer = findViewById(R.id.proceed_container);
        final View atlassianIdLogin = findViewById(R.id.atlassianIdContainer);
        // On every login-type change, the URL field is enabled or locked. If it is locked, focus
        // moves to the user name. The container visibilities are posted to each view's queue, so
        // they apply on a later pass.
        viewModel.getLoginType().observe(this, loginType -> {
            RxView.enabled(urlEditText).call(viewModel.isUrlEnabled());
            if (!urlEditText.isEnabled()) {
                userNameEditText.requestFocus();
            }
            credentialsContainer.post(() -> credentialsContainer.setVisibility(viewModel.isCredentialsVisible() ? View.VISIBLE : View.GONE));
            proceedContainer.post(() -> proceedContainer.setVisibility(viewModel.isProceedVisible() ? View.VISIBLE : View.GONE));
            atlassianIdLogin.post(() -> atlassianIdLogin.setVisibility(viewModel.isAtlassianLoginVisible() ? View.VISIBLE : View.GONE));
        });
        // Unlike the other fields there is no skip here, so the initial empty captcha text is also
        // sent to the view model.
        RxTextView.textChanges(captchaEditText).subscribe(s -> viewModel.setCaptchaText(s.toString()));
        // A true value shows the required-field hint; false or null clears it.
        viewModel.getCaptchaErrorLiveData().observe(this, isCaptchaValid -> RxTextView.error(captchaEditText).call(isCaptchaValid != null && isCaptchaValid ? getString(R.string.jira_component_required_hint) : null));

        loginView = findViewById(R.id.buttonProceedToLogin);
        RxView.clicks(loginView).subscribe(o -> viewModel.onProceedToLoginClicked());
        viewModel.getLoginVisibilityOservable().observe(this, this::setLoginButtonVisibility);

        RxView.clicks(findViewById(R.id.buttonLogin)).subscribe(o -> viewModel.onLoginClicked());

        final View ssoButton = findViewById(R.id.buttonLoginWithSSO);
        RxView.clicks(ssoButton).subscribe(o -> viewModel.onLoginWithSsoClicked());
        // Each account emitted for SSO launches SSOLoginActivity; its outcome returns under
        // SSO_REQUEST_CODE.
        viewModel.getSsoLoginLiveData().observe(this, this::startSsoLoginActivity);
        viewModel.getSsoOptionVisible().observe(this, isVisible -> CommonUtilities.isInvisibleView(ssoButton, !isVisible));

        final Button atlassianIdLoginButton = findViewById(R.id.buttonLoginWithAtlassianId);

        // The resource must contain a newline, because index 1 is read. The second line is drawn
        // at 13 dp in a half-transparent white under the first.
        String[] splitLoginText = getString(R.string.login_with_atlassian_id).split("\n");
        SpannableString secondMessageText = new SpannableString(splitLoginText[1]);
        secondMessageText.setSpan(new AbsoluteSizeSpan(13, true), 0, splitLoginText[1].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        secondMessageText.setSpan(new ForegroundColorSpan(getColor(R.color.white_alpha50)), 0, splitLoginText[1].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        atlassianIdLoginButton.setText(TextUtils.concat(splitLoginText[0], "\n", secondMessageText));
        RxView.clicks(atlassianIdLoginButton).subscribe(o -> {
            viewModel.onLoginWithApiToken();
        });

        // Opens the documentation page in a browser. If that throws, for example because no app
        // handles the intent, the page is opened in RemoteLinkActivity with the noauth flag
        // instead.
        RxView.clicks(findViewById(R.id.documentationText)).subscribe(o -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://docs.appvendor.example/mfj/getting-started-with-jira-team-edition"));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (Exception e) {
                LogUtilities.logException("Error opening documentation, starting legacy mode", e);
                startActivity(new Intent(this, RemoteLinkActivity.class).putExtra("url",
                        "https://docs.appvendor.example/mfj/getting-started-with-jira-team-edition").putExtra("noauth", true));
            }
        });

        // The support mail goes to the address from the managed configuration, with a subject
        // built from app_extension.
        RxView.clicks(findViewById(R.id.supportText)).subscribe(o -> SupportUtilities.startEmailActivity(null, SingleAccountLoginActivity.this, null, configurationInteractor.getSupportEmail(), "Android " + getString(R.string.app_extension) + " Problem"));

        // Copies the view model's values into the views. The text setters pass through the
        // textChanges subscriptions above, so the view model receives its own values back. It runs
        // on each account change and once when wiring finishes.
        final Runnable update = () -> {
            RxTextView.text(urlEditText).call(viewModel.getUrl());
            RxTextView.text(userNameEditText).call(viewModel.getUserName());
            RxTextView.text(passwordEditText).call(viewModel.getPassword());
            RxCompoundButton.checked(autoLoginSwitchOption).call(viewModel.isKeepMeLoginOn());
        };
        viewModel.accountLiveData.observe(this, account -> update.run());

        RxView.clicks(findViewById(R.id.clientCertificateText)).subscribe(o -> viewModel.onClientCertificateClicked());
        // A redirect event leaves the login screen for HomeActivity.
        viewModel.getRedirectToMainScreenLiveEvent().observe(this, this::startMainActivity);

        update.run();
    }

    private void initObservers() {

        // Only the four codes declared on this class are handled; any other value is ignored.
        viewModel.dialogLiveData.observe(this, event -> {
            switch (event) {
                case CONFIRM_DELETE_CERTIFICATE:
                    showCertificateDeleteConfirmationDialog();
                    break;
                case INFO_CERTIFICATE_IMPORT_ERROR:
                    showCertificateImportErrorDialog();
                    break;
                case REQUEST_CERTIFICATE:
                    requestCertificate();
                    break;
                case REQUEST_CERTIFICATE_PASSWORD:
                    showCertificatePasswordDialog();
                    break;
            }
        });

        // The certificate link shows the remove label in red when a certificate is stored, and the
        // import label in white when none is.
        viewModel.hasClientCertificate.observe(this, hasClientCertificate -> {
            final TextView clientCertificateText = findViewById(R.id.clientCertificateText);
            if (hasClientCertificate) {
                clientCertificateText.setText(R.string.remove_client_certificate);
                clientCertificateText.setTextColor(ContextCompat.getColor(this, R.color.timer_stop_red));
            } else {
                clientCertificateText.setText(R.string.import_client_certificate);
                clientCertificateText.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        });
    }

    private void showCertificateDeleteConfirmationDialog() {
        final ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setMessage(getString(R.string.client_certificate_delete_confirmation_title));
        // Deletion happens before the dialog is dismissed. Returning null satisfies the Kotlin
        // function type the listener expects.
        confirmationDialogFragment.setConfirmationListener(dialog -> {
            viewModel.onDeleteClientCertificate();
            dialog.dismiss();
            return null;
        });
        confirmationDialogFragment.show(getSupportFragmentManager(), "CertificateDeleteConfirmationDialog");
    }

    private void showCertificateImportErrorDialog() {
        final AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setMessage(getString(R.string.import_client_certificate_failed));
        fragment.show(getSupportFragmentManager(), "CertificateImportErrorDialog");
    }

    private void requestCertificate() {
        LogUtilities.d("Login - start Certificate selection");

        // Any MIME type may be picked. The openable category limits results to content that can be
        // opened as a stream, and the URI goes to setCertificateUri on return.
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addCategory(Intent.CATEGORY_OPENABLE);

        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(intent, REQUEST_CERTIFICATE);
    }

    private void setLoginButtonVisibility(Boolean visible) {
        RxView.visibility(loginView).call(visible);
    }

    private void toggleCaptchaZoom() {
        zoomedIn = !zoomedIn;
        final ViewGroup rootContainer = findViewById(R.id.singleLoginRootContainer);
        // ChangeBounds animates the size change that follows, using the platform's short animation
        // time.
        TransitionManager.beginDelayedTransition(rootContainer, new ChangeBounds().setDuration(getResources().getInteger(
                android.R.integer.config_shortAnimTime)));
        final View view = rootContainer.findViewById(R.id.captchaImage);
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Width and height are doubled when zooming in and halved when zooming out, with each
        // product truncated back to int. A 200×80 image becomes 400×160, then 200×80 again.
        lp.width *= zoomedIn ? 2f : 0.5f;
        lp.height *= !zoomedIn ? 0.5f : 2f;
        view.setLayoutParams(lp);
    }

    private void startMainActivity(Account account) {
        LogUtilities.log("Login start MainActivity");

        // CLEAR_TOP with NEW_TASK brings HomeActivity up as the new top, and finish() removes this
        // screen, so Back does not return to login.
        Intent intent = new Intent(this, HomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("deepLink"))) {
            intent.putExtra("deepLink", getIntent().getStringExtra("deepLink"));
        }
        // The issue key is forwarded under the extra name the caller used. If neither name was in
        // the intent, it is not forwarded.
        if (!TextUtils.isEmpty(viewModel.getIssueKey())) {
            if (getIntent().hasExtra("issueKey")) {
                intent.putExtra("issueKey", viewModel.getIssueKey());
            } else if (getIntent().hasExtra("routingIssueKey")) {
                intent.putExtra("routingIssueKey", viewModel.getIssueKey());
            }
        }

        startActivity(intent);
        finish();
    }

    void startSsoLoginActivity(Account account) {
        LogUtilities.log("Login startSsoLoginActivity with account =" + account);
        // The progress dialog stays up while SSO runs. onActivityResult hides it when SSO does not
        // return OK.
        showProgressDialog(this);
        final Intent sso = new Intent(this, SSOLoginActivity.class).putExtra("account_extras", account);
        startActivityForResult(sso, JIRAConstant.SSO_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shared success callback for token creation and token removal. It writes the token as the
        // password and the email as the user name, with auth type 4. When no Jira product matches
        // the account URL, the URL becomes the token's site name; otherwise the site name becomes
        // the product's display name. With two products and no match the user picks a site; with
        // one product and no match, login proceeds at the site-name URL.
        Function2<ApiTokenLoginViewModel.ApiTokenInitialData, List<AtlassianProduct>, Unit> onTokenCreated = (apiTokenInitialData, products) -> {
            Account finalAccount = viewModel.getAccount();
            AtlassianProduct jiraProduct = apiTokenLoginViewModel.getBaseJiraProduct(products, finalAccount.getUrl());
            LogUtilities.log("Atlassian ApiToken. RESULTS. jiraProduct=%s, account = %s", jiraProduct != null ? jiraProduct.getDisplayName() : "null", finalAccount.toString());
            finalAccount.setPassword(apiTokenInitialData.getToken());
            finalAccount.setAuthType(4);
            finalAccount.setUsername(apiTokenInitialData.getEmail());
            if (jiraProduct == null) {
                finalAccount.setUrl(apiTokenInitialData.getSiteName());
            } else {
                finalAccount.setSiteName(jiraProduct.getDisplayName());
            }
            viewModel.setAccount(finalAccount);
            if (products.size() > 1 && jiraProduct == null) {
                startBlockerActivity(finalAccount, products);
            } else {
                viewModel.onLoginClicked();
            }
            return Unit.INSTANCE;
        };

        // Too many existing tokens sends the user to pick one to remove. Any other error ends the
        // flow with a toast.
        Function1<ApiTokenLoginViewModel.TokenError, Unit> onTokenError = error -> {
            if (error instanceof ApiTokenLoginViewModel.TokenError.TooManyTokens) {
                LogUtilities.log("Atlassian ApiToken. starting \"too many tokens\" screen");
                startBlockerActivity(((ApiTokenLoginViewModel.TokenError.TooManyTokens) error).getTokens());
            } else {
                hideProgressDialog();
                CoreApp.showToastShort(R.string.invalid_crowd_token_dialog_title);
            }
            return Unit.INSTANCE;
        };

        if (requestCode == JIRAConstant.SSO_REQUEST_CODE) {
            LogUtilities.d("Login - onActivityResult - SSO result");
            if (resultCode == Activity.RESULT_OK && data != null) {
                LogUtilities.d("Login - onActivityResult - RESULT_OK");
                final Account account = data.getParcelableExtra("account_extras");

                // Auth type 4, the same value the token flow writes, goes through API-token
                // creation using the returned cookies. The string under "finalCookies" is passed
                // as the email argument. Other types log in directly with the returned account.
                switch (account.getAuthType()) {
                    case 4:
                        showProgressDialog(this);
                        final String accountCookies = data.getStringExtra("AtlassianIdCookies");
                        final String accountEmail = data.getStringExtra("finalCookies");
                        apiTokenLoginViewModel.setAtlassianIdCookies(accountCookies);
                        apiTokenLoginViewModel.startApiTokenCreation(accountEmail, onTokenCreated, onTokenError);
                        break;
                    default:
                        viewModel.startLogin(account);
                        break;
                }
            } else {
                LogUtilities.d("Login - onActivityResult - Result NOT OK");
                hideProgressDialog();
            }
        } else if (requestCode == REQUEST_CERTIFICATE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                LogUtilities.d("Login - Certificate selected - URI=" + data.getData());
                viewModel.setCertificateUri(data.getData());
            }
        } else if (requestCode == JIRAConstant.PICK_SITE_REQUEST_CODE) {
            // The chosen site becomes both URL and site name of the token account, and login runs
            // immediately.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Account account = data.getParcelableExtra("account");
                String siteName = data.getStringExtra("site");
                LogUtilities.d("Login - Site selected. url = %s", siteName);
                account.setUrl(siteName);
                account.setSiteName(siteName);
                account.setAuthType(4);
                viewModel.setAccount(account);
                viewModel.onLoginClicked();
            }
        } else if (requestCode == JIRAConstant.PICK_TOKEN_TO_REMOVE_REQUEST_CODE) {
            // The chosen token id is removed using the same callbacks, so success resumes in
            // onTokenCreated and another failure goes back through onTokenError.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedToken = data.getStringExtra("tokenId");

                apiTokenLoginViewModel.onRemoveTokenSelected(selectedToken, onTokenCreated, onTokenError);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void startBlockerActivity(Account finalAccount, List<AtlassianProduct> products) {
        Intent intent = new Intent(this, BlockerActivity.class);
        intent.putExtra("account", finalAccount);
        // putParcelableArrayListExtra needs an ArrayList, so the products are copied into one.
        intent.putParcelableArrayListExtra("sites", new ArrayList<>(products));
        intent.putExtra("contentType", "SelectSite");
        startActivityForResult(intent, JIRAConstant.PICK_SITE_REQUEST_CODE);
    }

    /**
     * Opens the blocker in RemoveToken mode; its choice returns under
     * PICK_TOKEN_TO_REMOVE_REQUEST_CODE.
     */
    private void startBlockerActivity(List<ApiTokenDescriptor> tokens) {
        Intent intent = new Intent(this, BlockerActivity.class);
        intent.putParcelableArrayListExtra("tokens", new ArrayList<>(tokens));
        intent.putExtra("contentType", "RemoveToken");
        startActivityForResult(intent, JIRAConstant.PICK_TOKEN_TO_REMOVE_REQUEST_CODE);
    }

    private void showCertificatePasswordDialog() {
        final EditTextDialogFragment dialog = new EditTextDialogFragment();
        dialog.setTitle(getString(R.string.password));
        dialog.setListener((d, text) -> {
            viewModel.setCertificatePassword(text);
            d.dismiss();
            return null;
        });
        // showNow commits the fragment synchronously, so the dialog is attached before this method
        // returns.
        dialog.showNow(getSupportFragmentManager(), "passwordDialogFragment");
    }

    @Override
    public void onBackPressed() {
        // The view model decides whether Back closes the screen; when it doesn't, it receives the
        // press as an event.
        if (viewModel.isBackPressEnabled()) {
            super.onBackPressed();
        } else {
            viewModel.onBackPressedEvent();
        }
    }
}
