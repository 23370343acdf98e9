package app.googlefit.item;

import velrato.android.virtuagym.pro.pft.R;

import app.connections.overview.item.ConnectionItem;
import app.fit.GoogleFitSettings;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connection-list entry for Google Fit. Title, subtitle, icon and info text are fixed resource
 * ids; sync time and enabled state are read live from the settings on each call.
 */
public final class GoogleFitItem implements ConnectionItem {
    public final boolean visible;
    public final int infoRes;
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final GoogleFitSettings googleFit;

    public GoogleFitItem(final GoogleFitSettings googleFit) {
        super();
        // Rejects a null settings object at construction, so later getters never need a null
        // check.
        Intrinsics.checkNotNullParameter(googleFit, "googleFit");

        this.googleFit = googleFit;

        iconRes = R.drawable.ic_google_fit;
        titleRes = R.string.google_fit_name;
        subtitleRes = R.string.google_fit_subtitle;
        visible = true;
        infoRes = R.string.info;
    }

    @Override
    public Timestamp getLastSyncTimestamp() {
        return googleFit.getLastSyncTimestamp();
    }

    @Override
    public boolean isEnabled() {
        return googleFit.isConnectionEnabled();
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getSubtitleRes() {
        return subtitleRes;
    }

    @Override
    public int getDescriptionRes() {
        return 0;
    }

    @Override
    public int getInfoRes() {
        return infoRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isNew() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
