/*
 * Handles clicks on the selected client's image by opening a detail screen through the navigator
 * held by the image's presenter.
 */
package app.coach.bottombar;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.coach.bottombar.CoachSelectedClientImage;


import kotlin.jvm.internal.Intrinsics;

public final class CoachSelectedClientImageClickListener implements View.OnClickListener {

    public CoachSelectedClientImageClickListener(CoachSelectedClientImage coachSelectedClientImage) {
        image = coachSelectedClientImage;
    }

    @Override
    public final void onClick(View view) {

        Navigator activityNavigator = image.getPresenter().navigator;
        // navigator is late-initialized, so an uninjected one makes the Kotlin runtime throw
        // UninitializedPropertyAccessException and the next line is never reached.
        if (activityNavigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        // Same call as the bottom bar's listener, so tapping the image or the bar opens the same
        // screen.
        Navigator.openElriTecDetail$default(activityNavigator, true, false, 2);
    }

    public final CoachSelectedClientImage image;
}
