/*
 * Shows a club's class schedule from a start day and acts as the view of a SchedulePresenter that
 * onCreate builds and wires by hand. A WeekPager on top picks the day. Below it sits one of two
 * views, chosen once from the club feature isScheduleDayViewEnabled: a RecyclerView fed by
 * ScheduleAdapter, or a ViewPager2 of day pages from WeekPagerAdapter. selectedDate is shared
 * state: it starts from the intent, is overwritten by showWeekDate and setSelectedDate, and is
 * read back by the presenter through getSelectedDate. Day pages load their events through
 * fetchItems. Filter options become rows of tappable TextViews, and each tap hands the row's whole
 * item list to an ApplyScheduleFilterFunction.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.coach.TipPrefsInteractor;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.di.component.AccessComponentImpl;
import app.filter.options.BottomSheetFilterOptionItem;
import app.filter.FilterSetup;
import app.schedule.filter.ApplyScheduleFilterFunction;
import app.schedule.filter.SchedulePresenter;
import app.schedule.overview.adapter.ScheduleAdapter;
import app.schedule.overview.adapter.ScheduleEventClickAdapter;
import app.schedule.overview.adapter.ScheduleNextWeekClickListener;
import app.schedule.overview.adapter.ScheduleScrollListener;
import app.schedule.overview.adapter.ScheduleWeekPagerListener;
import app.schedule.overview.items.ScheduleEventItem;
import app.schedule.overview.model.ScheduleFilterInteractor;
import app.schedule.overview.model.ScheduleFilterSelection;
import app.schedule.overview.model.ScheduleInteractor;
import app.units.Timestamp;
import app.week.pager.ScheduleDayFragment;
import app.week.pager.WeekPagerAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import schedule.day.presenter.ScheduleDayPresenter;
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPager;
import velrato.android.virtuagym.pro.pft.R;

/**
 * A club's class schedule from a start day, optionally with a preset filter (Navigator.openSchedule
 * puts the extras, request code 24), hosting the first-commit SchedulePresenter: the week pager on
 * top (ScheduleWeekPagerListener), the club's schedules as filter rows (ApplyScheduleFilterFunction)
 * and, as the club's feature says, the week's list (ScheduleAdapter, its next-week button and
 * ScheduleScrollListener) or the day pages (WeekPagerAdapter's ScheduleDayFragment). An event opens
 * its detail through the presenter.
 */
public class ScheduleActivity extends AppCompatActivity implements ScheduleDayFragment.ScheduleDayListener, SchedulePresenter.SchedulePresenterView {

    /**
     * createIntent fills only the club id and start date, so getPresetFilter reads null for
     * intents it builds.
     */
    public static final String EXTRA_CLUB_ID = "extra_club_id";
    public static final String EXTRA_START_DATE = "extra_start_date";
    public static final String EXTRA_PRESET_FILTER = "extra_preset_filter";

    /**
     * Holder of createIntent, reached as ScheduleActivity.companion.
     */
    public static final Companion companion = new Companion();

    public ScheduleInteractor interactor;
    public SchedulePresenter presenter;
    /**
     * Created only in list mode; in day-page mode it stays null and dayAdapter is set instead,
     * which is why showMessage and showFilterDialog check for null first.
     */
    public ScheduleAdapter adapter;
    /** Set while the list scrolls to a picked day, so the list doesn't drive the pager back. */
    public boolean isScrolling;
    /** The list's bottom padding once worked out (ScheduleScrollListener). */
    public Integer bottomPadding;
    private WeekPagerAdapter dayAdapter;
    private Timestamp selectedDate;

    public static final class Companion {
        public Intent createIntent(Context context, long clubId, Timestamp startDate) {
            Intent intent = new Intent(context, ScheduleActivity.class);
            intent.putExtra(EXTRA_CLUB_ID, clubId);
            // The Timestamp travels as a Serializable extra and is cast back in getStartDate.
            intent.putExtra(EXTRA_START_DATE, startDate);
            return intent;
        }
    }

    public long getClubId() {
        // A missing extra gives club id 0, which fetchItems and getSelectedClubId then pass on.
        return getIntent().getLongExtra(EXTRA_CLUB_ID, 0L);
    }

    public Timestamp getStartDate() {
        Timestamp startDate = (Timestamp) getIntent().getSerializableExtra(EXTRA_START_DATE);
        // Without the extra the screen opens on Timestamp.Companion.now().
        return startDate != null ? startDate : Timestamp.Companion.now();
    }

    public ScheduleFilterSelection getPresetFilter() {
        return (ScheduleFilterSelection) getIntent().getSerializableExtra(EXTRA_PRESET_FILTER);
    }

