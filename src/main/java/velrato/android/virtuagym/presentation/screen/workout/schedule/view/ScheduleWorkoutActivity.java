/*
 * Turns a workout into a schedule. It reads the plan id, start date and user weights from its
 * launching intent, builds ScheduleWorkoutPresenter with its repositories and a BribeRioLoader
 * scheduler, and starts loading the workout by id. The start and end dates live in public fields
 * that the click listeners read and write, and each change ends in refreshStartDate, which keeps
 * the end from falling before the start. The presenter drives the view methods, and
 * showScheduleDate returns the result and closes the screen.
 */
package velrato.android.virtuagym.presentation.screen.workout.schedule.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.plan.list.BribeRioLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponentImpl;
import app.measure.quantity.ClampedMeasure;
import app.plan.schema.BribeRioLocalStore;
import app.schedule.workout.plan.GenerateScheduleClickListener;
import app.schedule.workout.plan.ShowStartDatePickerClickListener;
import app.training.level.TrainingLevel;
import app.ui.monthcalendar.MonthCalendarDialogFragment;
import app.units.Timestamp;
import app.workout.schedule.presenter.ElraLorLoadedAction;
import app.workout.schedule.presenter.ScheduleWorkoutPresenter;
import kotlin.Unit;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The screen that schedules a workout over a date range, opened by WorkoutDetailPresenter for result
 * (request 22) with extra_plan_definition_local_id, extra_workout_start_date and
 * extra_workout_user_weights. It hosts ScheduleWorkoutPresenter: the workout shown (ElraLorLoadedAction), the start date (its picker,
 * ShowStartDatePickerClickListener and StartDateSelectedListener), the end date, the weekdays
 * (workout_days_widget) and the generate button (GenerateScheduleClickListener), which stores the
 * workout's days on the chosen weekdays in the plan; the last scheduled date is handed back as the result.
 */
public class ScheduleWorkoutActivity extends AppCompatActivity implements ScheduleWorkoutPresenter.ScheduleWorkoutView {

