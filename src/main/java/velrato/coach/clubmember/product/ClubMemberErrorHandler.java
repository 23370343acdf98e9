/*
 * Turns any failed credits request into the view's generic error state without passing the error's
 * details on. The error is cast to Throwable, so a non-Throwable value throws ClassCastException,
 * and a presenter with no view throws UninitializedPropertyAccessException.
 */
package velrato.coach.clubmember.product;

import velrato.coach.clubmember.product.ClubMemberProductPresenter.ClubMemberProductView;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberErrorHandler<T> implements Action1 {
    public final ClubMemberProductPresenter presenter;

    public ClubMemberErrorHandler(ClubMemberProductPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final void call(Object error) {
        Throwable it = (Throwable)error;
        ClubMemberProductView view = this.presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }

        view.showError();
    }
}
