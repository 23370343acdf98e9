/*
 * Callback run after a bank save yields an Integer. It ignores the value and calls finish() on the
 * presenter's view, throwing UninitializedPropertyAccessException when no view is set.
 */
package app.coach.client.add.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankSaveHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ElriTecBankPresenter presenter;

    public BankSaveHandler(ElriTecBankPresenter elriTecBankPresenter) {
        super(1);
        this.presenter = elriTecBankPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // Unboxing throws NullPointerException on a null result before the view is touched.
        num.intValue();
        ElriTecBankPresenter.BankView bankView = this.presenter.view;
        if (bankView != null) {
            bankView.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
