/*
 * Runs once switching to a club has loaded it. It ignores the loaded club, clears any shown error
 * and shows the join button on the presenter's view.
 */
package app.club.detail.presenter;

import app.club.mapper.Club;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClubLoadedAction extends Lambda<kotlin.Unit> implements Function1<Club, Unit> {
    public final ClubDetailPresenter presenter;

    public ClubLoadedAction(ClubDetailPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override public Unit invoke(Club input) {
        presenter.view.clearError();
        presenter.view.showJoinButton();
        return Unit.INSTANCE;
    }
}
