/*
 * Rx action that resumes the connector's sign-in when a permission result arrives; the result is
 * ignored, so sign-in starts whatever was granted.
 */
package app.fit.signin;

import app.progress.model.PermissionResult;
import rx.functions.Action1;

public final class PermissionCheckAction<T> implements Action1<PermissionResult> {
    public final GoogleFitConnector connector;

    public PermissionCheckAction(GoogleFitConnector googleFitConnector) {
        this.connector = googleFitConnector;
    }

    @Override
    public void call(PermissionResult permissionResult) {
        this.connector.startSignIn();
    }
}
