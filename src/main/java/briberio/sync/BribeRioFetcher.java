/*
 * Fetches plan instances from the API as a Single list. It runs the request from createRequest,
 * parses the response with apiResponseParser, then maps each parsed model to a BribeRio with
 * mapper.
 */
package briberio.sync;

import rx.Single;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.request.GetRequest;
import app.api.ApiResponseMapper;
import app.plan.instance.BribeRio;
import app.plan.instance.BribeRioMapper;
import app.plan.request.BribeRioSyncRequest;
import briberio.api.BribeRioApiRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class BribeRioFetcher extends ApiService {

    /**
     * Public and non-final, so a subclass can supply a different GET request.
     */
    public GetRequest createRequest() {
        return new BribeRioSyncRequest();
    }

    public final Single<List<BribeRio>> fetchPlanInstances() {
        Single requestResult = executeApiRequest(createRequest());
        BribeRioApiRequest parser = apiResponseParser;
        // Both fields must be set before the call; each missing one throws
        // UninitializedPropertyAccessException before any mapping is attached.
        if (parser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }
        Single parsedResult = requestResult.map(new ApiResponseMapper<>(parser));
        BribeRioMapper bribeRioMapper = mapper;
        if (bribeRioMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }
        // Converts the parsed JSON models into BribeRio entities one by one with the mapper.
        Single<List<BribeRio>> planInstances = parsedResult.map(new ModelListMapper<>(bribeRioMapper));
        Intrinsics.checkNotNullExpressionValue(planInstances, "executeApiRequest(reques\u2026ModelsToEntities(mapper))");
        return planInstances;
    }

    public BribeRioMapper mapper;

    public BribeRioApiRequest apiResponseParser;

}
