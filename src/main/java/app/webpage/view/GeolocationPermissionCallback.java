/*
 * Passes a runtime permission result back to a web page's geolocation request. The origin is
 * allowed, and the choice retained, only when the result reports every permission granted.
 * Otherwise it is denied, and the denial is retained too.
 */
package app.webpage.view;

import android.webkit.GeolocationPermissions;

import app.progress.model.PermissionResult;

import rx.functions.Action1;

public final class GeolocationPermissionCallback<T> implements Action1 {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    @Override
    public void call(Object value) {
        PermissionResult it = (PermissionResult) value;
        if (it.allGranted()) {
            GeolocationPermissions.Callback callback = this.callback;
            // The callback comes from the WebView and may be null; then the result is simply
            // dropped.
            if (callback != null) {
                callback.invoke(this.origin, true, true);
            }
        } else {
            GeolocationPermissions.Callback callback = this.callback;
            if (callback != null) {
                callback.invoke(this.origin, false, false);
            }
        }

    }

    public GeolocationPermissionCallback(GeolocationPermissions.Callback callback, String origin) {
        this.callback = callback;
        this.origin = origin;
    }
}
