package app.api.client;

import app.account.data.ApiCallInterceptor;
import app.api.response.ResponseData;
import app.network.request.HttpRequestBuilder;

import java.util.List;

import rx.Single;
import rx.functions.FuncN;

/**
 * Base of the API repositories and requesters: holds the client that runs their requests
 * (the components set it) and runs one request or a batch of them.
 */
public class ApiService {

    public ApiCallInterceptor apiCallInterceptor;

    /**
     * The client that runs this service's requests: the service itself, so the repositories'
     * httpClient.execute(request) runs it like executeApiRequest.
     */
    public final ApiService httpClient = this;

    /** The same client under the name the sync subscribers and comment listeners use (requester.apiService.execute). */
    public final ApiService apiService = this;

    /** Runs one request, as executeApiRequest. */
    public Single<ResponseData> execute(HttpRequestBuilder request) {
        return executeApiRequest(request);
    }

    /** Runs one request; the single fails with an ApiException when the server answers an error. */
    public Single<ResponseData> executeApiRequest(HttpRequestBuilder request) {
        return apiCallInterceptor.execute(request);
    }

    /**
     * Runs all requests together and gives how many of them finished; each request handles its
     * own errors, so one failure does not stop the others. No requests give 0.
     */
    public Single<Number> executeMultipleRequests(List<? extends Single<?>> requests) {
        if (requests.isEmpty()) {
            return Single.just((Number) 0);
        }
        return Single.zip(requests, new FuncN<Number>() {
            @Override
            public Number call(Object... results) {
                return results.length;
            }
        });
    }
}
