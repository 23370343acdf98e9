package app.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A web view that can play its videos fullscreen: it keeps the {@link FullscreenWebChromeClient}
 * set on it, which moves a page's video into the fullscreen container and back.
 */
public class VideoWebView extends WebView {

    private FullscreenWebChromeClient fullscreenClient;

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        fullscreenClient = client instanceof FullscreenWebChromeClient ? (FullscreenWebChromeClient) client : null;
        super.setWebChromeClient(client);
    }

    /** Whether a video of the page is shown fullscreen now. */
    public boolean isVideoFullscreen() {
        return fullscreenClient != null && fullscreenClient.isCustomViewShown();
    }
}
