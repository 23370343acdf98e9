/*
 * Fixes ApiResponseParser to medical info types; because Java erases type parameters,
 * getApiResponseType supplies the response type as a class object at runtime.
 */
package app.coach.medical.api;

import velrato.android.virtuagym.domain.api.coach.medical.jsonmodel.MedicalInfoJsonModel;
import velrato.android.virtuagym.domain.api.coach.medical.response.MedicalInfoApiResponse;

import app.api.ApiResponseParser;

public class MedicalInfoApi extends ApiResponseParser<MedicalInfoApiResponse, MedicalInfoJsonModel> {
    @Override
    public Class<MedicalInfoApiResponse> getApiResponseType() {
        return MedicalInfoApiResponse.class;
    }
}
