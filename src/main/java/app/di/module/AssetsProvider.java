/*
 * Returns the AssetManager of the module's context on each get; a null context fails before the
 * null check runs.
 */
package app.di.module;

import android.content.res.AssetManager;

import dagger.internal.Preconditions;

public final class AssetsProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AssetsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AssetManager assets = module.context.getAssets();
        Preconditions.checkNotNull(assets, "Cannot return null from a non-@Nullable @Provides method");
        return assets;
    }
}
