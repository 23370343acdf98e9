/*
 * Pushes this device's registration to the server and keeps the guid the server returns. A
 * subscription ends with 0 when the stored auth type is none, when the account has a test club, or
 * when there is no registration token. With a token and no remote guid it POSTs; with a token and
 * a guid it PUTs, and a missing or throttled PUT error falls back to a POST. Successful responses
 * go through storeRegistrationGuid, which saves the returned guid and reports 1.
 */
package app.sync.deviceregistration;

import android.text.TextUtils;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.account.data.error.ApiException2;
import app.api.response.ResponseData;
import app.base2.BaseApplication;
import app.device.body.DeviceRegistrationBody;
import app.device.registration.DeviceRegistration;
import app.device.request.DeviceRegistrationCreateRequest;
import app.device.request.DeviceRegistrationUpdateRequest;
import app.device.store.DeviceRegistrationStore;
import app.pair.StringPair;
import app.sync.task2.SyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistrationSyncTask extends SyncTask {
    public DeviceRegistration registrationProvider;
    public DeviceRegistrationStore registrationRequester;

    public class DeviceRegistrationOnSubscribe implements Single.OnSubscribe {
        public DeviceRegistrationOnSubscribe() {
        }

        public void storeRegistrationGuid(SingleSubscriber<? super Long> subscriber, ResponseData responseData) {
            if (responseData.isSuccess()) {
                try {
                    String body = responseData.body;
                    // The guid is read from body.result.device_registration_guid. A body missing
                    // either key throws JSONException, which is logged, and the sync still reports
                    // success with 1.
                    String guid = new JSONObject(body).getJSONObject("result").getString("device_registration_guid");
                    DeviceRegistration registration = DeviceRegistrationSyncTask.this.registrationProvider;
                    // The stored token is set to null and the new remote guid is saved, each
                    // through its own edit and apply.
                    BaseApplication.appPrefs.prefs.edit().putString("device_registration_token", null).apply();
                    BaseApplication.appPrefs.prefs.edit().putString("device_registration_remote_guid", guid).apply();
                } catch (JSONException e) {
                    CursorUtils.logException(e);
                }
                subscriber.onSuccess(1L);
            }
        }

        @Override
        public void call(Object o) {
            SingleSubscriber subscriber = (SingleSubscriber) o;
            if (!BaseApplication.appPrefs.hasNonNoneAuthType() || BaseApplication.appPrefs.hasTestAccountClub()) {
                subscriber.onSuccess(0L);
                return;
            }
            // first holds the token and second the remote guid, and together they choose the
            // request: (T, null) POSTs, while (T, G) with a non-empty T PUTs.
            StringPair registration = DeviceRegistrationSyncTask.this.registrationProvider.getRegistration();
            String token = registration.first;
            if (token == null) {
                CursorUtils.logBreadcrumb("returned DeviceRegistrationSyncTask, no registration token to sync");
                subscriber.onSuccess(0L);
                return;
            }
            // One response handler is shared by the POST, the PUT and the fallback POST, so every
            // path stores the guid the same way.
            rx.functions.Action1 onResponse = (rx.functions.Action1<ResponseData>) response -> storeRegistrationGuid(subscriber, response);
            String remoteGuid = registration.second;
            if (remoteGuid == null) {
                DeviceRegistrationSyncTask.this.postDeviceRegistration(registration, onResponse, subscriber::onError);
            } else if (!TextUtils.isEmpty(token)) {
                CursorUtils.logBreadcrumb("DeviceRegistrationSyncTask executing PUT");
                DeviceRegistrationStore store = DeviceRegistrationSyncTask.this.registrationRequester;
                // A store with no repository ends this path in an exception before any request is
                // built.
                if (store.repository == null) {
                    throw null;
                }
                DeviceRegistrationBody body = new DeviceRegistrationBody(registration);
                DeviceRegistrationUpdateRequest request = new DeviceRegistrationUpdateRequest(body);
                // PUT errors go through retryRegistrationOnError, which can turn them into a POST
                // that still answers this same subscriber.
                store.executeApiRequest(request).subscribe(onResponse, error -> retryRegistrationOnError(registration, onResponse, error, subscriber::onError));
            }
        }
    }

    /**
     * A missing or throttled error on PUT falls back to POST with the guid dropped; any other
     * error is logged and passed on.
     */
    public void retryRegistrationOnError(StringPair registration, rx.functions.Action1 onResponse, Throwable error, rx.functions.Action1<Throwable> onError) {
        if (error instanceof ApiException2) {
            if (((ApiException2) error).isMissingOrThrottled()) {
                postDeviceRegistration(new StringPair(registration.first, null), onResponse, onError);
                return;
            }
        }
        CursorUtils.logException(error);
        onError.call(error);
    }

    public Single<Number> createSync() {
        // Each subscription to the returned Single runs the checks again, reading the prefs and
        // the registration at that moment.
        return Single.create(new DeviceRegistrationOnSubscribe());
    }

    public final void postDeviceRegistration(StringPair registration, rx.functions.Action1<ResponseData> onResponse, rx.functions.Action1<Throwable> onError) {
        CursorUtils.logBreadcrumb("DeviceRegistrationSyncTask executing POST");
        DeviceRegistrationStore store = registrationRequester;
        // As in the PUT path, a store with no repository throws before the POST body is built.
        if (store.repository == null) {
            throw null;
        }
        DeviceRegistrationBody body = new DeviceRegistrationBody(registration);
        DeviceRegistrationCreateRequest request = new DeviceRegistrationCreateRequest(body);
        store.executeApiRequest(request).subscribe(onResponse, onError);
    }
}
