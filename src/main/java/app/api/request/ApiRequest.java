package app.api.request;

import android.util.Base64;

import app.account.data.AuthTokenStore;
import app.auth.AuthType;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.network.request.HttpRequestBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import okhttp3.Request;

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
        String url = ((AppComponentImpl) ViewUtils.getAppGraph()).getShareHelper().getUrl();
        return url + "/api/" + getApiVersion().name().toLowerCase(Locale.ENGLISH) + "/";
    }

    @Override
    public void validateParams() {
    }

    /**
     * How the request signs in; by default the way the user signed in (stored preference).
     */
    public AuthType getAuthType() {
        return AuthType.ofString(BaseApplication.appPrefs.getAuthType());
    }

    /**
     * The user name for basic auth; by default the stored email.
     */
    public String getUserName() {
        return BaseApplication.appPrefs.getEmail();
    }

    /**
     * The secret sent with the user name: the stored password for basic auth, the access token
     * for OAuth.
     */
    public String getSessionToken() {
        if (getAuthType() == AuthType.AUTH_TYPE_VG_OAUTH) {
            return new AuthTokenStore().getAccessToken();
        }
        return BaseApplication.appPrefs.getPassword();
    }

    /**
     * Adds the Authorization header for the request's auth type, then builds it.
     */
    @Override
    public Request build() {
        AuthType authType = getAuthType();
        if (authType == AuthType.AUTH_TYPE_BASIC_AUTH) {
            String credentials = getUserName() + ":" + getSessionToken();
            header("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } else if (authType == AuthType.AUTH_TYPE_VG_OAUTH) {
            header("Authorization", "Bearer " + getSessionToken());
        }
        return super.build();
    }
}
