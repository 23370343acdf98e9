/*
 * Rx callback that ignores the emitted value and tells the account view the profile changed. It
 * throws UninitializedPropertyAccessException when the presenter's view has not been set.
 */
package g.a.b.a.a.f.d.account;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ProfileUpdateAction<T> implements Action1<Object> {
    public final AccountPresenter presenter;

    public ProfileUpdateAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object t) {
        AccountPresenter.AccountView accountView = this.presenter.view;
        if (accountView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        accountView.onProfileUpdated();
    }
}
