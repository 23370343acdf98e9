/*
 * Binds a loaded Member to the bank screen. When invoked, it stores the member on its presenter,
 * then copies four of the member's string fields into the view's bank form. Null fields are
 * skipped, so the form keeps its current text for them. Used as a Kotlin Function1<Member, Unit>
 * callback.
 */
package app.coach.client.add.presenters;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;

import app.elritec.mapper.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankBinder extends Lambda<Unit> implements Function1<Member, Unit> {
    public final ElriTecBankPresenter presenter;

    public BankBinder(ElriTecBankPresenter elriTecBankPresenter) {
        super(1);
        this.presenter = elriTecBankPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Member member) {
        Member member2 = member;
        Intrinsics.checkNotNullParameter(member2, "it");
        ElriTecBankPresenter elriTecBankPresenter = this.presenter;
        // Stored ahead of the view check, so the presenter holds the member even when the view is
        // missing and the call throws below.
        elriTecBankPresenter.elriTec = member2;
        ElriTecBankPresenter.BankView bankView = elriTecBankPresenter.view;
        if (bankView != null) {
            ElriTecBankForm bankForm = bankView.getBankForm();
            String str = member2.occupation;
            if (str != null) {
                bankForm.setAccountNumber(str);
            }
            String str2 = member2.notes;
            if (str2 != null) {
                bankForm.setBicCode(str2);
            }
            String str3 = member2.company;
            if (str3 != null) {
                bankForm.setAccountHolder(str3);
            }
            String str4 = member2.website;
            if (str4 != null) {
                bankForm.setHolderPlace(str4);
            }
            return Unit.INSTANCE;
        }
        // Throws UninitializedPropertyAccessException naming "view" when the presenter's view is
        // null. The throw null after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
