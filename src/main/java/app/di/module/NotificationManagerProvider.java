/*
 * Fetches the NotificationManager from the module's context directly, not its application context,
 * on each get; a null service result throws NullPointerException.
 */
package app.di.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;

public final class NotificationManagerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public NotificationManagerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        NotificationManager notificationManager = (NotificationManager) module.context.getSystemService(Context.NOTIFICATION_SERVICE);
        Preconditions.checkNotNull(notificationManager, "Cannot return null from a non-@Nullable @Provides method");
        return notificationManager;
    }
}
