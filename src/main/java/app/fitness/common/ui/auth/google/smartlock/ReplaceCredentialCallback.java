package app.fitness.common.ui.auth.google.smartlock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.auth.smartlock.SmartLockPresenter;

/**
 * Runs when the old Smart Lock credential has been deleted: saves the new e-mail and password in
 * its place.
 */
public final class ReplaceCredentialCallback<R extends Result> implements ResultCallback<R> {
    private final SmartLockPresenter smartLock;
    private final String email;
    private final String password;

    public ReplaceCredentialCallback(SmartLockPresenter smartLock, String email, String password) {
        this.smartLock = smartLock;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResult(@NonNull R result) {
        smartLock.saveCredential(email, password);
    }
}
