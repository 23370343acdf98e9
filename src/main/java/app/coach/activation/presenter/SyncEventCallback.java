package app.coach.activation.presenter;

import rx.functions.Action1;

/**
 * One class serves several sync events; index picks the branch, and presenter must be a
 * ElriTecDetailPresenter.
 */
public final class SyncEventCallback<T> implements Action1 {
    public final int index;
    public final Object presenter;

    @Override
    public final void call(Object t) {
        switch (this.index) {
            default:
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
            case 0:
            case 1:
                // The event carries no data; the cast fails for anything other than null.
                Void event = (Void) t;
                ElriTecDetailPresenter.refreshView((ElriTecDetailPresenter) this.presenter);
                return;
        }
    }

    public SyncEventCallback(int n, Object object) {
        this.index = n;
        this.presenter = object;
    }
}
