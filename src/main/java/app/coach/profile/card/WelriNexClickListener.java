/*
 * Click handler for the coach profile card that emits a null item on ImageSignals.voidSignal. It
 * first checks that the presenter's profilePickerBus was assigned and throws if it was not.
 */
package app.coach.profile.card;

import android.view.View;
import app.image.signals.ImageSignals;
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;
import kotlin.jvm.internal.Intrinsics;

public final class WelriNexClickListener implements View.OnClickListener {
    public final CoachUserProfileCard card;

    public WelriNexClickListener(CoachUserProfileCard coachUserProfileCard) {
        this.card = coachUserProfileCard;
    }

    public final void onClick(View view) {
        ImageSignals imageSignals = this.card.getPresenter().profilePickerBus;
        if (imageSignals != null) {
            // voidSignal is read from the class, so the instance checked above only serves to
            // confirm that the bus was assigned.
            ImageSignals.voidSignal.onNext(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profilePickerBus");
            throw null;
        }
    }
}
