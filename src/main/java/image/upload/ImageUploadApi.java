/*
 * Uploads a bitmap: it wraps the bitmap in an ImageUploadRequest and runs it through the inherited
 * executeApiRequest.
 */
package image.upload;

import android.graphics.Bitmap;

import app.api.client.ApiService;
import app.api.response.ResponseData;

import rx.Single;

public class ImageUploadApi extends ApiService {

    public Single<ResponseData> uploadImage(Bitmap bitmap) {
        ImageUploadRequest request = new ImageUploadRequest(bitmap);
        return executeApiRequest(request);
    }
}
