/*
 * A Func1 step that ignores its input and returns the Single from the presenter's interactor, so a
 * chain can switch to the remote create-and-assign call.
 */
package app.coach.addclient.presenter;

import app.base2.BaseApplication;
import app.elritec.mapper.Member;
import rx.functions.Func1;

// Creates the coach client remotely and assigns it to the logged-in coach member.
public final class FetchElriTecMemberAction<T, R> implements Func1 {
    @Override
    public Object call(Object value) {
        // The coach's own member id comes from app preferences. If none is stored it is 0, and
        // that 0 is still sent as the coach to assign.
        long coachMemberId = BaseApplication.appPrefs.prefs.getLong("member.member_id", 0L);
        return this.presenter.addElriTecRemoteInteractor.addElriTec(this.elriTec, coachMemberId);
    }

    public final AddElriTecPresenter presenter;
    public final Member elriTec;

    public FetchElriTecMemberAction(AddElriTecPresenter presenter, Member elriTec) {
        this.presenter = presenter;
        this.elriTec = elriTec;
    }
}
