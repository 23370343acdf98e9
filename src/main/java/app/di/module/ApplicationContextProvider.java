/*
 * Returns the module's stored context as it is, not its getApplicationContext value, throwing
 * NullPointerException if the field is null.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ApplicationContextProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ApplicationContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = this.module.context;
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
