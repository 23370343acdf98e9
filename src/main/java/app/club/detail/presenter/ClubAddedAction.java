/*
 * Reacts to the response of a request that adds a club. It logs the status code and message as
 * breadcrumbs. On success it tracks the club-added event when a club detail item is loaded,
 * enqueues a club sync, and hands the sync task and a SwitchClubFunction to a started
 * SwitchAfterSyncObserver. On failure it passes the status message to the presenter's error
 * display.
 */
package app.club.detail.presenter;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsEvent;
import app.api.response.ResponseData;
import app.club.detail.ClubDetailItem;
import app.core.view.ViewUtils;
import app.sync.flow.FitnessSyncType;
import rx.functions.Action1;

/**
 * Handles the response of adding the club: on success the event is tracked and the clubs
 * are synced before switching to the club, otherwise the error is shown.
 */
public final class ClubAddedAction<T> implements Action1 {
    public final ClubDetailPresenter presenter;

    public ClubAddedAction(ClubDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Object input) {
        // The cast assumes every emitted value is a ResponseData; any other type throws a
        // ClassCastException here.
        ResponseData response = (ResponseData) input;

        CursorUtils.logBreadcrumb("onClubAdded : Status Code " + response.getStatusCode());
        CursorUtils.logBreadcrumb("onClubAdded : Status Message : " + response.getStatusMessage());
        if (response.isSuccess()) {
            ClubDetailItem clubDetail = presenter.clubDetail;
            if (clubDetail != null) {
                presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_CLUB_ADDED, presenter.createAnalyticsParams(clubDetail));
            }

            app.sync.worker.SyncTaskScheduler.SyncTaskInfo type = FitnessSyncType.CLUB_SYNC.getType();
            new SwitchAfterSyncObserver(presenter.syncWorkerManager.enqueueSyncTask(type), new SwitchClubFunction(presenter)).start();
        } else {
            presenter.showError(response.getStatusMessage());
        }
    }
}
