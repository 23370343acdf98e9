/*
 * Click handler on the coach onboarding screen that pushes a null event onto the shared
 * cancel-registration subject.
 */
package app.coach.onboarding;

import android.view.View;

import app.coach.register.model.TriggerSubjects;

import o1.v.c.Intrinsics;

public final class CoachBusClickListener implements View.OnClickListener {
    public final CoachOnboardingActivity owner;

    public CoachBusClickListener(CoachOnboardingActivity coachOnboardingActivity) {
        this.owner = coachOnboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only when the presenter's bus field is set does the click go on to emit; otherwise it
        // ends in throw null.
        if (owner.getPresenter().registerNewCoachBus == null) {
            Intrinsics.m("registerNewCoachBus");
            throw null;
        }
        TriggerSubjects.sCancelRegistration.onNext(null);
    }
}
