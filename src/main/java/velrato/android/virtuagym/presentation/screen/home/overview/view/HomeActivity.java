package velrato.android.virtuagym.presentation.screen.home.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import android.app.Activity;
import activity.editable.FlowConfig;
import app.activity.history.result.ActivityBrowserResultHandler;
import app.cycling.HomeTabsPresenter;
import app.cycling.LoadUnreadTask;
import app.cycling.QrScanResultHandler;
import app.cycling.ZallaFenCheckTask;
import app.deeplink.Navigator;
import app.diary.item.DiaryModifiedActivitiesData;
import app.home.tabs.HomeTabsHolder;
import app.navigation.tab.NavigationTab;
import app.notification.NotificationQueryBase;
import app.notification2.NotificationMapper;
import app.sync4.SyncBus;
import com.google.android.material.badge.BadgeDrawable;

import app.base.activity.BaseUserActivity;
import app.club.home.view.CustomHomeFragment;
import app.community.groups.adapter.CommunityGroupsFragment;
import app.core.view.ViewUtils;
import app.cycling.HomePresenter;
import app.audio.listener.ReminderConfig;
import app.wifi.connect.WifiConnectController;
import app.explore.home.HomeExploreFragment;
import app.home.me.MeFragment;
import app.home.myplan.view.MyPlanFragment;
import app.home.overview.FabClickHandler;
import app.home.overview.HomeInsetsListener;
import app.home.overview.HomeItemPreDrawListener;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.home.tabs.HomeTab;
import app.navigation2.NavigationCardsView;
import app.navigation.community.CommunityScreen;
import app.home.tabs.HomeTabsInteractor;
import app.units.Timestamp;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The member's home: the plan of a day, the club's tiles, explore, the community and the member's
 * own page, one pager page each, with the navigation FAB over them. Signed-out users are sent to
 * the access screen by the access check of BaseUserActivity.
 */
public class HomeActivity extends BaseUserActivity implements HomePresenter.HomeView, HomeTabsPresenter.HomeTabsView {
    public static final Companion companion = new Companion();

    public HomePresenter presenter;
    private Snackbar connecting;
    public HomeAdapter homeAdapter;
    /** The home's tabs (from the club's features) and the presenter that switches them and shows the unread badge. */
    public HomeTabsHolder tabsHolder;
    public HomeTabsPresenter tabsPresenter;
    public Navigator navigator;
    public ActivityBrowserResultHandler browserResultHandler;

