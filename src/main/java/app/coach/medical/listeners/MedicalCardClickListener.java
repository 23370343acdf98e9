/*
 * Handles a click on a medical card by opening the medical info screen for the id of the card
 * presenter's emergencyPhoneInfo.
 */
package app.coach.medical.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;

import app.medicalinfo.mapper.MedicalInfo;
import app.injury.presenter.InjuryPresenter;

public final class MedicalCardClickListener implements View.OnClickListener {
    public final MedicalCard card;

    public MedicalCardClickListener(MedicalCard medicalCard) {
        this.card = medicalCard;
    }

    @Override
    public final void onClick(View view) {
        InjuryPresenter presenter = this.card.getPresenter();
        // If that info is null, the click does nothing.
        MedicalInfo medicalInfo = presenter.emergencyPhoneInfo;
        if (medicalInfo != null) {
            presenter.activityNavigator.openMedicalInfo(medicalInfo.id);
        }
    }
}
