/*
 * Wires a CoachMembershipActivity's presenter and dialog factory fields from two providers. create
 * builds the injector, and injectMembers pulls one instance from each provider and hands it to the
 * matching static setter, presenter first, then dialog factory.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import ui.dialog.DialogFactory;
import app.coach.membership.presenter.CoachMembershipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMembershipActivity_MembersInjector implements MembersInjector<CoachMembershipActivity> {
  public final Provider<CoachMembershipPresenter> presenterProvider;

  public final Provider<DialogFactory> dialogFactoryProvider;

  public CoachMembershipActivity_MembersInjector(Provider<CoachMembershipPresenter> presenterProvider, Provider<DialogFactory> dialogFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<CoachMembershipActivity> create(
      Provider<CoachMembershipPresenter> presenterProvider, Provider<DialogFactory> dialogFactoryProvider) {
    return new CoachMembershipActivity_MembersInjector(presenterProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMembershipActivity instance) {
    // Each call to get() asks its provider for an instance, so whether the activity gets a new or
    // a shared object depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the activity's field must be visible to this
   * package and a null argument is stored as is.
   */
  public static void injectPresenter(CoachMembershipActivity instance,
      CoachMembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Usable on its own to set just the dialog factory, for example in a test, without touching the
   * presenter.
   */
  public static void injectDialogFactory(CoachMembershipActivity instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
