/*
 * Moves accounts stored in the "JiraPrefs" SharedPreferences into Account objects. Old data sits
 * in numbered slots, with keys made of a field name plus the slot number, for example "url1".
 * hasStoredAccounts checks whether any slot 1 to 4 has a non-empty url. init emits one Account per
 * such slot and deletes that slot's keys as it goes, so a slot is migrated once and later
 * subscriptions skip it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.scottyab.aescrypt.AESCrypt;

import io.reactivex.Observable;

import java.security.GeneralSecurityException;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public class AccountMigrationHelper {

    public static final String USERNAME_PREFS = "userName";
    public static final String URL_PREFS = "url";
    public static final String PASSWORD_PREFS = "password";
    public static final String SSO_PREFS = "singleSignOn";
    public static final String KEEP_ME_LOGGED_IN_PREFS = "savePassword";
    /**
     * Same key text as KEEP_ME_LOGGED_IN_PREFS, but init reads this one without a slot suffix.
     * That makes it the bare "savePassword" entry, shared by all slots.
     */
    public static final String ALLOW_STORING_PASSWORD_PREFS = "savePassword";
    private final AccountRepository repository;

    SharedPreferences sprefs;


    public AccountMigrationHelper(AccountRepository repository){
        this.repository = repository;
        sprefs = MyApplication.getContext().getSharedPreferences("JiraPrefs", Context.MODE_PRIVATE);
    }

    public boolean hasStoredAccounts(){
        // i < 5 covers slots 1 to 4 only.
        for (int i=1; i<5; i++) {
            if (!TextUtils.isEmpty(sprefs.getString(URL_PREFS + i, ""))){
                return true;
            }
        }
        return false;
    }

    public Observable<Account> init() {

        // The loop runs on each subscription, not when init is called. Accounts are emitted in
        // ascending slot order and onComplete follows the last one, even when nothing is found.
        return Observable.create(observer -> {
            for (int i = 1; i < 5; i++) {
                String url = sprefs.getString(URL_PREFS + i, "");
                if (!TextUtils.isEmpty(url)) {
                    // The slot number becomes the account id, and the SSO flag chooses 2 when set
                    // and 1 otherwise. Stored strings are passed through as read, so values
                    // written encrypted, as mockData does, stay encrypted.
                    Account account = new Account(i,
                            sprefs.getString(USERNAME_PREFS + i, ""),
                            sprefs.getString(URL_PREFS + i, ""),
                            sprefs.getString(PASSWORD_PREFS + i, ""),
                            sprefs.getBoolean(SSO_PREFS + i, false) ? 2 : 1,
                            sprefs.getBoolean(KEEP_ME_LOGGED_IN_PREFS + i, false),
                            false
                    );

                    //erase
                    sprefs.edit().remove(USERNAME_PREFS + i).commit();
                    // Each key is removed with a synchronous commit, and this happens before the
                    // account is emitted.
                    sprefs.edit().remove(URL_PREFS + i).commit();
                    sprefs.edit().remove(PASSWORD_PREFS + i).commit();
                    sprefs.edit().remove(SSO_PREFS + i).commit();
                    sprefs.edit().remove(KEEP_ME_LOGGED_IN_PREFS + i).commit();

                    // The unsuffixed key is not among those removed above, so every migrated
                    // account reads the same value.
                    account.setAllowStoringPassword(sprefs.getBoolean(ALLOW_STORING_PASSWORD_PREFS, false));

                    LogUtilities.log("migration, account found: " + account);
                    observer.onNext(account);
                }
            }
            observer.onComplete();
        });
    }

    /**
     * Seeds slot 1 with username, url, password and keep-logged-in, and slot 3 with username, url,
     * SSO and keep-logged-in but no password. Usernames and passwords are AES-encrypted with the
     * key from the string resources, in the form init later reads.
     */
    private void mockData() throws GeneralSecurityException {
        sprefs.edit().putString(USERNAME_PREFS + 1, AESCrypt.encrypt(MyApplication.getStringByRes(R.string.encryption_key), "admin")).commit();
        sprefs.edit().putString(URL_PREFS + 1, "http://192.168.1.21:58093/jira").commit();
        sprefs.edit().putString(PASSWORD_PREFS + 1, AESCrypt.encrypt(MyApplication.getStringByRes(R.string.encryption_key), "admin")).commit();
        sprefs.edit().putBoolean(KEEP_ME_LOGGED_IN_PREFS + 1, true).commit();

        sprefs.edit().putString(USERNAME_PREFS + 3, AESCrypt.encrypt(MyApplication.getStringByRes(R.string.encryption_key), "jdoe")).commit();
        sprefs.edit().putString(URL_PREFS + 3, "https://jira.example").commit();
        sprefs.edit().putBoolean(SSO_PREFS + 3, true).commit();
        sprefs.edit().putBoolean(KEEP_ME_LOGGED_IN_PREFS + 3, true).commit();
    }
}
