/*
 * Error callback for the profile image upload: it logs the Throwable through CursorUtils, then
 * hides the progress indicator and shows the image error on the presenter's view.
 */
package g.a.b.a.a.f.d.account;

import app.account.data.CursorUtils;
import rx.functions.Action1;

public final class LoadErrorHandler<T> implements Action1 {
    public final AccountPresenter presenter;

    public LoadErrorHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object t) {
        CursorUtils.logException((Throwable) t);
        AccountPresenter.requireView(this.presenter).hideProgress();
        AccountPresenter.requireView(this.presenter).showImageError();
    }
}
