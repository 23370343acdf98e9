/*
 * Builds a POST request on API version 1 that creates a medical info record for a club, sending a
 * prebuilt MedicalInfoBody as the JSON payload.
 */
package app.coach.medical.request;

import android.net.Uri;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PostJsonRequest;
import app.coach.medical.body.MedicalInfoBody;

import org.json.JSONObject;

public class MedicalInfoCreateRequest extends PostJsonRequest {

    public long clubId;
    public MedicalInfoBody body;

    public MedicalInfoCreateRequest(long clubId, MedicalInfoBody body) {
        this.clubId = clubId;
        this.body = body;
    }

    @Override
    public String urlPath() {
        // The club goes only in the query, so club 3 gives medical_info?act_as_club=3; the
        // record's fields travel in the body.
        return Uri.parse("medical_info").buildUpon()
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // The held body object itself is returned, so changes made to it before sending are
        // included.
        return body;
    }
}
