package app.android.common.presentation.widget.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/** The back key steps back through the page's history while it has any. */
public final class InAppWebViewKeyListener implements View.OnKeyListener {

    public final WebView webView;

    public InAppWebViewKeyListener(WebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
