package app.vod.overview.loading;

import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

/**
 * What LoaderShowRunnable shows the loader on: its owner's activity, the VOD overview.
 */
public final class LoaderShowHost {
    public Owner owner;

    public static final class Owner {
        public VideoOnDemandOverviewActivity activity;
    }
}
