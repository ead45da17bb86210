/*
 * Checks whether the server behind an account runs the companion add-on with a usable licence and
 * reports the outcome through a callback. checkEnterpriseLicence hands over to
 * checkEnterprisePlugin, which clears the per-account add-on flag, sends a random UUID to the
 * server and expects back a SHA-256 hex digest built from that UUID. The response handler works
 * out validation, the days left until maintenance expiry and two configuration permissions, then
 * either calls the callback at once or shows an expiry dialog whose buttons call it. State is kept
 * in the "JiraPrefs" shared preferences under keys prefixed with the account URL.
 */
package net.obrino.jiraconnectandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.Developer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

import org.json.JSONObject;

public class EnterpriseLicenceChecker {

    /**
     * Returns true at once; the real result arrives later through enterpriseCallback, after the
     * request completes.
     */
    public static boolean checkEnterpriseLicence(final Context context, Account account, final CheckEnterpriseCallback enterpriseCallback) {
        long lastMilliseconds = context.getSharedPreferences("JiraPrefs", 0).getLong(account.getUrl() + "validationDate", 0);
        LogUtilities.d("Login - checkEnterprisePlugin");

        Calendar maintenanceLastLoad = Calendar.getInstance();
        maintenanceLastLoad.setTimeInMillis(0);
        maintenanceLastLoad.add(Calendar.DATE, 1);

        checkEnterprisePlugin(context, account, enterpriseCallback);
        return true;
    }

