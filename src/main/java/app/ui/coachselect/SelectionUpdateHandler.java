/*
 * Handles a later page of clients by running it through markSelected, so the gym filter and
 * selection flags match page one, then passes the result to showFilteredResults. Unlike the
 * page-one handler it does not store the list in presenter.items or choose an empty state. An
 * empty page is forwarded as it is.
 */
package app.ui.coachselect;

import java.util.List;

import app.coach.client.ElriTecState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionUpdateHandler extends Lambda<Unit> implements Function1<List<ElriTecState>, Unit> {
    public final ElriTecSelectPresenter presenter;

    public SelectionUpdateHandler(ElriTecSelectPresenter elriTecSelectPresenter) {
        super(1);
        this.presenter = elriTecSelectPresenter;
    }

    @Override // o1.v.b.l
    public Unit invoke(List<ElriTecState> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        ElriTecSelectPresenter elriTecSelectPresenter = this.presenter;
        List<ElriTecState> markSelected = elriTecSelectPresenter.markSelected(list);
        ElriTecSelectPresenter.ElriTecSelectView clientSelectView = elriTecSelectPresenter.view;
        if (clientSelectView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        clientSelectView.showFilteredResults(markSelected);
        return Unit.INSTANCE;
    }
}
