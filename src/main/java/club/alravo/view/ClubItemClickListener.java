/*
 * Handles a tap on a club row by asking the presenter's loader to switch to that club and
 * subscribing to the resulting Single, with ClubSwitchedCallback running on success.
 */
package club.alravo.view;

import rx.Single;

import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;

import app.core.view.ViewUtils;
import app.club.cache.ClubEntity;
import club.alravo.presenter.ClubSwitchedCallback;
import club.alravo.presenter.ClubSwitcherPresenter;

public final class ClubItemClickListener implements ClubSwitcherAdapter.OnClubClickListener {

    public final ClubSwitcherActivity activity;

    public ClubItemClickListener(ClubSwitcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClubClick(ClubEntity item) {
        ClubSwitcherPresenter presenter = activity.presenter;
        // Picking the club that is already active does nothing.
        if (!item.isCurrent) {
            long clubId = item.clubId;
            Single switchRequest = presenter.switchClub.switchTo(clubId);
            // The subscription goes into the presenter's CompositeSubscription, so it can be
            // unsubscribed together with the screen's other subscriptions rather than left
            // untracked.
            presenter.subscriptions.add(ViewUtils.subscribe(switchRequest, new ClubSwitchedCallback(presenter)));
        }
    }
}
