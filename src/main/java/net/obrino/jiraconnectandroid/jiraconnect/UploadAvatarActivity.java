/*
 * Both image sources end in upload(). A camera thumbnail is compressed to JPEG, and a picked file
 * is read whole into memory with its extension taken from its MIME type. upload() chains three
 * requests: store the temporary avatar, create the avatar with the width from the first answer,
 * then select the new avatar id. Each request starts from the previous one's success; any failed
 * request or unparsable answer ends in fail(), and only the last success closes the screen with
 * RESULT_OK.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cz.msebera.android.httpclient.Header;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.databinding.ActivityUploadAvatarBinding;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the user's avatar from a camera photo or a picked image: the image is stored as the
 * temporary avatar, turned into an avatar with the size the server proposes, and selected.
 */
public class UploadAvatarActivity extends MasterActivity {

    /**
     * The launchers are registered in onCreate, before the activity starts, as the activity result
     * API requires; the buttons only launch them.
     */
    private ActivityResultLauncher<Void> takePhoto;
    private ActivityResultLauncher<String> pickImage;
    private ActivityResultLauncher<String> cameraPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUploadAvatarBinding binding = ActivityUploadAvatarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initActionBar(getSupportActionBar());

        // TakePicturePreview hands back a small bitmap, or null when the user cancels, and then
        // nothing is uploaded.
        takePhoto = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), bitmap -> {
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                upload(out.toByteArray(), "avatar.jpg");
            }
        });
        // The camera opens only after the permission is granted; a refusal ends the action without
        // a message.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                takePhoto.launch(null);
            }
        });
        // A null uri means the user picked nothing.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                uploadUri(uri);
            }
        });

        binding.cameraAction.setOnClickListener(v -> cameraPermission.launch(Manifest.permission.CAMERA));
        binding.pickFileAction.setOnClickListener(v -> pickImage.launch("image/*"));
    }

    private void uploadUri(Uri uri) {
        // The stream is closed by try-with-resources on success and on error.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            String type = getContentResolver().getType(uri);
            // The type "image/png" gives avatar.png; any other or unknown type gives avatar.jpg.
            String extension = type != null && type.endsWith("png") ? "png" : "jpg";
            upload(out.toByteArray(), "avatar." + extension);
        } catch (IOException e) {
            LogUtilities.logException("Reading the avatar image failed", e);
            fail();
        }
    }

    /**
     * The progress dialog stays up across the whole chain and is hidden only by the final success
     * or by fail().
     */
    private void upload(byte[] data, String fileName) {
        if (!checkInternetConnection(this)) {
            return;
        }
        showProgressDialog(this);
        final AsyncRestClient client = AsyncRestClient.getInstance();
        client.storeTemporaryAvatar(this, data, fileName, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Without cropperWidth in the answer, the width 48 is used.
                    int width = new JSONObject(new String(responseBody)).optInt("cropperWidth", 48);
                    client.createAvatarFromTemporary(UploadAvatarActivity.this, width, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                // The id is read as text and parsed to an int; a non-numeric id
                                // throws NumberFormatException and ends in fail().
                                int avatarId = Integer.parseInt(new JSONObject(new String(responseBody)).getString("id"));
                                client.updateAvatar(UploadAvatarActivity.this, avatarId, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        hideProgressDialog();
                                        Toast.makeText(UploadAvatarActivity.this, R.string.success, Toast.LENGTH_SHORT).show();
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        fail();
                                    }
                                });
                            } catch (JSONException | NumberFormatException e) {
                                fail();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            fail();
                        }
                    });
                } catch (JSONException e) {
                    fail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                fail();
            }
        });
    }

    /**
     * The screen stays open after a failure, so the user can try again.
     */
    private void fail() {
        hideProgressDialog();
        Toast.makeText(this, R.string.error_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
