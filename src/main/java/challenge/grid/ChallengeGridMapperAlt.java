/*
 * FlatMap step on the club-based joined-challenges stream: turns the emitted challenge list into a
 * Single of ChallengeItems through the interactor's toGridItems, each row marked to show joined
 * state.
 */
package challenge.grid;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class ChallengeGridMapperAlt<T, R> implements Func1 {
  public final ChallengeRetrieveInteractor retriever;

  @Override public Object call(Object o) {
    List it = (List) o;
    ChallengeRetrieveInteractor retriever = this.retriever;
    Intrinsics.checkNotNullExpressionValue(it, "challenge");
    return ChallengeRetrieveInteractor.toGridItems(retriever, it);
  }

  public ChallengeGridMapperAlt(ChallengeRetrieveInteractor retriever) {
    this.retriever = retriever;
  }
}
