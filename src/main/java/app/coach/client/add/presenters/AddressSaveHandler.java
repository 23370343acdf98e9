/*
 * Completion callback for a save that yields an Integer. When invoked, it closes the address
 * screen through the presenter's view's finish(), and it throws
 * UninitializedPropertyAccessException if that view was never set.
 */
package app.coach.client.add.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressSaveHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ElriTecAddressPresenter presenter;

    public AddressSaveHandler(ElriTecAddressPresenter elriTecAddressPresenter) {
        super(1);
        this.presenter = elriTecAddressPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        // The result is unboxed but not otherwise used. A null Integer would throw
        // NullPointerException here, before the view is read.
        num.intValue();
        ElriTecAddressPresenter.AddressView addressView = this.presenter.view;
        if (addressView != null) {
            addressView.finish();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
