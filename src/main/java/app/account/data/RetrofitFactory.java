/*
 * Lazily builds one of two Retrofit instances for ServiceLocator, choosing by id and reading the
 * settings from the locator's config objects. Each build creates an OkHttp client with a 10 second
 * connect timeout and a chain of interceptors. It then makes a Retrofit with a Moshi converter for
 * Kotlin classes and a coroutine call adapter. The micro services build also wires token refresh.
 * One AuthTokenStore and one TokenRefreshInteractor are shared by the authenticator and the access
 * token interceptor. A RetrofitPair is filled with both the intercepted and the plain Retrofit
 * once both are built.
 */
package app.account.data;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import app.auth.interceptor.AccessTokenInterceptor;
import app.auth.interceptor.ActAsUserInterceptor;
import app.auth.interceptor.ApiKeyInterceptor;
import app.auth.interceptor.AppInformationInterceptor;
import app.auth.interceptor.CredentialsInterceptor;
import app.auth.interceptor.EnvironmentInterceptor;
import app.auth.interceptor.TestAccountInterceptor;
import app.auth.interceptor.TokenAuthenticator;
import app.auth.token.refresh.TokenRefreshInteractor;
import app.auth.token.RetrofitFactory.RetrofitPair;
import app.base2.BaseApplication;
import app.cyrora.interceptor.CyroRaAccessTokenInterceptor;
import app.server.config.ServerUrls;

// id 0 builds the micro services Retrofit, id 1 the monolith Retrofit.
public final class RetrofitFactory extends Lambda<Retrofit> implements Function0<Retrofit> {

    /**
     * Chooses the branch in invoke. Any value other than 0 or 1 ends in throw null, which is a
     * NullPointerException.
     */
    public final int id;

    /**
     * Must be a ServiceLocator, because invoke casts it without a check; any other type gives a
     * ClassCastException.
     */
    public final Object target;

