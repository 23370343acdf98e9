package app.pro.club.webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.base2.BaseApplication;
import app.ui.web.BaseWebViewClient;
import app.ui.web.WebViewCallback;

import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;

/**
 * Handles basic authentication.
 */
public class ProAuthWebViewClient extends BaseWebViewClient {
    public ProAuthWebViewClient(BecomeProPlatformActivity activity, WebViewCallback callback) {
        super(callback);
    }

    /**
     * Answers a basic auth request with the stored credentials.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        String username = BaseApplication.appPrefs.getUsername();
        String password = BaseApplication.appPrefs.getPassword();

        handler.proceed(username, password);
    }
}
