/*
 * Acts as the view of EventDetailPresenter: the presenter reads what to load from the intent
 * through getEvent, getEventGuid and getClubId, then drives the screen through the show and hide
 * callbacks. onCreate keeps an order: layout, then injection, which supplies the presenter this
 * class never assigns itself, then the tab listener and the class tab, and only then the load.
 * Each text field is filled and unhidden through show; book and cancel share one button, and each
 * onEventBooked call sets RESULT_OK and loads the event again.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.activity.history.result.BookingEvent;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.schedule.ScheduleEvent;
import app.schedule.detail.presenter.EventDetailPresenter;
import app.schedule.detail.presenter.JoinWithReasonFunction;
import app.training.level.TrainingLevel;
import app.units.Timestamp;
import app.units2.Duration;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail screen of one schedule event (class), opened from the schedule (request code 24) and
 * from a class reminder notification with the event's guid and its club. It hosts the first
 * commit's EventDetailPresenter, which loads the event and fills the screen: its header (the cancelled
 * mark, the image), the class tab and, for a fitness club, the details tab (level, calories).
 */
public class ScheduleEventDetailActivity extends AppCompatActivity implements EventDetailPresenter.EventDetailView {

    /**
     * EXTRA_EVENT carries a serialized ScheduleEvent; createIntent fills only the guid and club
     * keys.
     */
    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_EVENT_GUID = "extra_event_guid";
    public static final String EXTRA_CLUB_ID = "extra_club_id";

    public static final Companion companion = new Companion();
    /** The same factory under the name the class reminder uses. */
    public static final Companion intentFactory = companion;

    public EventDetailPresenter presenter;

    public static final class Companion {
        /**
         * Such an intent has no EXTRA_EVENT, so getEvent returns null and the guid extra is what
         * identifies the event.
         */
        public Intent createIntent(Context context, String eventGuid, long clubId) {
            Intent intent = new Intent(context, ScheduleEventDetailActivity.class);
            intent.putExtra(EXTRA_EVENT_GUID, eventGuid);
            intent.putExtra(EXTRA_CLUB_ID, clubId);
            return intent;
        }
    }

    @Override
    public ScheduleEvent getEvent() {
        // Null when the intent came from createIntent.
        return (ScheduleEvent) getIntent().getSerializableExtra(EXTRA_EVENT);
    }

    @Override
    public String getEventGuid() {
        // The schedule's presenter passes only the event: its id is the guid then.
        String guid = getIntent().getStringExtra(EXTRA_EVENT_GUID);
        // With neither extra present the guid is null.
        return guid != null || getEvent() == null ? guid : getEvent().getEventId();
    }

    @Override
    public long getClubId() {
        // Defaults to 0 when the intent has no club id.
        return getIntent().getLongExtra(EXTRA_CLUB_ID, 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_event_detail);
        ((TextView) findViewById(R.id.schedule_event_guid)).setText(getEventGuid());
        ((AccessComponentImpl) ComponentFactory.createActivityComponent(this)).inject(this);
        TabLayout tabs = findViewById(R.id.event_tabs);
        // Added before the first tab because TabLayout selects the first tab added and tells its
        // listeners, which sets the panes for the class tab.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows only the class pane, position 1 only the details pane.
                findViewById(R.id.event_class).setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                findViewById(R.id.event_details).setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabs.addTab(tabs.newTab().setText(R.string.schedule_event_tab_class));
        // Loaded last, once every view the presenter calls back into exists.
        presenter.loadEvent();
    }

    @Override
    protected void onDestroy() {
        presenter.disposables.clear();
        super.onDestroy();
    }

