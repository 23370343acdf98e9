/*
 * Web view that enables JavaScript, DOM storage and pinch zoom, and sends key presses to
 * InAppWebViewKeyListener. It loads only URLs that pass URLUtil.isValidUrl. The cookie choice is
 * kept in acceptCookies and written to the process-wide CookieManager in the constructor and
 * before each load.
 */
package velrato.android.common.presentation.widget.inappwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import app.account.data.CursorUtils;
import app.android.common.presentation.widget.webview.InAppWebView;
import app.android.common.presentation.widget.webview.InAppWebViewKeyListener;

public class InAppWebViewImpl extends InAppWebView {

    public boolean acceptCookies = true;

    public InAppWebViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Taking focus lets the view receive the key events handled by the key listener.
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        this.setOnKeyListener(new InAppWebViewKeyListener(this));

        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setDomStorageEnabled(true);

        WebSettings obj = this.getSettings();
        obj.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        obj.setDisplayZoomControls(false);
        obj.setUseWideViewPort(true);
        obj.setLoadWithOverviewMode(true);

        CookieManager.getInstance().setAcceptCookie(acceptCookies);
    }

    @Override
    public void loadUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            // CookieManager is shared by the whole process, so the flag is reapplied right before
            // each load; a setAcceptCookies call takes effect at the next loadUrl.
            CookieManager.getInstance().setAcceptCookie(acceptCookies);
            super.loadUrl(url);
        } else {
            // Invalid URLs, including null, are not loaded and are only logged.
            CursorUtils.logException(new Throwable("Invalid url : " + url));
        }
    }

    public void setAcceptCookies(boolean enable){
        acceptCookies = enable;
    }
}
