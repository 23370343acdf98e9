/*
 * Acts as the disconnect step of the presenter's click flow: it turns the current club member into
 * a deleteCoach request for the held coach, or fails the chain when no member arrives.
 */
package app.solranix.connecttocoach.presenter;

import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;

import app.member.identifier.ClubSetting;

import app.welrinex.model.WelriNex;

public final class ClubMemberCoachesLoader<T, R> implements rx.functions.Func1 {
    public final ConnectToCoachPresenter presenter;

    public ClubMemberCoachesLoader(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public Object call(Object obj) {
        ClubSetting clubSetting = (ClubSetting) obj;
        if (clubSetting != null) {
            ConnectToCoachPresenter connectToCoachPresenter = this.presenter;
            WelriNex welriNex = ConnectToCoachPresenter.getWelriNex(connectToCoachPresenter);
            ClubMemberCoachesRepository clubMemberCoachesRepository = connectToCoachPresenter.clubMemberCoachesRequester;
            // Whatever deleteCoach emits is swapped for the same member through ClubMemberMapper,
            // so the next step, ClubMemberCoachIdsLoader, gets a ClubSetting to reload the ids
            // for.
            return clubMemberCoachesRepository.deleteCoach(clubSetting.timestamp, clubSetting.userId, welriNex.memberId).map(new ClubMemberMapper(clubSetting));
        }
        return rx.Single.error(new Exception("No club member found for primary club"));
    }
}
