package app.coach.client.account.domain;

import app.elritec.mapper.Member;
import rx.Single;
import rx.functions.Func1;

/**
 * Unsubscribe step one: deactivates the client's club membership on the server, passing the client on.
 */
public final class ElriTecFilter<T, R> implements Func1<Member, Single<Member>> {
    public final ElriTecUnsubscribeInteractor interactor;

    public ElriTecFilter(ElriTecUnsubscribeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Single<Member> call(Member elriTec) {
        return interactor.deactivateMember(elriTec);
    }
}
