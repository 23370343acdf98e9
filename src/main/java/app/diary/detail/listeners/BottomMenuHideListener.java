/*
 * When an animation finishes, hides the training details screen's bottom menu and then clears its
 * vertical translation, so the slide applied during the animation does not carry over to the next
 * time the menu is shown.
 */
package app.diary.detail.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import velrato.android.common.presentation.widget.menu.BottomMenu;
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.core.view.ViewUtils;
import app.res.ViewIds;

public final class BottomMenuHideListener extends AnimatorListenerAdapter {

    public final TrainingDetailsActivity activity;

    public BottomMenuHideListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        BottomMenu menu = (BottomMenu) activity._$_findCachedViewById(ViewIds.bottom_menu);
        ViewUtils.hide(menu);
        LinearLayout bottomMenu = (BottomMenu) activity._$_findCachedViewById(ViewIds.bottom_menu);
        // Both lookups resolve the same bottom_menu id, so this resets the very view that was just
        // hidden.
        bottomMenu.setTranslationY(0);
    }
}
