package app.server.config;

import app.base2.BaseApplication;
import app.common.di.ResourceResolver;
import res.StringResources;

/**
 * Resolves the server host names for the selected server environment.
 */
public final class ServerUrls {
    public ResourceResolver resourceRetriever;

    /**
     * The API's base URL, without the "/api/" path: the "api.base_url" setting when one is given
     * (the preference, else the system property of that name), otherwise https on the API domain.
     */
    public final String getUrl() {
        String setting = baseUrlSetting();
        return setting != null ? setting : "https://" + getApiDomain();
    }

    /**
     * The micro services' base URL: the API's under the "api.base_url" setting when one is given
     * (the same server answers them), otherwise the given services host.
     */
    public static String servicesUrl(String host) {
        String setting = baseUrlSetting();
        return setting != null ? setting + "/api/" : host;
    }

    /**
     * The public-IP lookup's URL: the server's "/ip" under the "api.base_url" setting when one is given
     * (the server stand-in answers it there), otherwise the given IP service host.
     */
    public static String ipLookupUrl(String host) {
        String setting = baseUrlSetting();
        return setting != null ? setting + "/ip" : host;
    }

    /**
     * An on-demand video service URL: under "/vod/" on the server of the "api.base_url" setting when
     * one is given (the server stand-in answers the token and the videos there), followed by the
     * given URL without its scheme; otherwise the given URL.
     */
    public static String videoOnDemandUrl(String url) {
        String setting = baseUrlSetting();
        return setting != null ? setting + "/vod/" + url.substring(url.indexOf("://") + 3) : url;
    }

    /** The "api.base_url" setting (the preference, else the system property of that name); null when none is given. */
    private static String baseUrlSetting() {
        String setting = BaseApplication.appPrefs.prefs.getString("api.base_url", System.getProperty("api.base_url"));
        return setting != null && !setting.isEmpty() ? setting : null;
    }

    public final String getApiDomain() {
        if (BaseApplication.appPrefs.isTestMode()) {
            return this.resourceRetriever.getFormattedStringWithArg(StringResources.default_domain_api_test, BaseApplication.appPrefs.prefs.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isAcceptanceEnabled()) {
            return this.resourceRetriever.getString(StringResources.default_domain_api_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.default_domain_api);
        }
    }

    public final String getHostname() {
        if (BaseApplication.appPrefs.isTestMode()) {
            return this.resourceRetriever.getFormattedStringWithArg(StringResources.hostname_test, BaseApplication.appPrefs.prefs.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isAcceptanceEnabled()) {
            return this.resourceRetriever.getString(StringResources.hostname_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.hostname_live);
        }
    }

    public final String getStaticHostname() {
        if (BaseApplication.appPrefs.isTestMode()) {
            return this.resourceRetriever.getFormattedStringWithArg(StringResources.hostname_static_test, BaseApplication.appPrefs.prefs.getString("dev.test_server_id", ""));
        } else if (BaseApplication.appPrefs.isAcceptanceEnabled()) {
            return this.resourceRetriever.getString(StringResources.hostname_static_acceptance);
        } else {
            return this.resourceRetriever.getString(StringResources.hostname_static_live);
        }
    }
}
