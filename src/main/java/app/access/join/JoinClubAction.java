/*
 * Wraps a pending join as a no-argument Kotlin function. Invoking it calls joinClub on the
 * presenter with the stored email, password and memberships.
 */
package app.access.join;

import java.util.List;

public final class JoinClubAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final JoinClubPresenter presenter;
    public final String email;
    public final String password;
    public final List memberships;

    @Override
    public kotlin.Unit invoke() {
        // The final true is passed as isNewAccount, so every run of this action joins as a new
        // account.
        this.presenter.joinClub(this.email, this.password, this.memberships, true);
        return kotlin.Unit.INSTANCE;
    }

    public JoinClubAction(JoinClubPresenter presenter, String email, String password, List memberships) {
        super(0);
        this.presenter = presenter;
        this.email = email;
        this.password = password;
        this.memberships = memberships;
    }
}