    public SchedulePresenter getPresenter() {
        return presenter;
    }

    /**
     * A plain findViewById on every call; nothing is cached.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Must run before the presenter and the pager below read selectedDate.
        selectedDate = getStartDate();

        // The presenter's fields are assigned directly rather than injected, and all of them must
        // be set before startInitialLoad at the end of onCreate.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        interactor = component.createScheduleInteractor();
        presenter = new SchedulePresenter();
        presenter.lifecycle = getLifecycle();
        presenter.navigator = component.createNavigator();
        presenter.userDetails = component.userDetails();
        presenter.interactor = interactor;
        presenter.networkDetector = component.createNetworkDetector();
        presenter.tipPrefsInteractor = new TipPrefsInteractor();
        presenter.analyticsInteractor = component.createPreferenceStore();
        presenter.clubFeatures = component.createClubFeatures();
        presenter.view = this;
        presenter.currentSelectedDay = selectedDate;
        // The week offset is derived from the start day; getWeekOffset later returns this stored
        // presenter value.
        presenter.weekOffset = velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerKt.getWeekOffset(selectedDate);
        // This writes the full-format date header. dayAdapter is still null here, so no day page
        // is moved yet.
        showWeekDate(selectedDate, true);

        WeekPager weekPager = findViewById(R.id.week_pager);
        weekPager.setCurrentSelectedDay(selectedDate);
        weekPager.setOnDateChangeListener(new ScheduleWeekPagerListener(this));

        // The mode is fixed for the activity's life; only one of the list and the day pager is
        // made visible and given an adapter.
        if (presenter.clubFeatures.isScheduleDayViewEnabled()) {
            findViewById(R.id.list).setVisibility(View.GONE);
            findViewById(R.id.schedule_pager).setVisibility(View.VISIBLE);
            dayAdapter = new WeekPagerAdapter(this, this);
            ViewPager2 pager = findViewById(R.id.schedule_pager);
            pager.setAdapter(dayAdapter);
            // positionForDay maps the start day to its page, and false jumps there without
            // animation.
            pager.setCurrentItem(dayAdapter.positionForDay(selectedDate), false);
        } else {
            // The adapter's click and next-week listeners hold this activity and call back into it
            // or its presenter.
            adapter = new ScheduleAdapter(new ScheduleEventClickAdapter(this), new ScheduleNextWeekClickListener(this));
            androidx.recyclerview.widget.RecyclerView list = findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            list.addOnScrollListener(new ScheduleScrollListener(this));
        }
        weekPager.selectDay(selectedDate);
        // Loading starts only once the view, start day and week offset are all set on the
        // presenter.
        presenter.startInitialLoad();
    }

    @Override
    public Object fetchItems(Timestamp timestamp, Continuation<? super ScheduleDayPresenter.ItemsAndFilter> continuation) {
        // Kotlin's suspend function as seen from Java: the continuation is passed through
        // unchanged, and the return value is either the result or the coroutine suspension marker.
        // The club always comes from the intent.
        return interactor.getEventResultsForDay(getClubId(), timestamp, continuation);
    }

    /** An event of a day page was clicked: the presenter opens its detail. */
    @Override
    public void onFilterChanged(ScheduleEventItem item) {
        presenter.onScheduleEventClicked(item);
    }

    // region SchedulePresenterView

    @Override
    public void showClubPicker() {
    }

    @Override
    public void hideFilterTip() {
        findViewById(R.id.schedule_filter_tip).setVisibility(View.GONE);
    }

