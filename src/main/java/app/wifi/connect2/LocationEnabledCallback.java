/*
 * Handles the Boolean outcome of a request to enable location. On true it logs success and runs
 * the stored callback; on false it only logs, so the callback never runs.
 */
package app.wifi.connect2;

import app.account.data.CursorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationEnabledCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function0 callback;

    public LocationEnabledCallback(Function0 function0) {
        super(1);
        this.callback = function0;
    }

    @Override
    public Unit invoke(Object obj) {
        // A non-Boolean argument fails the cast, and null fails the unboxing.
        if (((Boolean) obj).booleanValue()) {
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling location successful");
            this.callback.invoke();
        } else {
            CursorUtils.logRedactedRequest("WIFI", "Wifi : enabling location failed");
        }
        return Unit.INSTANCE;
    }
}
