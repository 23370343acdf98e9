/*
 * Declares a Retrofit GET on /mobile-sync-status, written as a Kotlin suspend call that returns a
 * bodiless response.
 */
package app.core.common.data.api.syncstatus;

import retrofit2.Response;
import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface SyncStatusApi {
    @GET("/mobile-sync-status")
    Object getSyncStatus(Continuation<? super Response<Void>> continuation);
}
