package net.obrino.jiraconnectandroid.core.ui.image

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.android.AndroidInjection
import net.obrino.jiraconnectandroid.core.getFileName

class ImageSelectorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which dagger-android requires for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            Screen(
                onClose = { finish() },
                onImageSelected = { uri, fileFormat ->
                    val photoName = getFileName(this, uri)

                    val mime = contentResolver.getType(uri) ?: "application/octet-stream"

                    // Result carries the original extras plus the selected file's details
                    val intent = Intent().apply {
                        data = uri
                        // Copies the launching intent's extras, so the caller gets them back with
                        // the file details.
                        putExtras(this@ImageSelectorActivity.intent)
                        // Callers read these extra keys by name, so keep them in step.
                        putExtra("fileName", photoName)
                        putExtra("mimeType", mime)
                        putExtra("fileFormat", fileFormat)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            )
        }
    }
}
