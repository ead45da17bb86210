/*
 * Runs a barcode scan in its own activity and returns the scanned text to its caller as an
 * activity result. onCreate starts the injected scanner with three callbacks: a result sets
 * RESULT_OK with the text under the "result" extra, while the other two just finish. Callers
 * launch it with getDefaultCallingIntent and read the text back with getResultFromExtra.
 */
package net.obrino.jiraconnectandroid.core.ui.qrcode;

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
    @Inject BarcodeScannerInteractor scanner;

    public static Intent getDefaultCallingIntent(Context context) {
        return new Intent(context, QrCodeScannerActivity.class);
    }

    /**
     * Removes spaces, then keeps the last word-dash-digits match in upper case: "abc-12 xyz-34"
     * becomes "abc-12xyz-34", matches "abc-12" then "xyz-34", and returns "XYZ-34". Null input or
     * no match gives null.
     */
    public static String getJIRAKeyFromQrCode(String qrCodeResult) {
        if (qrCodeResult == null) {
            return null;
        }

        qrCodeResult = qrCodeResult.replace(" ", "");

        Pattern patternIssueName = Pattern.compile("(\\w+?-\\d+)");
        Matcher matcherIssueName = patternIssueName.matcher(qrCodeResult);

        // If there are multiple matches take the last one
        String qrCodeKey = null;
        while (matcherIssueName.find()) {
            qrCodeKey = matcherIssueName.group(matcherIssueName.groupCount());
        }

        if (qrCodeKey != null && !qrCodeKey.equals("")) {
            return qrCodeKey.toUpperCase();
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets scanner before super.onCreate and before startScan below dereferences it.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        ObjectUtils.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        scanner.startScan(result -> {
            Intent resultIntent = new Intent();
            // Copies the launching intent's extras into the result, so the caller gets its own
            // request data back beside the scanned text.
            resultIntent.putExtras(getIntent());
            resultIntent.putExtra("result", result);

            setResult(RESULT_OK, resultIntent);
            finish();

            return Unit.INSTANCE;
        }, () -> {
            // Finishing without setResult leaves the result as RESULT_CANCELED, which
            // getResultFromExtra turns into null.
            finish();
            return Unit.INSTANCE;
        }, error -> {
            // Error state
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Reads the same "result" key set on success; data is touched only when resultCode is
     * RESULT_OK.
     */
    public static String getResultFromExtra(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            return data.getStringExtra("result");
        } else {
            return null;
        }
    }
}
