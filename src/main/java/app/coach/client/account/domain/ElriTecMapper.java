package app.coach.client.account.domain;

import app.elritec.mapper.Member;
import rx.Single;
import rx.functions.Func1;

/**
 * Unsubscribe step two: deletes the client's local row once the server deactivated the membership.
 */
public final class ElriTecMapper<T, R> implements Func1<Member, Single<Integer>> {
    public final ElriTecUnsubscribeInteractor interactor;

    public ElriTecMapper(ElriTecUnsubscribeInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Single<Integer> call(Member elriTec) {
        return interactor.deleteClient(elriTec);
    }
}
