package app.club.detail.presenter;

import app.club.detail.ClubDetailItem;
import app.club.mapper.Club;
import app.core.view.ViewUtils;
import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

/**
 * Switches to the shown club and updates the view once the switch is done.
 */
public final class SwitchClubFunction extends Lambda implements Function0<Unit> {
    public final ClubDetailPresenter presenter;

    public SwitchClubFunction(ClubDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        ClubDetailItem clubDetail = presenter.clubDetail;
        // With no rendered detail there is no club id to switch to, so nothing happens.
        if (clubDetail != null) {
            d3.j<Club> subscription = presenter.switchClub.switchTo(clubDetail.getClubId());

            d3.r composite2 = ViewUtils.subscribeWith(ViewUtils.applySchedulers(subscription), new ClubLoadedAction(presenter));
            // Kept in the presenter's composite so the switch can be released with the presenter.
            presenter.subscriptions.a(composite2);
        }
        return Unit.INSTANCE;
    }
}
