/*
 * Turns the looked-up member into a Single of a club id. A present member switches to its club and
 * emits that club's id. A null member emits the id the mapper was built with.
 */
package app.access.join;

import app.member.identifier.ClubSetting;

public final class MatchingClubMapper<T, R> implements rx.functions.Func1 {
    public final JoinClubPresenter presenter;
    public final long clubId;

    @Override
    public Object call(Object value) {
        ClubSetting member = (ClubSetting) value;
        rx.Single observable;
        if (member != null) {
            // A stored member switches to its club; the emitted value is that club's id
            observable = presenter.switchClub.switchTo(member.getClubId()).map(ClubMapper.INSTANCE);
        } else {
            Long fallbackClubId = clubId;
            // Emits the constructor's id at once, without switching clubs.
            observable = rx.internal.util.ScalarSynchronousSingle.create(fallbackClubId);
        }
        return observable;
    }

    public MatchingClubMapper(JoinClubPresenter presenter, long clubId) {
        this.presenter = presenter;
        this.clubId = clubId;
    }
}
