/*
 * Shows the loading indicator on the overview activity reached through the host's owner and marks
 * that activity as loading.
 */
package app.vod.overview.loading;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;

import app.core.view.ViewUtils;
import app.vod.R;

public final class LoaderShowRunnable implements Runnable {
    public final LoaderShowHost host;

    public LoaderShowRunnable(LoaderShowHost loaderShowHost) {
        this.host = loaderShowHost;
    }

    @Override
    public final void run() {
        // The loader view is shown before the loading flag is set.
        ViewUtils.show((BrandAwareLoader) this.host.owner.activity._$_findCachedViewById(R.id.loader));
        this.host.owner.activity.setLoading(true);
    }
}
