package app.cycling;

import app.base3.LifecycleScopeHolder;
import app.core.view.ViewUtils;
import app.database.operation.RawSqlOperation;
import app.home.tabs.HomeTabsHolder;
import app.navigation.tab.NavigationTab;
import app.notification.CursorCountMapper;
import app.notification.NotificationQueryBase;
import app.sync4.SyncBus;

import rx.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Presenter for the home bottom tabs. It tracks the selected index and the unread notification
 * badge.
 */
public final class HomeTabsPresenter extends LifecycleScopeHolder {

  public SyncBus syncManager;
  public NotificationQueryBase notificationRepository;

  public HomeTabsHolder homeScreenTabsInteractor;

  public HomeTabsView view;
  public int selectedTabIndex;
  public List<NavigationTab> tabs = new ArrayList<>();

  /**
   * -1 means not updated yet.
   */
  public long lastUpdateTime = -1;

  public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  /**
   * The view is updated before the list checks, so highlighting happens even when tabs is empty.
   * Always returns true.
   */
  public final boolean selectTabIndex(int index, boolean reselect) {
    view.highlightTab(index);
    view.selectTabIndex(index);

    if (!tabs.isEmpty()) {
      // Both indices are clamped to the last tab. For example with 3 tabs, index 5 selects tab 2.
      final int lastTabIndex = tabs.size() - 1;
      final int currentIndex = Math.min(selectedTabIndex, lastTabIndex);
      final int newIndex = Math.min(index, lastTabIndex);

      NavigationTab currentTab = tabs.get(currentIndex);
      NavigationTab newTab = tabs.get(newIndex);
      // Stored before the reselect branch, so it always holds the clamped index.
      selectedTabIndex = newIndex;

      // Tapping the current tab again scrolls its screen to the top instead of switching tabs.
      if (reselect) {
        if (currentTab.screen != null) {
          currentTab.screen.scrollToTop();
        }
      } else {
        if (currentTab.screen != null) {
          // The outgoing screen is told about its position and its FAB is hidden before the new
          // tab is selected.
          currentTab.screen.onPositionSelected(currentTab.position);
        }
        if (currentTab.screen != null) {
          currentTab.screen.hideNavigationFab();
        }
        newTab.select();
      }
    }
    return true;
  }

  public final void loadUnreadCount() {
    // Counts the rows of unviewed notifications and runs off the main thread.
    Single<Integer> operation =
        new RawSqlOperation("SELECT * FROM notification WHERE viewed = 0").asSingle()
            .map(new CursorCountMapper(
                notificationRepository));

    subscriptions.add(ViewUtils.subscribe(ViewUtils.applyIoSchedulers(operation),
        new Function1<Integer, Unit>() {
          @Override public Unit invoke(Integer numberOfUnread) {
            // The badge always goes on the last tab in the holder's list, so that list must not be
            // empty.
            view.setUnreadBadge(homeScreenTabsInteractor.tabs.size() - 1, numberOfUnread);
            return Unit.INSTANCE;
          }
        }));
  }

  public interface HomeTabsView {

    void showTabs(List<NavigationTab> tabs);

    void selectTabIndex(int index);

    void highlightTab(int index);

    void setUnreadBadge(int tabIndex, int unreadCount);

    void showSetupPrompt();

    void hideLoading();
  }
}
