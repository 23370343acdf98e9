/*
 * Starts the access presenter once a sync finishes. If the presenter has a start delegate, start
 * is wrapped in a callback and given to beforeStart, so the delegate controls when it runs. With
 * no delegate, start is called directly.
 */
package access.presenter.logout;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.sync4.SyncStateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredStartAction extends SyncStateAction {
    public final AccessPresenter presenter;

    public DeferredStartAction(AccessPresenter accessPresenter) {
        this.presenter = accessPresenter;
    }

    @Override
    public void onSyncFinished() {
        AccessPresenter accessPresenter = this.presenter;
        AccessPresenter.StartDelegate startDelegate = accessPresenter.startDelegate;
        if (startDelegate != null) {
            startDelegate.beforeStart(new PresenterStartCallback());
        } else {
            accessPresenter.start();
        }
    }

    /**
     * Zero-argument function given to beforeStart; invoking it calls start on the outer action's
     * presenter.
     */
    public final class PresenterStartCallback extends Lambda<Unit> implements Function0<Unit> {
        public PresenterStartCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            DeferredStartAction.this.presenter.start();
            return Unit.INSTANCE;
        }
    }
}
