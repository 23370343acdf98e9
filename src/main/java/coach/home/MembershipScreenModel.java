/*
 * Backs the coach home tabs. It forwards the selected tab to the MembershipScreenCallback view and
 * reads pages from the NavItem list held by MembershipScreenState, which getNavItems fills. Both
 * select and getClientListCoachHomeFragment depend on that list having been built; before then,
 * one does nothing and the other returns null.
 */
package coach.home;

import app.base3.LifecycleScopeHolder;
import app.coach.clients.view.listeners.ElriTecListFragment;
import app.navigation.community.CommunityScreen;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.model.NavItem;
import coach.membership.interactor.CoachIabInteractor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MembershipScreenModel extends LifecycleScopeHolder {

  public CoachIabInteractor coachInteractor;

  public MembershipScreenState homeScreenTabsInteractor;

  /**
   * Starts as an empty list rather than null.
   */
  public List<NavItem> items = CollectionsKt.emptyList();

  public MembershipScreenCallback view;

  public interface MembershipScreenCallback {

    void showLoading();

    void hideLoading();

    void showError();

    void setItems(List<NavItem> items);

    void setPosition(int index);

    void onResume2();

    void onRetry();

    void onBack();

    boolean isEmpty();

    boolean isSelected();
  }

  public long selectedId = -1L;

  /** The tab the coach is on. */
  public int position;

  /**
   * Stored before the view is told, so position matches what the view shows.
   */
  public final void setPosition(int position) {
    this.position = position;
    view.setPosition(position);
  }

  /** Tapping the tab that is already shown scrolls its page back to the top. */
  public final void select(boolean wasSelected, int position) {
    // Out-of-range positions, such as -1, are ignored instead of throwing.
    if (wasSelected && position >= 0 && position < homeScreenTabsInteractor.items.size()) {
      Object page = homeScreenTabsInteractor.items.get(position).getFragment();
      if (page instanceof CommunityScreen) {
        ((CommunityScreen) page).scrollToTop();
      }
    }
  }

  /** The client list page, the first tab, when the tabs have been built. */
  public final ElriTecListFragment getClientListCoachHomeFragment() {
    // Relies on MembershipScreenState putting the client list first; if any other page is first,
    // this also returns null.
    if (homeScreenTabsInteractor.items.isEmpty() || !(homeScreenTabsInteractor.items.get(0).getFragment() instanceof ElriTecListFragment)) {
      return null;
    }
    return (ElriTecListFragment) homeScreenTabsInteractor.items.get(0).getFragment();
  }
}
