package app.remoteconfig;

import p0.i.a.e.m.l.t0;
import p0.i.c.c;
import p0.i.c.x.f;
import p0.i.c.x.g_2;
import p0.i.c.x.h;
import p0.i.c.x.l;
import p0.i.c.x.n.m;

public final class RemoteConfigHelper {

    public g_2 remoteConfig;

    /**
     * Uses the "firebase" namespace with settings from a default builder.
     */
    public RemoteConfigHelper() {
        c firebaseApp = c.b();
        firebaseApp.a();
        g_2 firebaseRemoteConfig = firebaseApp.d_4.a(l.class).b("firebase");
        h.b settingsBuilder = new h.b();
        h settings = new h(settingsBuilder, null);
        t0.i(firebaseRemoteConfig.b, new f(firebaseRemoteConfig, settings));
        remoteConfig = firebaseRemoteConfig;
    }

    // Check if the user has the feature enabled, if not, return false
    public final boolean isShowMyPlanTipEnabled() {
        m configGetter = remoteConfig.g;
        // An active value takes precedence over the default. Only 1 enables the tip, so any other
        // number, such as 2, reads as disabled.
        Long activeValue = m.d(configGetter.c, "show_my_plan_tip");
        long value;
        if (activeValue != null) {
            configGetter.a("show_my_plan_tip", m.b(configGetter.c));
            value = activeValue;
        } else {
            Long defaultValue = m.d(configGetter.d, "show_my_plan_tip");
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                // A missing value counts as 0
                m.f("show_my_plan_tip", "Long");
                value = 0L;
            }
        }
        return value == 1L;
    }

}