    private static void checkEnterprisePlugin(final Context context, final Account account, final CheckEnterpriseCallback enterpriseCallback) {
        // The flag is reset to false before the request, so a failed or mismatched reply leaves it
        // false; only a matching guid sets it back to true. commit writes synchronously, so the
        // reset is stored before the request starts.
        SharedPreferences.Editor prefEditor = context.getSharedPreferences("JiraPrefs", 0).edit();
        prefEditor.putBoolean(account.getUrl() + MyApplication.HAS_ADD_ON_PREFS, false);
        prefEditor.commit();

        AsyncRestClient.getInstance().initializeWithAccount(account);
        AsyncRestClient.removeHeader("Content-Type");

        // A new UUID per call makes the expected reply differ each time. The expected reply is the
        // SHA-256 of the UUID plus a fixed suffix, written as 64 uppercase hex digits, two per
        // byte (a byte of -1 prints as FF), and it is compared with the reply without regard to
        // case.
        final String msgInSecret = UUID.randomUUID().toString();
        String verificationSecret = msgInSecret + "<VERIFICATION_SECRET>";
        byte[] digestedVerification = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(verificationSecret.getBytes("UTF-8"));
            digestedVerification = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // hex string of all 32 bytes of the SHA-256 digest
        final String expectedMessage = String.format(
                        "%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X%02X",
                digestedVerification[0], digestedVerification[1], digestedVerification[2], digestedVerification[3], digestedVerification[4], digestedVerification[5], digestedVerification[6], digestedVerification[7], digestedVerification[8], digestedVerification[9],
                digestedVerification[10], digestedVerification[11], digestedVerification[12], digestedVerification[13], digestedVerification[14], digestedVerification[15], digestedVerification[16], digestedVerification[17], digestedVerification[18], digestedVerification[19],
                digestedVerification[20], digestedVerification[21], digestedVerification[22], digestedVerification[23], digestedVerification[24], digestedVerification[25], digestedVerification[26], digestedVerification[27], digestedVerification[28], digestedVerification[29],
                digestedVerification[30], digestedVerification[31]);
        LogUtilities.d("Login - checkEnterprise sending: %s, expected: %s", msgInSecret, expectedMessage);

        AsyncRestClient.getInstance().getPluginMessage(account, msgInSecret, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // These starting values stay in effect when parsing fails before they are
                // reassigned: not validated, 15 days, which lies outside the 14-day warning
                // window, so no dialog appears, and both permissions allowed.
                boolean validationSuccessful = false;
                boolean validLicense = false;
                Long daysUntilMaintExpiry = 15l;
                boolean allowStoringPassword = true;
                boolean allowCachingData = true;

                try {
                    String resp = new String(responseBody, "UTF-8");
                    LogUtilities.d("Login - checkEnterprise success: %s", resp);
                    JSONObject jsonResponse = new JSONObject(resp);
                    // The opt getters give "", false or 0 for missing fields, so a reply without
                    // guid never validates, and one without maintenanceExpiration counts as having
                    // no maintenance expiry.
                    String guid = jsonResponse.optString("guid");
                    validLicense = jsonResponse.optBoolean("validLicense");
                    Long maintenanceExpiration = jsonResponse.optLong("maintenanceExpiration", 0);
                    Long currentTime = jsonResponse.optLong("currentTime", 0);
                    Date maintenanceExirationDate = new Date(maintenanceExpiration);
                    Date currentTimeDate = new Date(currentTime);
                    // A fixed cut-off date: a maintenance expiry after it can validate the add-on
                    // even when validLicense is false.
                    Date expiryRestriction = new SimpleDateFormat("yyyy-MM-dd").parse("2025-01-23");
                    // Only a guid equal to the locally computed digest marks the server as running
                    // the add-on and stores the per-account flag as true.
                    if (guid.equalsIgnoreCase(expectedMessage)) {
                        validationSuccessful = true;
                        SharedPreferences.Editor prefEditor = context.getSharedPreferences("JiraPrefs", 0).edit();
                        prefEditor.putBoolean(account.getUrl() + MyApplication.HAS_ADD_ON_PREFS, true);
                        prefEditor.commit();
                    }

                    LogUtilities.log("checkEnterprise MaintenanceExpirationDate=%s, RELEASE_DATE=%s, currentTime=%s", maintenanceExirationDate.toString(), expiryRestriction.toString(), currentTimeDate.toString());
                    Long timeLeft = maintenanceExpiration - currentTime;

                    // < 0: more than expired, < 1 <=> 0 days left, < 2 <=> 1 days left, ...
                    if (maintenanceExpiration == 0) {
                        daysUntilMaintExpiry = null; // null means no maintenance expiry
                    } else {
                        // The conversion truncates toward zero: 36 hours left gives 1, and 12
                        // hours past expiry gives 0 rather than -1, so the first day after expiry
                        // still reads as 0.
                        daysUntilMaintExpiry = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS);
                    }
                    // The final result needs the guid match plus either the server's licence flag
                    // or a maintenance expiry after the cut-off; a matching guid with neither sets
                    // validation back to false.
                    if ((validationSuccessful && maintenanceExirationDate.compareTo(expiryRestriction) > 0)
                            || (validationSuccessful && validLicense)) {
                        validationSuccessful = true;
                    } else {
                        validationSuccessful = false;
                    }

                    // Configuration is only read for validated servers. A missing key or a missing
                    // configuration object leaves the permission true, while a value that cannot
                    // be read as a boolean throws into the catch below and keeps the values set so
                    // far.
                    if (validationSuccessful && !jsonResponse.isNull("configuration")) {
                        JSONObject config = jsonResponse.getJSONObject("configuration");
                        allowStoringPassword = !config.isNull("allowStoringPasswordOnDevice") ? config.getBoolean("allowStoringPasswordOnDevice") : true;
                        allowCachingData = !config.isNull("allowCachingOnDevice") ? config.getBoolean("allowCachingOnDevice") : true;
                    }
                } catch (Exception e) {
                    // Invalid JSON, a bad encoding or a failed date parse all land here; values
                    // assigned before the error are kept and the dialog decision still runs.
                    LogUtilities.d("checkEnterprise Exception in login plugin message: %s", e.getMessage());
                }

                LogUtilities.log("checkEnterprise maintenance expiration. time left in days =" + daysUntilMaintExpiry);
                // Per-account key written by modifyDontShowAgain; once true, neither expiry dialog
                // appears for that account.
                boolean dontShowAgain = context.getSharedPreferences("JiraPrefs", 0).getBoolean(account.getUrl() + CoreApp.LICENSE_DONT_SHOW_AGAIN, false);
                // 14 days to expire, tell user about the license expiration
                if (daysUntilMaintExpiry != null && daysUntilMaintExpiry < 14 && (daysUntilMaintExpiry > 0 || validLicense) && !dontShowAgain && !Developer.DEBUG) {
                    showEnterpriseDialog(context, account, validationSuccessful, MyApplication.getStringByRes(R.string.addon_expiration_message), enterpriseCallback, allowStoringPassword, allowCachingData);
                } else if (daysUntilMaintExpiry != null && (daysUntilMaintExpiry <= 0 && !dontShowAgain && !Developer.DEBUG) && validationSuccessful) {
                    //tell user about expired license
                    showEnterpriseDialog(context, account, validationSuccessful, MyApplication.getStringByRes(R.string.addon_expiration_expired_message), enterpriseCallback, allowStoringPassword, allowCachingData);
                } else {
                    // proceed as usual
                    LogUtilities.d("Login - checkEnterprise callback: Status: %s, Allow storing password: %s, Allow caching data: %s", validationSuccessful, allowStoringPassword, allowCachingData);
                    // A null day count, a stored don't-show-again flag or a debug build skips both
                    // dialogs and reports at once.
                    enterpriseCallback.onCheckEnterprise(validationSuccessful, allowStoringPassword, allowCachingData);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                LogUtilities.logFailure("Login - checkEnterprise", statusCode, errorResponse, e);
                // A failed request counts as unlicensed but keeps both permissions allowed; the
                // add-on flag stays false from the reset made before the request.
                enterpriseCallback.onCheckEnterprise(false, true, true);
            }
        });
    }

    /**
     * Shows the expiry message and holds the callback back until a button is pressed. The dialog
     * cannot be cancelled, so a button press is the way out, and both buttons pass on the same
     * three values; the neutral button also stores the don't-show-again flag first.
     */
    private static void showEnterpriseDialog(Context context, final Account account, final boolean validationSuccessful, String msg, final CheckEnterpriseCallback enterpriseCallback, final boolean allowStoringPassword, final boolean allowCachingData) {
        LogUtilities.log("checkEnterprise showing maintenance expiration dialog");
        CharSequence[] dontShowAgain = {"dont show message again"};
        AlertDialog.Builder expirationDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, net.obrino.shortcuts.R.style.myDialog))
                .setCancelable(false)
                .setTitle(R.string.addon_expiration_title)
                .setMessage(msg)
                .setNeutralButton(R.string.dont_show_again, (dialog, whichButton) -> {
                    LogUtilities.log("checkEnterprise don't show again clicked");
                    modifyDontShowAgain(context, account.getUrl(), true);
                    dialog.dismiss();
                    enterpriseCallback.onCheckEnterprise(validationSuccessful, allowStoringPassword, allowCachingData);
                })
                .setPositiveButton(net.obrino.shortcuts.R.string.ok_button_text, (dialog, whichButton) -> {
                    LogUtilities.log("checkEnterprise ok clicked");
                    dialog.dismiss();
                    enterpriseCallback.onCheckEnterprise(validationSuccessful, allowStoringPassword, allowCachingData);
                });

        AlertDialog dialog = expirationDialog.create();
        // The dialog gets a system window type, an application overlay from Android O on and a
        // toast window before that, so it can appear from a context that is not an activity; an
        // overlay window needs the overlay permission, and a refused show ends in the catch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtilities.log("checkEnterprise EXCEPTION showing license popup: " + e.getMessage());
            e.printStackTrace();
            // When the dialog cannot be shown, the callback is called directly so the caller is
            // not left waiting for a button press that cannot happen.
            enterpriseCallback.onCheckEnterprise(validationSuccessful, allowStoringPassword, allowCachingData);
        }
    }

    /**
     * Uses apply, which writes asynchronously, unlike the commit calls above; the next check reads
     * the flag back through the same URL-prefixed key.
     */
    private static void modifyDontShowAgain(Context context, String url, boolean value) {
        LogUtilities.log("checkEnterprise dont show me again changed=" + value);
        SharedPreferences.Editor editor = context.getSharedPreferences("JiraPrefs", 0).edit();
        editor.putBoolean(url + CoreApp.LICENSE_DONT_SHOW_AGAIN, value);
        editor.apply();
    }

    /**
     * isLicensed is the final validation result; the two permissions are true unless a validated
     * server's configuration turns them off.
     */
    public interface CheckEnterpriseCallback {
        void onCheckEnterprise(boolean isLicensed, boolean allowStoringPassword, boolean allowCaching);
    }
}
