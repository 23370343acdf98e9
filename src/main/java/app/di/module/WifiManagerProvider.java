/*
 * Gets the WifiManager through the application context rather than the module's own context; a
 * null service result throws NullPointerException from the precondition check.
 */
package app.di.module;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Preconditions;

public final class WifiManagerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public WifiManagerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        WifiManager wifiManager = (WifiManager) module.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Preconditions.checkNotNull(wifiManager, "Cannot return null from a non-@Nullable @Provides method");
        return wifiManager;
    }
}
