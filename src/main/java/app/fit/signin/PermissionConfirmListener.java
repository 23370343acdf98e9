package app.fit.signin;

import android.app.Dialog;
import android.os.Build;

import app.ui.dialog3.OkButtonDialog;

/**
 * Confirming the Google Fit permission explanation asks for the permissions the fitness data
 * needs (location, and activity recognition from Android 10); whatever the answer, the connector
 * then continues into sign-in (PermissionCheckAction).
 */
public final class PermissionConfirmListener implements OkButtonDialog.OkListener {
    public final GoogleFitConnector connector;

    public PermissionConfirmListener(GoogleFitConnector googleFitConnector) {
        this.connector = googleFitConnector;
    }

    @Override
    public void onConfirm(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String[] permissions = Build.VERSION.SDK_INT >= 29
                ? new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACTIVITY_RECOGNITION"}
                : new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
        connector.fitnessPermissions.requestPermissions(permissions, new PermissionCheckAction<>(connector));
    }
}
