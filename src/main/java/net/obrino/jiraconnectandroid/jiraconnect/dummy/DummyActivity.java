/*
 * Activity that shows nothing and finishes at once, returning RESULT_OK to its caller.
 */
package net.obrino.jiraconnectandroid.jiraconnect.dummy;

import android.app.Activity;
import android.os.Bundle;

public class DummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        finish();
    }
}
