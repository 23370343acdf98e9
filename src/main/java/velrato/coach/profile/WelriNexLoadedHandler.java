/*
 * Stores a loaded profile on the presenter and renders it with loadWelriNex, which also refreshes
 * the add button against the client ids received so far.
 */
package velrato.coach.profile;

import app.welrinex.model.WelriNex;
import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

public final class WelriNexLoadedHandler implements Action1<WelriNex> {
   public final WelriNexPresenter presenter;

   public WelriNexLoadedHandler(WelriNexPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   public final void call(WelriNex it) {
      WelriNexPresenter target = this.presenter;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      target.welriNex = it;
      this.presenter.loadWelriNex();
   }
}
