/*
 * Request that stores the bitmap in the inherited field and targets the upload/image path.
 */
package image.upload;

import android.graphics.Bitmap;

import app.api.request.BaseImageUploadRequest;

public class ImageUploadRequest extends BaseImageUploadRequest {

    public ImageUploadRequest(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public String urlPath() {
        return "upload/image";
    }
}
