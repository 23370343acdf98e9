/*
 * Returns the PackageManager of the module's context on each get call, throwing
 * NullPointerException if it comes back null.
 */
package app.di.module;

import android.content.pm.PackageManager;

import dagger.internal.Preconditions;

public final class PackageManagerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public PackageManagerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        PackageManager packageManager = module.context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable @Provides method");
        return packageManager;
    }
}