    public static Intent createIntent(Context context, Timestamp day, boolean openedFromNotification) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("extra_day", day.getMillis());
        intent.putExtra("extra_opened_from_notification", openedFromNotification);
        return intent;
    }

    public static final class Companion {
        public Intent createIntent(Context context, Timestamp day, boolean openedFromNotification) {
            return HomeActivity.createIntent(context, day, openedFromNotification);
        }
    }

    public HomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        HomeTabsInteractor tabsInteractor = component.createHomeTabsInteractor();
        presenter = new HomePresenter();
        presenter.setNavigationFabInteractor(tabsInteractor);
        presenter.setView(this);
        navigator = component.createNavigator();
        presenter.scheduleInteractor = navigator;
        presenter.editableDataSaveInteractor = component.createActivityEditor();
        presenter.analyticsTracker = component.createPreferenceStore();
        presenter.bluetoothController = component.createSettings();
        presenter.zallaFenOne = component.createPackageInfoProvider();
        presenter.zallaFenGo = component.createDeviceStore();
        presenter.zallaFenOneController = component.createSyncService();
        presenter.zallaFenGoController = component.createGoSyncServiceLauncher();
        presenter.sessionStore = new SyncBus();
        // The deep links' gym Wi-Fi (the club's network) and virtual cycling (the cycling app's network).
        presenter.resourceRetriever = component.createResourceRetriever();
        WifiConnectController wifi = new WifiConnectController();
        wifi.wifiConnectInteractor = component.createWifiConnector();
        wifi.resourceRetriever = presenter.resourceRetriever;
        wifi.userDetails = component.createConfigProvider();
        presenter.merakiInteractor = wifi;
        ReminderConfig cycling = new ReminderConfig();
        cycling.context = this;
        cycling.settings = presenter.resourceRetriever;
        cycling.preferences = component.createIntentLauncher();
        cycling.repository = component.createWifiConnector();
        presenter.virtualCyclingController = cycling;
        presenter.subscribeToNavigationEvents();
        browserResultHandler = component.createActivityBrowserResultHandler();

        // The tabs the club's features allow, kept in the holder; the presenter counts the unread
        // notifications for the last tab's badge, again after each sync, and after a sync the
        // paired trackers sync too (ZallaFenCheckTask).
        tabsHolder = new HomeTabsHolder();
        tabsHolder.activity = this;
        tabsHolder.clubFeatures = component.createClubFeatures();
        tabsHolder.userDetails = component.createConfigProvider();
        tabsHolder.primaryTab = addTab(R.string.home_tab_my_plan, new MyPlanFragment());
        tabsHolder.secondaryTab = addTab(R.string.home_tab_club, new CustomHomeFragment());
        tabsHolder.tertiaryTab = addTab(R.string.home_tab_explore, new HomeExploreFragment());
        if (tabsHolder.clubFeatures.isCommunityEnabled()) {
            tabsHolder.quaternaryTab = addTab(R.string.home_tab_community, new CommunityGroupsFragment());
        }
        tabsHolder.quinaryTab = addTab(R.string.home_tab_me, new MeFragment());
        tabsPresenter = new HomeTabsPresenter();
        tabsPresenter.view = this;
        tabsPresenter.homeScreenTabsInteractor = tabsHolder;
        tabsPresenter.syncManager = presenter.sessionStore;
        tabsPresenter.notificationRepository = new NotificationQueryBase();
        tabsPresenter.notificationRepository.mapper = new NotificationMapper();
        tabsPresenter.subscriptions.add(tabsPresenter.syncManager.subscribe(SyncBus.syncStateSubject, new LoadUnreadTask(tabsPresenter)));
        tabsPresenter.subscriptions.add(presenter.sessionStore.subscribe(SyncBus.syncStateSubject, new ZallaFenCheckTask(presenter)));

        ViewPager pager = findViewById(R.id.pager);
        homeAdapter = new HomeAdapter(getSupportFragmentManager());
        showTabs(tabsHolder.tabs);
        tabsPresenter.loadUnreadCount();
        pager.getViewTreeObserver().addOnPreDrawListener(new HomeItemPreDrawListener(this, pager));
        // The pages load when they are entered (CommunityScreen): the page left is told here, the
        // tabs presenter tells it its position, hides its FAB and selects the new tab's page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CommunityScreen left = tabsPresenter.tabs.get(Math.min(tabsPresenter.selectedTabIndex, tabsPresenter.tabs.size() - 1)).screen;
                left.onLeaveScreen();
                left.onHidden();
                tabsPresenter.selectTabIndex(position, false);
            }
        });
        // A tap on the current tab scrolls its page to the top.
        ((TabLayout) findViewById(R.id.tabs)).addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabsPresenter.selectTabIndex(tab.getPosition(), true);
            }
        });

        BrandAwareNavigationFab fab = findViewById(R.id.fab_button);
        fab.attachToParent(findViewById(R.id.root_view), 0);
        fab.setOnApplyWindowInsetsListener(new HomeInsetsListener(this));
        ViewUtils.setClickListener(fab, new FabClickHandler(this));
    }

    private NavigationTab addTab(int titleId, Fragment page) {
        NavigationTab tab = new NavigationTab(getString(titleId), page, tabsHolder.tabs.size());
        tabsHolder.tabs.add(tab);
        return tab;
    }

    @Override
    public void showTabs(List<NavigationTab> tabs) {
        tabsPresenter.tabs = tabs;
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(homeAdapter);
        pager.setOffscreenPageLimit(tabs.size());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public void selectTabIndex(int index) {
        ((ViewPager) findViewById(R.id.pager)).setCurrentItem(index, false);
    }

    @Override
    public void highlightTab(int index) {
        TabLayout.Tab tab = ((TabLayout) findViewById(R.id.tabs)).getTabAt(index);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    /** The number of unread notifications on the tab's badge; none hides it. */
    @Override
    public void setUnreadBadge(int tabIndex, int unreadCount) {
        TabLayout.Tab tab = ((TabLayout) findViewById(R.id.tabs)).getTabAt(tabIndex);
        if (tab == null) {
            return;
        }
        if (unreadCount > 0) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setNumber(unreadCount);
            badge.setVisible(true);
        } else {
            tab.removeBadge();
        }
    }

    /** The badge's number on a tab, 0 when it shows none. */
    public int getUnreadBadge(int tabIndex) {
        BadgeDrawable badge = ((TabLayout) findViewById(R.id.tabs)).getTabAt(tabIndex).getBadge();
        return badge != null && badge.isVisible() ? badge.getNumber() : 0;
    }

    /** Not called by the tabs presenter: the home has no setup prompt. */
    @Override
    public void showSetupPrompt() {
    }

    /**
     * Results of the screens the FAB's cards and the pages open: an activity edited in its detail
     * (30) is saved for its day, the activities picked in the browser (31) are planned, the
     * workouts overview (22) names the day it changed; each shows that day's plan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            presenter.onEditableDataResult(resultCode, data);
        } else if (requestCode == 31) {
            tabsPresenter.subscriptions.add(ViewUtils.subscribe(browserResultHandler.handleBrowserResult(resultCode, data, getActivityData()), result -> {
                if (result != null) {
                    new QrScanResultHandler(presenter).invoke(result);
                }
                return kotlin.Unit.INSTANCE;
            }));
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            presenter.showCalendarEvent((DiaryModifiedActivitiesData) data.getSerializableExtra("extra_diary_modified_data"), false);
        } else if (requestCode == 5) {
            // The QR scanner's code (Navigator.openQrScanner), handled by its kind (its result code).
            AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
            tabsPresenter.subscriptions.add(ViewUtils.subscribeDisposable(component.createQrScannerResultHandler().handleActivityResult(requestCode, resultCode, data)));
        }
    }

    @Override
    public void onDestroy() {
        tabsPresenter.subscriptions.clear();
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onViewPaused();
        super.onPause();
    }

    /** The day the home was opened for: today unless an intent named another. */
    @Override
    public Timestamp getActivityData() {
        long day = getIntent().getLongExtra("extra_day", 0L);
        return day == 0L ? Timestamp.Companion.now() : Timestamp.Companion.ofMillis(day);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The Wi-Fi connect's progress: its message as a snackbar that stays until it ends. */
    @Override
    public void showConnecting(String message) {
        connecting = Snackbar.make(findViewById(R.id.root_view), message, Snackbar.LENGTH_INDEFINITE);
        connecting.show();
    }

    @Override
    public void hideConnecting() {
        if (connecting != null) {
            connecting.dismiss();
            connecting = null;
        }
    }

    /** A Wi-Fi connect's outcome (an error, or that it connected) ends its progress. */
    @Override
    public void showError(String message) {
        hideConnecting();
        showSnackbar(message);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(findViewById(R.id.root_view), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void collapseFabMenu() {
        ((BrandAwareNavigationFab) findViewById(R.id.fab_button)).collapseFab();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showNavigationFabItems(List<? extends HomeTab> items) {
        ((BrandAwareNavigationFab) findViewById(R.id.fab_button)).showNavigationItems((List<HomeTab>) items, new NavigationCardsView.Listener() {
            @Override
            public void onCardClick(HomeTab tab) {
                collapseFabMenu();
                openCard(tab);
            }

            @Override
            public void onHolderClick() {
                collapseFabMenu();
            }
        });
    }

    /**
     * A FAB card opens its screen for the home's day: the workouts overview, the activity browser
     * (its picks come back to onActivityResult), the progress overview, the QR scanner, the heart
     * rate measurement.
     */
    public void openCard(HomeTab tab) {
        Timestamp day = getActivityData();
        switch (tab) {
            case WORKOUTS:
                navigator.openWorkoutOverview(day, null);
                break;
            case ACTIVITIES:
                navigator.openActivityBrowser(new FlowConfig(false, 0, true, false, false, false, true, day, new java.util.ArrayList<>()), null);
                break;
            case PROGRESS:
                navigator.onBack();
                break;
            case QR_SCANNER:
                navigator.openQrScanner(day);
                break;
            case HEART_RATE:
                navigator.openHeartRateMeasure(0L);
                break;
            default:
                break;
        }
    }

    /** The home's only progress is a Wi-Fi connect's (showConnecting). */
    @Override
    public void hideProgress() {
        hideConnecting();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void resetView() {
        ((ViewPager) findViewById(R.id.pager)).setCurrentItem(0, false);
    }

    @Override
    public void showNavigationFab() {
        findViewById(R.id.fab_button).setVisibility(View.VISIBLE);
    }

    @Override
    public CommunityGroupsFragment getNavigationFabState() {
        return tabsHolder.quaternaryTab == null ? null : (CommunityGroupsFragment) tabsHolder.quaternaryTab.fragment;
    }

    @Override
    public void showCalendar(CalendarWidget.Data calendarData) {
        resetView();
        ((MyPlanFragment) homeAdapter.getItem(HomeAdapter.MY_PLAN)).showRedirectData(calendarData.getDiaryData(), calendarData.getForceExpand());
    }

    @Override
    public boolean isInForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * The home's pages, the tabs' pages made once and kept: the day's plan comes first, as the
     * pre-draw listener expects.
     */
    public final class HomeAdapter extends FragmentPagerAdapter {
        public static final int MY_PLAN = 0;

        public HomeAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return tabsHolder.tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabsHolder.tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsHolder.tabs.get(position).title;
        }
    }
}
