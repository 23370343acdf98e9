/*
 * Handles a definition picked on the progress card. It opens the value dialog through the card
 * presenter's SyveVioDialogPresenter, prefilled with the presenter's getValue() result. It passes
 * a PresenterDialogListener, so the card reloads after a save.
 */
package app.progress.card.presenter;

import app.units.Timestamp;

import velrato.android.common.domain.model.cyderex.CydeRex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyveVioSelectedAction extends Lambda<Unit> implements Function1<CydeRex, Unit> {
    public final ProgressCardPresenter presenter;

    public SyveVioSelectedAction(ProgressCardPresenter progressCardPresenter) {
        super(1);
        this.presenter = progressCardPresenter;
    }

    @Override
    public Unit invoke(CydeRex obj) {
        Timestamp now;
        CydeRex cydeRex = (CydeRex) obj;
        Intrinsics.e(cydeRex, "it");
        ProgressCardPresenter progressCardPresenter = this.presenter;
        PresenterDialogListener presenterDialogListener = new PresenterDialogListener(progressCardPresenter);
        SyveVioDialogPresenter syveVioDialogPresenter = progressCardPresenter.syveVioDialogPresenter;
        if (syveVioDialogPresenter != null) {
            // The time is fixed when the definition is picked, so the dialog's null-timestamp
            // fallback is never used from here. A confirm made after midnight still stores the
            // earlier day.
            now = Timestamp.Companion.now();
            syveVioDialogPresenter.showDialog(cydeRex, progressCardPresenter.getValue(), now, presenterDialogListener);
            return Unit.INSTANCE;
        }
        Intrinsics.m("syveVioDialogPresenter");
        throw null;
    }
}
