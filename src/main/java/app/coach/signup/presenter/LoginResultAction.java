/*
 * Handles the coaching request's response at the end of registerNewCoach. A null response shows a
 * generic error and logs out. A successful one queues a LOGIN_SYNC task and leaves the progress
 * showing. An unsuccessful one hides progress and shows the server's status message without
 * logging out.
 */
package app.coach.signup.presenter;

import app.api.response.ResponseData;
import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import o1.v.c.Intrinsics;

public final class LoginResultAction<T> implements rx.functions.Action1 {
    public final RegisterNewCoachPresenter presenter;

    public LoginResultAction(RegisterNewCoachPresenter registerNewCoachPresenter) {
        this.presenter = registerNewCoachPresenter;
    }

    @Override
    public void call(Object o) {
        ResponseData user = (ResponseData) o;
        RegisterNewCoachPresenter presenter2 = this.presenter;
        if (user == null) {
            presenter2.showError(null);
            presenter2.logout();
            return;
        }
        if (user.isSuccess()) {
            // The sync scheduler must be set; progress is not hidden on this path.
            SyncTaskScheduler syncTaskScheduler = presenter2.syncWorkerManager;
            if (syncTaskScheduler != null) {
                syncTaskScheduler.enqueueSyncTask(FitnessSyncType.LOGIN_SYNC.getType());
            } else {
                Intrinsics.m("syncWorkerManager");
                throw null;
            }
        } else {
            RegisterNewCoachPresenter.RegisterCoachView view = presenter2.view;
            if (view != null) {
                view.hideProgress();
                String userMessage = user.getStatusMessage();
                RegisterNewCoachPresenter.RegisterCoachView view2 = presenter2.view;
                if (view2 != null) {
                    view2.showErrorMessage(userMessage);
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                Intrinsics.m("view");
                throw null;
            }
        }
    }
}