    /**
     * Public so that the presenter's listener classes and the date listeners can reach it and the
     * dates below.
     */
    public ScheduleWorkoutPresenter presenter;
    public Timestamp startDate;
    public Timestamp endDate;
    /**
     * Created on first use by _$_findCachedViewById.
     */
    private HashMap<Integer, View> cachedViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_workout);

        // There are two scopes: the per-activity component supplies user details, analytics and
        // the planner, and the application graph supplies repositories and the data mapper.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        AppComponentImpl app = ViewUtils.getAppGraph();
        presenter = new ScheduleWorkoutPresenter();
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.userDetails = component.userDetails();
        presenter.workoutRepository = app.createElraLorRepositoryForUse();
        presenter.bribeRioRepository = app.createTrackerDispatcher();
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        BribeRioLoader scheduler = new BribeRioLoader();
        scheduler.activityFactory = component.createActivityPlanner();
        scheduler.activityDataMapper = app.createActivityDataMapper();
        // The scheduler reuses the presenter's workout repository rather than creating a second
        // one.
        scheduler.elraLorRepository = presenter.workoutRepository;
        scheduler.bribeRioDataMapper = new BribeRioLocalStore();
        presenter.scheduleWorkout = scheduler;
        // Loads the plan whose id getPlanId returns, on the schedulers that applySchedulers picks,
        // and passes it to ElraLorLoadedAction. The subscription is kept so that onDestroy can
        // clear it.
        presenter.subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(presenter.workoutRepository.getById(getPlanId())), new ElraLorLoadedAction(presenter)));

        // The range starts on the day the detail was opened for and runs four weeks by default.
        startDate = new Timestamp(getIntent().getLongExtra("extra_workout_start_date", System.currentTimeMillis()), TimeUnit.MILLISECONDS).getStartOfDay();
        // Adding 27 days to the start day gives an inclusive range of 28 days. For example, a
        // start on the 1st ends on the 28th.
        endDate = Timestamp.Companion.ofMillis(startDate.getMillis() + TimeUnit.DAYS.toMillis(27)).getStartOfDay();
        // Shows both dates at once, so the end date is checked against the start before it is
        // first shown.
        refreshStartDate();
        findViewById(R.id.schedule_workout_start_date).setOnClickListener(new ShowStartDatePickerClickListener(this));
        findViewById(R.id.schedule_workout_end_date).setOnClickListener(v -> ViewUtils.showDialog(
                MonthCalendarDialogFragment.Companion.newInstance(endDate, picked -> {
                    // The picked day replaces the end. If it is before the start, refreshStartDate
                    // moves it back to the start.
                    endDate = picked;
                    refreshStartDate();
                    // The callback is a Kotlin function type, so this Java lambda must return
                    // Unit.
                    return Unit.INSTANCE;
                }), v));
        findViewById(R.id.schedule_workout_generate).setOnClickListener(new GenerateScheduleClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions, including the plan load from onCreate, before the
        // activity is torn down.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    public View _$_findCachedViewById(int id) {
        // A null result from findViewById is stored too, but get then returns null, so that id is
        // looked up again on the next call.
        if (cachedViews == null) cachedViews = new HashMap<>();
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    /** The weights that the workout detail handed over (one schedule for each). */
    @SuppressWarnings("unchecked")
    public List<ClampedMeasure> getUserWeights() {
        // This returns null when the intent has no such extra. The cast is unchecked, so the
        // element type is not verified here.
        return (List<ClampedMeasure>) getIntent().getSerializableExtra("extra_workout_user_weights");
    }

    /** Shows the range; an end before the (new) start moves to the start. */
    public void refreshStartDate() {
        // If the end is before the start, for example an end on the 3rd with a start moved to the
        // 10th, the end becomes the 10th.
        if (endDate.isBefore(startDate)) endDate = startDate;
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        ((TextView) findViewById(R.id.schedule_workout_start_date)).setText(format.format(startDate.getDate()));
        ((TextView) findViewById(R.id.schedule_workout_end_date)).setText(format.format(endDate.getDate()));
    }

    @Override
    public long getPlanId() {
        // Without the extra, 0 is used as the plan id.
        return getIntent().getLongExtra("extra_plan_definition_local_id", 0L);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.schedule_workout_loader).setVisibility(View.VISIBLE);
        // The generate button stays disabled until hideLoading re-enables it.
        findViewById(R.id.schedule_workout_generate).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.schedule_workout_loader).setVisibility(View.GONE);
        findViewById(R.id.schedule_workout_generate).setEnabled(true);
    }

    /** The workout is scheduled: the detail gets the last scheduled day and the plan instance. */
    @Override
    public void showScheduleDate(Timestamp plannedFor, long bribeRioId) {
        Intent result = new Intent();
        // The date is sent as epoch milliseconds.
        result.putExtra("extra_selected_date", plannedFor.getMillis());
        result.putExtra("extra_plan_instance_local_id", bribeRioId);
        // The result is set before finish so that the caller receives it.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void showWorkoutCount(int workoutCount) {
        ((TextView) findViewById(R.id.schedule_workout_count)).setText(getString(R.string.schedule_workout_count, workoutCount));
    }

    @Override
    public void showName(String name) {
        setTitle(name);
    }

    @Override
    public void showDescription(String description) {
        ((TextView) findViewById(R.id.schedule_workout_description)).setText(description);
    }

    @Override
    public void showDuration(int duration) {
        ((TextView) findViewById(R.id.schedule_workout_duration)).setText(getString(R.string.schedule_workout_duration, duration));
    }

    @Override
    public void showImage(TrainingLevel level) {
        // The image is described by the training level's title text.
        findViewById(R.id.schedule_workout_image).setContentDescription(getString(level.getTitleResId()));
        findViewById(R.id.schedule_workout_image).setVisibility(View.VISIBLE);
    }

    @Override
    public void showPosition(int position) {
        ((TextView) findViewById(R.id.schedule_workout_position)).setText(getString(R.string.schedule_workout_position, position));
    }
}
