/*
 * Performs the lf-connect request when the Single from LfConnectFunction is subscribed: it sends
 * the scanned text as a JSON object under qr_text and routes the response to
 * LfConnectSuccessAction or LfConnectErrorAction, which both finish the same SingleSubscriber.
 */
package app.scanner.qr;

import app.api.client.ApiService;
import app.core.view.ViewUtils;
import app.network.request.ApiResult;
import app.qrcode.request.QrCodeRequest;
import app.account.data.CursorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public final class LfConnectSubscriber<T> implements Single.OnSubscribe {
    public LfConnectSubscriber(LfConnectDelegate lfConnectDelegate, String str) {
        delegate = lfConnectDelegate;
        qrText = str;
    }

    @Override
    public final void call(Object obj) {
        rx.SingleSubscriber singleSubscriber = (rx.SingleSubscriber) obj;
        JSONObject dataToSend = new JSONObject();
        try {
            dataToSend.put("qr_text", qrText);
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
        LfConnectSuccessAction successAction = new LfConnectSuccessAction(this, singleSubscriber);
        LfConnectErrorAction errorAction = new LfConnectErrorAction(this, singleSubscriber);
        ApiService qrCodeRequester = delegate.qrCodeRequester;
        if (qrCodeRequester != null) {
            Single single = qrCodeRequester.httpClient.execute(new QrCodeRequest(dataToSend));
            Intrinsics.checkNotNullExpressionValue(single, "qrCodeRequester.put(dataToSend)");
            // Each subscription sends a new request; the outer subscriber is completed only from
            // the two actions, after applySchedulers has been applied to the request.
            ViewUtils.applySchedulers(single).subscribe(successAction, errorAction);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("qrCodeRequester");
        throw null;
    }

    public final LfConnectDelegate delegate;
    public final String qrText;
}
