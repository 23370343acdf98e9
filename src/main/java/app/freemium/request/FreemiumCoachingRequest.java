/*
 * POST request to the version 1 API. It sends a FreemiumCoachingBody as its JSON payload to
 * portal/create with a type query parameter.
 */
package app.freemium.request;

import android.net.Uri;

import app.api.request.ApiRequest;
import app.api.request.PostJsonRequest;
import app.freemium.body.FreemiumCoachingBody;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class FreemiumCoachingRequest extends PostJsonRequest {
    public final FreemiumCoachingBody requestBody;

    public FreemiumCoachingRequest(FreemiumCoachingBody freemiumCoachingBody) {
        Intrinsics.e(freemiumCoachingBody, "requestBody");
        this.requestBody = freemiumCoachingBody;
    }

    @Override
    public JSONObject createJsonBody() {
        // The body passed to the constructor is returned as is.
        return requestBody;
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }

    @Override
    public String urlPath() {
        String path = "portal/create";
        // Uri.Builder appends and encodes the parameter, giving
        // portal/create?type=freemium_coaching; this value needs no escaping.
        String uri = Uri.parse(path).buildUpon().appendQueryParameter("type", "freemium_coaching").build().toString();
        Intrinsics.d(uri, "uri.toString()");
        return uri;
    }
}
