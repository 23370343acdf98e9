package app.api.request;

import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.network.request.HttpRequestBuilder;

import java.util.Locale;

/**
 * A request to the app's API: the path that a subclass gives, under the API base URL and version.
 */
public abstract class ApiRequest extends HttpRequestBuilder {

    public enum ApiVersion {
        V0,
        V1
    }

    public ApiVersion getApiVersion() {
        return ApiVersion.V0;
    }

    /**
     * The base URL comes from the app's server setting (ServerUrls), e.g. "https://host/api/v1/".
     */
    @Override
    public String baseUrl() {
        String url = ((AppComponentImpl) ViewUtils.getApplicationComponent()).getShareHelper().getUrl();
        return url + "/api/" + getApiVersion().name().toLowerCase(Locale.ENGLISH) + "/";
    }

    @Override
    public void validateParams() {
    }
}
