/*
 * Map step on the club-based joined-challenges stream: stores the emitted list in the interactor's
 * challenges field, which sizes later search pages, and returns the same list unchanged.
 */
package challenge.grid;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class ChallengeGridListSaver<T, R> implements Func1 {
  public final ChallengeRetrieveInteractor retriever;

  @Override public Object call(Object o) {
    List it = (List) o;
    ChallengeRetrieveInteractor retriever = this.retriever;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    retriever.challenges = it;
    return it;
  }

  public ChallengeGridListSaver(ChallengeRetrieveInteractor retriever) {
    this.retriever = retriever;
  }
}
