package app.wifi.connect2;

import app.account.data.CursorUtils;

import o1.Unit;
import o1.v.b.Function0;
import o1.v.b.Function1;
import o1.v.c.Lambda;

/**
 * Runs the wrapped callback only when location was enabled; on failure it just logs and the
 * callback never runs.
 */
public final class LocationEnabledCallback extends Lambda implements Function1<Boolean, Unit> {
    public final Function0 callback;

    public LocationEnabledCallback(Function0 function0) {
        super(1);
        this.callback = function0;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling location successful");
            this.callback.invoke();
        } else {
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling location failed");
        }
        return Unit.INSTANCE;
    }
}
