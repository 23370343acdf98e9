package app.device.registration;

import com.google.firebase.iid.FirebaseInstanceId;

import rx.Single;
import rx.SingleSubscriber;
import d3.s.b.a;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.pair.StringPair;

import java.io.IOException;

import p0.i.a.e.u.d0;
import p0.i.a.e.u.e;
import p0.i.a.e.u.g_2;
import p0.i.a.e.u.i;
import p0.i.c.q.o;

import rx.schedulers.Schedulers;

public class DeviceRegistration {
    public void refreshToken(final SingleSubscriber<? super Object> subscriber) {
        CursorUtils.logBreadcrumb("Refresh device registration token");
        g_2<o> task = FirebaseInstanceId.h().i();
        // Completes the subscriber only once the token task succeeds and the token is stored.
        e listener = (e<o>) result -> storeToken(subscriber, result);
        ((d0) task).c(i.a, listener);
    }

    public void unregister(SingleSubscriber<? super Object> subscriber) {
        // A failure deleting the instance id is logged, and local registration is still cleared.
        try {
            FirebaseInstanceId.h().e();
        } catch (IOException e) {
            CursorUtils.logException(e);
        }
        // Both the token and the remote guid are cleared, so getRegistration then returns two
        // nulls.
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_token", null);
        BaseApplication.appPrefs.prefs.edit().putString("device_registration_remote_guid", null).apply();
        CursorUtils.logBreadcrumb("Registration token deleted");
        // Emits null as the one completion signal.
        subscriber.b(null);
    }

    public Single<Object> refreshAsync() {
        Single.OnSubscribe subscribe = (Single.OnSubscribe<?>) this::refreshToken;
        // Registration work runs on the io scheduler and results arrive on the scheduler from
        // a.a().
        return Single.create(subscribe).subscribeOn(Schedulers.io()).e(a.a());
    }

    public Single<Object> unregisterAsync() {
        Single.OnSubscribe subscribe = (Single.OnSubscribe<?>) this::unregister;
        return Single.create(subscribe).subscribeOn(Schedulers.io()).e(a.a());
    }

    public void storeToken(SingleSubscriber<? super Object> subscriber, o result) {
        // Keeps the stored remote guid and replaces only the token.
        StringPair registration = getRegistration();
        registration.first = result.a();
        saveRegistration(registration);
        subscriber.b(null);
    }

    public StringPair getRegistration() {
        // Either value is null when nothing has been stored.
        return new StringPair(BaseApplication.appPrefs.prefs.getString("device_registration_token", null), BaseApplication.appPrefs.prefs.getString("device_registration_remote_guid", null));
    }

    public void saveRegistration(StringPair r) {
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_token", r.first);
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "device_registration_remote_guid", r.second);
    }
}
