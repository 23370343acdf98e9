/*
 * Reacts to app bar scroll offsets on the training details screen. It fades the header container
 * out as the bar collapses. While the activity's showFabLocked flag is set, it also scales the
 * play button by the value calculateFabScale returns for the offset. Every call stores the
 * absolute offset as the play button's tag.
 */
package app.diary.detail.listeners;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.res.ViewIds;

public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TrainingDetailsActivity activity;

    public HeaderOffsetListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int actualOffset = Math.abs(offset);
        ConstraintLayout headerContainer = (ConstraintLayout) activity._$_findCachedViewById(ViewIds.header_container);
        // Alpha is 1 minus the fraction of the header height scrolled away. For example, offset
        // -150 with height 300 gives 0.5, and any offset past the full height is clamped to 0.
        float alpha = Math.max(0, 1 - (((float) actualOffset / (float) headerContainer.getHeight())));
        ((ConstraintLayout) activity._$_findCachedViewById(ViewIds.header_container)).setAlpha(alpha);
        if (activity.showFabLocked) {
            float incrementalAlpha = activity.calculateFabScale(actualOffset);
            ((FrameLayout) activity._$_findCachedViewById(ViewIds.play_fab)).setScaleX(incrementalAlpha);
            ((FrameLayout) activity._$_findCachedViewById(ViewIds.play_fab)).setScaleY(incrementalAlpha);
        }
        ((FrameLayout) activity._$_findCachedViewById(ViewIds.play_fab)).setTag(actualOffset);
    }
}
