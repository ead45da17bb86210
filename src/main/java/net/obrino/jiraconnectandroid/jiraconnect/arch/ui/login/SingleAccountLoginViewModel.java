/*
 * Drives the single-account login screen. It keeps the Account being edited and checks its URL and
 * captcha. It switches between a URL-only proceed step and a credentials step, and starts
 * credential, SSO or API-token login through LoginInteractor. Results reach the view through
 * LiveData and SingleLiveEvent fields it observes. Several of these fields (progress, error,
 * redirect, SSO, captcha image, password visibility) start null and are created only by their
 * getters, and the certificate and login interactors come from setters. The view must call those
 * getters and setters before triggering login or captcha actions. Client-certificate steps go
 * through CertificateInteractor and ask the view for dialogs by posting numeric codes on
 * dialogLiveData.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.utils.FileHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.core.events.SingleLiveEvent;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.ViewModelProgressable;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.Captcha;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class SingleAccountLoginViewModel extends ViewModel implements ViewModelProgressable {

	/**
	 * isProceedVisible treats a null login type as TYPE_PROCEED, while isCredentialsVisible
	 * requires the type to be exactly TYPE_CREDENTIALS.
	 */
	static final int TYPE_PROCEED = 0;
	static final int TYPE_CREDENTIALS = 1;

	private CertificateInteractor certificateInteractor;
	private Captcha captcha;
	private MutableLiveData<Boolean> isUrlErrorShowing;
	private MutableLiveData<Boolean> isCaptchaErrorShowing;
	private MutableLiveData<Bitmap> captchaLiveEvent;
	private MutableLiveData<String> captchaTextLiveEvent;
	private LoginInteractor loginInteractor;
	/**
	 * Assigned only in setLoginInteractor, yet onCleared disposes it without a null check, so
	 * setLoginInteractor must have run before the ViewModel is cleared.
	 */
	private Disposable captchaDisposable;
	/**
	 * Gathers one subscription per captcha image request. onCleared calls clear(), which disposes
	 * the subscriptions but keeps the container usable.
	 */
	private final CompositeDisposable captchaDrawableDisposables = new CompositeDisposable();
	private SingleLiveEvent<Account> ssoLoginObservable;
	private SingleLiveEvent<String> errorMessageObservable;
	private SingleLiveEvent<Account> redirectMainScreenLiveEvent;
	private MutableLiveData<Account> _accountLiveData = new MutableLiveData<>();
	private final SingleLiveEvent<Boolean> ssoOptionVisible = new SingleLiveEvent<>();
	private final SingleLiveEvent<Integer> _requestLiveData = new SingleLiveEvent<>();
	/**
	 * Read-only view of _requestLiveData. The certificate methods post the codes 11 to 14 here.
	 */
	LiveData<Integer> dialogLiveData = _requestLiveData;

	private final MutableLiveData<Boolean> _hasClientCertificate = new MutableLiveData<>();
	LiveData<Boolean> hasClientCertificate = _hasClientCertificate;
	public LiveData<Account> accountLiveData = _accountLiveData;
	/**
	 * Stays true until setAccount runs. isUrlEnabled reads it to keep the URL field locked for an
	 * existing account.
	 */
	private boolean newAccount = true;
	private MutableLiveData<Boolean> showPasswordObservable;
	private SingleLiveEvent<Boolean> progressLiveEvent;

	private String issueKey;

	private Account account;
	private SingleLiveEvent<Boolean> loginVisibilityOservable;

	/**
	 * Login type: 0 shows the url and the proceed button, 1 shows the username and password fields.
	 */
	private MutableLiveData<Integer> loginTypeLiveData;

	/**
	 * Builds a default Account and the LiveData the view reads right away. The login type starts
	 * at TYPE_PROCEED, and a configured pre-populated URL is written into the new account.
	 */
	public SingleAccountLoginViewModel() {
		if (account == null) {
			account = new Account();
		}
		if (isUrlErrorShowing == null) {
			isUrlErrorShowing = new MutableLiveData<>();
		}
		if (isCaptchaErrorShowing == null) {
			isCaptchaErrorShowing = new MutableLiveData<>();
		}
		if (loginTypeLiveData == null) {
			loginTypeLiveData = new MutableLiveData<>();
			loginTypeLiveData.setValue(TYPE_PROCEED);
		}
		if (loginVisibilityOservable == null) {
			loginVisibilityOservable = new SingleLiveEvent<>();
		}
		if(CommonUtilities.isUsingPrePopulatedURL()){
			account.setUrl(CommonUtilities.getPrePopulatedURL());
		}
	}

	void onChangedPassword(String passwordText) {
		account.setPassword(passwordText);
	}

	Boolean isKeepMeLoginOn() {
		return account.isAutoLoginEnabled();
	}

	Boolean isKeepMeLoginEnabled() {
		return account.isAllowStoringPassword();
	}

	void onChangedAutoLogin(Boolean autoLoginChecked) {
		account.setAutoLoginEnabled(autoLoginChecked);
	}

	SingleLiveEvent<Account> getSsoLoginLiveData() {
		if (ssoLoginObservable == null) {
			ssoLoginObservable = new SingleLiveEvent<>();
		}
		return ssoLoginObservable;
	}

	SingleLiveEvent<Boolean> getSsoOptionVisible() { return ssoOptionVisible; }

	/**
	 * Ignored while no captcha is loaded, so the typed text is lost if it arrives before the
	 * interactor emits one.
	 */
	void setCaptchaText(String captchaText) {
		if (captcha != null) {
			captcha.setText(captchaText);
		}
	}

	/**
	 * The URL is checked first and the method returns early, so when the URL is invalid the
	 * captcha check is skipped and its error flag keeps its old value.
	 */
	void onLoginClicked() {
		LogUtilities.log("Login onLoginClicked account=" + account);
		if (!isUrlValid()) {
			return;
		}
		if (!isCaptchaTextValid()) {
			return;
		}

		// Saving client certificate.
		certificateInteractor.saveCertificate(account.getUrl());
		// Progress is turned off only on the error path. On success the view is expected to leave
		// the screen through the redirect event.
		progressLiveEvent.setValue(true);
		// Clearing the cookie also means a later onLoginWithSsoClicked call takes the branch that
		// emits on ssoLoginObservable, not the cookie login.
		account.setCookie("");
		// Keeps auth type 4, the value onLoginWithApiToken sets. Any other type, including the 2
		// set by onLoginWithSsoClicked, becomes 1 for credential login.
		if (account.getAuthType() != 4) {
			account.setAuthType(1);
		}
		loginInteractor.
				startLogin(account, captcha,
						//success
						() -> {
							LogUtilities.log("Login succeess");
							// Dropping the captcha makes isCaptchaTextValid pass on the next
							// attempt until the interactor emits a new captcha.
							captcha = null;
							redirectMainScreenLiveEvent.setValue(account);
						},
						//error
						e -> {
							progressLiveEvent.setValue(false);
							// A 403 failure shows no error message, but progress has already been
							// switched off above.
							if (e.getStatusCode() != 403) {
								errorMessageObservable.setValue(e.getMessage());
							}
						}
				);
	}

	/**
	 * Each call resets visibility to false. Because postValue is used, observers and getValue see
	 * the reset only after the main thread processes it.
	 */
	public MutableLiveData<Boolean> getShowPasswordObservable() {
		if (showPasswordObservable == null) {
			showPasswordObservable = new MutableLiveData<>();
		}
		showPasswordObservable.postValue(false);
		return showPasswordObservable;
	}

	public void togglePasswordVisibility() {
		// Does nothing until a value is present. Since values are posted, a toggle right after
		// getShowPasswordObservable may still read null.
		Boolean isShowingPassword = showPasswordObservable.getValue();
		if (isShowingPassword == null) {
			return;
		}
		showPasswordObservable.postValue(!isShowingPassword);
	}

	@Override
	protected void onCleared() {
		loginInteractor = null;
		captchaDrawableDisposables.clear();
		captchaDisposable.dispose();
		super.onCleared();
	}

	SingleLiveEvent<Account> getRedirectToMainScreenLiveEvent() {
		if (redirectMainScreenLiveEvent == null) {
			redirectMainScreenLiveEvent = new SingleLiveEvent<>();
		}
		return redirectMainScreenLiveEvent;
	}

	/**
	 * With no cookie, the account is handed to the view through ssoLoginObservable. With a cookie,
	 * login is tried with it first. If that fails, the method shows an error, clears the cookie
	 * and falls back to ssoLoginObservable.
	 */
	void onLoginWithSsoClicked() {
		LogUtilities.log("Login onLoginWithSsoClicked");
		if (!isUrlValid()) {
			return;
		}
		account.setAuthType(2);
		account.setCanDelete(true);

		// Saving client certificate.
		certificateInteractor.saveCertificate(account.getUrl());

		if (TextUtils.isEmpty(account.getCookie())) {
			ssoLoginObservable.setValue(account);
		} else {
			loginInteractor.startLogin(account,
					() -> {
						LogUtilities.log("Login sso success with user " + account);
						redirectMainScreenLiveEvent.setValue(account);
					},
					e -> {
						LogUtilities.log("Login sso failed " + e);
						errorMessageObservable.setValue(MyApplication.getStringByRes(R.string.invalid_crowd_token_dialog_title));
						account.setCookie("");
						ssoLoginObservable.setValue(account);
					}
			);
		}
	}

    /**
     * Same URL check as the other login paths. It then sets auth type 4 and always hands the
     * account to the view through ssoLoginObservable, without calling LoginInteractor.
     */
    void onLoginWithApiToken() {
        LogUtilities.log("Login With ApiToken Clicked");
        if (!isUrlValid()) {
            return;
        }
        account.setAuthType(4);
		account.setCanDelete(true);
        ssoLoginObservable.setValue(account);
    }

	MutableLiveData<Boolean> getCaptchaErrorLiveData() {
		return isCaptchaErrorShowing;
	}

	MutableLiveData<Boolean> getUrlErrorLiveData() {
		return isUrlErrorShowing;
	}

	/**
	 * Example: for auth type 2, the SSO option shows and the step is TYPE_PROCEED. For type 1 with
	 * canChangeAuthType false, the SSO option is hidden and the step is TYPE_CREDENTIALS.
	 */
	public void setAccount(Account account) {
		if (TextUtils.isEmpty(account.getUrl()) && CommonUtilities.isUsingPrePopulatedURL()) {
			account.setUrl(CommonUtilities.getPrePopulatedURL());
		}

		// Loading client certificate if there is any.
		certificateInteractor.load(account.getUrl());
		_hasClientCertificate.postValue(certificateInteractor.hasCertificate());

		int authType = account.getAuthType();
		boolean isApiBasedLogin = authType == 4;
		ssoOptionVisible.setValue(authType == 2 || isApiBasedLogin || account.canChangeAuthType());
		this.account = account;
		newAccount = false;
		_accountLiveData.setValue(account);
		// Uses the same condition as ssoOptionVisible, so the proceed step shows exactly when the
		// SSO option does.
		if (account.getAuthType() == 2 || isApiBasedLogin || account.canChangeAuthType()) {
			loginTypeLiveData.setValue(TYPE_PROCEED);
		} else {
			loginTypeLiveData.setValue(TYPE_CREDENTIALS);
		}
	}

	public Account getAccount() {
		return account;
	}

	public SingleLiveEvent<String> getErrorMessageObservable() {
		if (errorMessageObservable == null) {
			errorMessageObservable = new SingleLiveEvent<>();
		}
		return errorMessageObservable;
	}

	/**
	 * Login visibility is true only for a non-empty URL that CommonUtilities does not report as
	 * cloud. An empty string gives false.
	 */
	void onChangedUrl(String url) {
		account.setUrl(url);
		loginVisibilityOservable.setValue(!CommonUtilities.isCloud(account.getUrl()) && !TextUtils.isEmpty(url));
	}

	public String getUrl() {
		return account.getUrl();
	}

	public String getUserName() {
		return account.getUsername();
	}

	MutableLiveData<Integer> getLoginType() {
		return loginTypeLiveData;
	}

	void onProceedToLoginClicked() {
		LogUtilities.log("Login - Proceed to login button clicked");
		if (isUrlValid()) {
			loginTypeLiveData.setValue(TYPE_CREDENTIALS);
		}
	}

	private boolean isCaptchaTextValid() {
		// Valid when no captcha is loaded or its text is non-empty. Whitespace-only text counts as
		// non-empty, because TextUtils.isEmpty checks only for null or zero length.
		boolean valid = captcha == null || !TextUtils.isEmpty(captcha.getText());
		isCaptchaErrorShowing.setValue(!valid);
		return valid;
	}

	/**
	 * Every call also updates the URL error flag, so a valid URL clears an error left over from an
	 * earlier attempt.
	 */
	private boolean isUrlValid() {
		boolean valid = !TextUtils.isEmpty(account.getUrl()) && Patterns.WEB_URL.matcher(account.getUrl()).matches();
		LogUtilities.log("Login isUrlValid =" + valid);
		isUrlErrorShowing.setValue(!valid);
		return valid;
	}

	void onChangedUserName(String field) {
		account.setUsername(field);
	}

	public String getPassword() {
		// Returns the stored password only when auto login is on; otherwise it returns "" so the
		// password field starts empty.
		return account.isAutoLoginEnabled() ? account.getPassword() : "";
	}

	Boolean isCredentialsVisible() {
		// Compares against the boxed value with equals. A null type means neither credentials nor
		// proceed has been set, and it counts as proceed.
		return loginTypeLiveData.getValue() != null && loginTypeLiveData.getValue().equals(TYPE_CREDENTIALS);
	}

	Boolean isProceedVisible() {
		return loginTypeLiveData.getValue() == null || loginTypeLiveData.getValue().equals(TYPE_PROCEED);
	}

	public boolean isAtlassianLoginVisible() {
		return isProceedVisible();
	}

	/**
	 * Every captcha the interactor emits replaces the current one and immediately starts fetching
	 * its image.
	 */
	void setLoginInteractor(LoginInteractor loginInteractor) {
		this.loginInteractor = loginInteractor;
		captchaDisposable = loginInteractor.getCaptcha().subscribe(captcha -> {
			this.captcha = captcha;
			startGettingNewCaptchaDrawable();
		});
	}

	void onRefreshCaptchaClicked() {
		startGettingNewCaptchaDrawable();
	}

	/**
	 * A null captcha or account is only logged, and the image request is still made with it.
	 */
	private void startGettingNewCaptchaDrawable() {
		if (captcha == null) {
			LogUtilities.log("Captcha shouldn't be null");
		}
		if (account == null) {
			LogUtilities.log("Account shouldn't be null");
		}
		progressLiveEvent.setValue(true);
		// doOnTerminate switches progress off on both success and error. The bitmap is posted so
		// it can arrive off the main thread.
		captchaDrawableDisposables.add(loginInteractor.getCaptchaDrawable(account, captcha)
				.doOnTerminate(() -> progressLiveEvent.setValue(false))
				.subscribe(bitmap -> captchaLiveEvent.postValue(bitmap),
						throwable -> LogUtilities.log(throwable.getMessage())));
	}

	/**
	 * Replaces the current account, then runs the SSO flow, which uses that account's cookie.
	 */
	void startLogin(Account account) {
		this.account = account;
		onLoginWithSsoClicked();
	}

	MutableLiveData<Bitmap> getCaptchaLiveEvent() {
		if (captchaLiveEvent == null) {
			captchaLiveEvent = new MutableLiveData<>();
		}
		return captchaLiveEvent;
	}

	MutableLiveData<String> getcaptchaTextLiveEvent() {
		if (captchaTextLiveEvent == null) {
			captchaTextLiveEvent = new MutableLiveData<>();
		}
		return captchaTextLiveEvent;
	}

	@Override
	public SingleLiveEvent<Boolean> getProgressLiveEvent() {
		if (progressLiveEvent == null) {
			progressLiveEvent = new SingleLiveEvent<>();
		}
		return progressLiveEvent;
	}

	/**
	 * Back press is allowed only on the proceed step. From the credentials step,
	 * onBackPressedEvent returns to proceed instead.
	 */
	boolean isBackPressEnabled() {
		return isProceedVisible();
	}

	void onBackPressedEvent() {
		if (!isCredentialsVisible()) {
			return;
		}
		loginTypeLiveData.setValue(TYPE_PROCEED);
	}

	/**
	 * The URL can be edited only for a new account, on the proceed step, and when no pre-populated
	 * URL is configured.
	 */
	public boolean isUrlEnabled() {
		boolean isProceedEnabled = loginTypeLiveData.getValue() == null || loginTypeLiveData.getValue().equals(TYPE_PROCEED);
		return newAccount && isProceedEnabled && !CommonUtilities.isUsingPrePopulatedURL();
	}

	public void setIssueKey(String issueKey) {
		this.issueKey = issueKey;
	}

	public String getIssueKey() { return issueKey;	}

	public SingleLiveEvent<Boolean> getLoginVisibilityOservable() {
		return loginVisibilityOservable;
	}

	public void setCertificateInteractor(CertificateInteractor certificateInteractor) {
		this.certificateInteractor = certificateInteractor;
	}

	/**
	 * Resolves the picked file's path from the URI, hands it to the interactor, then posts code 12
	 * on dialogLiveData.
	 */
	public void setCertificateUri(Uri data) {
		final FileHelper fileHelper = new FileHelper();
		certificateInteractor.setPath(fileHelper.getFilePathFromUri(data));
		_requestLiveData.postValue(12);
	}

	/**
	 * An invalid certificate is cleared and code 13 is posted. A valid one marks
	 * hasClientCertificate true.
	 */
	public void setCertificatePassword(String data) {
		certificateInteractor.setPass(data);
		if (!certificateInteractor.isValidCertificate()) {
			certificateInteractor.clear();
			_requestLiveData.postValue(13);
		} else {
			_hasClientCertificate.postValue(true);
		}
	}

	public void onClientCertificateClicked() {
		// Posts 14 when a certificate already exists and 11 otherwise, leaving the dialog choice
		// to the view.
		if (certificateInteractor.hasCertificate()) {
			_requestLiveData.postValue(14);
		} else {
			_requestLiveData.postValue(11);
		}
	}

	/**
	 * Deletes the certificate for the current account URL and clears the certificate flag without
	 * asking for a dialog.
	 */
	public void onDeleteClientCertificate() {
		certificateInteractor.deleteCertificate(account.getUrl());
		_hasClientCertificate.postValue(false);
	}

	/**
	 * Applies the last stored account through setAccount, then forces the credentials step
	 * regardless of what setAccount chose. Password visibility follows isAtlassianApiKey. The
	 * empty callback means nothing happens when there is no last account.
	 */
	public void startRelogin() {
		loginInteractor.getLastAccount(account -> {
			setAccount(account);
			showPasswordObservable.postValue(account.isAtlassianApiKey());
			loginTypeLiveData.setValue(TYPE_CREDENTIALS);
		}, () -> {});
	}
}
