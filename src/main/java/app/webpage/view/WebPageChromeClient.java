/*
 * Web chrome client for the web page activity. Besides the fullscreen video handling it inherits,
 * it turns a page's geolocation prompt into a location permission request through the activity. It
 * also hides the activity's progress bar once loading reaches 100.
 */
package app.webpage.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.progress.model.PermissionRequester;
import app.widget.webview.FullscreenWebChromeClient;
import app.widget.webview.VideoWebView;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;

import res.IdResources;

public final class WebPageChromeClient extends FullscreenWebChromeClient {
    public final WebPageActivity activity;

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Fine and coarse location are requested together, and GeolocationPermissionCallback
        // allows the page only when the result says all were granted.
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        PermissionRequester permissionRequester = this.activity.permissionRequester;
        permissionRequester.requestPermissions(permissions, new GeolocationPermissionCallback<>(callback, origin));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a value of exactly 100 changes the bar, and this client never makes it visible
        // again for a later page.
        if (newProgress == 100) {
            ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(IdResources.progress_bar);
            progressBar.setVisibility(View.GONE);
        }

    }

    public WebPageChromeClient(WebPageActivity activity, View activityNonVideoView, View activityVideoView, ViewGroup activityNonVideoLayout, View videoLayout, VideoWebView listener) {
        super(activityVideoView, activityNonVideoLayout, videoLayout, listener);
        this.activity = activity;
    }
}
