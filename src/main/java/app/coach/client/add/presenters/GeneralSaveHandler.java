/*
 * Runs when a general-info save yields an Integer. The value is ignored and finish() is called on
 * the profile view. If the presenter's view was never set, UninitializedPropertyAccessException is
 * thrown instead.
 */
package app.coach.client.add.presenters;

import app.coach.client.profile.ClientProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeneralSaveHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ElriTecGeneralPresenter presenter;

    public GeneralSaveHandler(ElriTecGeneralPresenter elriTecGeneralPresenter) {
        super(1);
        this.presenter = elriTecGeneralPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxed only. A null Integer throws NullPointerException before finish() runs.
        num.intValue();
        ClientProfileView clientProfileView = this.presenter.view;
        if (clientProfileView != null) {
            clientProfileView.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
