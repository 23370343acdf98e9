/*
 * Keeps the Firebase instance-ID token and a remote GUID in the app preferences, and exposes
 * refresh and unregister as RxJava Singles. refreshAsync and unregisterAsync wrap refreshToken and
 * unregister. A refresh fetches the token, and then storeToken reads the stored pair, swaps in the
 * new token and writes both keys back. unregister deletes the instance ID and clears both keys.
 * Every path signals success with a null value.
 */
package app.device.registration;

import com.google.firebase.iid.FirebaseInstanceId;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.pair.StringPair;

import java.io.IOException;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.InstanceIdResult;

import rx.schedulers.Schedulers;

public class DeviceRegistration {
    /**
     * Returns before the token arrives. The subscriber is signalled later on the main-thread task
     * executor, and a task failure passes its exception straight to onError.
     */
    public void refreshToken(final SingleSubscriber<? super Object> subscriber) {
        CursorUtils.logBreadcrumb("Refresh device registration token");
        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
        // Completes the subscriber once the token task succeeds and the token is stored, or
        // errors it when the task fails.
        OnSuccessListener<InstanceIdResult> listener = result -> storeToken(subscriber, result);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, subscriber::onError);
    }

    public void unregister(SingleSubscriber<? super Object> subscriber) {
        try {
            // This call blocks, which is why unregisterAsync subscribes on the io scheduler.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            // The IOException is only logged, so the keys below are still cleared and success is
            // still reported even when the instance ID could not be deleted.
            CursorUtils.logException(e);
        }
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_token", null);
        BaseApplication.appPrefs.prefs.edit().putString("device_registration_remote_guid", null).apply();
        CursorUtils.logBreadcrumb("Registration token deleted");
        subscriber.onSuccess(null);
    }

    public Single<Object> refreshAsync() {
        Single.OnSubscribe subscribe = (Single.OnSubscribe<?>) this::refreshToken;
        // Registration work runs on the io scheduler and results arrive on the scheduler from
        // AndroidSchedulers.mainThread().
        return Single.create(subscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Object> unregisterAsync() {
        Single.OnSubscribe subscribe = (Single.OnSubscribe<?>) this::unregister;
        return Single.create(subscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void storeToken(SingleSubscriber<? super Object> subscriber, InstanceIdResult result) {
        // The stored remote GUID is kept and only the token is replaced: a stored token "a" with
        // GUID "g" plus a new token "b" is saved as "b" and "g".
        StringPair registration = getRegistration();
        registration.first = result.getToken();
        saveRegistration(registration);
        subscriber.onSuccess(null);
    }

    public StringPair getRegistration() {
        return new StringPair(BaseApplication.appPrefs.prefs.getString("device_registration_token", null), BaseApplication.appPrefs.prefs.getString("device_registration_remote_guid", null));
    }

    public void saveRegistration(StringPair r) {
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_token", r.first);
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_remote_guid", r.second);
    }
}
