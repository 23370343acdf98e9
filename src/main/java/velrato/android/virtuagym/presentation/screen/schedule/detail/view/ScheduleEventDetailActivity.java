package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail screen of one schedule event (class), opened from the schedule (Navigator, request
 * code 24) and from a class reminder notification. It is given the event's guid and its club.
 * The event detail presenter (app.schedule.detail.presenter.EventDetailPresenter) is not hosted
 * here yet: the screen shows which event it was opened for.
 */
public class ScheduleEventDetailActivity extends AppCompatActivity {

    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_EVENT_GUID = "extra_event_guid";
    public static final String EXTRA_CLUB_ID = "extra_club_id";

    public static final Companion companion = new Companion();
    /** The same factory under the name the class reminder uses. */
    public static final Companion intentFactory = companion;

    public static final class Companion {
        public Intent createIntent(Context context, String eventGuid, long clubId) {
            Intent intent = new Intent(context, ScheduleEventDetailActivity.class);
            intent.putExtra(EXTRA_EVENT_GUID, eventGuid);
            intent.putExtra(EXTRA_CLUB_ID, clubId);
            return intent;
        }
    }

    public String getEventGuid() {
        return getIntent().getStringExtra(EXTRA_EVENT_GUID);
    }

    public long getClubId() {
        return getIntent().getLongExtra(EXTRA_CLUB_ID, 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_event_detail);
        ((TextView) findViewById(R.id.schedule_event_guid)).setText(getEventGuid());
    }
}
