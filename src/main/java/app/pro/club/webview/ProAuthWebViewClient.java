package app.pro.club.webview;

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
     * Answers a basic auth request with the stored credentials.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String username = BaseApplication.appPrefs.getEmail();
        String password = BaseApplication.appPrefs.getPassword();

        handler.proceed(username, password);
    }
}
