/*
 * Click handler on the coach survey fragment that pushes a null event onto the shared
 * create-account subject.
 */
package app.coach.selection.listener;

import android.view.View;

import app.coach.register.model.TriggerSubjects;

import o1.v.c.Intrinsics;

public final class CoachBusSelectionListener implements View.OnClickListener {
    public final RegisterCoachSurveyFragment owner;

    public CoachBusSelectionListener(RegisterCoachSurveyFragment registerCoachSurveyFragment) {
        this.owner = registerCoachSurveyFragment;
    }

    @Override
    public final void onClick(View view) {
        // The emit happens only when the fragment presenter's bus field is set; otherwise the
        // click ends in throw null.
        if (owner.getPresenter().registerNewCoachBus == null) {
            Intrinsics.m("registerNewCoachBus");
            throw null;
        }
        TriggerSubjects.sCreateAccount.onNext(null);
    }
}
