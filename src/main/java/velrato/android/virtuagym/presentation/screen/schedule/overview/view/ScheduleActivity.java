package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.text.DateFormat;
import java.util.Date;

import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.schedule.overview.items.ScheduleEventItem;
import app.schedule.overview.model.ScheduleFilterSelection;
import app.schedule.overview.model.ScheduleInteractor;
import app.units.Timestamp;
import app.week.pager.ScheduleDayFragment;
import app.week.pager.WeekPagerAdapter;
import kotlin.coroutines.Continuation;
import schedule.day.presenter.ScheduleDayPresenter;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * A club's class schedule from a start day, optionally with a preset filter (Navigator.openSchedule
 * puts the extras, request code 24). It pages through the club's days (WeekPagerAdapter's
 * ScheduleDayFragment pages, the first commit's day view) from the start day; an event opens its
 * detail screen.
 */
public class ScheduleActivity extends AppCompatActivity implements ScheduleDayFragment.ScheduleDayListener {

    public static final String EXTRA_CLUB_ID = "extra_club_id";
    public static final String EXTRA_START_DATE = "extra_start_date";
    public static final String EXTRA_PRESET_FILTER = "extra_preset_filter";

    public static final Companion companion = new Companion();

    public ScheduleInteractor interactor;

    public static final class Companion {
        public Intent createIntent(Context context, long clubId, Timestamp startDate) {
            Intent intent = new Intent(context, ScheduleActivity.class);
            intent.putExtra(EXTRA_CLUB_ID, clubId);
            intent.putExtra(EXTRA_START_DATE, startDate);
            return intent;
        }
    }

    public long getClubId() {
        return getIntent().getLongExtra(EXTRA_CLUB_ID, 0L);
    }

    public Timestamp getStartDate() {
        Timestamp startDate = (Timestamp) getIntent().getSerializableExtra(EXTRA_START_DATE);
        return startDate != null ? startDate : Timestamp.Companion.now();
    }

    public ScheduleFilterSelection getPresetFilter() {
        return (ScheduleFilterSelection) getIntent().getSerializableExtra(EXTRA_PRESET_FILTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        String day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(getStartDate().getMillis()));
        ((TextView) findViewById(R.id.schedule_start_day)).setText(day);

        interactor = ((AccessComponentImpl) ComponentFactory.createActivityComponent(this)).createScheduleInteractor();
        if (getPresetFilter() != null) {
            interactor.filterInteractor.setFilterSelection(getPresetFilter());
        }
        WeekPagerAdapter adapter = new WeekPagerAdapter(this, this);
        ViewPager2 pager = findViewById(R.id.schedule_pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(adapter.positionForDay(getStartDate()), false);
    }

    @Override
    public Object fetchItems(Timestamp timestamp, Continuation<? super ScheduleDayPresenter.ItemsAndFilter> continuation) {
        return interactor.getEventResultsForDay(getClubId(), timestamp, continuation);
    }

    /** An event of a day page was clicked: its detail screen, for this club. */
    @Override
    public void onFilterChanged(ScheduleEventItem item) {
        Intent intent = new Intent(this, ScheduleEventDetailActivity.class);
        intent.putExtra(ScheduleEventDetailActivity.EXTRA_EVENT, item.event);
        intent.putExtra(ScheduleEventDetailActivity.EXTRA_EVENT_GUID, item.event.getEventId());
        intent.putExtra(ScheduleEventDetailActivity.EXTRA_CLUB_ID, getClubId());
        startActivityForResult(intent, 24);
    }
}
