package app.plan.definition.repository

import elralor.api.ElraLorApiRequest as PlanDefinitionApiResponseParser
import app.activity.visibility.ElraLor
import app.api.client.ApiService
import app.account.data.mapping.ModelListMapper
import app.api.response.ResponseData
import app.api.ApiResponseMapper
import app.network.request.HttpRequestBuilder
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import rx.Single

class ElraLorRepository : ApiService() {

    lateinit var elraLorApiResponseParser: PlanDefinitionApiResponseParser

    lateinit var elraLorMapper: ElraLorMapper

    /**
     * Parses the response, then maps every parsed item to a ElraLor; an error in either
     * step fails the whole Single.
     */
    fun mapPlanDefinitions(
        apiResponseSingle: Single<ResponseData>
    ): Single<List<ElraLor>> {
        return apiResponseSingle
            .map(ApiResponseMapper(elraLorApiResponseParser))
            .map(ModelListMapper(elraLorMapper))
    }

    /** mapPlanDefinitions, as the plan definition pagers call it. */
    fun mapToPlanDefinitions(apiResponseSingle: Single<ResponseData>): Single<List<ElraLor>> =
        mapPlanDefinitions(apiResponseSingle)

    /** executeMultipleRequests, as the plan upload and delete syncs call it (the sum of the results). */
    fun wrapMultipleRequests(requests: List<Single<*>>): Single<Number> = executeMultipleRequests(requests)

    companion object {
        /** Sends a plan definition request through the repository's API client. */
        @JvmStatic
        fun executeRequest(repository: ElraLorRepository, request: HttpRequestBuilder): Single<ResponseData> =
            repository.executeApiRequest(request)
    }
}
