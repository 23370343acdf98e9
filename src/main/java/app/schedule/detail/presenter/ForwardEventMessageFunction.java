package app.schedule.detail.presenter;

import app.club.mapper.Club;
import o1.o;
import o1.v.b.l;
import o1.v.c.j;

/**
 * Shows the club name as location; a null club leaves the view untouched.
 */
public final class ForwardEventMessageFunction extends j implements l<Club, o> {
    public final EventDetailPresenter owner;

    public ForwardEventMessageFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public o invoke(Club club) {
        if (club != null) {
            EventDetailPresenter.access$requireView(this.owner).showLocation(club.clubName);
        }
        return o.a;
    }
}
