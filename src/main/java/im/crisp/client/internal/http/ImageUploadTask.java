package im.crisp.client.internal.http;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.util.ClientInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Async task uploading the content behind a URI to a URL with a PUT request
 */
public class ImageUploadTask extends AsyncTask<Void, Void, Integer> {

    /**
     * HTTP status code for OK
     */
    public static final int STATUS_OK = 200;

    /**
     * Status code for a missing or unreadable source file
     */
    public static final int STATUS_NOT_FOUND = 404;

    /**
     * Status code for a context that is gone
     */
    public static final int STATUS_CONTEXT_GONE = 452;

    /**
     * Status code for cancelled task
     */
    public static final int STATUS_CANCELLED = 499;

    /**
     * Status code for internal error
     */
    public static final int STATUS_INTERNAL_ERROR = 512;

    /**
     * Context reference to content resolver
     */
    private final WeakReference<Context> contextRef;

    /**
     * URI reference to the source file
     */
    private final Uri uri;

    /**
     * URL of target endpoint for uploading file
     */
    private final URL url;

    /**
     * Source file MIME type
     */
    private final String mimeType;

    /**
     * Source file byte size
     */
    private final int size;

    /**
     * Upload listener reference to get callback after finishing the task
     */
    private final WeakReference<UploadListener> listenerRef;

    /**
     * Building a task for uploading source file
     * @param context Context
     * @param uri URI reference to the source file
     * @param url URL of target endpoint for uploading file
     * @param mimeType Source file MIME type
     * @param size Source file byte size
     * @param listener Upload listener reference to get callback after finishing the task
     */
    public ImageUploadTask(
            @NonNull Context context,
            @NonNull Uri uri,
            @NonNull URL url,
            @NonNull String mimeType,
            int size,
            @NonNull UploadListener listener
    ) {
        this.contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.url = url;
        this.mimeType = mimeType;
        this.size = size;
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onCancelled() {
        // The listener is held weakly, so a collected listener means the cancellation is silently
        // dropped.
        UploadListener uploadListener = listenerRef != null ? listenerRef.get() : null;

        if (uploadListener != null) {
            uploadListener.onError(STATUS_CANCELLED);
        }
    }

    @Override
    public Integer doInBackground(Void... unused) {
        // The context is held weakly; if it has been collected there is no content resolver to
        // read from.
        Context context = contextRef.get();

        if (context == null) {
            return STATUS_CONTEXT_GONE;
        }

        HttpURLConnection httpConn = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // A provider may return null instead of throwing, which is reported the same as a
            // missing file.
            inputStream = context.getContentResolver().openInputStream(uri);

            if (inputStream != null) {
                httpConn = (HttpURLConnection) FirebasePerfUrlConnection
						.instrument(url.openConnection());
                httpConn.setDoOutput(true);
                httpConn.setUseCaches(false);

                httpConn.setRequestMethod("PUT");
                httpConn.setRequestProperty("Connection", "Keep-Alive");
                httpConn.setRequestProperty("Content-Disposition", "attachment");
                // The declared length comes from the caller's size, not from the bytes actually
                // copied, so the two must agree for the server to accept the body.
                httpConn.setRequestProperty("Content-Length", Integer.toString(size));
                httpConn.setRequestProperty("Content-Type", mimeType);
                httpConn.setRequestProperty("User-Agent", ClientInfo.getUserAgent());

                outputStream = httpConn.getOutputStream();

                // Copying the stream in chunks of at most 1 MiB
                int bufferSizeMax = 1024 * 1024;
                // The chunk size does not follow available(), which a provider or pipe stream may
                // report as 0 before its end.
                int bufferSize = bufferSizeMax;
                byte[] buffer = new byte[bufferSize];
                int bytesRead = inputStream.read(buffer, 0, bufferSize);

                // Stops on end of stream, and between chunks when the task is cancelled.
                while (bytesRead > 0 && !isCancelled()) {
                    outputStream.write(buffer, 0, bytesRead);
                    bytesRead = inputStream.read(buffer, 0, bufferSize);
                }

                outputStream.flush();

                // The response code is only requested when not cancelled; any status other than
                // 200 reaches the listener as an error.
                return isCancelled() ? STATUS_CANCELLED : httpConn.getResponseCode();
            } else {
                return STATUS_NOT_FOUND;
            }
        } catch (FileNotFoundException | SecurityException e) {
            return STATUS_NOT_FOUND;
        } catch (IOException | IllegalStateException e) {
            return STATUS_INTERNAL_ERROR;
        } finally {
            // Each resource is closed separately so a failure closing one still lets the others be
            // released.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Crisp.logError("Crisp", e);
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Crisp.logError("Crisp", e);
                }
            }

            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    @Override
    public void onPostExecute(Integer status) {
        UploadListener uploadListener = listenerRef != null ? listenerRef.get() : null;

        // Results are dropped when the listener has been collected.
        if (uploadListener != null) {
            if (status == STATUS_OK) {
                uploadListener.onSuccess();
            } else {
                uploadListener.onError(status);
            }
        }
    }

    /**
     * Listener for the result of the upload task
     */
    public interface UploadListener {

        /**
         * Called upon succeeding
         */
        void onSuccess();

        /**
         * Called upon failing
         * @param status Error status code
         */
        void onError(int status);
    }
}
