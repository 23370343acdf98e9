/*
 * Sets a CoachMembershipConfirmationFragment's presenter field from a single provider. create
 * wraps the provider in an injector, and injectMembers fetches one instance and passes it to the
 * static setter.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view;

import app.coach.membership.presenter.CoachMembershipScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachMembershipConfirmationFragment_MembersInjector implements MembersInjector<CoachMembershipConfirmationFragment> {
  public final Provider<CoachMembershipScreen> presenterProvider;

  public CoachMembershipConfirmationFragment_MembersInjector(
      Provider<CoachMembershipScreen> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachMembershipConfirmationFragment> create(
      Provider<CoachMembershipScreen> presenterProvider) {
    return new CoachMembershipConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachMembershipConfirmationFragment instance) {
    // One get() per injection, so injecting the same fragment twice asks the provider twice and
    // replaces the first value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write with no checks, so a null from the provider leaves the fragment's presenter
   * null.
   */
  public static void injectPresenter(CoachMembershipConfirmationFragment instance,
      CoachMembershipScreen presenter) {
    instance.presenter = presenter;
  }
}
