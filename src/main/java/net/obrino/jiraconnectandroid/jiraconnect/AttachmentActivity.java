/*
 * Lets the user attach a new camera photo, a new camera video or a picked file to the issue named
 * by the "issueKey" extra. A button click either opens the content picker or asks for the camera
 * permission, and a granted permission leads to startCapture, which makes an empty file and has
 * the camera write into it. Each launcher's result calls upload, which reads the whole content
 * into memory and hands it to uploadFileAction. uploadFileAction sends it through AsyncRestClient
 * and relays success, failure and progress to an OnUploadCallback. captureUri, captureExtension
 * and pendingVideo are kept in the saved instance state, so a capture result that arrives after
 * the activity was recreated still finds its file.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

/**
 * Adds an attachment to the issue of the "issueKey" extra: a new photo, a new video or a picked
 * file is uploaded, and the screen closes with RESULT_OK once the server took it.
 */
public class AttachmentActivity extends MasterActivity {

    /**
     * Receives the final upload name on success or failure, and progress as a whole percentage
     * worked out by the HTTP handler in uploadFileAction.
     */
    public interface OnUploadCallback {
        void onSuccess(String filename);

        void onFailure(String filename);

        void onProgress(int percentage);
    }

    @BindView(R.id.cameraAction)
    Button camera;
    @BindView(R.id.videoAction)
    Button video;
    @BindView(R.id.pickFileAction)
    Button pickFile;

