package app.access.join;

import java.util.List;

/**
 * Deferred call that joins a club as a new account with the captured credentials.
 */
public final class JoinClubAction extends o1.v.c.j implements o1.v.b.a<o1.o> {
    public final JoinClubPresenter presenter;
    public final String email;
    public final String password;
    public final List memberships;

    @Override
    public o1.o invoke() {
        // Always passes true, marking the join as a new account.
        this.presenter.joinClub(this.email, this.password, this.memberships, true);
        return o1.o.a;
    }

    public JoinClubAction(JoinClubPresenter presenter, String email, String password, List memberships) {
        super(0);
        this.presenter = presenter;
        this.email = email;
        this.password = password;
        this.memberships = memberships;
    }
}
