/*
 * Kotlin one-argument function that forwards each RetrieveResult to ProfilePresenter.showProfile;
 * checkNotNullParameter rejects a null result before forwarding.
 */
package app.profile.header.rx;

import app.profile.image.action.ProfileSocialRetriever.RetrieveResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickLambda extends Lambda<Unit> implements Function1<RetrieveResult, Unit> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke(Object obj) {
    RetrieveResult retrieveResult = (RetrieveResult) obj;
    Intrinsics.checkNotNullParameter(retrieveResult, "it");
    ProfilePresenter.showProfile(presenter, retrieveResult);
    return Unit.INSTANCE;
  }

  public ItemClickLambda(ProfilePresenter profilePresenter) {
    // The arity passed to Lambda is 1, matching Function1.
    super(1);
    this.presenter = profilePresenter;
  }
}