    @Override
    public void showFilterTip() {
        findViewById(R.id.schedule_filter_tip).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loader).setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEvents(List<? extends ListItem> items) {
        // Clears the loader and any message, then replaces the whole list and redraws it. The cast
        // changes only the generic type of the same list object.
        hideLoading();
        findViewById(R.id.schedule_message).setVisibility(View.GONE);
        adapter.setItems((List<ListItem>) items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared by the no-network, no-results and empty-filter states. In list mode the old events
     * are emptied first so they don't stay under the message.
     */
    private void showMessage(int text) {
        hideLoading();
        if (adapter != null) {
            adapter.setItems(java.util.Collections.emptyList());
            adapter.notifyDataSetChanged();
        }
        TextView message = findViewById(R.id.schedule_message);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoNetwork() {
        showMessage(R.string.error_no_network_connection);
    }

    @Override
    public void showNoResults() {
        showMessage(R.string.schedule_no_results_week);
    }

    @Override
    public void showEmptyFilterState() {
        showMessage(R.string.schedule_no_filtered_results_week);
    }

    /** The filter changed on the day pages: they load their day again under it. */
    @Override
    public void showFilterDialog() {
        if (dayAdapter != null) {
            interactor.getDayCache().clear();
            dayAdapter.notifyDataSetChanged();
        }
    }

    /** One row a filter type, its options to tap; a tap applies the type's selection. */
    @Override
    public void showCategories(Map<ScheduleFilterInteractor.FilterType, ? extends List<BottomSheetFilterOptionItem>> categories) {
        ((LinearLayout) findViewById(R.id.schedule_categories)).removeAllViews();
        // Rows are rebuilt from scratch on each call. position counts only non-empty categories,
        // so rows stay contiguous: categories A (3 options), B (empty) and C (2 options) become
        // rows 0 and 1, in the map's iteration order.
        int position = 0;
        for (Map.Entry<ScheduleFilterInteractor.FilterType, ? extends List<BottomSheetFilterOptionItem>> category : categories.entrySet()) {
            if (category.getValue() != null && !category.getValue().isEmpty()) {
                // Every row is built as MULTIPLE, so the SINGLE branch in updateCategoryItems is
                // not taken for rows made here.
                updateCategoryItems(position++, FilterSetup.SelectionType.MULTIPLE, category.getValue(),
                        new ApplyScheduleFilterFunction(presenter, category.getKey()));
            }
        }
    }

    @Override
    public void updateCategoryItems(int position, FilterSetup.SelectionType selectionType, List<BottomSheetFilterOptionItem> items,
                                    Function1<? super List<BottomSheetFilterOptionItem>, Unit> onFilterSelectionChangeListener) {
        LinearLayout rows = findViewById(R.id.schedule_categories);
        LinearLayout row = new LinearLayout(this);
        // Math.min keeps the index within the current child count. For example, position 3 with
        // one existing row inserts at index 1.
        rows.addView(row, Math.min(position, rows.getChildCount()));
        for (BottomSheetFilterOptionItem item : items) {
            TextView option = new TextView(this);
            option.setText(item.name);
            option.setSelected(item.isSelected);
            option.setPadding(0, 0, 24, 0);
            // Each tap changes the shared items list in place and then passes the whole list on,
            // so the listener sees every option's state, not just the tapped one.
            option.setOnClickListener(v -> {
                // In SINGLE mode all options are cleared and the tapped one is then flipped. The
                // tapped option therefore always ends up selected, even if it was selected before.
                // In MULTIPLE mode it simply toggles.
                if (selectionType == FilterSetup.SelectionType.SINGLE) {
                    for (BottomSheetFilterOptionItem other : items) other.isSelected = false;
                }
                item.isSelected = !item.isSelected;
                // Any option tap dismisses the filter tip.
                hideFilterTip();
                onFilterSelectionChangeListener.invoke(items);
            });
            row.addView(option);
        }
    }

    @Override
    public void setPullToRefresh(boolean enabled) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refreshing shares the loader view with showLoading and hideLoading.
        findViewById(R.id.loader).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public long getSelectedClubId() {
        return getClubId();
    }

    @Override
    public Timestamp getSelectedDate() {
        return selectedDate;
    }

    /** A day picked elsewhere (the next-week button): the pager goes to its week. */
    @Override
    public void setSelectedDate(Timestamp selectedDate) {
        // The field is updated before the pager is moved, so getSelectedDate already returns the
        // new day.
        this.selectedDate = selectedDate;
        ((WeekPager) findViewById(R.id.week_pager)).selectDay(selectedDate);
    }

    @Override
    public ScheduleFilterSelection getFilterState() {
        // The filter state is always the intent's preset, and null when no preset extra was put.
        return getPresetFilter();
    }

    @Override
    public int getWeekOffset() {
        return presenter.weekOffset;
    }

    @Override
    public void showWeekDate(Timestamp newDate, boolean showFullFormat) {
        // Keeps selectedDate in step with the header. The format is FULL or MEDIUM depending on
        // the flag, built from the timestamp's millis.
        selectedDate = newDate;
        String day = DateFormat.getDateInstance(showFullFormat ? DateFormat.FULL : DateFormat.MEDIUM).format(new Date(newDate.getMillis()));
        ((TextView) findViewById(R.id.schedule_start_day)).setText(day);
        // Only in day-page mode: the pager jumps without animation to the page for the new day.
        if (dayAdapter != null) {
            ((ViewPager2) findViewById(R.id.schedule_pager)).setCurrentItem(dayAdapter.positionForDay(newDate), false);
        }
    }

    // endregion
}
