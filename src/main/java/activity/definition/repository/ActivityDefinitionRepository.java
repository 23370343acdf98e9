/*
 * Loads activity definitions as one rx Single: the inherited HTTP client runs the given GET
 * request, apiResponseParser turns the raw response into a parsed response, and mapper converts
 * each parsed item into an ActivityDefinition.
 */
package activity.definition.repository;

import activity.definition.ActivityDefinition;
import activity.definition.ActivityDefinitionMapper;
import activity.definition.response.ActivityDefinitionApiParser;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.request.GetRequest;
import app.api.ApiResponseMapper;

import rx.Single;

import java.util.List;

public final class ActivityDefinitionRepository extends ApiService {

    /**
     * Both fields are public and not set anywhere in this class, so they are assigned from outside
     * before loadActivityDefinitions is called.
     */
    public ActivityDefinitionApiParser apiResponseParser;
    public ActivityDefinitionMapper mapper;

    public final Single<List<ActivityDefinition>> loadActivityDefinitions(GetRequest request) {
        return httpClient.executeApiRequest(request)
                .map(new ApiResponseMapper<>(apiResponseParser))
                .map(new ModelListMapper<>(mapper));
    }
}
