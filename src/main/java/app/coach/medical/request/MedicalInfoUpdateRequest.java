/*
 * Builds a PUT request that updates one medical info record, named by a string id in the path,
 * with the fields of a MedicalInfoBody, acting as the given club.
 */
package app.coach.medical.request;

import android.net.Uri;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.PutJsonRequest;
import app.coach.medical.body.MedicalInfoBody;

import org.json.JSONObject;

public class MedicalInfoUpdateRequest extends PutJsonRequest {

    public long clubId;
    public String medicalInfoId;
    public MedicalInfoBody body;

    public MedicalInfoUpdateRequest(long clubId, String medicalInfoId, MedicalInfoBody body) {
        this.clubId = clubId;
        this.medicalInfoId = medicalInfoId;
        this.body = body;
    }

    @Override
    public String urlPath() {
        // appendPath encodes the id as a single path segment, so id abc with club 3 gives
        // medical_info/abc?act_as_club=3.
        return Uri.parse("medical_info").buildUpon()
                .appendPath(medicalInfoId)
                .appendQueryParameter("act_as_club", String.valueOf(clubId))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }

    @Override
    public JSONObject createJsonBody() {
        // Returns the same body object held by the request.
        return body;
    }
}
