package app.di.component;

import android.content.Context;

import app.common.image.loader.ThumbnailLoader;
import app.di.component2.AppGraph;
import app.di3.ComponentProvider;
import app.server.config.ServerUrls;

import dagger.internal.Preconditions;

/**
 * The component of the achievement views: their thumbnails and the app-wide objects of the
 * application's graph (appComponent).
 */
public final class AchievementComponent implements ComponentProvider {
    public final AppGraph appComponent;

    public AchievementComponent(AppGraph appComponent) {
        this.appComponent = appComponent;
    }

    /** Loads badge images from the platform's static host. */
    public final ThumbnailLoader getThumbnailLoader() {
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ThumbnailLoader loader = new ThumbnailLoader(context);
        ServerUrls serverUrls = appComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        loader.platformUrl = serverUrls;
        return loader;
    }
}
