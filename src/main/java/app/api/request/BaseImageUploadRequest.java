package app.api.request;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one bitmap with POST as a multipart form: the image as a JPEG file part named "image".
 */
public abstract class BaseImageUploadRequest extends ApiRequest {

    /** The image to upload; subclasses set it. */
    public Bitmap bitmap;

    @Override
    public void prepareHeaders() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestBody image = RequestBody.create(MediaType.get("image/jpeg"), jpeg.toByteArray());
        post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "image.jpg", image)
                .build());
    }
}
