/*
 * Drives sign-in for a stored account: it picks the start screen on cold start, runs the server
 * handshake for the account's auth type, and on success publishes the account to process-wide
 * state (auth headers, base URL, image loaders, REST client) before saving it and starting
 * prefetch. The "last" flag on account rows in AccountRepository ties the flows together:
 * coldStart reads it, startLogin moves it onto the account signing in, and logout clears it. When
 * the server asks for a captcha, it is pushed to the getCaptcha subscriber, and the caller answers
 * by calling startLogin again with the filled Captcha. Subscriptions added to the shared
 * CompositeDisposable are stopped together by onClear.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.interactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import androidx.collection.ArrayMap;

import coil.Coil;
import coil.ImageLoader;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.fuel.core.Handler;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import net.obrino.jiraconnectandroid.app.auth.AuthManager;
import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.config.PrefetchInteractor;
import net.obrino.jiraconnectandroid.core.network.retrofit.OkHttpContainer;
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;
import net.obrino.jiraconnectandroid.core.utils.ImageHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.LoginRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpException;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.splash.LoginNavigatable;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.Captcha;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.AccountMigrationHelper;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class LoginInteractor {

    @Inject
    MyApplication myApplication;

    @Inject
    AccountRepository accountRepository;

    @Inject
    LoginRestRepository loginRestRepository;

    @Inject
    ImageLoader.Builder coilBuilder;

    @Inject
    AuthManager authManager;

    @Inject
    PrefetchInteractor prefetchInteractor;

    @Inject
    OkHttpContainer okHttpContainer;

    // receives a captcha whenever the server asks for one
    private ObservableEmitter<Captcha> captchaEmitter;

    /**
     * Collects the subscriptions of coldStart, startLogin and the captcha submit so that onClear
     * can stop them together. Once it is disposed, RxJava disposes anything added later at once,
     * so a cleared instance can no longer run a login.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Empty constructor: every dependency arrives through field injection after construction, so
     * none of the fields may be used here.
     */
    @Inject
    LoginInteractor() {
    }

    /**
     * Reads the account flagged as last and hands it to action. This subscription is not added to
     * disposables, and errorHandler receives only the signal, not the cause.
     */
    public void getLastAccount(Consumer<Account> action, Runnable errorHandler) {
        accountRepository
                .getLastAccountObservable()
                .subscribe(account -> {
                    LogUtilities.log("last account form database fetched.");
                    action.accept(account);
                }, e -> {
                    LogUtilities.log("ERROR getting last account form database.");
                    errorHandler.run();
                });
    }

    /**
     * Chooses the first screen. With no accounts, it migrates legacy stored accounts if the helper
     * finds any and then runs itself again. With accounts, it auto-logs into the flagged-last
     * account when auto-login is enabled; otherwise it routes to the account list or to the
     * single-account screen.
     */
    public void coldStart(LoginNavigatable navigator) {
        LogUtilities.log("Login interactor cold start");
        disposables.add(accountRepository.getAccounts()
                .subscribeOn(Schedulers.io())
                .subscribe(accounts -> {
                            // An empty table means either there are legacy accounts to migrate or
                            // this is a first run.
                            if (accounts.isEmpty()) {
                                LogUtilities.log("LoginInteractor no created accounts yet");
                                AccountMigrationHelper helper = new AccountMigrationHelper(accountRepository);
                                boolean hasStoredAccounts = helper.hasStoredAccounts();
                                LogUtilities.log("migrationNeeded = " + hasStoredAccounts);
                                if (hasStoredAccounts) {
                                    LogUtilities.log("migration started");
                                    // doAfterTerminate re-enters coldStart after migration
                                    // completes or fails, so the second pass sees whatever
                                    // accounts were upserted.
                                    disposables.add(
                                            helper.init()
                                                    .subscribeOn(Schedulers.computation())
                                                    .doAfterTerminate(() -> coldStart(navigator))
                                                    .subscribe(accountRepository::upsert)
                                    );
                                } else {
                                    // No accounts and nothing to migrate: the single-account
                                    // screen opens with no account.
                                    navigator.redirectToSingleAccountScreen(null);
                                }

                            } else {

                                // singleElement emits the one account flagged last, or completes
                                // empty when none is flagged; the completion callback below
                                // handles the empty case.
                                disposables.add(Observable.fromIterable(accounts)
                                        .filter(Account::isLast)
                                        .singleElement()
                                        .subscribe(
                                                account -> {
                                                    LogUtilities.log("Login last account found, " + account + " keepMeLoggedIn =" + account.isAutoLoginEnabled());
                                                    if (account.isAutoLoginEnabled()) {
                                                        // If auto-login fails, the user is sent to the
                                                        // account chooser and the account is passed along.
                                                        startLogin(account,
                                                                navigator::redirectToMainPage,
                                                                e -> {
                                                                    navigateToListAccounts(navigator, account);
                                                                });
                                                    } else {
                                                        navigateToListAccounts(navigator, account);
                                                    }
                                                }
                                                , Functions.ON_ERROR_MISSING, () -> {
                                                    LogUtilities.log("Login required, last account missing");
                                                    navigateToListAccounts(navigator);
                                                }
                                        ));
                            }
                        }
                ));
    }

    /**
     * With a prepopulated server URL, the single-account screen is shown for the given account
     * instead of the list; that account may be null.
     */
    private void navigateToListAccounts(LoginNavigatable navigator, Account account) {
        if (CommonUtilities.isUsingPrePopulatedURL()) {
            LogUtilities.log("Prepopulated url used = " + CommonUtilities.getPrePopulatedURL());
            navigator.redirectToSingleAccountScreen(account);
        } else {
            navigator.redirectToAccountList();
        }
    }

    private void navigateToListAccounts(LoginNavigatable navigator) {
        navigateToListAccounts(navigator, null);
    }

    /**
     * Each subscription replaces the stored emitter, so only the latest subscriber receives
     * captchas. The emitter is never completed here; startLogin pushes to it when the server
     * demands a captcha.
     */
    public Observable<Captcha> getCaptcha() {
        return Observable.create(captchaEmitter -> this.captchaEmitter = captchaEmitter);
    }

    /**
     * @param profileId id of the account from the notification
     */
    public void startLogin(Integer profileId, Runnable sucessAction, Consumer<Account> failAction, Runnable accountNotFoundCase) {

        // Finds the stored account whose uid equals profileId and runs the account-based login. A
        // failed login reports that account to failAction. firstOrError turns "no match" or a
        // repository error into accountNotFoundCase.
        LogUtilities.log(String.format("start login with profileId = %d ", profileId));
        // The logout Completable is subscribed without waiting for it, so the account lookup below
        // runs alongside it.
        logout().subscribe();

        disposables.add(accountRepository
                .getAccountObservable()
                .filter(account -> profileId.equals(account.getUid()))
                .firstOrError()
                .subscribe(
                        account -> {
                            startLogin(account, sucessAction, e -> {
                                failAction.accept(account);
                            });
                        },
                        e -> {
                            LogUtilities.log("push notification account with profileId =" + profileId + " not found");
                            accountNotFoundCase.run();
                        }
                )
        );
    }

    public void startLogin(Account account, Runnable sucessAction, Consumer<HttpException> failAction) {

        // Points the shared Fuel client at an SSL socket factory for this account URL and at the
        // platform default hostname verifier; getCaptchaDrawable later fetches the captcha image
        // through Fuel. The login then starts with no captcha.
        FuelManager.Companion.getInstance().setSocketFactory(SslUtil.test(account.getUrl()));
        FuelManager.Companion.getInstance().setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        startLogin(account, null, sucessAction, failAction);
    }

    /**
     * Core login: it aborts when offline, submits a pending captcha first, moves the last flag to
     * this account, runs the auth-type handshake followed by an enterprise check, and on success
     * installs the account globally.
     */
    public void startLogin(Account account, Captcha captcha, Runnable sucessAction, Consumer<HttpException> failAction) {


        LogUtilities.log("starting login action with account " + account);

        Completable loginCompletable = null;

        // Being offline is reported as an HttpException carrying status 403. failAction is
        // optional here and in the error path.
        if (!CommonUtilities.isConnectingToInternet(MyApplication.getContext())) {
            LogUtilities.log("internet connection failure, aborting login");
            if (failAction != null)
                failAction.accept(new HttpException(new Exception(""), null, 403));
            return;
        }

        // With a captcha, the answer is posted first and the login is restarted whatever the
        // outcome. The restart goes through the three-argument startLogin, which passes a null
        // captcha, so this branch is not taken twice.
        if (captcha != null) {

            // submit captcha
            disposables.add(loginRestRepository
                    .submitCaptcha(account, captcha)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> {
                        startLogin(account, sucessAction, failAction);
                    })
                    .subscribe(() -> {
                        // do nothing
                    }, e -> {
                        // do nothing
                    }));

            return;
        }

        // Clears the last flag on a different account that holds it, so the flag can move to this
        // account; coldStart expects a single flagged account.
        disposables.add(accountRepository.getLastAccountObservable()
                .filter(accountBase -> account.getUid() != accountBase.getUid())
                .subscribe(accountBase -> {
                    // if not same account clear current last account
                    accountBase.setLast(false);
                    LogUtilities.log("Login clearing last account =" + accountBase);
                    accountRepository.upsert(accountBase);
                }));

        // The chain's user request goes through RestWrapper.with(account), which keeps the first
        // account it was given: drop it so that request carries this account's credentials.
        RestWrapper.clear();

        // The handshake depends on authType, and each variant starts with server info. Type 3
        // posts a session before fetching the user; types 1, 2 and 4 fetch the session instead.
        switch (account.getAuthType()) {
            case 3: // cookie based
                loginCompletable = loginRestRepository
                        .getServerInfo(account)
                        .andThen(loginRestRepository.postSession(account))
                        .andThen(loginRestRepository.getUser(account));
                break;
            case 1: // basic
                loginCompletable = loginRestRepository
                        .getServerInfo(account).andThen(loginRestRepository.getSession(account))
                        .andThen(loginRestRepository.getUser(account));
                break;
            case 2:
                loginCompletable = loginRestRepository
                        .getServerInfo(account)
                        .andThen(loginRestRepository.getSession(account))
                        .andThen(loginRestRepository.getUser(account));
                break;
            case 4: // api token
                loginCompletable = loginRestRepository
                        .getServerInfo(account)
                        .andThen(loginRestRepository.getSession(account))
                        .andThen(loginRestRepository.getUser(account));
                break;
        }

        // The enterprise check emits a boolean. A false value ends the login with neither the
        // success nor the failure callback being called.
        disposables.add(loginCompletable.andThen(checkEnterprise(account))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (!b) {
                        return;
                    }
                    // Success first runs logout to clear the previous last flag and RestWrapper.
                    // Only then is last set on this account and its credentials installed in the
                    // shared HTTP, image and REST clients.
                    logout().subscribe(
                            () -> {
                                account.setLast(true);

                                okHttpContainer.initAuthData(authManager.getAuth(account));

                                // set the global variables
                                CoreApp.Companion.setAuthHeaders(account.getHeadersArrayMap());
                                CoreApp.Companion.setBaseUrl(account.getUrl());
                                // Auth type 4 marks the account as an API-token login for core
                                // networking.
                                CoreApp.Companion.setApiToken(account.getAuthType() == 4);

                                LogUtilities.log("login successful with account" + account);
                                MyApplication.accountUrl = account.getUrl();
                                MyApplication.setCurrentAccount(account);
                                CommonUtilities.initPicasso(account);
                                // Coil's global loader is rebuilt on the image client, which now
                                // carries this account's auth data.
                                ImageLoader loader = coilBuilder.okHttpClient(ImageHelper.Companion.buildFinal(okHttpContainer.getImageClientBuilder())).build();
                                Coil.setImageLoader(loader);
                                AsyncRestClient.resetInstance().initializeWithAccount(account);

                                // update the database
                                accountRepository.upsertCompletable(account).subscribe(
                                        () -> {
                                            prefetchInteractor.startFetchData();
                                            sucessAction.run();
                                        });

                            });
                }, (Throwable e) -> {

                    // Error path: the account's cookie is wiped, and the error is converted to an
                    // HttpException so its headers and cookies can be inspected.
                    Captcha mCaptcha = captcha;
                    account.setCookie("");

                    LogUtilities.log("LoginInteractor -> received error");
                    HttpException httpException = getHttpException(e);

                    // A captcha is needed when the first denied-reason value contains
                    // CAPTCHA_CHALLENGE or the Seraph login reason is AUTHENTICATION_DENIED. An
                    // existing captcha is reused; only when the response carries cookies is their
                    // session stored on it and pushed to the getCaptcha subscriber. failAction
                    // still runs afterwards.
                    if ((httpException.getHeaders().containsKey("X-Authentication-Denied-Reason") && httpException.getHeaders().get("X-Authentication-Denied-Reason").get(0).contains("CAPTCHA_CHALLENGE")) ||
                            (httpException.getHeaders().containsKey("X-Seraph-LoginReason") && httpException.getHeaders().get("X-Seraph-LoginReason").get(0).equals("AUTHENTICATION_DENIED"))) {

                        // login failed because we need a captcha
                        if (captcha == null) {
                            mCaptcha = new Captcha();
                        }

                        if (httpException.hasCookies()) {

                            mCaptcha.setSession(httpException.getCookies());

                            LogUtilities.log("new captcha created " + mCaptcha + "\n" + "captchaEmitter != null && !captchaEmitter.isDisposed()=" + (captchaEmitter != null && !captchaEmitter.isDisposed()));

                            if (captchaEmitter != null && !captchaEmitter.isDisposed()) {
                                captchaEmitter.onNext(mCaptcha);
                            }
                        }

                    } else if (httpException.getStatusCode() == 403 && account.getAuthType() == 1) {

                        // switch to cookie based authentication
                        account.setAuthType(3);
                        // A 403 on basic auth (type 1) is retried as cookie-based (type 3). The
                        // new type stays on the account, so the retry cannot enter this branch
                        // again, and its outcome replaces this failure.
                        LogUtilities.log("Login - switching to cookie_based auth");
                        startLogin(account, mCaptcha, sucessAction, failAction);
                        return;
                    }

                    if (failAction != null) {
                        LogUtilities.log("LoginInteractor -> delivering exception to failAction");
                        failAction.accept(httpException);
                    }
                }));
    }

    /**
     * Errors that are not an HttpException are wrapped with status -1, so a plain network error
     * never matches the 403 retry.
     */
    private HttpException getHttpException(Throwable throwable) {
        LogUtilities.log("handle error: \n" + Arrays.toString(throwable.getStackTrace()));
        // wrap the error unless it already is an HttpException
        HttpException httpException = new HttpException(throwable, null, -1);

        if (throwable instanceof HttpException) {
            httpException = (HttpException) throwable;
            if (httpException.hasCookies()) {
                LogUtilities.log("retrieved httpException with cookies =" + httpException.getCookies());
            }
        }
        return httpException;
    }

    private Observable<Boolean> checkEnterprise(Account account) {
        return loginRestRepository.checkEnterprise(account);
    }

    /**
     * Full sign-out in order. It disposes the ORM, blanks the stored cookie for the saved profile
     * index (-1 when unset) and clears the authenticated image loaders. It then deletes the server
     * session, ignoring any failure, and finally clears the last flag.
     */
    public Completable startAppLogOut() {
        return Completable.fromAction(() -> {
            ((MyApplication) MyApplication.getContext()).disposeORM();
            int indexOfProfile = android.preference.PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("indexOfProfile", -1);
            MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE).edit().putString("url_cookie" + indexOfProfile, "").apply();
            CommonUtilities.destroyAuthPicasso();
            ImageHelper.Companion.clear();
        }).andThen(deleteSession().onErrorComplete()).andThen(logout());
    }

    /**
     * Completes at once when no account is flagged last, or else after the flagged account is
     * saved with last=false. RestWrapper is cleared synchronously when subscribed.
     */
    public Completable logout() {
        return Completable.create(emitter -> {
            LogUtilities.log("logout ");

            RestWrapper.clear();
            // getting the current logged in account
            Observable<Account> currentAccountObservable = accountRepository.getLastAccountObservable();

            // if there was no logged in account we just return.
            currentAccountObservable.isEmpty().subscribe(isEmpty -> {
                // The last-account observable is subscribed twice: once to detect that it is empty
                // and once to update the account.
                if (isEmpty) {
                    emitter.onComplete();
                }
            });

            // set the account to not-last
            currentAccountObservable.subscribe(account -> {
                account.setLast(false);
                accountRepository.upsertCompletable(account).doFinally(emitter::onComplete).subscribe();
            });
        });
    }

    public Observable<Bitmap> getCaptchaDrawable(Account account, Captcha captcha) {

        // Each subscription issues a new GET to the account URL plus /captcha, sending the captcha
        // session as the Cookie header. Bytes that BitmapFactory cannot decode end in an error
        // rather than a null emission.
        return Observable.create(emitter -> {
            LogUtilities.log("getting drawable from captcha " + captcha);

            String url = String.format("%s/captcha", account.getUrl());

            Map<String, String> headerMap = new ArrayMap<>(1);
            headerMap.put("Cookie", captcha.getSession());

            Fuel.get(url).header(headerMap).response(new Handler<byte[]>() {
                @Override
                public void success(Request request, Response response, byte[] result) {
                    LogUtilities.log("getting captcha SUCCESS");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                    if (bitmap != null) {
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Exception("image could not be decoded."));
                    }
                }

                @Override
                public void failure(Request request, Response response, FuelError fuelError) {
                    LogUtilities.log("getting captcha FAIL: " + fuelError.getMessage());
                    emitter.onError(fuelError);
                }
            });
        });
    }


    /**
     * After this, any subscription added to disposables is disposed immediately, so this instance
     * should not start login flows again.
     */
    public void onClear() {
        // dispose all running subscriptions
        disposables.dispose();

    }

    public Completable deleteSession() {
        return loginRestRepository.deleteSession();
    }
}