    /**
     * Fills one text view and unhides it; a null text shows it empty.
     */
    private void show(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    /** The tab shown (the class, or its details where the club has them). */
    @Override
    public String getCurrentTabName() {
        TabLayout tabs = findViewById(R.id.event_tabs);
        // Returns the tab's label, the same text setSelectedTab matches against.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    @Override
    public void setSelectedTab(String tabName) {
        TabLayout tabs = findViewById(R.id.event_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by label, not position: the details label selects a tab only after
            // showDetails added it, and an unknown name selects nothing.
            if (tabName.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
    }

    @Override
    public void setTitle(String title) {
        // A null title leaves the title view as it was.
        if (title != null) show(R.id.event_title, title);
    }

    @Override
    public void showLoader() {
        // The loader and the progress indicator are the same view.
        showProgress();
    }

    @Override
    public void hideLoader() {
        hideProgress();
    }

    @Override
    public void showContent() {
        findViewById(R.id.event_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        findViewById(R.id.event_content).setVisibility(View.GONE);
    }

    @Override
    public void hideContentOnError() {
        findViewById(R.id.event_content).setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        findViewById(R.id.event_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        findViewById(R.id.event_progress).setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /** The header's image (the event's activity image). */
    @Override
    public void showInstructor(String instructor) {
        ImageView image = findViewById(R.id.event_instructor_image);
        image.setVisibility(View.VISIBLE);
        // The argument is loaded as an image URL into the instructor image view.
        new ThumbnailLoader(this).loadUrl(instructor).into(image);
    }

    /** A fitness club's class has its details (level, calories) on a tab of their own. */
    @Override
    public void showDetails() {
        TabLayout tabs = findViewById(R.id.event_tabs);
        // Only while the class tab is alone, so a reload after booking never adds a second details
        // tab.
        if (tabs.getTabCount() == 1) tabs.addTab(tabs.newTab().setText(R.string.schedule_event_tab_details));
    }

    @Override
    public void showCalories(int calories) {
        show(R.id.event_calories, getString(R.string.schedule_event_calories, calories));
    }

    @Override
    public void showInstructors(List<ScheduleEvent.Instructor> instructors) {
        List<String> names = new ArrayList<>();
        // Names are joined with a comma and a space, so instructors A and B read "A, B"; an empty
        // list shows an empty field.
        for (ScheduleEvent.Instructor instructor : instructors) names.add(instructor.getName());
        show(R.id.event_instructors, String.join(", ", names));
    }

    @Override
    public void showBadge(TrainingLevel trainingLevel) {
        show(R.id.event_badge, getString(trainingLevel.getTitleResId()));
    }

    @Override
    public void showSchedule(Timestamp startTimestamp, Duration duration) {
        // The start uses the default locale's medium date and short time; the duration is given as
        // its total minutes.
        String start = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(startTimestamp.getMillis()));
        show(R.id.event_time, getString(R.string.schedule_event_time, start, duration.totalMinutes()));
    }

    @Override
    public void showLocation(String location) {
        show(R.id.event_location, location);
    }

    @Override
    public void showNotes(String notes) {
        show(R.id.event_notes, notes);
    }

    @Override
    public void showBookingStatus(ScheduleEvent event) {
        // The booking status's enum name is shown as is; this view is shared with the booking and
        // waiting-list messages, and the last call wins until hideWaitingInfo hides it.
        show(R.id.event_message, event.getBookingStatus(false).name());
    }

    @Override
    public void showBookingMessage(String message) {
        show(R.id.event_message, message);
    }

    @Override
    public void showWaitingListMessage(String message) {
        show(R.id.event_message, message);
    }

    @Override
    public void showCancelled() {
        findViewById(R.id.event_cancelled).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showRefresh() {
        // A refresh simply runs the load again.
        presenter.loadEvent();
    }

    @Override
    public void showSpotsLeft(int maxAttendees, int spotsLeft) {
        // The spots field also holds the waiting-list position; whichever is set last is shown.
        show(R.id.event_spots, getString(R.string.schedule_event_spots_left, maxAttendees, spotsLeft));
    }

    @Override
    public void showWaitlistPosition(int waitListPosition, String cancelNotes) {
        show(R.id.event_spots, getString(R.string.schedule_event_waitlist_position, waitListPosition));
    }

    @Override
    public void hideWaitingInfo() {
        findViewById(R.id.event_message).setVisibility(View.GONE);
    }

    @Override
    public void hideDescription() {
        findViewById(R.id.event_instructor_image).setVisibility(View.GONE);
    }

    @Override
    public void onEventBooked(BookingEvent eventType, ScheduleEvent event) {
        // RESULT_OK tells the opening screen the booking changed; the reload then redraws this
        // one.
        setResult(RESULT_OK);
        presenter.loadEvent();
    }

    @Override
    public void showBookButton() {
        TextView button = findViewById(R.id.event_book_button);
        show(R.id.event_book_button, getString(R.string.schedule_event_book));
        // The click action is replaced on each call, so the button does whatever the last of
        // showBookButton or showCancelButton set.
        button.setOnClickListener(v -> presenter.bookEvent());
    }

    @Override
    public void showCancelButton() {
        TextView button = findViewById(R.id.event_book_button);
        show(R.id.event_book_button, getString(R.string.schedule_event_cancel_booking));
        // Cancelling goes through the presenter's EVENT_CANCELLED action with a
        // JoinWithReasonFunction built on the same presenter.
        button.setOnClickListener(v -> presenter.runEventAction(BookingEvent.EVENT_CANCELLED, new JoinWithReasonFunction(presenter, null)));
    }

    /** A bookable class's booking note. */
    @Override
    public void showEventDetails(ScheduleEvent event) {
        // A null or empty note leaves the note field untouched.
        if (event.getBookingNote() != null && !event.getBookingNote().isEmpty()) show(R.id.event_booking_note, event.getBookingNote());
    }

    @Override
    public void onContentShown() {
        showContent();
    }

    @Override
    public void onDataLoaded() {
        // Only the progress goes; content appears through onContentShown.
        hideProgress();
    }
}
