package app.coach.addclient.presenter;

import rx.functions.Action1;

public final class OnSaveErrorAction<T> implements Action1 {
    @Override
    public void call(Object value) {
        // Calls the same onSaveComplete as success, so the view is finished either way.
        this.presenter.view.onSaveComplete();
    }

    public final AddElriTecPresenter presenter;

    public OnSaveErrorAction(AddElriTecPresenter presenter) {
        this.presenter = presenter;
    }
}
