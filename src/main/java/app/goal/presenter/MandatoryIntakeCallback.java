/*
 * Keeps the newest intake record on the presenter so saveGoals can update or delete it, and sets
 * the questionnaire switch.
 */
package app.goal.presenter;

import app.medicalinfo.mapper.MedicalInfo;

import rx.functions.Action1;

/**
 * This callback will set mandatory intake info to view and presenter
 */
public class MandatoryIntakeCallback implements Action1 {

    public final GoalPresenter presenter;

    public MandatoryIntakeCallback(GoalPresenter p) {
        this.presenter = p;
    }

    @Override
    public void call(Object o) {
        MedicalInfo medicalInfo = (MedicalInfo) o;
        this.presenter.mandatoryIntakeInfo = medicalInfo;
        // With no record, the view keeps its current setting while the field becomes null.
        if (medicalInfo != null) {
            final String value = medicalInfo.value;
            // 1 -- Enabled
            this.presenter.view.setMandatoryQuestionnaire(value.equals("1"));
        }
    }

}
