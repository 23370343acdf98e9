/*
 * Runs after a successful email change: it refreshes the activity's profile, then updates the
 * credential held by the activity's Smart Lock presenter. If a credential is already saved, it
 * goes to the Play services Credentials API for deletion and the delete result is handed to a
 * ReplaceCredentialCallback carrying the new values; otherwise saveCredential is called directly.
 * googleSmartLock must be set, and both user-detail values must be non-null, or an exception is
 * thrown after the refresh has already happened.
 */
package app.profile.listeners;

import com.google.android.gms.auth.api.credentials.Credential;

import app.ui.profile.EditEmailDialogFragment;
import app.fitness.common.ui.auth.google.smartlock.ReplaceCredentialCallback;
import app.auth.smartlock.SmartLockPresenter;

import velrato.android.virtuagym.presentation.screen.settings.profile.view.AccountSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SmartLockListener implements EditEmailDialogFragment.EmailChangedListener {
    public final EditEmailDialogInvoker presenter;

    @Override
    public void onSuccess() {
        this.presenter.activity.refreshProfile();
        AccountSettingsActivity activity = this.presenter.activity;
        SmartLockPresenter smartLock = activity.googleSmartLock;
        if (smartLock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleSmartLock");
            throw null;
        }

        // getToken() supplies the value passed on as email and getSessionId() the value passed on
        // as password; checkNotNull throws if either is null.
        String email = activity.getUserDetails().getToken();
        Intrinsics.checkNotNull(email);
        String password = this.presenter.activity.getUserDetails().getSessionId();
        Intrinsics.checkNotNull(password);
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // A stored credential is deleted first and then replaced, otherwise the new one is saved directly
        Credential credential = smartLock.getSavedCredential();
        if (credential != null) {
            com.google.android.gms.auth.api.credentials.CredentialsApi credentialsApi = com.google.android.gms.auth.api.Auth.CredentialsApi;
            // googleApiClient is only needed on the delete path, so only that path checks it.
            com.google.android.gms.common.api.GoogleApiClient googleApiClient = smartLock.googleApiClient;
            if (googleApiClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
                throw null;
            }
            credentialsApi.delete(googleApiClient, credential).setResultCallback(new ReplaceCredentialCallback<>(smartLock, email, password));
        } else {
            smartLock.saveCredential(email, password);
        }
    }

    public SmartLockListener(EditEmailDialogInvoker invoker) {
        this.presenter = invoker;
    }
}
