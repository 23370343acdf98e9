package app.di.module;

import android.content.Context;

import p0.i.a.e.m.l.t0;

/**
 * Returns the module's context exactly as it was passed in.
 */
public final class ContextProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = this.module.context;
        t0.o(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
