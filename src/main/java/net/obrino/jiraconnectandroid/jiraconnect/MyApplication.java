/*
 * The application class starts process-wide services and serves as a static holder for the
 * context, the current account and lookups in shared preferences. onCreate stores the instance
 * first, so static helpers such as getContext, isJiraVersion7OrAbove and getFilteredIconUrl can
 * reach it. It then starts Crashlytics and the Lingver language store, calls super.onCreate,
 * builds the job manager and applies the StrictMode and logging setup. The ORM database is opened
 * per server and user with initORM and closed with disposeORM. Several preference keys get the
 * server base URL or the profile id appended, so those values are kept per server or per profile.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.android.support.DaggerApplication;

import java.lang.reflect.Method;
import java.util.Locale;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.utils.LoggingSetup;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.services.MyJobService;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.apache.commons.lang3.math.NumberUtils;

public abstract class MyApplication extends DaggerApplication {

    /**
     * Preference key names; the ones used below get the base URL or profile id appended before
     * lookup.
     */
    public static String USE_COOKIE_BASED_AUTH = "COOKIE_BASED_AUTH";

    public static final String CLOUD_SESSION_TOKEN_PREFS = "cloud.session.token";
    public static final String CROWD_TOKEN_PREFS = "studioCrowdToken";
    public static final String AVATAR_CSRF_TOKEN_PREFS = "avatar.csrf.token";

    public static final String PREFS_NAME = "JiraPrefs";
    public static final String ALLOW_CACHING_DATA_PREFS = "cacheData";
    public static final String JIRA_BUILD_NUMBER = "jira-build-number";
    public static final String JIRA_VERSION_NUMBER = "jira-version-number";
    public static String JIRA_VERSION_7_OR_ABOVE = "JIRA_VERSION_7_OR_ABOVE";
    public static String HAS_ADD_ON_PREFS = "HAS_ADD_ON";
    public static String SHOW_LOGIN_URL_FIELD = "SHOW_LOGIN_URL_FIELD";

    public static String accountUrl = "";

    /**
     * Built lazily by getJobManager, whose lock keeps it from being created twice.
     */
    private JobManager jobManager;
    /**
     * Assigned at the very start of onCreate; getContext and getInstance return null before then.
     */
    protected static MyApplication mContext;
    /**
     * A single Issue kept in memory on the application object, reachable only through getData and
     * setData.
     */
    private Issue data;

    public static String ENGLISH_LANGUAGE_PREFIX = "en";
    public static String GERMAN_LANGUAGE_PREFIX = "de";
    public static String FRENCH_LANGUAGE_PREFIX = "fr";
    public static String SPANISH_LANGUAGE_PREFIX = "es";
    public static String PORTUGUESE_LANGUAGE_PREFIX = "pt";
    public static String TURKISH_LANGUAGE_PREFIX = "tr";
    public static String SWEDISH_LANGUAGE_PREFIX = "sv";
    public static String JAPANESE_LANGUAGE_PREFIX = "ja";
    public static String CHINESE_LANGUAGE_PREFIX = "zh";
    public static String KOREAN_LANGUAGE_PREFIX = "ko";
    public static String RUSSIAN_LANGUAGE_PREFIX = "ru";

    /**
     * Key under which PreferenceLocaleStore saves the chosen language.
     */
    private static String LOCALE_LANGUAGE_PREFS_KEY = "locale_lang";
    private static Locale locale;

    /**
     * Only setCurrentAccount assigns this, and it also pushes the account's headers into CoreApp.
     */
    private static Account currentAccount;


    /**
     * MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
     * when onCreate runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Set before any other step because later steps and the static helpers read the context
        // through mContext and CoreApp.
        mContext = this;
        CoreApp.setContext(this);

        FirebaseApp.initializeApp(/*context=*/ this);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        // The store falls back to English when no language has been saved under
        // LOCALE_LANGUAGE_PREFS_KEY.
        Lingver.init(this, new PreferenceLocaleStore(this, new Locale(ENGLISH_LANGUAGE_PREFIX), LOCALE_LANGUAGE_PREFS_KEY));



        // DaggerApplication performs injection inside super.onCreate; the getJobManager call right
        // after it forces the job manager to be created at startup.
        super.onCreate();

        // initialize the job manager
        getJobManager();
        setupUriForApi24();
        LoggingSetup.setupLogging();
    }


    private void setupUriForApi24() {
        try {
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureJobManager() {
        Configuration.Builder builder = new Configuration.Builder(this);
        // Jobs are scheduled through MyJobService, and the true argument turns on batching in the
        // framework scheduler.
        builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class), true);
        jobManager = new JobManager(builder.build());
    }

    /**
     * Synchronized so concurrent first callers build only one JobManager.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager();
        }
        return jobManager;
    }

    /**
     * Casts the stored context and returns null if onCreate has not run yet.
     */
    public static MyApplication getInstance() {
        return (MyApplication) MyApplication.getContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public Issue getData() {
        return data;
    }

    public void setData(Issue data) {
        this.data = data;
    }

    public void initORM(String baseUrl, String jiraUserName) {
        com.activeandroid.Configuration.Builder builder = new com.activeandroid.Configuration.Builder(this);
        builder.setDatabaseName(
                baseUrl.replaceAll("[^a-zA-Z0-9]", "") + jiraUserName.replaceAll("[^a-zA-Z0-9]", "") + ".db"); // replace special characters from url string

        com.activeandroid.Configuration configuration = builder.create();
        ActiveAndroid.initialize(configuration);
    }

    /**
     * Pending REST requests tied to this context are cancelled before the ORM is disposed; a
     * NullPointerException from either call is printed and swallowed.
     */
    public void disposeORM() {
        try {
            AsyncRestClient.getInstance().cancelRequests(this);
            ActiveAndroid.dispose();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty language code is ignored; otherwise Lingver applies the language and saves
     * it in its preference store.
     */
    public void changeLang(String lang) {
        if (TextUtils.isEmpty(lang)) return;

        locale = new Locale(lang);

        Lingver lingver = Lingver.getInstance();
        lingver.setLocale(this, lang);
    }
    public static String getLang(){
        Lingver lingver = Lingver.getInstance();

        return lingver.getLanguage();
    }

    /**
     * Flag stored per server base URL; it reads false when it has never been written for the
     * current server.
     */
    public static boolean isJiraVersion7OrAbove() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(JIRA_VERSION_7_OR_ABOVE + AsyncRestClient.getInstance().getBaseUrl(), false);

    }

    public static String getFilteredIconUrl(@Nullable String iconUrl) {

        if (iconUrl == null) return null;
        if (!isJiraVersion7OrAbove()) return iconUrl;

        String filteredUri = iconUrl;

        if (filteredUri.contains("&avatarId=")) {
            // take part after the filter... this can be several other params
            String[] parts = filteredUri.split("&avatarId=");
            // Only the text after the first "&avatarId=" is used, with spaces removed.
            String avatarId = parts[1].replace(" ", "");
            if (avatarId.contains("&")) {
                // drop any params that follow the avatar id
                avatarId = avatarId.split("&")[0];
            }

            // Only numeric ids are mapped to bundled drawables; any other id leaves the URL as it
            // is.
            if (NumberUtils.isNumber(avatarId)) {
                int resId = getContext().getResources().getIdentifier("avatarid_" + avatarId, "drawable", getContext().getPackageName());
                // getIdentifier returns 0 when no such drawable exists, so the server URL is kept.
                if (resId < 1) return filteredUri;
                Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resId);
                filteredUri = uri.toString();
            }
        }

        return filteredUri;
    }

    /**
     * Caching is stored per profile id and defaults to allowed when never set.
     */
    public static boolean isCachingAvailable() {
        SharedPreferences prefs = MyApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(ALLOW_CACHING_DATA_PREFS + AsyncRestClient.getInstance().getProfileId(), true);
    }

    public static String getStringByRes(int resId) {
        return getContext().getString(resId);
    }

    public static Account getCurrentAccount() {
        return currentAccount;
    }

    /**
     * The account must be non-null because its header map is read right away and set as the auth
     * headers in CoreApp.
     */
    public static void setCurrentAccount(Account currentAccount) {
        MyApplication.currentAccount = currentAccount;
        CoreApp.Companion.setAuthHeaders(currentAccount.getHeadersArrayMap());
    }
}
