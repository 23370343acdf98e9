/*
 * Swaps a web page's fullscreen video in and out of the screen. onShowCustomView hides the regular
 * view and puts the page's view into the video layout, and onHideCustomView undoes this in
 * reverse. customView and customViewCallback hold the one shown video between the two calls, and
 * the optional listener is told each time fullscreen starts or ends.
 */
package app.widget.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's video fullscreen: the video view the page hands over replaces the web view's
 * layout inside the fullscreen container until the page (or back) ends it.
 */
public class FullscreenWebChromeClient extends WebChromeClient {

    /** Told when a video enters or leaves fullscreen. */
    public interface FullscreenCallback {
        void onFullscreenChanged(boolean isFullscreen);
    }

    public final View nonVideoView;
    public final ViewGroup videoLayout;
    public final View loadingView;
    public final VideoWebView webView;

    public FullscreenCallback fullscreenListener;

    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenWebChromeClient(View nonVideoView, ViewGroup videoLayout, View loadingView, VideoWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isCustomViewShown() {
        return customView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one video is shown at a time: a second request is turned down at once through its
        // own callback, and the first one stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        nonVideoView.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with no video shown does nothing, so repeated calls are harmless.
        if (customView == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(customView);
        nonVideoView.setVisibility(View.VISIBLE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Clearing both fields lets the next onShowCustomView be accepted.
        customView = null;
        customViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }

    /** The page's video shows this view until its first frame. */
    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view, the WebChromeClient default is used.
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }
}
