/*
 * Success callback for the profile image upload. The emitted value is unboxed as a Boolean and
 * progress is always hidden; false additionally shows the image error.
 */
package g.a.b.a.a.f.d.account;

import rx.functions.Action1;

public final class LoadResultHandler<T> implements Action1 {
    public final AccountPresenter presenter;

    public LoadResultHandler(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object t) {
        Boolean aBoolean = (Boolean) t;
        AccountPresenter.requireView(this.presenter).hideProgress();
        if (!aBoolean.booleanValue()) {
            AccountPresenter.requireView(this.presenter).showImageError();
        }
    }
}
