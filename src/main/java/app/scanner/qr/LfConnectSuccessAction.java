/*
 * Success callback for the lf-connect request: a response that reports failure is turned into an
 * error dialog, and then the outer Single completes with null in both cases.
 */
package app.scanner.qr;

import app.api.response.ResponseData;
import app.account.data.CursorUtils;
import app.network.request.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LfConnectSuccessAction<T> implements Action1 {
    public LfConnectSuccessAction(LfConnectSubscriber connectSubscriber, rx.SingleSubscriber singleSubscriber) {
        delegate = connectSubscriber;
        subscriber = singleSubscriber;
    }

    @Override
    public final void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        Intrinsics.checkNotNullParameter(responseData, "apiResponse");
        // A response can arrive here yet report failure; its code field is then parsed as JSON for
        // redirect_uri, and its status message, or the network fallback when that is null, is
        // shown.
        if (!responseData.isSuccess()) {
            try {
                String string = new JSONObject(responseData.code).getString("redirect_uri");
                LfConnectDelegate lfConnectDelegate = delegate.delegate;
                String statusMessage = responseData.getStatusMessage();
                Intrinsics.checkNotNullExpressionValue(string, "uri");
                LfConnectDelegate.showErrorDialog(lfConnectDelegate, statusMessage, string);
            } catch (JSONException e) {
                // An unparseable code is only logged, with no dialog.
                CursorUtils.logException(e);
            }
        }
        subscriber.onSuccess(null);
    }

    public final LfConnectSubscriber delegate;
    public final rx.SingleSubscriber subscriber;
}
