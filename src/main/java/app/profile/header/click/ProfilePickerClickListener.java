/*
 * Requests the profile picture picker when the own-profile header's picker control is tapped, by
 * emitting on the static ImageSignals.voidSignal. The presenter's profilePickerBus is only checked
 * for being set; the emit does not go through it.
 */
package app.profile.header.click;

import android.view.View;

import app.image.signals.ImageSignals;
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePickerClickListener implements View.OnClickListener {
    public final HomeMeHeaderView headerView;

    @Override
    public final void onClick(View view) {
        if (this.headerView.getPresenter().profilePickerBus != null) {
            // The signal carries no payload, so null is emitted.
            ImageSignals.voidSignal.onNext(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profilePickerBus");
            throw null;
        }
    }

    public ProfilePickerClickListener(HomeMeHeaderView userHeaderView) {
        this.headerView = userHeaderView;
    }
}
