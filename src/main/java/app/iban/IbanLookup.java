/*
 * Checks an IBAN against the openiban.com validate endpoint and reports whether it is valid,
 * together with its BIC. ValidateIbanRequest supplies the URL and headers. The callback built by
 * IbanLookupCallbackFactory parses the JSON reply in onResponse. Every path through onResponse
 * ends in onSuccess, with a not-found result when the HTTP call fails or the body cannot be read
 * or parsed.
 */
package app.iban;

import app.account.data.CursorUtils;
import app.network.request.HttpRequestBuilder;
import app.network.request.RequestExecutor;

import app.common.util.CommonUtilsKt;

import rx.SingleSubscriber;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class IbanLookup {

    public IbanLookupCallbackFactory callbackFactory = new IbanLookupCallbackFactory();

    public IbanLookup() {
        callbackFactory = new IbanLookupCallbackFactory();
    }

    /**
     * found is true only when the reply was successful and parsed; valid and bic then come from
     * the JSON, and bic is empty when the reply has no bank data.
     */
    public static final class IbanResult {
        public final boolean found;
        public final boolean valid;
        public final String bic;

        public IbanResult(boolean found, boolean valid, String bic) {
            Intrinsics.checkNotNullParameter(bic, "bic");
            this.found = found;
            this.valid = valid;
            this.bic = bic;
        }
    }

    public static final class ValidateIbanRequest extends HttpRequestBuilder {
        public final String iban;

        public ValidateIbanRequest(String iban) {
            Intrinsics.checkNotNullParameter(iban, "iban");
            this.iban = iban;
        }

        @Override
        public String baseUrl() {
            return "https://openiban.com/";
        }

        @Override
        public String urlPath() {
            // The path is built from "validate/", the IBAN and the getBIC=true query, so the bank
            // data holding the BIC can be read from the reply.
            return CommonUtilsKt.appendTwoStrings(CommonUtilsKt.newBuilderWithString("validate/"), iban, "?getBIC=true");
        }

        @Override
        public void prepareHeaders() {
            addDefaultHeaders();
        }

        /**
         * No parameter checks are made before the request is sent.
         */
        @Override
        public void validateParams() {
        }
    }

    public static final class IbanLookupCallbackFactory extends RequestExecutor<IbanResult> {

        @Override
        public RequestExecutor<IbanResult>.RequestCallback createCallback(final SingleSubscriber<? super IbanResult> subscriber) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            return new RequestExecutor<IbanResult>.RequestCallback(subscriber) {
                @Override
                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Fallback result, sent when the HTTP status is not successful or when reading
                    // or parsing the body fails.
                    IbanResult ibanResult = new IbanResult(false, false, "");
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody body = response.body();
                            JSONObject jsonObject = new JSONObject(body != null ? body.string() : null);
                            // Missing fields fall back: valid becomes false and bic becomes the
                            // empty string.
                            boolean valid = jsonObject.optBoolean("valid", false);
                            JSONObject bankData = jsonObject.optJSONObject("bankData");
                            String bic = "";
                            if (bankData != null) {
                                String optString = bankData.optString("bic", "");
                                if (optString != null) {
                                    bic = optString;
                                }
                            }
                            // After a successful parse the subscriber receives only this result.
                            subscriber.onSuccess(new IbanResult(true, valid, bic));
                            return;
                        } catch (JSONException | java.io.IOException e) {
                            // The error is only logged; control then drops to the fallback below,
                            // so the subscriber never gets onError from here.
                            CursorUtils.logException(e);
                        }
                    }
                    subscriber.onSuccess(ibanResult);
                }
            };
        }
    }

}
