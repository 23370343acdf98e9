/*
 * Serves as an RxJava flatMap step that turns the current club member into the presenter's
 * repository request for that member's connected coach ids.
 */
package app.solranix.connecttocoach.presenter;

import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;

import app.member.identifier.ClubSetting;

public final class ClubMemberCoachIdsLoader<T, R> implements rx.functions.Func1 {
    public final ConnectToCoachPresenter presenter;

    public ClubMemberCoachIdsLoader(ConnectToCoachPresenter connectToCoachPresenter) {
        this.presenter = connectToCoachPresenter;
    }

    @Override
    public Object call(Object obj) {
        ClubSetting clubSetting = (ClubSetting) obj;
        ClubMemberCoachesRepository clubMemberCoachesRepository = this.presenter.clubMemberCoachesRequester;
        // The member's timestamp and userId are passed in that order, and the returned Single
        // becomes the output of the flatMap.
        return clubMemberCoachesRepository.loadCoachMemberIds(clubSetting.timestamp, clubSetting.userId);
    }
}
