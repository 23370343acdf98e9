/*
 * Saves an HTTP response body into a named file in the app's private files directory, as an RxJava
 * mapping step. Each DownloadFunc is built for one file name and reads the enclosing downloader's
 * context, so that context must be set before call runs. The step emits true when the copy
 * completes and false when an IOException is caught.
 */
package app.net.download;

import android.content.Context;

import app.account.data.CursorUtils;
import app.net.response.ResponseHandler;
import app.net.error.ErrorResponse;

import rx.functions.Func1;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoDownloader {

    public ResponseHandler handler;
    public Context context;

    public class DownloadFunc implements Func1 {
        public String fileName;

        public DownloadFunc(String fileName) {
            this.fileName = fileName;
        }

        // Copies the response body into a file in the app's files directory
        @Override
        public Object call(Object response) {
            // The incoming value must be an ErrorResponse; any other type fails here with a
            // ClassCastException before any file is touched.
            final ErrorResponse errorResponse = (ErrorResponse) response;
            boolean success = true;
            try {
                final File filesDir = context.getFilesDir();
                // An existing file with the same name is overwritten, because FileOutputStream
                // opens it without append.
                final File file = new File(filesDir, fileName);
                BufferedInputStream input = new BufferedInputStream(errorResponse.response.byteStream(), 16 * 1024);
                FileOutputStream output = new FileOutputStream(file);
                int bytesRead;
                byte[] buffer = new byte[16 * 1024];
                // read returns -1 only at end of stream, so the loop copies every chunk, each up
                // to 16 KiB, until the body is used up.
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                output.flush();
                output.close();
                input.close();
                // Closing the response body releases the underlying connection once the copy is
                // written.
                errorResponse.response.close();
            } catch (IOException e) {
                // The failure is logged and turned into a false result instead of an error signal,
                // so the stream still completes normally.
                success = false;
                CursorUtils.logException(e);
            }
            return success;
        }
    }
}
