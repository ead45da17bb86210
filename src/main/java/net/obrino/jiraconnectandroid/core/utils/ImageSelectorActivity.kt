package net.obrino.jiraconnectandroid.core.utils

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.android.AndroidInjection

class ImageSelectorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected members are set before restored state
        // or content can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            // Dismissing finishes without a result, so the caller gets RESULT_CANCELED and no uri.
            Screen(
                { finish() },
                { uri ->
                    // Return the chosen uri together with the extras this activity was started with
                    val intent = Intent().apply {
                        data = uri
                        putExtras(this@ImageSelectorActivity.intent)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                },
            )
        }
    }
}
