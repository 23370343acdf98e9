package app.profile.header.rx;

import app.profile.image.action.ProfileSocialRetriever.RetrieveResult;

import o1.o;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Called with the social profile lookup result and hands it to the presenter to show. The argument
 * must not be null, and invoke always returns the unit value.
 */
public final class ItemClickLambda extends j implements l<RetrieveResult, o> {
  public final ProfilePresenter presenter;

  @Override
  public Object invoke(Object obj) {
    RetrieveResult retrieveResult = (RetrieveResult) obj;
    i.e(retrieveResult, "it");
    ProfilePresenter.showProfile(presenter, retrieveResult);
    return o.a;
  }

  public ItemClickLambda(ProfilePresenter profilePresenter) {
    super(1);
    this.presenter = profilePresenter;
  }
}
