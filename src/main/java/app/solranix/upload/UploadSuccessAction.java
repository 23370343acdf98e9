/*
 * Rx success callback for an upload that parses the response body as JSON and stores
 * result.filename on the presenter, then posts the message. A malformed body or missing key is
 * logged and shown as an upload error, and no post happens.
 */
package app.solranix.upload;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadSuccessAction<T> implements Action1 {

    public final ComposePostPresenter owner;

    public UploadSuccessAction(ComposePostPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object response) {
        ResponseData apiResponse = (ResponseData) response;

        try {
            ResponseData responseData = apiResponse;
            Intrinsics.d(responseData, "apiResponse");
            String responseBody = responseData.body;
            JSONObject root = new JSONObject(responseBody);
            JSONObject result = root.getJSONObject("result");
            // Stored before postMessage runs, so the value is already set on the presenter when
            // posting starts.
            this.owner.originalText = result.getString("filename");
            this.owner.postMessage();
        } catch (JSONException e) {
            CursorUtils.logException(e);
            this.owner.view.showUploadError();
        }
    }
}
