/*
 * Holds the dependencies that RetrofitFactory id 0 reads to build the micro services client. All
 * of them must be set before that lazy value is first read.
 */
package app.account.data;

public final class MicroServicesConfig {

    public AccountCredentialsProvider userCredentialsProvider;
    public FeatureFlags certificateTransparencyProvider;
    public AppInformationProvider appInformationProvider;
    public AuthInterceptor runBeforeEachApiRequest;
}
