/*
 * Reports whether one runtime permission is granted to the assigned context; a check result of 0
 * (PERMISSION_GRANTED) means yes.
 */
package app.progress.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    public Context context;

    public final boolean hasPermission(String str) {
        int iCheckSelfPermission = ContextCompat.checkSelfPermission(this.context, str);
        return iCheckSelfPermission == 0;
    }
}
