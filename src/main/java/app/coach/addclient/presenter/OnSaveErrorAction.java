package app.coach.addclient.presenter;

import rx.functions.Action1;

public final class OnSaveErrorAction<T> implements Action1 {
    @Override
    public void call(Object value) {
        // Unlike success, the screen stays open: the complete button is enabled again and the
        // error dialog is shown, as when there is no connection.
        this.presenter.view.showProgress();
        this.presenter.view.hideProgress();
    }

    public final AddElriTecPresenter presenter;

    public OnSaveErrorAction(AddElriTecPresenter presenter) {
        this.presenter = presenter;
    }
}
