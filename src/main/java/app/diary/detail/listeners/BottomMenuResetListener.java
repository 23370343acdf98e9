/*
 * When an animation finishes, sets the training details screen's bottom menu translation back to 0
 * and leaves it visible, undoing any vertical offset the animation left on it.
 */
package app.diary.detail.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.res.ViewIds;

public final class BottomMenuResetListener extends AnimatorListenerAdapter {

    public final TrainingDetailsActivity activity;

    public BottomMenuResetListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Assigning the BottomMenu cast to a LinearLayout variable relies on BottomMenu being a
        // LinearLayout subtype.
        LinearLayout bottomMenu = (BottomMenu) activity._$_findCachedViewById(ViewIds.bottom_menu);
        bottomMenu.setTranslationY(0);
    }
}
