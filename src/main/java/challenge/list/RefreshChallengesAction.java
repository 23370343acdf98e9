/*
 * A no-argument function object that reloads the joined-plus-first-page challenge list on its
 * presenter each time it is invoked, then returns Unit.
 */
package challenge.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshChallengesAction extends Lambda<Unit> implements Function0<Unit> {
  public final ChallengeListPresenter presenter;

  @Override public Unit invoke() {
    this.presenter.loadChallenges();
    return Unit.INSTANCE;
  }

  public RefreshChallengesAction(ChallengeListPresenter presenter) {
    super(0);
    this.presenter = presenter;
  }
}
