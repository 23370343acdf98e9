package app.pro.club.webview;

import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.base2.BaseApplication;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewClient;
import velrato.android.common.presentation.widget.inappwebview.InAppWebViewListener;

import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;

/**
 * Handles basic authentication.
 */
public class ProAuthWebViewClient extends InAppWebViewClient {
    public ProAuthWebViewClient(BecomeProPlatformActivity activity, InAppWebViewListener callback) {
        super(callback);
    }

    /**
     * Answers a basic auth request with the stored credentials, only from the host of the club's pro
     * link (the page this screen signs in to); any other host's request is cancelled.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String username = BaseApplication.appPrefs.getEmail();
        String password = BaseApplication.appPrefs.getPassword();
        if (!host.equalsIgnoreCase(Uri.parse(BaseApplication.appPrefs.prefs.getString("primary_club.pro_link", "")).getHost())) {
            handler.cancel();
            return;
        }

        handler.proceed(username, password);
    }
}
