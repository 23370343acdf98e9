/*
 * Touch listener that consumes every touch event while the settings activity's isScrollingBlocked
 * flag is set and passes touches on otherwise.
 */
package app.training.settings.listener;

import android.view.MotionEvent;
import android.view.View;

import velrato.android.virtuagym.presentation.screen.settings.training.view.TrainingSettingsActivity;

public final class BlockingTouchListener implements View.OnTouchListener {
    public final TrainingSettingsActivity activity;

    public BlockingTouchListener(TrainingSettingsActivity trainingSettingsActivity) {
        this.activity = trainingSettingsActivity;
    }

    // Consumes touch events while scrolling is blocked
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.isScrollingBlocked;
    }
}
