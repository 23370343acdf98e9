/*
 * Signs the user in to the account API in three ways and turns each reply into an
 * AuthenticationResult. Email login and loginWithCyroRa both build a UserUrlRequest and pass it to
 * executeAuth. There HttpErrorMapper turns a thrown error back into a ResponseData, and
 * AuthenticationResponseMapper then parses either a user or a limited-device model. The IP variant
 * first fetches the caller's address as text and then sends a BasicAuthRequest.
 */
package auth;

import com.bluelinelabs.logansquare.LoganSquare;

import app.account.data.ApiCallInterceptor;
import app.account.data.error.ApiException2;
import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.auth.AuthType;
import app.common.di.ResourceResolver;
import app.core.util.NamedValue;
import app.core.view.ViewUtils;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;
import app.network.request.UrlFetcher;
import app.api.ApiResponseMapper;
import app.rx.FirstItemFunc;
import app.user.request.UserUrlRequest;

import auth.service.AuthService;

import g.a.d.d.c.user.profile.LoginRequest;
import g.a.d.d.c.user.parser.UserCurrentResponseParser;

import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel;

import kotlin.coroutines.Continuation;

import res.StringResources;

import rx.Single;
import rx.functions.Func1;

import java.io.IOException;

public class AuthRepository extends ApiService implements AuthService {

    /**
     * The fields are read without checks, so set them before any login runs: apiClient serves all
     * three logins, the two mappers only executeAuth, and httpRequester with resourceRetriever
     * only the IP login.
     */
    public ProfileMapper userMapper;
    public ApiCallInterceptor apiClient;
    public UserCurrentResponseParser apiResponseParser;
    public UrlFetcher httpRequester;
    public ResourceResolver resourceRetriever;
    public NamedValue appPackage;

    @Override
    public Single<AuthenticationResult> loginWithEmail(String email,
                                                       String password,
                                                       String termsVersion) {
        // Basic-auth request: the email is the user name and the password goes in the
        // session-token slot.
        final UserUrlRequest request = new UserUrlRequest(appPackage) {
            @Override
            public AuthType getAuthType() {
                return AuthType.AUTH_TYPE_BASIC_AUTH;
            }

            @Override
            public String getUserName() {
                return email;
            }

            @Override
            public String getSessionToken() {
                return password;
            }
        };

        return executeAuth(request);
    }

    @Override
    public Object loginWithCyroRa(final String termsVersion, Continuation<? super AuthenticationResult> continuation) {
        // Only the auth type is overridden here, so the user name and token come from
        // UserUrlRequest itself.
        final UserUrlRequest request = new UserUrlRequest(appPackage) {
            @Override
            public AuthType getAuthType() {
                return AuthType.AUTH_TYPE_VG_OAUTH;
            }
        };

        // await lets a Kotlin coroutine caller suspend on the same kind of Single that
        // loginWithEmail returns directly.
        return app.core.view.ViewExtensionsKt.await(executeAuth(request), continuation);
    }

    @Override
    public Single<AuthenticationResult> loginWithEmailAndIp(final String email, final String password, final Boolean checkIp) {
        // The lookup URL is built from the hostname string resource, and the text that comes back
        // is used as the IP inside the LoginRequest.
        return httpRequester.fetchString(app.server.config.ServerUrls.ipLookupUrl(resourceRetriever.getString(StringResources.hostname_api_ipify)))
                .flatMap(new Func1<String, Single<AuthenticationResult>>() {
                    @Override
                    public Single<AuthenticationResult> call(String ip) {
                        LoginRequest params = new LoginRequest(email, password, ip);
                        // checkIp becomes the second constructor flag of BasicAuthRequest, which
                        // hands it to UserRequest.
                        BasicAuthRequest request = new BasicAuthRequest(email, password, params, checkIp);
                        return apiClient.execute(request)
                                .onErrorReturn(new HttpErrorMapper())
                                .map(ErrorResultMapper.instance);
                    }
                });
    }

    /**
     * Because onErrorReturn turns an error into a ResponseData, the flatMap sees success and
     * failure alike, and the Single ends with a result rather than an error.
     */
    public final Single<AuthenticationResult> executeAuth(UserUrlRequest request) {
        return apiClient.execute(request)
                .onErrorReturn(new HttpErrorMapper())
                .flatMap(new AuthenticationResponseMapper());
    }

    public final class HttpErrorMapper implements Func1<Throwable, ResponseData> {
        @Override
        public ResponseData call(Throwable throwable) {
            // The exception's error field is wrapped in a new ResponseData, so its status feeds
            // the AuthenticationResult checks.
            ApiException2 httpError = (ApiException2) throwable;
            return new ResponseData(httpError.error);
        }
    }

    public final class AuthenticationResponseMapper implements Func1<ResponseData, Single<AuthenticationResult>> {
        @Override
        public Single<AuthenticationResult> call(ResponseData apiResponse) {

            if (apiResponse.isSuccess()) {
                // On success the response is parsed by apiResponseParser and each item is mapped
                // with userMapper. FirstItemFunc keeps the first UserProfile, and AuthResultMapper
                // pairs it with this response.
                return Single.just(apiResponse)
                        .map(new ApiResponseMapper<>(apiResponseParser))
                        .map(new ModelListMapper<>(userMapper))
                        .map(new FirstItemFunc<UserProfile>())
                        .map(new AuthResultMapper(apiResponse));
            } else {
                try {
                    // On failure the body is read as the limited-device model; if the body does
                    // not parse, the result is still built, only with a null model.
                    LimitedDeviceResultJsonModel result = LoganSquare.parse(apiResponse.body, LimitedDeviceResultJsonModel.class);
                    return Single.just(new AuthenticationResult(null, apiResponse, result));
                } catch (IOException ex) {
                    return Single.just(new AuthenticationResult(null, apiResponse, null));
                }
            }
        }
    }
}
