/*
 * Performs the login-related Jira REST calls for an Account, each wrapped as an RxJava Completable
 * or Observable that sends its Fuel request only when subscribed. Session creation, captcha login
 * and session lookup copy the server's Set-Cookie headers into the account through fetchCookies,
 * so later requests can reuse them. getServerInfo stores the server's build number in shared
 * preferences under a key built from the account URL. getUser reads that same key to choose
 * between the /user/search and /myself lookups, so getServerInfo has to finish first for the
 * choice to match the server. checkEnterprise records the licence check's permissions in the
 * JiraPrefs preferences, keyed by account uid.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.CompletableHttpResponseHepler;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpException;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.HttpResponseHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util.RestWrapper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.User;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.Captcha;
import net.obrino.jiraconnectandroid.utils.EnterpriseLicenceChecker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; everything a call produces is written to the Account passed in or to
 * shared preferences.
 */
public class LoginRestRepositoryMyImpl implements LoginRestRepository {

    /**
     * A no-argument constructor marked for injection, so the Dagger factory can build it without
     * any dependencies.
     */
    @Inject
    public LoginRestRepositoryMyImpl() {
    }

    @Override
    public Completable postSession(Account account) {
        return Completable.create(emitter -> {
            // A failing put is only printed, so the request still goes out with whichever fields
            // were added.
            final JSONObject credentials = new JSONObject();
            try {
                credentials.put("username", account.getUsername());
                credentials.put("password", account.getPassword());
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtilities.log("Login - post session with accout" + account);

            // POSTs the JSON credentials, encoded as UTF-8, to the auth session endpoint using the
            // account's own headers.
            Fuel.post(account.getUrl() + "/rest/auth/1/session").header(account.getHeadersArrayMap())
                    .body(credentials.toString(), Charset.forName("UTF-8")).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(Request request, Response response, String body) {
                    super.success(request, response, body);
                    // Cookies are stored before completing, so a step chained after this
                    // Completable already sees them on the account.
                    fetchCookies(response, account);
                    emitter.onComplete();
                }

                @Override
                public void failure(Request request, Response response, FuelError fuelError) {
                    super.failure(request, response, fuelError);
                    // The response headers are attached to the error so a subscriber can inspect
                    // them.
                    emitter.onError(new HttpException(fuelError, response).setHeaders(response.getHeaders()));
                }
            });
        });
    }

    /**
     * Joins every Set-Cookie value into one cookie string, each value followed by "; ": headers
     * A=1 and B=2 give "A=1; B=2; ". Without a Set-Cookie header the account's cookie is left
     * unchanged, but an empty list still overwrites it with an empty string.
     */
    private void fetchCookies(Response response, Account account) {
        List<String> cookies = response.getHeaders().get("Set-Cookie");
        if (cookies == null) {
            return;
        }

        String cookie = "";
        for (int i = 0; i < cookies.size(); i++) {
            cookie = cookie.concat(cookies.get(i)).concat("; ");
        }
        account.setCookie(cookie);
    }

    @Override
    public Completable submitCaptcha(Account account, Captcha captcha) {
        return Completable.create(emitter -> {
            String url = account.getUrl() + "/rest/gadget/1.0/login";
            // Captcha login posts form parameters (username, password and the typed captcha text)
            // to the gadget login endpoint instead of a JSON body.
            List<Pair<String, Object>> parameters = new ArrayList<>(3);
            parameters.add(new Pair<>("os_username", account.getUsername()));
            parameters.add(new Pair<>("os_password", account.getPassword()));
            parameters.add(new Pair<>("os_captcha", captcha.getText()));

            LogUtilities.log("Get session with captcha at %s", url);
            // The account's cookie is replaced by the captcha's session before the headers are
            // read from the account.
            account.setCookie(captcha.getSession());
            Map<String, String> headers = account.getHeadersArrayMap();
            // Only auth type 1 also sends the captcha session as an explicit Cookie header on top
            // of the account headers.
            if (account.getAuthType() == 1) {
                headers.put("Cookie", captcha.getSession());
            }
            Fuel.post(url, parameters).header(headers)
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String body) {
                            try {
                                JSONObject json = new JSONObject(body);
                                // A successful HTTP reply can still report a failed login in its
                                // JSON. loginSucceeded set to false becomes a 403 HttpException
                                // and skips both cookie storage and the helper's success handling.
                                // A body without that field, or one that is not JSON, counts as a
                                // success.
                                if (json.has("loginSucceeded") && !json.getBoolean("loginSucceeded")) {
                                    emitter.onError(new HttpException(null, response, 403).setHeaders(response.getHeaders()));
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            super.success(request, response, body);
                            fetchCookies(response, account);
                            emitter.onComplete();
                        }

                        @Override
                        public void failure(Request request, Response response, FuelError fuelError) {
                            super.failure(request, response, fuelError);
                            emitter.onError(new HttpException(fuelError, response).setHeaders(response.getHeaders()));
                        }
                    });

        });
    }

    @Override
    public Completable deleteSession() {
        // Uses the shared RestWrapper's base URL rather than an Account, and hands the emitter to
        // CompletableHttpResponseHepler with no overrides.
        return Completable.create(emitter ->
                RestWrapper.with(restWrapper ->
                        restWrapper.delete(restWrapper.basicUrl().concat("/rest/auth/1/session"))
                                .responseString(new CompletableHttpResponseHepler<String>(emitter, false) {
                                })));
    }

    /**
     * Chooses the lookup from the build number that getServerInfo saved for this URL, read when the
     * chain reaches this step (after getServerInfo), not when the chain is built.
     */
    @Override
    public Completable getUser(Account account) {
        return Completable.defer(() -> getUserForBuild(account));
    }

    private Completable getUserForBuild(Account account) {
        // Reads the build number that getServerInfo stored under the account URL. A missing entry
        // defaults to "0", and text that does not parse also falls back to 0; both values select
        // the username lookup when a username is set.
        String jiraVersion = CoreApp.getSharedPreferences().getString("jira-build-number" + account.getUrl(), "0");
        int vNumber;
        try {
            vNumber = Integer.parseInt(jiraVersion);
        } catch (NumberFormatException e) {
            LogUtilities.logException("ERROR parsing number=" + jiraVersion, e);
            vNumber = 0;
        }

        // Example: a stored "6140" with username "jdoe" and auth type 1 goes to /user/search,
        // while "8100", an empty username or auth type 4 goes to /myself.
        if (vNumber <= 6140 && !TextUtils.isEmpty(account.getUsername()) && account.getAuthType() != 4) {
            LogUtilities.log("GET USER BY USERNAME " + account.getUsername());
            return getUserByUserName(account);
        } else {
            LogUtilities.log("GET USER BY /MYSELF");
            // The /myself endpoint describes the user the request is authenticated as, so this
            // branch needs no username.
            return Completable.create(emitter->
                    RestWrapper.with(account)
                            .get(account.getUrl().concat("/rest/api/latest/myself?expand=groups"))
                            .responseString(new CompletableHttpResponseHepler<String>(emitter, false) {
                                @Override
                                public void success(Request request, Response response, String body) {
                                    try {
                                        // The parsed user is tied to the account's uid and
                                        // attached to the account. On a JSON error the emitter
                                        // fails and the helper's success handling is skipped, so
                                        // the account keeps its previous user.
                                        User user = User.CREATOR.parseUser(body);
                                        user.setAccountGUID(account.getUid());
                                        account.setUser(user);
                                    } catch (JSONException e) {
                                        LogUtilities.log("LOGIN - getUser JsonException " + e.getMessage());
                                        e.printStackTrace();
                                        emitter.onError(e);
                                        return;
                                    }
                                    // Runs only after the user is attached, so the helper's
                                    // success handling sees the updated account.
                                    super.success(request, response, body);
                                }
                            }));
        }

    }

    /**
     * Loads the user details through the /user/search api, used for older Jira builds (6140 and below).
     */
    private Completable getUserByUserName(Account account) {
        return Completable.create(emitter ->
                RestWrapper.with(account)
                        .get(account.getUrl().concat("/rest/api/latest/user/search?username=").concat(Uri.encode(account.getUsername())))
                        .responseString(new CompletableHttpResponseHepler<String>(emitter, false){

                            @Override
                            public void success(Request request, Response response, String body) {
                                try {
                                    // Uses the same User parser as the /myself reply. A parse
                                    // error ends the Completable without the helper's success
                                    // handling.
                                    User user = User.CREATOR.parseUser(body);
                                    user.setAccountGUID(account.getUid());
                                    account.setUser(user);
                                } catch (JSONException e) {
                                    LogUtilities.log("LOGIN - getUserByUserName JsonException " + e.getMessage());
                                    e.printStackTrace();
                                    emitter.onError(e);
                                    return;
                                }
                                super.success(request, response, body);
                            }
                        }));
    }

    @Override
    public Completable getServerInfo(Account account) {
        return Completable.create(emitter -> {
            // doHealthCheck=true is sent as a query parameter of the server info request.
            List<Pair<String, Object>> parameters = new ArrayList<>(1);
            parameters.add(new Pair<>("doHealthCheck", "true"));
            Fuel.get(account.getUrl().concat("/rest/api/2/serverInfo"), parameters).header(account.getHeadersArrayMap()).responseString(new HttpResponseHelper<String>() {
                @Override
                public void success(Request request, Response response, String body) {
                    super.success(request, response, body);
                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.has("buildNumber")) {
                            String buildNumber = json.getString("buildNumber");
                            // Spaces are removed before the value is stored, so the number that
                            // getUserForBuild parses contains no blanks.
                            buildNumber = buildNumber.replace(" ", "");
                            LogUtilities.log("getServerInfo BUILD NUMBER = " + buildNumber);
                            // character code of the first digit, turned into its numeric value
                            int majorVersion =  Integer.valueOf(buildNumber.charAt(0));
                            // Subtracting 48, the code of '0', turns a digit character into its
                            // value: "8100" starts with '8' (56), which gives 8.
                            if (majorVersion >= '0') {
                                majorVersion -= 48;
                            }
                            // Saved in the CoreApp preferences under "jira-build-number" plus the
                            // account URL, which is the key getUserForBuild reads, and also handed
                            // to CoreApp.
                            CoreApp.getSharedPreferences().edit().putString("jira-build-number" + account.getUrl(), buildNumber).apply();
                            CoreApp.setBuildNumber(buildNumber);
                            // The version-7-or-above flag is true when the build number has more
                            // than one character and its first digit is 7 or more, or below 5. So
                            // "8100" gives true, "6346" gives false, and "10010" gives true
                            // because its leading 1 is below 5.
                            MyApplication.getContext().getSharedPreferences("JiraPrefs", 0).edit().putBoolean(MyApplication.JIRA_VERSION_7_OR_ABOVE + account.getUrl(), buildNumber.length() > 1 && (majorVersion >= 7 || majorVersion < 5)).apply();
                        }
                        // isNull is also true for a missing field, so the version is stored only
                        // when it is present and not null.
                        if (!json.isNull("version")) {
                            String version = json.getString("version");
                            MyApplication.getContext().getSharedPreferences("JiraPrefs", 0).edit().putString("jira-version-number" + account.getUrl(), version).apply();
                        }
                    } catch (JSONException e) {
                        LogUtilities.d("Login - getServerInfo JSONException: %s", e.getMessage());
                        e.printStackTrace();
                    }
                    // A JSON error is only logged, and the call still completes.
                    emitter.onComplete();
                }

                @Override
                public void failure(Request request, Response response, FuelError fuelError) {
                    super.failure(request, response, fuelError);
                    LogUtilities.d("Login - getServerInfo FAIL\n" + response);
                    // An HTTP failure completes instead of erroring, so a chain that calls this
                    // keeps going without fresh server info.
                    emitter.onComplete();
                }
            });
        });
    }

    @Override
    public Observable<Boolean> checkEnterprise(Account account) {
        // Emits one Boolean and then completes: true when the licence check succeeds or starts no
        // request, false when the check fails.
        return Observable.create(emitter -> {
            boolean requestStarted = EnterpriseLicenceChecker.checkEnterpriseLicence(MyApplication.getContext(), account, (success, allowStoringPassword, allowCachingData) -> {
                LogUtilities.log("Login - checkEnterprisePlugin response: Profile #%d, Allow storing password: %s, Allow caching data: %s", account.getUid(), allowStoringPassword, allowCachingData);

                // The permissions from the check are applied whether or not it succeeded. The
                // account's password flag is set, and the caching flag is stored under "cacheData"
                // plus the uid. When storing is not allowed, the saved password is overwritten
                // with an empty string.
                account.setAllowStoringPassword(allowStoringPassword);
                MyApplication.getContext().getSharedPreferences("JiraPrefs", 0).edit().putBoolean("cacheData" + account.getUid(), allowCachingData).apply();
                if (allowStoringPassword == false) {
                    MyApplication.getContext().getSharedPreferences("JiraPrefs", 0).edit().putString("password" + account.getUid(), "").apply();
                }
                if (success) {
                    LogUtilities.log("Login - checkEnterprisePlugin success");
                    long time = new Date().getTime();
                    // The validation time is stored in milliseconds under the account URL plus
                    // "validationDate".
                    MyApplication.getContext().getSharedPreferences("JiraPrefs", 0).edit().putLong(account.getUrl() + "validationDate", time).apply();
                    emitter.onNext(true);
                } else {
                    LogUtilities.log("Login - checkEnterprisePlugin failure");
                    // A failed check also shows a long Toast with the check_enterprise_failure
                    // text before emitting false.
                    Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getString(R.string.check_enterprise_failure), Toast.LENGTH_LONG).show();
                    emitter.onNext(false);
                }
                emitter.onComplete();
            });

            // When checkEnterpriseLicence reports that it started no request, this emits true and
            // completes directly instead of waiting for the callback. It skips this if the
            // subscriber has already disposed.
            if (!requestStarted && !emitter.isDisposed()) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Completable getSession(Account account) {
        return Completable.create(emitter -> {
            Fuel.get(account.getUrl() + "/rest/auth/1/session").header(account.getHeadersArrayMap())
                    .responseString(new HttpResponseHelper<String>() {
                        @Override
                        public void success(Request request, Response response, String responseBody) {
                            super.success(request, response, responseBody);
                            // An empty or null body is treated as an error even though the HTTP
                            // call succeeded.
                            if (TextUtils.isEmpty(responseBody)) {
                                LogUtilities.log("Login - getSession failed responseBody == null");
                                emitter.onError(new Exception("failed responseBody == null"));
                            } else {
                                try {
                                    JSONObject json = new JSONObject(responseBody);
                                    // Auth type 4 leaves the account unchanged. Other types take
                                    // the username from the "name" field, which is empty if the
                                    // field is absent, and all types except 2 also store the
                                    // reply's cookies.
                                    if (account.getAuthType() != 4) {
                                        account.setUsername(json.optString("name"));
                                        if (account.getAuthType() != 2) {
                                            fetchCookies(response, account);
                                        }
                                    }
                                } catch (JSONException e) {
                                    LogUtilities.log("Login - JSONException: %s", e.getMessage());
                                    e.printStackTrace();
                                    emitter.onError(e);
                                    return;
                                }

                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void failure(Request request, Response response, FuelError fuelError) {
                            super.failure(request, response, fuelError);
                            emitter.onError(new HttpException(fuelError, response).setHeaders(response.getHeaders()));
                        }
                    });
        });
    }
}
