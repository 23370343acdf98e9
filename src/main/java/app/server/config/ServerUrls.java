package app.server.config;

import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import res.StringResources;

/**
 * Resolves the server host names for the selected server environment.
 */
public final class ServerUrls {
    public ResourceResolver resourceRetriever;

    public final String getApiDomain() {
        if (BaseApplication.appPrefs.isUsingTestServer()) {
            return this.resourceRetriever.getFormattedSingle(StringResources.default_domain_api_test, BaseApplication.appPrefs.sharedPreferences.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isUsingAcceptanceServer()) {
            return this.resourceRetriever.getString(StringResources.default_domain_api_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.default_domain_api);
        }
    }

    public final String getHostname() {
        if (BaseApplication.appPrefs.isUsingTestServer()) {
            return this.resourceRetriever.getFormattedSingle(StringResources.hostname_test, BaseApplication.appPrefs.sharedPreferences.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isUsingAcceptanceServer()) {
            return this.resourceRetriever.getString(StringResources.hostname_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.hostname_live);
        }
    }

    public final String getStaticHostname() {
        if (BaseApplication.appPrefs.isUsingTestServer()) {
            return this.resourceRetriever.getFormattedSingle(StringResources.hostname_static_test, BaseApplication.appPrefs.sharedPreferences.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isUsingAcceptanceServer()) {
            return this.resourceRetriever.getString(StringResources.hostname_static_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.hostname_static_live);
        }
    }
}
