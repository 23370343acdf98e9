/*
 * Supplies the test account settings for TestAccountInterceptor in the monolith client: the club
 * id from preferences and the localized message for unsupported actions.
 */
package app.account.data;

import app.auth.api.TestAccountSettings;
import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import app.prefs.UserPreferences;
import app.resources.R;

public final class TestAccountProvider implements TestAccountSettings {
    /**
     * Must be set before getErrorMessage is called, because it is dereferenced without a check.
     */
    public ResourceResolver resourceRetriever;

    @Override
    public String getErrorMessage() {
        ResourceResolver resolver = this.resourceRetriever;
        return resolver.getString(R.string.apple_test_account_action_unsupported_action);
    }

    @Override
    public long getTestAccountClubId() {
        UserPreferences prefs = BaseApplication.appPrefs;
        return prefs.getTestAccountClubId();
    }

    @Override
    public boolean isTestAccountEnabled() {
        UserPreferences prefs = BaseApplication.appPrefs;
        // A club id of 0 or less means no test account. For example, 12 enables it and 0 disables
        // it.
        return prefs.getTestAccountClubId() > 0L;
    }
}
