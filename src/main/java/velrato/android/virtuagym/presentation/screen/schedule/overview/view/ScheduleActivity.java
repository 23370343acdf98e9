package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.Date;

import app.schedule.overview.model.ScheduleFilterSelection;
import app.units.Timestamp;
import velrato.android.virtuagym.pro.pft.R;

/**
 * A club's class schedule from a start day, optionally with a preset filter (Navigator.openSchedule
 * puts the extras, request code 24). The week pager and event list (app.schedule.overview.*) are
 * not hosted here yet: the screen shows the club's schedule day it was opened for.
 */
public class ScheduleActivity extends AppCompatActivity {

    public static final String EXTRA_CLUB_ID = "extra_club_id";
    public static final String EXTRA_START_DATE = "extra_start_date";
    public static final String EXTRA_PRESET_FILTER = "extra_preset_filter";

    public static final Companion companion = new Companion();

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
    }
}
