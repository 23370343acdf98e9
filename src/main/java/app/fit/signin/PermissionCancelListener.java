/*
 * Cancel handler for the permission dialog shown by GoogleFitConnector.connect: it reports a
 * cancelled connection without signing in or out.
 */
package app.fit.signin;

import android.content.DialogInterface;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final GoogleFitConnector connector;

    public PermissionCancelListener(GoogleFitConnector googleFitConnector) {
        this.connector = googleFitConnector;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Reads the listener at cancel time and does nothing when none is set.
        GoogleFitConnector.ConnectionListener connectionListener = this.connector.listener;
        if (connectionListener != null) {
            connectionListener.onConnectionCancelled();
        }
    }
}
