package app.plan.definition.repository

import elralor.api.ElraLorApiRequest as PlanDefinitionApiResponseParser
import app.activity.visibility.ElraLor
import app.api.client.ApiService
import app.account.data.mapping.ModelListMapper
import app.api.response.ResponseData
import app.api.ApiResponseMapper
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

    companion object
}
