/*
 * Switches to the club held in presenter.clubDetail and, once the Single emits on the schedulers
 * set by ViewUtils.applySchedulers, runs ClubLoadedAction. Does nothing while clubDetail is null.
 */
package app.club.detail.presenter;

import app.club.detail.ClubDetailItem;
import app.club.mapper.Club;
import app.core.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Switches to the shown club and updates the view once the switch is done.
 */
public final class SwitchClubFunction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final ClubDetailPresenter presenter;

    public SwitchClubFunction(ClubDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        ClubDetailItem clubDetail = presenter.clubDetail;
        if (clubDetail != null) {
            rx.Single<Club> subscription = presenter.switchClub.switchTo(clubDetail.clubId);

            rx.Subscription composite2 = ViewUtils.subscribe(ViewUtils.applySchedulers(subscription), new ClubLoadedAction(presenter));
            // Added to the presenter's CompositeSubscription so it is held with the presenter's
            // other subscriptions and can be unsubscribed together with them.
            presenter.subscriptions.add(composite2);
        }
        return Unit.INSTANCE;
    }
}
