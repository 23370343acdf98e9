/*
 * Reports from app preferences whether the acceptance or the test environment is selected. Both
 * Retrofit clients pass it to EnvironmentInterceptor.
 */
package app.account.data;

import app.auth.api.EnvironmentProvider;
import app.base2.BaseApplication;

public final class FeatureFlags implements EnvironmentProvider {
    @Override
    public boolean useAcceptance() {
        return BaseApplication.appPrefs.isAcceptanceEnabled();
    }

    @Override
    public boolean useTest() {
        return BaseApplication.appPrefs.isTestMode();
    }
}
