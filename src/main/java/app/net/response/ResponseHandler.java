/*
 * Turns OkHttp callbacks into RxJava Single results of ErrorResponse. createCallback wraps each
 * subscriber in a ResponseSubscriber. Transport failures become an ApiResult with code 599 and a
 * localized timeout message. Non-2xx responses are first passed through handleError, then
 * signalled as ApiException2. 2xx responses reach onSuccess with the body still unread. resources
 * must be set before any failure arrives, because the timeout message is read from it.
 */
package app.net.response;

import app.network.request.ApiResult;
import app.network.request.RequestExecutor;
import app.account.data.error.ApiException2;
import app.common.di.ResourceResolver;
import app.net.error.ErrorResponse;
import velrato.android.virtuagym.pro.pft.R;

import rx.SingleSubscriber;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class ResponseHandler extends RequestExecutor<ErrorResponse> {
    /**
     * Used only to look up the timeout message text on transport failure.
     */
    public ResourceResolver resources;

    @Override
    public RequestExecutor<ErrorResponse>.RequestCallback createCallback(SingleSubscriber<? super ErrorResponse> observableEmitter) {
        return new ResponseSubscriber(observableEmitter);
    }

    public class ResponseSubscriber extends RequestExecutor<ErrorResponse>.RequestCallback {

        public SingleSubscriber<? super ErrorResponse> subscriber;

        public ResponseSubscriber(SingleSubscriber<? super ErrorResponse> observableEmitter) {
            super(observableEmitter);
            // Kept separately so both callbacks can emit directly to the same subscriber.
            this.subscriber = observableEmitter;
        }

        @Override
        public void onFailure(Call call, IOException exception) {
            // The base callback handles the failure first; the timeout error is emitted
            // afterwards.
            super.onFailure(call, exception);
            // 599 marks a failure with no HTTP response; method and URL are taken from the call's
            // request.
            final ApiResult error = new ApiResult(599, ResponseHandler.this.resources.getString(R.string.error_server_timeout),
                "", call.request().method(), call.request().url().toString());
            subscriber.onError(new ApiException2(error));
        }

        @Override
        public void onResponse(Call call, Response response) {
            // The wrapper is built for every response so success and failure carry the same code,
            // message, body and request details.
            final ErrorResponse error = new ErrorResponse(response.code(), response.message(), response.body(), response.request().method(), response.request().url().toString());
            // OkHttp counts codes 200 to 299 as successful; for example, 204 goes to onSuccess and
            // 404 goes to onError.
            if (response.isSuccessful()) {
                subscriber.onSuccess(error);
            } else {
                error.handleError();
                subscriber.onError(new ApiException2(error));
            }
        }
    }
}
