/*
 * Downloads a file over HTTP with OkHttp into the app's external pictures directory and reports
 * the result as a FileProvider content URI. downloadFile enqueues the request with the current
 * account's headers. The callback copies the body in 16 KB chunks and passes a percentage to the
 * progress consumer. It then calls the listener's success with the URI, or fail with the error.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.utils.lang.ObjectUtils;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class AttachmentRepository {

    /**
     * Most bytes pulled from the response in one read; it also sets how often progress is
     * reported.
     */
    private static final long DOWNLOAD_CHUNK_SIZE = 0x4000L; //16kb


    @Inject
    public AttachmentRepository() {
    }

    public void downloadFile(final Context context, String url, final String filename, final Consumer<Float> progress, final FileDownloadListener listener) {

        // A new client is built for every download.
        final OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .headers(Headers.of(MyApplication.getCurrentAccount().getHeadersArrayMap()))
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // A non-2xx response is closed and reported as a failure before any file is
                // created or written.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.fail(new IOException("Unexpected HTTP status " + response.code()));
                    return;
                }

                ResponseBody responseBody = ObjectUtils.requireNonNull(response.body());

                BufferedSource source = responseBody.source();

                // contentLength is -1 when the server sends no length, which is why progress is
                // reported only for a positive total.
                final long total = responseBody.contentLength();

                long sumBytesRead = 0x00L;

                File externalDocumentDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Jira/attachments");
                File outputFile = new File(externalDocumentDir, filename);

                if (!externalDocumentDir.exists()) {
                    externalDocumentDir.mkdirs();
                }

                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(outputFile));

                    // Each read moves up to 16 KB into the sink's buffer, emit writes it to the
                    // file, and -1 marks the end of the body. Example: a 40000-byte body is read
                    // as 16384, 16384 and 7232 bytes, reporting about 40.96, 81.92 and 100
                    // percent.
                    for (long readBytesFromSource; (readBytesFromSource = source.read(sink.buffer(), DOWNLOAD_CHUNK_SIZE)) != -1; ) {

                        sumBytesRead += readBytesFromSource;
                        sink.emit();

                        if (total > 0) {
                            progress.accept(100f * sumBytesRead / total);
                        }
                    }

                    sink.flush();
                    sink.close();
                    source.close();
                } catch (IOException e) {
                    listener.fail(e);
                    return;
                } finally {
                    // Runs on both the success and the error path, so the file sink and the
                    // response are released even when the copy throws.
                    closeQuietly(sink);
                    closeQuietly(response);
                }

                // The authority must match the FileProvider declared for the app, and the
                // directory must be covered by its path configuration, or getUriForFile throws.
                Uri outputUri = FileProvider.getUriForFile(MyApplication.getContext(), "net.obrino.jiraconnectandroid.jiraconnect.fileprovider", outputFile);
                listener.success(outputUri);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail(e);
            }
        });
    }

    /**
     * Close that accepts null and swallows IOException, so a failed close during cleanup does not
     * replace the outcome already reached.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Callback for downloadFile; because the request is enqueued, it is invoked on OkHttp's
     * callback thread, not the main thread.
     */
    public interface FileDownloadListener {
        void success(Uri uri);

        void fail(Throwable e);
    }

}
