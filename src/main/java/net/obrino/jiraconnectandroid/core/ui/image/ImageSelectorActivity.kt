/*
 * Shows a bottom sheet with three ways to get a media file: take a photo, record a video, or pick
 * existing media. The chosen content uri goes back to the caller as the Activity result. The
 * camera options first make sure the CAMERA permission is granted, asking for it when needed and
 * noting in selectedAction which option asked, so the permission callback can resume it. For
 * capture, an empty temp file is created under the app's external DCIM folder, and its
 * FileProvider uri is kept in tempUri for the camera to write to. Every successful path ends in
 * onSetUri, which builds the result Intent and finishes; dismissing the sheet finishes with no
 * result set.
 */
package net.obrino.jiraconnectandroid.core.ui.image

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.android.AndroidInjection
import net.obrino.jiraconnectandroid.core.getFileName
import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BaseModalBottomSheet
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class ImageSelectorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the order dagger.android expects for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            Screen(
                onDismiss = { finish() },
                onSetUri = { uri, fileFormat ->
                    val photoName = getFileName(uri)

                    val mime = contentResolver.getType(uri) ?: "application/octet-stream"

                    // Result carries the original extras plus the selected file's details
                    val intent = Intent().apply {
                        data = uri
                        // Copies every extra the caller sent, so the caller gets its own request
                        // data back alongside the file details; the keys set below overwrite any
                        // extras with the same names.
                        putExtras(this@ImageSelectorActivity.intent)
                        putExtra("fileName", photoName)
                        putExtra("mimeType", mime)
                        // This is the extension chosen by the path taken: jpg, mp4, or whatever
                        // MimeTypeMap gives for a picked item's type, which may be null.
                        putExtra("fileFormat", fileFormat)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            )
        }
    }
}

/**
 * Builds the option sheet and wires the four result launchers. onSetUri receives the final uri and
 * an extension without a dot, and onDismiss is handed to the bottom sheet.
 */
@Composable
private fun Screen(
    onDismiss: () -> Unit,
    onSetUri: (uri: Uri, fileExtension: String?) -> Unit,
) {
    val context = LocalContext.current

    // Kept only in memory, unlike tempUri; the permission callback reads it to know which capture
    // to start, and a null value makes it do nothing.
    val selectedAction = remember { mutableStateOf<Action?>(null) }
    // Saveable, so the target uri survives Activity recreation while the camera app is in front
    // and the capture callback can still find it.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // Creates an empty temp file in the app's DCIM folder and returns its FileProvider uri
    fun getTempUri(context: Context, fileExtension: String): Uri? {
        // Returns null when external storage is unavailable, and the callers then launch nothing.
        val externalFilesDir =
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: return null
        // Does nothing if the folder already exists; createTempFile needs the folder to exist.
        externalFilesDir.mkdirs()
        // The extension is used as the suffix, so it must include the dot, as in .jpg;
        // createTempFile adds random characters between the prefix and the suffix.
        val tempFile = File.createTempFile("file_${System.currentTimeMillis()}", fileExtension, externalFilesDir)
        // This must equal the authority the FileProvider is declared with, or getUriForFile throws
        // IllegalArgumentException.
        val fileProviderAuthority = context.packageName + ".fileprovider"
        var uri: Uri? = null
        try {
            uri = FileProvider.getUriForFile(context, fileProviderAuthority, tempFile)
        } catch (e: IllegalArgumentException) {
            // The failure is logged and reported, and null is returned, so no capture starts.
            val msg = "ERROR getting file from fileProvider with authority=$fileProviderAuthority"
            LogUtilities.logException(msg, e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return uri
    }

    // TakePicture reports only whether the file at the given uri was written, so the uri itself is
    // read back from tempUri.
    val takePhotoLauncher =
        androidx.activity.compose.rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            LogUtilities.log("Image selector. take photo result. isSaved=$isSaved")
            if (isSaved) {
                // The extension is passed as jpg without a dot, unlike the .jpg suffix used for
                // the temp file.
                tempUri.value?.let { onSetUri(it, "jpg") }
            }
        }
    val takeVideoLauncher =
        androidx.activity.compose.rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { isSaved ->
            LogUtilities.log("Image selector. take video result. isSaved=$isSaved")
            if (isSaved) {
                tempUri.value?.let { onSetUri(it, "mp4") }
            }
        }
    // PickVisualMedia returns the chosen item's uri, or null if the user backs out without
    // choosing.
    val imagePicker =
        androidx.activity.compose.rememberLauncherForActivityResult(contract = ActivityResultContracts.PickVisualMedia()) {
            LogUtilities.log("Image Picker result. Uri=$it")
            if (it != null) {
                // The extension comes from the item's MIME type, for example image/png gives png.
                onSetUri(it, it.getFileExtension(context))
            }
        }

    // Runs after the system permission dialog; on a grant it resumes whichever capture
    // selectedAction recorded.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                when (selectedAction.value) {
                    Action.Photo -> {
                        tempUri.value = getTempUri(context, ".jpg")
                        tempUri.value?.let { takePhotoLauncher.launch(it) }
                    }
                    Action.Video -> {
                        tempUri.value = getTempUri(context, ".mp4")
                        tempUri.value?.let { takeVideoLauncher.launch(it) }
                    }
                    else -> { /* no-op */
                    }
                }
            } else {
                // On denial nothing is launched and the Activity stays open on the sheet.
                Toast.makeText(context, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
            }
        }

    FenbeNiaTheme {
        BaseModalBottomSheet(
            DialogData({
                // The two padding calls stack: the first adds 16dp left and right, the second 8dp
                // top and bottom.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 0.dp
                        )
                        .padding(
                            horizontal = 0.dp,
                            vertical = 8.dp
                        )
                ) {
                    option("Take photo") {
                        // With the permission already granted, the capture starts at once and
                        // selectedAction is left untouched.
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            tempUri.value = getTempUri(context, ".jpg")
                            tempUri.value?.let { takePhotoLauncher.launch(it) }
                        } else {
                            // Recorded before asking, because the permission callback has no other
                            // way to know which option was tapped.
                            selectedAction.value = Action.Photo
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    option("Take video") {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            tempUri.value = getTempUri(context, ".mp4")
                            tempUri.value?.let { takeVideoLauncher.launch(it) }
                        } else {
                            selectedAction.value = Action.Video
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    option("Select media") {
                        // There is no permission check here, since the system media picker needs
                        // none; it offers both images and videos.
                        imagePicker.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    }
                }
            }),
            onDismiss,
        )
    }
}

/**
 * One tappable row: the whole Box is clickable, with a divider drawn along its bottom edge.
 */
@Composable
private fun option(title: String, onClick: () -> Unit) {
    Box(modifier = Modifier.clickable { onClick() }) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 14.dp),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onPrimaryContainer)
        )
        DefaultDivider(Modifier.align(Alignment.BottomStart))
    }
}

/**
 * Maps the resolver's MIME type to an extension without a dot, for example video/mp4 to mp4;
 * returns null when there is no mapping.
 */
fun Uri.getFileExtension(context: Context): String? {
    val contentResolver: ContentResolver = context.contentResolver
    val mimeTypeMap = MimeTypeMap.getSingleton()

    // Getting the extension from the uri
    return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(this))
}
