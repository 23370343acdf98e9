/*
 * Holds the dependencies that RetrofitFactory id 1 reads to build the monolith client. These
 * include the server URL base and the Context passed to CyroRaAccessTokenInterceptor, and all must
 * be set before first use.
 */
package app.account.data;

import android.content.Context;

import app.server.config.ServerUrls;

public final class MonolithConfig {

    public ServerUrls platformUrl;
    public AccountCredentialsProvider userCredentialsProvider;
    public ActAsUserSettings actAsUserProvider;
    public TestAccountProvider testAccountProvider;
    public FeatureFlags certificateTransparencyProvider;
    public AppInformationProvider appInformationProvider;
    public AuthInterceptor runBeforeEachApiRequest;
    public Context context;
}
