/*
 * Same lookup as ApplicationContextProvider: returns module.context unchanged, throwing
 * NullPointerException if it is null.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = this.module.context;
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
