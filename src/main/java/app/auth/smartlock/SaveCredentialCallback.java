package app.auth.smartlock;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of saving the pending credential once the client has connected: a save that needs the
 * user's confirmation starts it, and its answer comes back to the activity under requestCode.
 */
public final class SaveCredentialCallback implements ResultCallback<Status> {
    private final SmartLockPresenter presenter;
    private final Activity activity;
    private final int requestCode;

    public SaveCredentialCallback(SmartLockPresenter presenter, Activity activity, int requestCode) {
        this.presenter = presenter;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(@NonNull Status status) {
        if (!status.isSuccess() && status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException ignore) {
            }
        }
    }
}
