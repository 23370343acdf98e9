/*
 * Looks up the ConnectivityManager through the application context rather than the module's own
 * context, so the service is tied to the application's lifetime; a null service result throws
 * NullPointerException.
 */
package app.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;

public final class ConnectivityManagerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ConnectivityManagerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ConnectivityManager connectivityManager = (ConnectivityManager) module.context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Preconditions.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable @Provides method");
        return connectivityManager;
    }
}
