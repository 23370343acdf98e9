/*
 * Presenter for the in-app web page screen. It reads the current address from its view and decides
 * whether to add an in-app query marker. It also reports the page to analytics and opens links in
 * the device's browser through the intent launcher.
 */
package app.webpage.presenter;

import android.net.Uri;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.intent.IntentLauncher;
import app.userprofile.UserProfileManager;
import app.webpage.view.WebPageView;
import kotlin.text.StringsKt;

public final class WebPagePresenter extends LifecycleScopeActivity {

    public AnalyticsTracker analyticsInteractor;
    public WebPageView view;
    public UserProfileManager userDetails;
    public IntentLauncher intentLauncher;

    // Marks pages of the own site as opened in the app, except auto-login links.
    public final String getUrlWithInAppParam() {

        WebPageView webPageView = this.view;
        Uri uri = Uri.parse(webPageView.getUrl());
        String host = uri.getHost();
        boolean isOwnHost;
        // The third argument turns off ignoreCase, so this is a case-sensitive substring match on
        // the host. Subdomains of the site match, and an address without a host never does.
        if (host != null && StringsKt.contains(host, "trainingportal.example", false)) {
            isOwnHost = true;
        } else {
            isOwnHost = false;
        }

        String path = uri.getPath();
        boolean isNotAutologin = true;

        if (path != null && StringsKt.contains(path, "/autologin", false)) {
            isNotAutologin = false;
        }

        boolean hasNoInAppParam = true;
        // If an in_app parameter is already present, whatever its value, no second one is
        // appended.
        if (uri.getQueryParameter("in_app") != null) {
            hasNoInAppParam = false;
        }

        if (isOwnHost && isNotAutologin && hasNoInAppParam) {
            // For example, an own-site page with path /courses and query a=2 comes back with
            // a=2&in_app=1. An /autologin path, or a foreign host, is returned unchanged.
            Uri inAppUri = uri.buildUpon().appendQueryParameter("in_app", "1").build();
            uri = inAppUri;
        }

        return uri.toString();
    }

    /** Tracks the shown page as a web page screen, with its address. */
    public final void trackWebPage() {
        analyticsInteractor.trackWebPage(view.getUrl());
    }

    /** Opens the address in the device's browser. */
    public final void openExternalLink(String url) {
        IntentLauncher.openWebPage(intentLauncher.context, url);
    }
}
