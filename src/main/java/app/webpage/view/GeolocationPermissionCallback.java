package app.webpage.view;

import android.webkit.GeolocationPermissions;

import app.progress.model.PermissionResult;

import d3.t.b;

public final class GeolocationPermissionCallback<T> implements b {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    @Override
    public void call(Object value) {
        PermissionResult it = (PermissionResult) value;
        if (it.allGranted()) {
            GeolocationPermissions.Callback callback = this.callback;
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
