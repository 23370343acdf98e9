package app.android.core.util.browser.custom;

import android.content.Context;

import app.intent.IntentLauncher;
import app.server.config.ServerUrls;

/**
 * The app's intent launcher for one context, which also opens pages of the app's own server in the
 * browser.
 */
public final class BrowserLauncher extends IntentLauncher {

    public ServerUrls serverUrls;

    public BrowserLauncher(Context context) {
        this.context = context;
    }

    /** Opens a path of the server (e.g. "/terms") in the browser. */
    public void openServerPage(String path) {
        openWebPage(context, serverUrls.getUrl() + path);
    }
}
