/*
 * PUT request to plan/definition whose body is a prebuilt ElraLorJson; the constructor rejects a
 * null body.
 */
package app.plan.request.definition;

import app.plan.json.ElraLorJson;

import app.api.request.PutJsonRequest;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ElraLorBodyRequest extends PutJsonRequest {
    public final ElraLorJson requestBody;

    @Override
    public String urlPath() {
        return "plan/definition";
    }

    @Override
    public JSONObject createJsonBody() {
        // ElraLorJson is a JSONObject through SafeJsonObject, so the stored body is returned with
        // no conversion.
        return requestBody;
    }

    public ElraLorBodyRequest(final ElraLorJson requestBody) {
        super();
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        this.requestBody = requestBody;
    }
}
