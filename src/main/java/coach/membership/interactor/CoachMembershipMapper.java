/*
 * Shared Rx mapping function that wraps a list in a SkuDetailsLookup.
 */
package coach.membership.interactor;

import java.util.List;

import rx.functions.Func1;

public final class CoachMembershipMapper<T, R>
    implements Func1<List, CoachIabInteractor.SkuDetailsLookup> {

  public static final CoachMembershipMapper instance = new CoachMembershipMapper();

  @Override public CoachIabInteractor.SkuDetailsLookup call(List t) {
    // A null list maps to null rather than to an empty lookup.
    return t != null ? new CoachIabInteractor.SkuDetailsLookup(t) : null;
  }
}
