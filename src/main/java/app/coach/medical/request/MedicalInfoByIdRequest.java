/*
 * Builds a DELETE request on API version 1 for one medical info record, addressed by its numeric
 * id in the path and acting as the record's club.
 */
package app.coach.medical.request;

import android.net.Uri;

import app.api.request.ApiRequest.ApiVersion;
import app.api.request.DeleteRequest;

import app.medicalinfo.mapper.MedicalInfo;

public class MedicalInfoByIdRequest extends DeleteRequest {

    public MedicalInfo medicalInfo;

    public MedicalInfoByIdRequest(MedicalInfo medicalInfo) {
        this.medicalInfo = medicalInfo;
    }

    @Override
    public String urlPath() {
        // For id 7 and club 3 this gives medical_info/7?act_as_club=3; medicalInfo must be set
        // before urlPath runs.
        return Uri.parse("medical_info").buildUpon()
                .appendPath(String.valueOf(medicalInfo.id))
                .appendQueryParameter("act_as_club", String.valueOf(medicalInfo.clubId))
                .build().toString();
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.V1;
    }
}
