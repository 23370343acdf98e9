/*
 * Click callback that ignores its argument, clears the view's pending state, calls the navigator's
 * openAccess with null and false, and then finishes the view.
 */
package app.sync.presenter;


import app.deeplink.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
   public final SettingsPresenter presenter;

   public ExitClickHandler(SettingsPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   @Override
   public Unit invoke(Object it) {
      SettingsPresenter.View view = this.presenter.view;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         throw null;
      }
      // The view is read twice, before and after navigation, and each read throws if it is unset.
      view.clearPending();
      Navigator navigator = this.presenter.navigator;
      if (navigator == null) {
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         throw null;
      }
      navigator.openAccess(null, false);
      SettingsPresenter.View currentView = this.presenter.view;
      if (currentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         throw null;
      }
      // finish comes last, after openAccess has been asked to start the next screen.
      currentView.finish();
      return Unit.INSTANCE;
   }
}
