/*
 * Handles a click that sends a club add request for the shown club, working through the club
 * detail presenter's network detector, view, club detail and repository. When the device is
 * offline the click does nothing. Otherwise it shows loading, and if the presenter has club
 * details it builds a ClubAddRequest from the profile's current club id and the shown club id. The
 * response is observed on the main thread and goes to ClubAddedAction on success or ErrorAction on
 * failure, and the subscription is kept in the presenter's subscriptions.
 */
package app.club.detail.listener;

import android.view.View;

import app.club.detail.ClubDetailItem;
import app.club.detail.presenter.ClubAddedAction;
import app.club.detail.presenter.ClubDetailPresenter;
import app.club.detail.presenter.ErrorAction;
import app.api.response.ResponseData;
import app.network.NetworkDetector;
import app.userprofile.UserProfileManager;
import common.domain.api.club.request.ClubAddRequest;
import velrato.android.common.domain.club.repository.ClubRepositoryImpl;
import app.core.view.ViewUtils;
import rx.Single;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

public final class SetPrimaryClubClickListener implements View.OnClickListener {
    public final ClubDetailActivity clubDetailActivity;

    public SetPrimaryClubClickListener(ClubDetailActivity clubDetailActivity2) {
        this.clubDetailActivity = clubDetailActivity2;
    }

    @Override
    public final void onClick(View view) {
        ClubDetailPresenter presenter = this.clubDetailActivity.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        NetworkDetector networkDetector = presenter.settings;
        if (networkDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
            throw null;
        }
        // Nothing happens while offline
        if (networkDetector.isConnected()) {
            ClubDetailPresenter.ClubDetailView clubDetailView = presenter.view;
            if (clubDetailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // Loading is shown before the club detail check, so it appears even when no club
            // detail is loaded and no request follows.
            clubDetailView.showLoading();
            ClubDetailItem clubDetailItem = presenter.clubDetail;
            if (clubDetailItem != null) {
                ClubRepositoryImpl clubRequester = presenter.clubSyncer;
                if (clubRequester == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clubRequester");
                    throw null;
                }
                long clubId = clubDetailItem.clubId;
                UserProfileManager userDetails = clubRequester.clubCache;
                if (userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                // The current club id comes from the user profile held by the repository and goes
                // first in the request; the shown club's id goes second.
                long primaryClubId = userDetails.getClubId();
                ClubAddRequest request = new ClubAddRequest(primaryClubId, clubId);
                Single<ResponseData> response = clubRequester.httpClient.executeApiRequest(request);
                Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(ClubAd\u2026PrimaryClubId(), clubId))");
                Subscription subscription = ViewUtils.observeOnMain(response).subscribe(new ClubAddedAction<>(presenter), new ErrorAction<>(presenter));
                // Stored in the presenter's subscriptions collection rather than dropped, so the
                // presenter holds it along with its other subscriptions.
                presenter.subscriptions.add(subscription);
            }
        }
    }
}
