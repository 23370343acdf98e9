/*
 * Error callback for the lf-connect request: it tries to build a dialog from the server error,
 * then completes the outer Single with null, so downstream subscribers see success instead of the
 * failure.
 */
package app.scanner.qr;

import app.account.data.error.ApiException2;
import app.account.data.CursorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class LfConnectErrorAction<T> implements Action1 {
    public LfConnectErrorAction(LfConnectSubscriber connectSubscriber, rx.SingleSubscriber singleSubscriber) {
        delegate = connectSubscriber;
        subscriber = singleSubscriber;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "httpError");
        try {
            Throwable error = (Throwable) obj;
            // Only ApiException2 errors lead to a dialog; other throwables go straight to
            // onSuccess. The error's code is itself parsed as a JSON object whose redirect_uri
            // feeds the dialog's confirm action.
            if (error instanceof ApiException2) {
                String string = new JSONObject(((ApiException2) error).error.code).getString("redirect_uri");
                LfConnectDelegate lfConnectDelegate = delegate.delegate;
                String detail = ((ApiException2) error).getDetail();
                Intrinsics.checkNotNullExpressionValue(string, "uri");
                LfConnectDelegate.showErrorDialog(lfConnectDelegate, detail, string);
            }
        } catch (JSONException e) {
            // A code that is not JSON or lacks redirect_uri is only logged, and no dialog appears.
            CursorUtils.logException(e);
        }
        subscriber.onSuccess(null);
    }

    public final LfConnectSubscriber delegate;
    public final rx.SingleSubscriber subscriber;
}
