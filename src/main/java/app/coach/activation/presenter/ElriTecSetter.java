/*
 * Stores the loaded member on the activation presenter. That field steers refresh and decides
 * whether a successful invite saves the client.
 */
package app.coach.activation.presenter;

import app.elritec.mapper.Member;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElriTecSetter extends Lambda<Unit> implements Function1<Member, Unit> {

    public final ElriTecActivationPresenter presenter;

    public ElriTecSetter(ElriTecActivationPresenter elriTecActivationPresenter) {
        super(1);
        presenter = elriTecActivationPresenter;
    }

    @Override
    public Unit invoke(Member member) {
        // A null member clears the field. refresh then syncs again, and no save follows a
        // successful invite.
        presenter.elriTec = member;
        return Unit.INSTANCE;
    }
}
