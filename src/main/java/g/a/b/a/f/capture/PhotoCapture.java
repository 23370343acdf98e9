/*
 * Obtains a photo either from the camera or from a picked image and delivers it as a bitmap turned
 * upright. takePicture and pickImage first create a cache file Uri, then launch an activity with
 * request code 999 or 998. onActivityResult stores the listener, picks the Uri (the saved imageUri
 * for 999, the returned intent data for 998) and calls processImage. processImage reads the EXIF
 * orientation, rotates the decoded bitmap to match and hands it to the listener; failures go
 * through handleError to onCaptureError. imageUri is shared between the launch and the result, so
 * the same instance must receive both.
 */
package g.a.b.a.f.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import app.account.data.CursorUtils;
import app.common.util.CommonUtilsKt;
import app.progress.model.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoCapture {
    public Uri imageUri;
    public PhotoCaptureListener listener;
    public Context context;
    public FragmentActivity activity;
    public PermissionRequester helper;

    /**
     * The temp file goes in the app's cache directory under a name like
     * JPEG_<yyyyMMdd_HHmmss>_<random suffix>.jpg, and FileProvider wraps it in a content Uri that
     * other apps can be granted access to.
     */
    public final void createImageUri() throws IOException {
        this.imageUri = FileProvider.getUriForFile(this.activity, "velrato.android.virtuagym.pro.pft.fileprovider", File.createTempFile(CommonUtilsKt.concatThreeStrings("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()), "_"), ".jpg", this.activity.getCacheDir()));
    }

    public final void handleError(Exception exc) {
        CursorUtils.logException(exc);
        this.listener.onCaptureError();
    }

    public final void processImage(Uri uri) {
        if (uri == null) {
            handleError(new IllegalArgumentException("uri is null"));
            return;
        }
        try {
            InputStream openInputStream = this.activity.getContentResolver().openInputStream(uri);
            Matrix matrix = new Matrix();
            if (openInputStream != null) {
                // The EXIF reader consumes this stream, which is then closed; the bitmap below is
                // decoded from a fresh stream on the same Uri. A null stream or a missing
                // orientation tag leaves the matrix as identity.
                int attributeInt = new ExifInterface(openInputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                openInputStream.close();
                // EXIF values 3, 6 and 8 are the rotate-180, rotate-90 and rotate-270
                // orientations; all other values, including mirrored ones, apply no rotation.
                if (attributeInt == 3) {
                    matrix.postRotate(180.0f);
                } else if (attributeInt == 6) {
                    matrix.postRotate(90.0f);
                } else if (attributeInt == 8) {
                    matrix.postRotate(-90.0f);
                }
            }
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri);
            // Passing the matrix to createBitmap applies the rotation, so a 4000x3000 photo tagged
            // 6 comes out 3000x4000.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            this.listener.onImageReady(createBitmap);
        } catch (Exception e) {
            handleError(e);
        }
    }

    public void onActivityResult(int i, int i2, Intent intent, PhotoCaptureListener photoCaptureListener) {
        // The listener stored here is the one processImage and handleError report to.
        this.listener = photoCaptureListener;
        // -1 is Activity.RESULT_OK, so cancelled results are ignored and the listener is not
        // called.
        if (i2 == -1) {
            if (i == 999) {
                processImage(this.imageUri);
            }
            if (i == 998) {
                // A picked image arrives as the intent's data and replaces the Uri created in
                // pickImage.
                this.imageUri = intent.getData();
                processImage(this.imageUri);
            }
        }
    }

    /**
     * Opens the camera; the photo is written to a new cache file (imageUri) and read back in
     * onActivityResult under request code 999.
     */
    public void takePicture(ActivityHost activityHost) {
        try {
            createImageUri();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
            // The camera app writes into our FileProvider file.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityHost.startActivityForResult(intent, 999);
        } catch (Exception e) {
            handleError(e);
        }
    }

    public void pickImage(ActivityHost activityHost) {
        try {
            createImageUri();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // Unlike the camera path, the result does not read this Uri; onActivityResult takes
            // the picked image from the returned intent.
            intent.putExtra("output", this.imageUri);
            activityHost.startActivityForResult(intent, 998);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Lets the host route only the two photo request codes to onActivityResult.
     */
    public boolean isImageRequest(int i) {
        return i == 999 || i == 998;
    }

    /**
     * Receives the upright bitmap from processImage, or onCaptureError after a failure.
     */
    public interface PhotoCaptureListener {
        void onCaptureError();

        void onImageReady(Bitmap bitmap);
    }

    /**
     * Separates who launches the intents from this class; the result must still be forwarded to
     * onActivityResult of this same instance.
     */
    public interface ActivityHost {
        void startActivityForResult(Intent intent, int i);
    }
}
