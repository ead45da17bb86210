/*
 * Shows a bottom sheet that lets the user take a photo, record a video or pick existing media, and
 * returns the resulting Uri as this activity's result. The activity gives Screen two callbacks:
 * dismissing finishes with no result, and a chosen Uri finishes with RESULT_OK and an Intent that
 * carries the Uri. Screen registers four launchers. Both camera options check the CAMERA
 * permission first. If it is missing, they store the requested Action so the permission callback
 * can start the same capture afterwards. A capture writes into a new file whose Uri is held in
 * saveable state until the camera reports back.
 */
package net.obrino.jiraconnectandroid.core.utils

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.android.AndroidInjection
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import java.io.File
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.DefaultDivider
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BaseModalBottomSheet
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

class ImageSelectorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the order dagger.android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            Screen(
                { finish() },
                { uri ->
                    // Return the chosen uri together with the extras this activity was started with
                    val intent = Intent().apply {
                        data = uri
                        putExtras(this@ImageSelectorActivity.intent)
                    }
                    // The result is delivered to the caller only once finish() runs, so both steps
                    // are needed.
                    setResult(RESULT_OK, intent)
                    finish()
                },
            )
        }
    }
}

@Composable
private fun Screen(onDismiss: () -> Unit, onSetUri: (Uri) -> Unit) {
    val context = LocalContext.current

    // This is set only when a camera option must ask for permission first. It uses plain remember,
    // so after the activity is recreated it reads null and the permission callback launches
    // nothing.
    val selectedAction = remember { mutableStateOf<Action?>(null) }
    // This is kept in rememberSaveable so the capture target survives recreation while the camera
    // app is in front. The capture callbacks read it back when they get their result.
    val tempUri = rememberSaveable { mutableStateOf<Uri?>(null) }

    // Creates an empty file with the given suffix in the app's DCIM folder and returns its content Uri
    fun getTempUri(context: Context, newFileName: String): Uri? {
        // This is null when external storage is unavailable. Callers then skip launching, through
        // their let blocks.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: return null
        storageDir.mkdirs()
        // The prefix and suffix are joined with random digits, giving a name such as
        // file_<millis><digits>.jpg.
        val file = File.createTempFile("file_${System.currentTimeMillis()}", newFileName, storageDir)
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, "${CoreApp.packageValue}.fileprovider", file)
    }

    //Photo > Launcher setup
    val takePhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSaved ->
        LogUtilities.log("Image selector. take photo result. isSaved=$isSaved")
        // isSaved is false when the user backs out of the camera. No result is sent and the sheet
        // stays open.
        if (isSaved) {
            tempUri.value?.let { onSetUri(it) }
        }
    }

    //Video > Launcher setup
    val takeVideoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { isSaved ->
        LogUtilities.log("Image selector. take video result. isSaved=$isSaved")
        if (isSaved) {
            tempUri.value?.let { onSetUri(it) }
        }
    }

    //Gallery > Launcher setup
    val imagePicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        LogUtilities.log("Image Picker result. Uri=$uri")
        // The picker returns null on cancel, which leaves the sheet open for another choice.
        uri?.let { onSetUri(it) }
    }

    //Common > Camera permission launcher
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // This resumes whichever camera option triggered the request, repeating the direct
            // path's steps.
            when (selectedAction.value) {
                Action.Photo -> {
                    tempUri.value = getTempUri(context, ".jpg")
                    tempUri.value?.let { takePhotoLauncher.launch(it) }
                }
                Action.Video -> {
                    tempUri.value = getTempUri(context, ".mp4")
                    tempUri.value?.let { takeVideoLauncher.launch(it) }
                }
                else -> {}
            }
        } else {
            // On denial only a toast is shown. The sheet stays open, so the user can still choose
            // "Select media".
            Toast.makeText(context, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show()
        }
    }

    FenbeNiaTheme(false) {
        BaseModalBottomSheet(data = DialogData(
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    option("Take photo") {
                        // Permission is checked on every tap, because the user may revoke it while
                        // the sheet is open.
                        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        if (hasPermission) {
                            tempUri.value = getTempUri(context, ".jpg")
                            tempUri.value?.let { takePhotoLauncher.launch(it) }
                        } else {
                            selectedAction.value = Action.Photo
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    option("Take video") {
                        val hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        if (hasPermission) {
                            tempUri.value = getTempUri(context, ".mp4")
                            tempUri.value?.let { takeVideoLauncher.launch(it) }
                        } else {
                            selectedAction.value = Action.Video
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                    option("Select media") {
                        // The ImageAndVideo filter lets the system picker offer both images and
                        // videos, and no permission is needed.
                        imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                    }
                }
            }
        ), onDismiss = onDismiss)
    }
}

@Composable
private fun option(title: String, onClick: () -> Unit) {
    // The whole box is clickable, so a tap on either the text or the divider area runs onClick.
    Box(modifier = Modifier
        .clickable { onClick() }, contentAlignment = Alignment.TopStart) {
        Text(
            text = title, modifier = Modifier.padding(vertical = 14.dp),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onPrimaryContainer)
        )
        // The divider is pinned to the bottom edge of the box, under the text, to separate the
        // options.
        DefaultDivider(
            Modifier.align(Alignment.BottomStart)
        )
    }
}
