/*
 * Retrofit GET on v1/mapping that looks up a mapping by external_id, which is passed already
 * encoded; the result arrives through a coroutine continuation.
 */
package mapping.api;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import velrato.android.common.domain.api.mapping.response.MappingGetResponse;

import kotlin.coroutines.Continuation;

public interface MappingApi {

    @GET("v1/mapping")
    Object getMapping(@Query(encoded = true, value = "external_id") String externalId, Continuation<? super Response<MappingGetResponse>> continuation);
}
