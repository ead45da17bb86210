/*
 * Launches a barcode scan when opened and returns the scanned text to the caller as the "result"
 * extra. getJIRAKeyFromQrCode turns that text into an issue key. The scanner is injected before
 * super.onCreate, then started right away. Only a successful scan sets RESULT_OK; the other
 * outcomes just finish, so the caller sees the default cancelled result.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.core.utils.qrCode.BarcodeScannerInteractor;

public class QrCodeScannerActivity extends AppCompatActivity {
    @Inject
    BarcodeScannerInteractor scanner;

    public static Intent getDefaultCallingIntent(Context context) {
        return new Intent(context, QrCodeScannerActivity.class);
    }

    /**
     * Strips spaces, then keeps the last "word-digits" match, upper-cased: "ab c-12 xy-3" becomes
     * "abc-12xy-3", which matches "abc-12" then "xy-3", giving "XY-3". Returns null when input is
     * null or nothing matches.
     */
    public static String getJIRAKeyFromQrCode(String qrCodeResult) {
        if (qrCodeResult == null) return null;
        qrCodeResult = qrCodeResult.replace(" ", "");
        String regexStr = "(\\w+?-\\d+)";
        Pattern patternDay = Pattern.compile(regexStr);
        Matcher matcherDay = patternDay.matcher(qrCodeResult);
        String jiraCode = null;
        while (matcherDay.find()) {
            // The pattern has one group covering the whole match, so groupCount() is 1 and this
            // takes the full key; each later match overwrites the earlier one.
            jiraCode = matcherDay.group(matcherDay.groupCount());
        }
        if (jiraCode == null || jiraCode.equals("")) return null;
        return jiraCode.toUpperCase();
    }

    public static String getResultFromExtra(int resultCode, Intent data) {
        // With RESULT_OK, data must be non-null; any other result code yields null without reading
        // data.
        if (resultCode == Activity.RESULT_OK) return data.getStringExtra("result");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen before super.onCreate so the scanner field is set when used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ObjectUtils.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        scanner.startScan(result -> {
            Intent intent = new Intent();
            // Copies the launching intent's extras into the result, so callers get back whatever
            // they passed in plus the scan text.
            intent.putExtras(getIntent());
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
            // The callbacks are Kotlin function types, so each must return Unit.INSTANCE.
            return Unit.INSTANCE;
        }, () -> {
            finish();
            return Unit.INSTANCE;
        }, (e) -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