    /**
     * Read from the intent in onCreate; while it is null, upload does nothing.
     */
    private String issueKey;
    /**
     * File that the camera writes into; set by startCapture and read when the capture result
     * arrives.
     */
    private Uri captureUri;
    private String captureExtension;
    private ActivityResultLauncher<Uri> takePicture;
    private ActivityResultLauncher<Uri> captureVideo;
    private ActivityResultLauncher<String> pickContent;
    private ActivityResultLauncher<String> cameraPermission;
    /**
     * Which capture the permission request was made for, because the permission result only
     * carries the granted flag.
     */
    private boolean pendingVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attach_file);
        ButterKnife.bind(this);
        initActionBar(getSupportActionBar());
        issueKey = getIntent().getStringExtra("issueKey");
        // Restoring these lets a capture result delivered to a recreated activity still reach the
        // right file and extension.
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
            captureExtension = savedInstanceState.getString("captureExtension");
            pendingVideo = savedInstanceState.getBoolean("pendingVideo");
        }

        // AndroidX needs launchers registered before the activity is started, so all four are
        // registered here on every creation.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
            // The upload name looks like "photo_12345.jpg", where the number is the current time
            // in milliseconds and the extension comes from startCapture.
            if (saved) upload(captureUri, "photo_" + System.currentTimeMillis() + "." + captureExtension);
        });
        captureVideo = registerForActivityResult(new ActivityResultContracts.CaptureVideo(), saved -> {
            if (saved) upload(captureUri, "video_" + System.currentTimeMillis() + "." + captureExtension);
        });
        // GetContent delivers null when the user backs out, and then nothing is uploaded.
        pickContent = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) upload(uri, getFileName(this, uri));
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // A refused permission ends the flow silently.
            if (granted) startCapture(pendingVideo);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
        outState.putString("captureExtension", captureExtension);
        outState.putBoolean("pendingVideo", pendingVideo);
    }

    @OnClick({R.id.cameraAction, R.id.videoAction, R.id.pickFileAction})
    void action(View view) {
        int id = view.getId();
        if (id == R.id.pickFileAction) {
            pickContent.launch("*/*");
        } else {
            // Set before the request because the permission callback reads it to choose between
            // video and photo.
            pendingVideo = id == R.id.videoAction;
            cameraPermission.launch(Manifest.permission.CAMERA);
        }
    }

    private void startCapture(boolean isVideo) {
        // Chosen before the file exists, since both the temp file and the later upload name use
        // it.
        captureExtension = isVideo ? "mp4" : "jpg";
        try {
            // getExternalFilesDir can return null when shared storage is unavailable, so
            // app-internal storage is used instead.
            File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
            if (dir == null) dir = getFilesDir();
            dir.mkdirs();
            // createTempFile inserts a random number between prefix and suffix, so two captures in
            // the same millisecond still get separate files.
            File file = File.createTempFile("file_" + System.currentTimeMillis(), "." + captureExtension, dir);
            // The authority has to match a FileProvider declared for this package; a file outside
            // its configured paths raises IllegalArgumentException, which the catch below handles.
            captureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            if (isVideo) {
                captureVideo.launch(captureUri);
            } else {
                takePicture.launch(captureUri);
            }
        } catch (IOException | IllegalArgumentException e) {
            LogUtilities.logException("Creating the capture file failed", e);
            Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG).show();
        }
    }

    private void upload(Uri uri, String fileName) {
        // Returns without any message when there is no issue key or checkInternetConnection
        // reports false.
        if (issueKey == null || !checkInternetConnection(this)) {
            return;
        }
        byte[] data;
        try {
            // The whole attachment is held in memory as one byte array before sending.
            data = getBytes(this, uri);
        } catch (IOException e) {
            LogUtilities.logException("Reading the attachment failed", e);
            Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG).show();
            return;
        }
        // Shown only after reading succeeded, so the read-error path above never has to hide it.
        showProgressDialog(this);
        uploadFileAction(this, issueKey, data, fileName, MimeTypeMap.getFileExtensionFromUrl(fileName), new OnUploadCallback() {
            @Override
            public void onSuccess(String filename) {
                hideProgressDialog();
                Toast.makeText(AttachmentActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the caller that the issue now has a new attachment.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String filename) {
                hideProgressDialog();
                Toast.makeText(AttachmentActivity.this, R.string.error_message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int percentage) {
                setProgressDialogPercentage(R.string.progress_message, percentage);
            }
        });
    }

    /**
     * Uploads data as the attachment fileName of the issue. The callback may be null. A file name
     * without an extension gets fileFormat as its extension.
     */
    public static void uploadFileAction(Context context, String issueKey, byte[] data, String fileName,
                                        String fileFormat, OnUploadCallback callback) {
        // A null or empty name becomes "attachment_" plus the current milliseconds.
        String name = fileName == null || fileName.isEmpty() ? "attachment_" + System.currentTimeMillis() : fileName;
        // An extension is added only when the name has no dot at all: "report" with "pdf" becomes
        // "report.pdf", while "my.report" stays as it is.
        if (!name.contains(".") && fileFormat != null && !fileFormat.isEmpty()) {
            name = name + "." + fileFormat;
        }
        // The anonymous handler below needs an effectively final copy of the name.
        final String uploadName = name;
        AsyncRestClient.getInstance().uploadAttachment(context, issueKey, data, uploadName, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (callback != null) callback.onSuccess(uploadName);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtilities.log("Attachment upload failed, status %s", String.valueOf(statusCode));
                if (callback != null) callback.onFailure(uploadName);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // A zero total would divide by zero, so progress is reported only for a positive
                // size.
                if (callback != null && totalSize > 0) {
                    // Multiplying before dividing in long keeps precision: 512 of 2048 bytes gives
                    // 512*100/2048 = 25.
                    callback.onProgress((int) (bytesWritten * 100 / totalSize));
                }
            }
        });
    }

    /**
     * Reads the whole content behind uri.
     */
    public static byte[] getBytes(Context context, Uri uri) throws IOException {
        // The stream is closed even when reading fails; a provider that cannot open the uri
        // returns null, which is turned into an IOException.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are copied.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private static String getFileName(Context context, Uri uri) {
        // Asks the provider for its display name; the cursor can be null or have no rows.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtilities.logException("Reading the file name failed", e);
        }
        return uri.getLastPathSegment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button closes the screen without uploading.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
