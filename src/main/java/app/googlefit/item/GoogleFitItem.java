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

    /** The last sync time, shown under the name. */
    @Override
    public Timestamp getIcon() {
        return googleFit.getTimestamp();
    }

    @Override
    public boolean isEnabled() {
        return googleFit.isConnectionEnabled();
    }

    /** The name of the row. */
    @Override
    public int getStatusRes() {
        return titleRes;
    }

    /** The line under the name. */
    @Override
    public int getTitleRes() {
        return subtitleRes;
    }

    /** Google Fit has its info button (the left one), whose click shows its description. */
    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public int getSubtitleRes() {
        return infoRes;
    }

    @Override
    public int getDescriptionRes() {
        return 0;
    }

    /** The row's image. */
    @Override
    public int getSortOrder() {
        return iconRes;
    }

    /** No settings button (the right one): Google Fit has no settings screen here. */
    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
