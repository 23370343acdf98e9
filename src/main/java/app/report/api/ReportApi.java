/*
 * Declares one Retrofit suspend endpoint that posts a report body to v1/report and expects no
 * response body.
 */
package app.report.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import velrato.android.common.domain.api.report.requestbody.ReportRequestBody;

import kotlin.coroutines.Continuation;

public interface ReportApi {
    @POST("v1/report")
    Object postReport(@Body ReportRequestBody reportRequestBody, Continuation<? super Response<Void>> continuation);
}