    public RetrofitFactory(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Retrofit invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // Id 1, the monolith build; its config must already be assigned on the locator.
            MonolithConfig monolithRetrofitFactory = ((ServiceLocator) target).monolithRetrofitFactory;
            // Reads the raw dev.usetest flag straight from the shared preferences, not through
            // FeatureFlags.
            boolean useTest = BaseApplication.appPrefs.prefs.getBoolean("dev.usetest", false);
            ServerUrls platformUrl = monolithRetrofitFactory.platformUrl;
            String baseUrl = platformUrl.getUrl() + "/api/";
            AccountCredentialsProvider userCredentialsProvider = monolithRetrofitFactory.userCredentialsProvider;
            ActAsUserSettings actAsUserProvider = monolithRetrofitFactory.actAsUserProvider;
            TestAccountProvider testAccountProvider = monolithRetrofitFactory.testAccountProvider;
            FeatureFlags certificateTransparencyProvider = monolithRetrofitFactory.certificateTransparencyProvider;
            AppInformationProvider appInformationProvider = monolithRetrofitFactory.appInformationProvider;
            AuthInterceptor runBeforeEachApiRequest = monolithRetrofitFactory.runBeforeEachApiRequest;
            CyroRaAccessTokenInterceptor.Companion companion = CyroRaAccessTokenInterceptor.Companion;
            Context context = monolithRetrofitFactory.context;
            // The OAuth interceptor comes from the companion's getInstance, called with the
            // context and the test flag rather than built here.
            CyroRaAccessTokenInterceptor oauthInterceptor = companion.getInstance(context, useTest);
            EnvironmentInterceptor environmentInterceptor = new EnvironmentInterceptor(certificateTransparencyProvider);
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            // Added as a network interceptor, so it is registered in a separate list from the
            // application interceptors below.
            clientBuilder.addNetworkInterceptor(environmentInterceptor);
            // Application interceptors run in the order they are added: credentials, API key,
            // act-as-user, test account, app information, analytics, and then the CyroRa token
            // interceptor. Each one sees the request as changed by those before it.
            clientBuilder.addInterceptor(new CredentialsInterceptor(userCredentialsProvider));
            clientBuilder.addInterceptor(new ApiKeyInterceptor());
            clientBuilder.addInterceptor(new ActAsUserInterceptor(actAsUserProvider));
            clientBuilder.addInterceptor(new TestAccountInterceptor(testAccountProvider));
            clientBuilder.addInterceptor(new AppInformationInterceptor(appInformationProvider));
            // This is the AuthInterceptor from the config, which posts the analytics event for
            // each call.
            clientBuilder.addInterceptor(runBeforeEachApiRequest);
            clientBuilder.addInterceptor(oauthInterceptor);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(client);
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            // KotlinJsonAdapterFactory lets Moshi map JSON onto Kotlin classes by reflection; the
            // micro services branch sets up the same thing.
            moshiBuilder.add(new KotlinJsonAdapterFactory());
            Moshi moshi = moshiBuilder.build();
            retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
            retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
            retrofitBuilder.baseUrl(baseUrl);
            return retrofitBuilder.build();
        }
        // Id 0, the micro services build; its config must already be assigned on the locator.
        MicroServicesConfig microServicesRetrofitFactory = ((ServiceLocator) target).microServicesRetrofitFactory;
        AuthFailedListener authFailedListener = new AuthFailedListener();
        AuthTokenStore authTokenStore = new AuthTokenStore();
        boolean useTest = BaseApplication.appPrefs.prefs.getBoolean("dev.usetest", false);
        AccountCredentialsProvider userCredentialsProvider = microServicesRetrofitFactory.userCredentialsProvider;
        FeatureFlags certificateTransparencyProvider = microServicesRetrofitFactory.certificateTransparencyProvider;
        AppInformationProvider appInformationProvider = microServicesRetrofitFactory.appInformationProvider;
        AuthInterceptor runBeforeEachApiRequest = microServicesRetrofitFactory.runBeforeEachApiRequest;
        // The pair goes to the refresh interactor while it is still empty; it is filled only at
        // the end of this method, after both Retrofits exist.
        RetrofitPair retrofitPair = new RetrofitPair();
        // getCredentials is called once, at build time, and its result is passed on.
        TokenRefreshInteractor tokenRefreshInteractor = new TokenRefreshInteractor(authFailedListener, authTokenStore, userCredentialsProvider.getCredentials(), retrofitPair);
        // The same store and interactor back both the authenticator, which OkHttp calls on a 401
        // reply, and the access token interceptor.
        TokenAuthenticator authenticator = new TokenAuthenticator(authTokenStore, tokenRefreshInteractor);
        AccessTokenInterceptor accessTokenInterceptor = new AccessTokenInterceptor(authTokenStore, tokenRefreshInteractor);
        EnvironmentInterceptor environmentInterceptor = new EnvironmentInterceptor(certificateTransparencyProvider);
        AppInformationInterceptor appInformationInterceptor = new AppInformationInterceptor(appInformationProvider);
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.authenticator(authenticator);
        // A network interceptor runs after all application interceptors, once for each network
        // request, including redirects.
        clientBuilder.addNetworkInterceptor(environmentInterceptor);
        // The application interceptors here are, in order: access token, app information and then
        // analytics.
        clientBuilder.addInterceptor(accessTokenInterceptor);
        clientBuilder.addInterceptor(appInformationInterceptor);
        clientBuilder.addInterceptor(runBeforeEachApiRequest);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // devUrl holds the same development URL as the literal on the next line.
        String devUrl = "https://development.dev-services.example/v2/";
        // When useTest is true the development base is used, and when it is false the production
        // one; both go through ServerUrls.servicesUrl.
        retrofitBuilder.baseUrl(ServerUrls.servicesUrl(useTest ? "https://development.dev-services.example/v2/" : "https://services.example/v2/"));
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        Moshi moshi = moshiBuilder.build();
        retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        // The Retrofit with interceptors is both the value returned and the primary entry of the
        // pair.
        Retrofit retrofitWithInterceptor = retrofitBuilder.build();
        // Second client without interceptors, used for the token refresh calls
        OkHttpClient.Builder plainClientBuilder = new OkHttpClient().newBuilder();
        plainClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        // It keeps the same authenticator, so 401 replies on this client are also handled by
        // TokenAuthenticator.
        plainClientBuilder.authenticator(authenticator);
        OkHttpClient plainClient = plainClientBuilder.build();
        Retrofit.Builder plainRetrofitBuilder = new Retrofit.Builder();
        plainRetrofitBuilder.client(plainClient);
        // The condition is written the other way round from the primary client but picks the same
        // URL: false gives production, and true gives devUrl.
        plainRetrofitBuilder.baseUrl(ServerUrls.servicesUrl(!useTest ? "https://services.example/v2/" : devUrl));
        Moshi.Builder plainMoshiBuilder = new Moshi.Builder();
        plainMoshiBuilder.add(new KotlinJsonAdapterFactory());
        Moshi plainMoshi = plainMoshiBuilder.build();
        plainRetrofitBuilder.addConverterFactory(MoshiConverterFactory.create(plainMoshi));
        plainRetrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create());
        Retrofit retrofitWithoutInterceptor = plainRetrofitBuilder.build();
        // Filling the pair last means both entries are set before the lazy value returns.
        retrofitPair.setPrimary(retrofitWithInterceptor);
        retrofitPair.setSecondary(retrofitWithoutInterceptor);
        // Only the intercepted Retrofit is returned; the plain one can be reached only through the
        // pair.
        return retrofitWithInterceptor;
    }
}
