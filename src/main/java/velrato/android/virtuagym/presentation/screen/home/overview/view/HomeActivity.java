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

import app.base.activity.BaseUserActivity;
import app.club.home.view.CustomHomeFragment;
import app.community.groups.adapter.CommunityGroupsFragment;
import app.core.view.ViewUtils;
import app.cycling.HomePresenter;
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
public class HomeActivity extends BaseUserActivity implements HomePresenter.HomeView {
    public static final Companion companion = new Companion();

    public HomePresenter presenter;
    public HomeAdapter homeAdapter;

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

        ViewPager pager = findViewById(R.id.pager);
        homeAdapter = new HomeAdapter(getSupportFragmentManager());
        pager.setAdapter(homeAdapter);
        pager.setOffscreenPageLimit(homeAdapter.getCount());
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        pager.getViewTreeObserver().addOnPreDrawListener(new HomeItemPreDrawListener(this, pager));
        // The pages load when they are entered (CommunityScreen): tell the page left and the page shown.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int current = pager.getCurrentItem();

            @Override
            public void onPageSelected(int position) {
                ((CommunityScreen) homeAdapter.getItem(current)).onLeaveScreen();
                ((CommunityScreen) homeAdapter.getItem(current)).onHidden();
                current = position;
                ((CommunityScreen) homeAdapter.getItem(position)).onEnterScreen();
                ((CommunityScreen) homeAdapter.getItem(position)).onShown();
            }
        });

        BrandAwareNavigationFab fab = findViewById(R.id.fab_button);
        fab.attachToParent(findViewById(R.id.root_view), 0);
        fab.setOnApplyWindowInsetsListener(new HomeInsetsListener(this));
        ViewUtils.setClickListener(fab, new FabClickHandler(this));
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
            }

            @Override
            public void onHolderClick() {
                collapseFabMenu();
            }
        });
    }

    @Override
    public void hideProgress() {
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
        return (CommunityGroupsFragment) homeAdapter.getItem(HomeAdapter.COMMUNITY);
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
     * The home's pages, made once and kept: the day's plan comes first, as the pre-draw listener
     * expects.
     */
    public final class HomeAdapter extends FragmentPagerAdapter {
        public static final int MY_PLAN = 0;
        public static final int COMMUNITY = 3;

        private final Fragment[] pages = {new MyPlanFragment(), new CustomHomeFragment(), new HomeExploreFragment(), new CommunityGroupsFragment(), new MeFragment()};
        private final int[] titles = {R.string.home_tab_my_plan, R.string.home_tab_club, R.string.home_tab_explore, R.string.home_tab_community, R.string.home_tab_me};

        public HomeAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}
