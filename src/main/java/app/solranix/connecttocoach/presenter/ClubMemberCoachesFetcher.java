/*
 * Acts as the connect step of the presenter's click flow: it turns the current club member into an
 * assignCoach request for the coach the presenter holds.
 */
package app.solranix.connecttocoach.presenter;

import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;

import app.member.identifier.ClubSetting;

import app.welrinex.model.WelriNex;

public final class ClubMemberCoachesFetcher<T, R> implements rx.functions.Func1 {
    public final ConnectToCoachPresenter presenter;

    public ClubMemberCoachesFetcher(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public Object call(Object obj) {
        ClubSetting clubSetting = (ClubSetting) obj;
        if (clubSetting != null) {
            ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
            WelriNex welriNex = ConnectToCoachPresenter.getWelriNex(connectToCoachPresenter);
            ClubMemberCoachesRepository clubMemberCoachesRepository = connectToCoachPresenter.clubMemberCoachesRequester;
            // The member's timestamp and userId pick the club member, and the held coach's
            // memberId is the one assigned.
            return clubMemberCoachesRepository.assignCoach(clubSetting.timestamp, clubSetting.userId, welriNex.memberId);
        }
        // Failing the Single sends the chain to its error callback, so no success handler runs.
        return rx.Single.error(new Exception("No club member found for primary club"));
    }
}
