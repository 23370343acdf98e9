/*
 * Decides whether the ZallaFenGo device may forward call and WhatsApp notifications. It checks the
 * telephony feature, the runtime permissions, and whether this app is an enabled notification
 * listener. The query methods also write back to ZallaFenGoDevice: when the system-side
 * requirement is missing, they reset the stored toggle to false before reading it. Each injected
 * field is checked before use, and a missing one raises UninitializedPropertyAccessException
 * naming that field.
 */
package zallafen.go.reminder;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import app.progress.model.PermissionChecker;
import app.core.util.NamedValue;
import app.zallafen.go.device.ZallaFenGoDevice;
import kotlin.jvm.internal.Intrinsics;

public final class ZallaFenGoNotificationSettings {
    @Inject
    public Context context;

    /**
     * Its value is compared against the package names of the enabled notification listeners.
     */
    @Inject
    public NamedValue appPackage;

    @Inject
    public ZallaFenGoDevice zallaFenGo;

    @Inject
    public PermissionChecker permissionChecker;

    @Inject
    public PackageManager packageManager;

    /**
     * True only on a device with telephony where both READ_PHONE_STATE and READ_CONTACTS are
     * granted; either permission missing gives false.
     */
    public final boolean hasPhoneAndContactsPermission() {
        PackageManager packageManager = this.packageManager;
        if (packageManager != null) {
            if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                return false;
            }
            PermissionChecker permissionChecker = this.permissionChecker;
            if (permissionChecker != null) {
                if (!permissionChecker.hasPermission("android.permission.READ_PHONE_STATE")) {
                    return false;
                }
                PermissionChecker permissionChecker2 = this.permissionChecker;
                if (permissionChecker2 != null) {
                    if (permissionChecker2.hasPermission("android.permission.READ_CONTACTS")) {
                        return true;
                    }
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("permissionChecker");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("permissionChecker");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("packageManager");
        throw null;
    }

    /**
     * Returns false on devices without telephony, even when listener access has been granted.
     */
    public final boolean isNotificationListenerEnabled() {
        PackageManager packageManager = this.packageManager;
        boolean z = false;
        if (packageManager != null) {
            if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                return false;
            }
            Context context = this.context;
            if (context != null) {
                Set<String> enabledListenerPackages = NotificationManagerCompat.getEnabledListenerPackages(context);
                Intrinsics.checkNotNullExpressionValue(enabledListenerPackages, "NotificationManagerCompa…ListenerPackages(context)");
                // An empty listener set skips the loop and leaves z false, so appPackage is never
                // read in that case.
                if (!enabledListenerPackages.isEmpty()) {
                    Iterator<String> it = enabledListenerPackages.iterator();
                    while (it.hasNext()) {
                        String str = it.next();
                        NamedValue namedValue = this.appPackage;
                        if (namedValue != null) {
                            // Stops at the first listener whose package equals appPackage.value.
                            if (Intrinsics.areEqual(namedValue.value, str)) {
                                z = true;
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appPackage");
                            throw null;
                        }
                    }
                }
                return z;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("packageManager");
        throw null;
    }

    /**
     * Stores the call toggle as on only when the permissions are held; the return value tells the
     * caller whether it was switched on.
     */
    public final boolean enableCallNotification() {
        if (!hasPhoneAndContactsPermission()) {
            return false;
        }
        ZallaFenGoDevice zallaFenGoDevice = this.zallaFenGo;
        if (zallaFenGoDevice != null) {
            zallaFenGoDevice.setCallNotificationEnabled(true);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
        throw null;
    }

    public final boolean isCallNotificationEnabled() {
        // If the permissions have been revoked, the stored toggle is reset to false before it is
        // read below.
        if (!hasPhoneAndContactsPermission()) {
            ZallaFenGoDevice zallaFenGoDevice = this.zallaFenGo;
            if (zallaFenGoDevice != null) {
                zallaFenGoDevice.setCallNotificationEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
                throw null;
            }
        }
        ZallaFenGoDevice zallaFenGoDevice2 = this.zallaFenGo;
        if (zallaFenGoDevice2 != null) {
            return zallaFenGoDevice2.getCallNotificationEnabled();
        }
        Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
        throw null;
    }

    public final boolean isWhatsAppNotificationEnabled() {
        // Follows the same pattern as the call toggle, but gated on notification listener access
        // instead of permissions.
        if (!isNotificationListenerEnabled()) {
            ZallaFenGoDevice zallaFenGoDevice = this.zallaFenGo;
            if (zallaFenGoDevice != null) {
                zallaFenGoDevice.setWhatsAppNotificationEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
                throw null;
            }
        }
        ZallaFenGoDevice zallaFenGoDevice2 = this.zallaFenGo;
        if (zallaFenGoDevice2 != null) {
            return zallaFenGoDevice2.getWhatsAppNotificationEnabled();
        }
        Intrinsics.throwUninitializedPropertyAccessException("zallaFenGo");
        throw null;
    }
}
