/*
 * Drives the connect flow for the fitness account from an activity. connect stores the listener,
 * checks runtime permissions on API 23 and above, and either shows an explanation dialog or goes
 * straight to startSignIn. startSignIn connects at once when the account already holds every
 * scope; otherwise it launches the sign-in screen with request code 26, whose result the activity
 * must pass to onActivityResult. markConnected persists the enabled flag and notifies the
 * listener, while disconnect signs out and clears the connection. The injected fields must be set
 * before these methods run.
 */
package app.fit.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.base2.BaseApplication;
import app.fit.GoogleFitSettings;
import app.progress.model.PermissionChecker;
import app.progress.model.PermissionRequester;
import app.feedback.dialog.text.TextDialog;
import ui.dialog.DialogFactory;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleFitConnector {
    public Activity activity;
    public DialogFactory dialogFactory;
    public GoogleFitSettings googleFit;
    public GoogleFitClient googleFitClient;
    public PermissionRequester fitnessPermissions;
    /**
     * Replaced by each connect call, so later results go to the latest listener; while null,
     * events are dropped.
     */
    public ConnectionListener listener;
    public PermissionChecker permissionChecker;

    /**
     * Ignores results while the fitness settings report unavailable, and any request code other
     * than the 26 used by startSignIn.
     */
    public final void onActivityResult(int requestCode, int resultCode) {
        GoogleFitSettings googleFitSettings = this.googleFit;
        if (googleFitSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleFit");
            throw null;
        } else if (googleFitSettings.isAvailable() && requestCode == 26) {
            // RESULT_CANCELED means the sign-in screen was cancelled. The client is signed out
            // and the connection disabled before the listener hears about it.
            if (resultCode == Activity.RESULT_CANCELED) {
                disconnect();
                ConnectionListener connectionListener = this.listener;
                if (connectionListener != null) {
                    connectionListener.onConnectionCancelled();
                    return;
                }
                return;
            }
            // Any result other than cancelled, an error code included, counts as connected; the
            // granted scopes are not checked again.
            markConnected();
        }
    }

    public final void disconnect() {
        GoogleFitClient googleFitClient2 = this.googleFitClient;
        if (googleFitClient2 != null) {
            // Signs out before the settings flag is cleared; signOut itself does nothing without a
            // signed-in account.
            googleFitClient2.signOut();
            GoogleFitSettings googleFitSettings = this.googleFit;
            if (googleFitSettings != null) {
                googleFitSettings.disableConnection();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleFit");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleFitClient");
            throw null;
        }
    }

    public final void connect(ConnectionListener connectionListener) {
        boolean permissionsGranted;
        Intrinsics.checkNotNullParameter(connectionListener, "listener");
        this.listener = connectionListener;
        // Below API 23 permissions are granted at install, so the check is skipped and sign-in
        // starts directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionChecker permissionChecker2 = this.permissionChecker;
            if (permissionChecker2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionChecker");
                throw null;
            } else if (permissionChecker2.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                PermissionChecker permissionChecker3 = this.permissionChecker;
                if (permissionChecker3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionChecker");
                    throw null;
                } else if (Build.VERSION.SDK_INT >= 29) {
                    permissionsGranted = permissionChecker3.hasPermission("android.permission.ACTIVITY_RECOGNITION");
                } else {
                    permissionsGranted = true;
                }
            } else {
                permissionsGranted = false;
            }
            if (!permissionsGranted) {
                // The description differs on API 29 and above, where two permissions are checked.
                int descriptionRes = Build.VERSION.SDK_INT >= 29 ? R.string.google_fit_permissions_description_android_10 : R.string.google_fit_permissions_description;
                PermissionConfirmListener confirmListener = new PermissionConfirmListener(this);
                DialogFactory dialogFactory2 = this.dialogFactory;
                if (dialogFactory2 != null) {
                    TextDialog createTitledResourceDialog = dialogFactory2.createTitledResourceDialog(R.string.google_fit_permission, descriptionRes);
                    // Cancelling the dialog notifies the listener without signing in; confirming
                    // runs PermissionConfirmListener.
                    createTitledResourceDialog.setOnCancelListener(new PermissionCancelListener(this));
                    createTitledResourceDialog.listener = confirmListener;
                    createTitledResourceDialog.show();
                    // Returns without signing in; the flow continues only from the dialog's
                    // listeners.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                throw null;
            }
        }
        startSignIn();
    }

    public final void startSignIn() {
        GoogleFitClient googleFitClient2 = this.googleFitClient;
        if (googleFitClient2 != null) {
            // An account that already has every scope skips the sign-in screen and connects
            // immediately.
            if (!googleFitClient2.hasAllScopes(googleFitClient2.getAccountWithScopes())) {
                GoogleFitClient googleFitClient3 = this.googleFitClient;
                if (googleFitClient3 != null) {
                    Activity activity2 = this.activity;
                    if (activity2 != null) {
                        if (googleFitClient3 != null) {
                            Intrinsics.checkNotNullParameter(activity2, "activity");
                            Scope[] scopes = {new Scope("https://www.googleapis.com/auth/fitness.location.read"),
                                    new Scope("https://www.googleapis.com/auth/fitness.activity.read"),
                                    new Scope("https://www.googleapis.com/auth/fitness.body.read")};
                            // requestScopes takes one scope plus varargs, so the first scope is
                            // passed alone and the whole array follows.
                            GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder()
                                    .requestScopes(scopes[0], scopes).build();
                            GoogleSignInClient signInClient = GoogleSignIn.getClient(activity2, googleSignInOptions);
                            Intent intent = signInClient.getSignInIntent();
                            // Request code 26 must match the check in onActivityResult, or the
                            // result is ignored.
                            activity2.startActivityForResult(intent, 26);
                        } else {
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("googleFitClient");
                    throw null;
                }
            } else {
                markConnected();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleFitClient");
            throw null;
        }
    }

    /**
     * Requires googleFit to be set, although the flag is written straight to the application
     * preferences under google_fit.connection_enabled.
     */
    public final void markConnected() {
        GoogleFitSettings googleFitSettings = this.googleFit;
        if (googleFitSettings != null) {
            BaseApplication.appPrefs.prefs.edit().putBoolean("google_fit.connection_enabled", true).apply();
            ConnectionListener connectionListener = this.listener;
            if (connectionListener != null) {
                connectionListener.onConnected();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("googleFit");
        throw null;
    }

    /**
     * Callback for the outcome of connect; onConnectionCancelled fires for a cancelled sign-in
     * screen or a cancelled permission dialog.
     */
    public interface ConnectionListener {
        void onConnected();

        void onConnectionCancelled();
    }
}
