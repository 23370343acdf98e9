/*
 * Callback that shows a club's name as the location in the owner presenter's event detail view.
 */
package app.schedule.detail.presenter;

import app.club.mapper.Club;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForwardEventMessageFunction extends Lambda<Unit> implements Function1<Club, Unit> {
    public final EventDetailPresenter owner;

    public ForwardEventMessageFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public Unit invoke(Club club) {
        // A null club is ignored: nothing is shown, and Unit is still returned.
        if (club != null) {
            this.owner.view.showLocation(club.clubName);
        }
        return Unit.INSTANCE;
    }
}
