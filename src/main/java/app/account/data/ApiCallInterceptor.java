/*
 * Runs API requests as rx Singles of ResponseData and turns every failure into an ApiException
 * error. The execute method stops write methods locally when a test account club is set. Otherwise
 * the superclass runs the request with the callback that createCallback supplies. RequestCallback
 * maps an I/O failure to a made-up 599 timeout response, and it maps any HTTP reply that is not a
 * success to an error. Failures of all three kinds are logged through requestLogger, but successes
 * are not.
 */
package app.account.data;

import rx.SingleSubscriber;

import app.account.data.error.ApiException;
import app.account.data.error.RequestLogger;
import app.api.response.ResponseData;
import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import app.network.request.HttpRequestBuilder;
import app.network.request.RequestExecutor;
import app.resources.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ApiCallInterceptor extends RequestExecutor<ResponseData> {
    /**
     * Both fields must be assigned before execute or any callback runs, because they are
     * dereferenced without null checks.
     */
    public ResourceResolver resourceResolver;
    public RequestLogger requestLogger;

    public class RequestCallback extends RequestExecutor<ResponseData>.RequestCallback {

        /**
         * This is kept as its own reference so that this subclass can emit success or error
         * directly.
         */
        public SingleSubscriber<? super ResponseData> observer;

        public RequestCallback(SingleSubscriber<? super ResponseData> observer) {
            super(observer);
            this.observer = observer;
        }

        @Override
        public void onFailure(Call call, IOException exception) {
            super.onFailure(call, exception);
            // Status 599 marks a connection or I/O failure with no server reply. The message is
            // the localized timeout text, and the body is empty.
            ResponseData responseData = new ResponseData(599, ApiCallInterceptor.this.resourceResolver.getString(R.string.error_server_timeout), "", call.request().method(),
                    call.request().url().toString());
            ApiCallInterceptor.this.requestLogger.logRequest(responseData);
            this.observer.onError(new ApiException(responseData));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Request request;
            // The body is read once into a string here. ResponseData keeps that text, so the body
            // can be closed on the next line.
            ResponseData responseData = new ResponseData(response.code(), response.message(), response.body().string(), (request = response.request()).method(), request.url().toString());
            response.body().close();
            // Success is judged by ResponseData itself, from the code it holds, and only errors
            // reach the logger below.
            if (responseData.isSuccess()) {
                this.observer.onSuccess(responseData);
                return;
            }
            ApiCallInterceptor.this.requestLogger.logRequest(responseData);
            this.observer.onError(new ApiException(responseData));
        }
    }

    // Test accounts may not modify data, so write requests are rejected locally.
    @Override
    public rx.Single<ResponseData> execute(HttpRequestBuilder requestBuilder) {
        // The method must match one of the three names as a whole string, so GET or PATCH continue
        // to the network even for a test account.
        if (BaseApplication.appPrefs.hasTestAccountClub() && requestBuilder.build().method().matches("PUT|POST|DELETE")) {
            Request request = requestBuilder.build();
            // Status 499 marks a request refused on the device. No network call is made, and the
            // caller gets an immediate error Single.
            ResponseData responseData = new ResponseData(499, this.resourceResolver.getString(R.string.apple_test_account_action_unsupported_action), "",
                    request.method(), request.url().toString());
            this.requestLogger.logRequest(responseData);
            return rx.Single.error(new ApiException(responseData));
        }
        return super.execute(requestBuilder);
    }

    @Override
    public RequestCallback createCallback(SingleSubscriber<? super ResponseData> observer) {
        return new RequestCallback(observer);
    }
}
