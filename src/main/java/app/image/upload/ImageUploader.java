package app.image.upload;

import android.graphics.Bitmap;

import rx.Single;
import rx.functions.Func1;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.network.request.ApiResult;

import image.upload.ImageUploadApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles all communication with the backend to upload an image.
 */
public final class ImageUploader {
  public ImageUploadApi requester;

  public ImageUploader() {
  }

  /**
   * Uploads an image to our servers.
   *
   * @param bitmap The {@link Bitmap} of the image to be uploaded to our backend.
   * @return A single value of type String which will return the filename of the image on
   * our servers, or an empty string if the upload failed or its result could not be parsed.
   */
  public Single<String> uploadBitmap(Bitmap bitmap) {
    // Every emission maps to a file name or an empty string; a failed or unparsable response never
    // turns into an error signal here.
    return requester.uploadImage(bitmap).flatMap(new Func1<ResponseData, Single<String>>() {
      @Override public Single<String> call(ResponseData apiResult) {
        return parseApiResult(apiResult);
      }
    });
  }

  /**
   * Expects a success response body shaped as an object holding result.filename; any other shape
   * is logged and yields an empty string.
   */
  private Single<String> parseApiResult(ResponseData apiResult) {
    if (apiResult.isSuccess()) {
      try {
        String fileName =
            new JSONObject(apiResult.body).getJSONObject("result").getString("filename");
        CursorUtils.logBreadcrumb("Image file name : " + fileName);
        return Single.just(fileName);
      } catch (JSONException e) {
        CursorUtils.logException(e);
      }
    }
    // Reached both for unsuccessful results and for JSON parse failures, so callers must treat an
    // empty string as failure.
    return Single.just("");
  }
}
