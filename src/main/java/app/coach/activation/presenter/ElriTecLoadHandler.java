/*
 * Shows the outcome of loading a medical goal on the detail screen: the goal's name as a message
 * when a goal is present, otherwise an error.
 */
package app.coach.activation.presenter;

import app.coach.client.goals.MedicalGoalPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElriTecLoadHandler extends Lambda<Unit> implements Function1<MedicalGoalPair, Unit> {

    public final ElriTecDetailPresenter presenter;

    public ElriTecLoadHandler(ElriTecDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(MedicalGoalPair medicalGoalPair) {
        // A null pair and a pair whose goal is null both take the error branch.
        if ((medicalGoalPair != null ? medicalGoalPair.goal : null) != null) {
            ElriTecDetailPresenter.ElriTecDetailView elriTecDetailView = presenter.view;
            // An unset view throws UninitializedPropertyAccessException naming "view". The throw
            // after it is never reached and only ends the branch.
            if (elriTecDetailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            elriTecDetailView.showMessage(medicalGoalPair.goal.getName());
        } else {
            ElriTecDetailPresenter.ElriTecDetailView elriTecDetailView2 = presenter.view;
            if (elriTecDetailView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            elriTecDetailView2.showError();
        }
        return Unit.INSTANCE;
    }

}
