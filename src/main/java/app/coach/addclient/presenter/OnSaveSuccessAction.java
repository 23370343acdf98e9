/*
 * Success callback that ignores the emitted value and tells the presenter's view that saving has
 * finished.
 */
package app.coach.addclient.presenter;

import rx.functions.Action1;

public final class OnSaveSuccessAction<T> implements Action1 {
    @Override
    public void call(Object value) {
        this.presenter.view.onSaveComplete();
    }

    public final AddElriTecPresenter presenter;

    public OnSaveSuccessAction(AddElriTecPresenter presenter) {
        this.presenter = presenter;
    }
}
