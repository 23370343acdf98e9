/*
 * Builds the workout detail screen's object graph by hand and then hands control to
 * WorkoutDetailPresenter, which calls back into the view methods here. onCreate wires mappers, a
 * list builder, a scheduler, a counter and a copier around one shared plan repository. It then
 * attaches the list and the buttons, and only then calls loadWorkoutDetail, because that load
 * needs the presenter's fields already set. The view methods mostly switch views between VISIBLE
 * and GONE or pass items to the adapter that onCreate created. The plan id and start date are read
 * again from the launching intent on every call.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.diary.day.list.ActivityListBuilder;
import app.activity.plan.list.ActivityCursorMapper;
import app.activity.plan.list.BribeRioDataModel;
import app.activity.plan.list.BribeRioLoader;
import app.plan.schema.BribeRioLocalStore;
import app.workout.detail.view.handlers.WorkoutDelegateAdapter;
import app.workout.detail.view.handlers.WorkoutDetailClickHandler;
import app.activity.plan.list.ColumnKeyBuilder;
import app.activity.plan.list.HeaderItemMapper;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponentImpl;
import app.player.model.ItemLinker;
import app.units.Timestamp;
import app.workout.detail.CopyWorkoutHandler;
import app.workout.detail.WorkoutDetailPresenter;
import app.measure.quantity.ClampedMeasure;
import app.ui.coachselect.listeners.ElriTecSelectActivity;
import app.workout.relays.ElraLorCounter;
import app.activity.plan.list.BribeRioCreator;
import app.activity.visibility.ElraLorCopier;
import app.activity.visibility.ElraLorDependencies;
import velrato.android.virtuagym.pro.pft.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The detail screen of one workout (plan definition), opened by Navigator.openWorkoutDetail for result
 * (request 22) with the plan's local id (extra_plan_definition_local_id) and the day it is opened for
 * (extra_selected_date, start of day in millis). It hosts WorkoutDetailPresenter: the list
 * (WorkoutDelegateAdapter) shows the header (level, duration, calories, details and muscles pages),
 * the plan's days and their activities; an activity opens its detail read-only; the add button adds the workout to the plan (WorkoutDetailClickHandler).
 */
public class WorkoutDetailActivity extends AppCompatActivity implements WorkoutDetailPresenter.WorkoutDetailView {

    /**
     * Key of the long extra that getElraLorId reads; if the extra is missing, the id is 0.
     */
    public static final String EXTRA_PLAN_DEFINITION_LOCAL_ID = "extra_plan_definition_local_id";
    /**
     * Key of the milliseconds extra that getStartDate reads; if the extra is missing, the start
     * date is 0 ms.
     */
    public static final String EXTRA_SELECTED_DATE = "extra_selected_date";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    public final WorkoutDetailPresenter presenter = new WorkoutDetailPresenter();
    /** The header, the days, their activities and their linked groups (a row tapped in a group opens that activity). */
    private WorkoutDelegateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);

        // One activity component supplies most collaborators, while the app graph supplies the
        // plan repository and the activity data mapper.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        AppComponentImpl app = ViewUtils.getAppGraph();
        // The mapper's fields are reused below: the header mapper takes its resourceRetriever and
        // durationFormatter, and the presenter takes its userDetails.
        ActivityCursorMapper cursorMapper = new ActivityCursorMapper();
        cursorMapper.activityCalorieCalculator = component.createMeasurementSource();
        cursorMapper.activityMapper = component.createActivityMapper();
        cursorMapper.userDetails = component.userDetails();
        cursorMapper.durationFormatter = component.createDurationFormatter();
        cursorMapper.resourceRetriever = component.createResourceRetriever();
        ColumnKeyBuilder columnKeyBuilder = new ColumnKeyBuilder();
        columnKeyBuilder.activityItemMapper = cursorMapper;
        HeaderItemMapper headerItemMapper = new HeaderItemMapper();
        headerItemMapper.resourceRetriever = cursorMapper.resourceRetriever;
        headerItemMapper.durationFormatter = cursorMapper.durationFormatter;
        // The qualified name is needed because the simple name ActivityListBuilder is already
        // imported for the diary row builder used further down.
        app.activity.plan.list.ActivityListBuilder listBuilder = new app.activity.plan.list.ActivityListBuilder();
        // This single repository instance is also given to the presenter, the scheduler, the
        // counter and the copier's dependencies, so all of them work on the same plans.
        listBuilder.planSource = app.createElraLorRepositoryForUse();
        listBuilder.goalProvider = component.createGoalRepository();
        listBuilder.headerItemMapper = headerItemMapper;
        listBuilder.columnKeyBuilder = columnKeyBuilder;
        listBuilder.dorteNorListItemGrouper = new ItemLinker();

        // Every presenter field has to be assigned before loadWorkoutDetail runs at the end of
        // onCreate.
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.retrieveInteractor = listBuilder;
        presenter.elraLorRepository = listBuilder.planSource;
        presenter.navigator = component.createNavigator();
        presenter.userDetails = cursorMapper.userDetails;
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        BribeRioLoader scheduler = new BribeRioLoader();
        scheduler.activityFactory = component.createActivityPlanner();
        scheduler.activityDataMapper = app.createActivityDataMapper();
        scheduler.elraLorRepository = listBuilder.planSource;
        scheduler.bribeRioDataMapper = new BribeRioLocalStore();
        presenter.scheduleWorkout = scheduler;
        ElraLorCounter counter = new ElraLorCounter();
        counter.elraLorRepository = listBuilder.planSource;
        presenter.planItemCreator = counter;
        ElraLorDependencies plans = new ElraLorDependencies();
        plans.dataStore = listBuilder.planSource;
        // The copier reuses the scheduler's activity factory and data mapper, so scheduled and
        // copied activities are built the same way.
        BribeRioCreator copier = new BribeRioCreator();
        copier.elraLorCopier = new ElraLorCopier(plans);
        copier.activityRepository = app.createAnalyticsTracker();
        copier.bribeRioMapper = scheduler.activityFactory;
        copier.activityDataMapper = scheduler.activityDataMapper;
        presenter.activityItemInteractor = copier;

        ActivityListBuilder<BribeRioDataModel> rows = new ActivityListBuilder<>();
        rows.setClickListener(presenter::showReadOnlyWorkout);
        // A tap inside a linked group is resolved to that group's member at the tapped position,
        // then opened read-only like a plain row.
        adapter = new WorkoutDelegateAdapter(rows, (group, position) -> presenter.showReadOnlyWorkout(group.dorteNor.get(position)));
        RecyclerView list = findViewById(R.id.workout_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Adds the workout to the plan from the day the detail is opened for.
        WorkoutDetailClickHandler addToPlan = new WorkoutDetailClickHandler(this);
        findViewById(R.id.workout_detail_add).setOnClickListener(addToPlan::invoke);
        // Copies the workout into the user's own plans; the count of those decides for the unpaid user (CopyWorkoutHandler).
        findViewById(R.id.workout_detail_copy).setOnClickListener(v -> presenter.subscriptions.add(
                ViewUtils.subscribe(presenter.planItemCreator.countPlanDefinitions(), new CopyWorkoutHandler(presenter))));

        // The first load starts only after the list, the adapter and every listener exist, so
        // results always have somewhere to go.
        presenter.loadWorkoutDetail();
    }

    public WorkoutDetailPresenter getPresenter() {
        return presenter;
    }

    /** The client picker (request 14, opened by the add without a selected client) gives the picked clients' weights. */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from request 14 is handled; the serialized extra is cast to a
        // list of ClampedMeasure and passed to onWeightEntered.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            presenter.onWeightEntered.invoke((List<ClampedMeasure>) data.getSerializableExtra(ElriTecSelectActivity.EXTRA_SELECTED_CLIENTS));
        }
    }

    @Override
    public long getElraLorId() {
        return getIntent().getLongExtra(EXTRA_PLAN_DEFINITION_LOCAL_ID, 0L);
    }

    @Override
    public Timestamp getStartDate() {
        return new Timestamp(getIntent().getLongExtra(EXTRA_SELECTED_DATE, 0L), TimeUnit.MILLISECONDS);
    }

    @Override
    public void showWorkouts(List<? extends ListItem> planItems) {
        // The cast is unchecked and only narrows the declared element type that the adapter
        // expects; the list itself is passed through unchanged.
        adapter.setItems((List<ListItem>) planItems);
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.workout_detail_title)).setText(title);
    }

    @Override
    public void setSubtitle(String title) {
        ((TextView) findViewById(R.id.workout_detail_subtitle)).setText(title);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.workout_detail_loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // showProgress and showLoading show the same loader view, and showContent simply hides it
        // again.
        showLoading();
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.workout_detail_loader).setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        hideLoading();
    }

    @Override
    public void showCustomLabel() {
        findViewById(R.id.workout_detail_custom_label).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCustomLabel() {
        findViewById(R.id.workout_detail_custom_label).setVisibility(View.GONE);
    }

    @Override
    public void showReadOnlyBanner() {
        findViewById(R.id.workout_detail_read_only).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReadOnlyBanner() {
        findViewById(R.id.workout_detail_read_only).setVisibility(View.GONE);
    }

    @Override
    public void refresh() {
        presenter.loadWorkoutDetail();
    }

    /** For how many the workout was just added. */
    @Override
    public void updateWorkoutCount(int workoutCount) {
        TextView count = findViewById(R.id.workout_detail_count);
        // The count both selects the plural form and fills the placeholder; for example, 3 uses
        // the "other" form with 3 inserted.
        count.setText(getResources().getQuantityString(R.plurals.workout_detail_added_count, workoutCount, workoutCount));
        count.setVisibility(View.VISIBLE);
    }

    /** The edit button: it opens the workout editor on this workout. */
    @Override
    public void showEditable() {
        View edit = findViewById(R.id.workout_detail_edit);
        edit.setVisibility(View.VISIBLE);
        // The listener reads presenter.result only when tapped, so the workout's difficulty and
        // goal come from the most recent load. The trailing false is passed unchanged to
        // openWorkoutEditor.
        edit.setOnClickListener(v -> presenter.navigator.openWorkoutEditor(getElraLorId(), getStartDate(),
                presenter.result.elraLor.difficulty, presenter.result.elraLor.goal, false));
    }

    @Override
    public void hideEditable() {
        findViewById(R.id.workout_detail_edit).setVisibility(View.GONE);
    }

    @Override
    public void showWorkoutWarning() {
        findViewById(R.id.workout_detail_warning).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void scrollToItem(long itemId) {
        // Scans every adapter position for the id. Each match scrolls, so with duplicate ids the
        // last match wins, and with no match nothing moves.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (adapter.getItemId(position) == itemId) {
                ((RecyclerView) findViewById(R.id.workout_detail_list)).scrollToPosition(position);
            }
        }
    }

    @Override
    public void hideUpsell() {
        findViewById(R.id.workout_detail_upsell).setVisibility(View.GONE);
    }

    /** The become-pro banner: its tap offers pro (the pro-workouts message), whose button opens the pro screen. */
    @Override
    public void showUpsell() {
        View upsell = findViewById(R.id.workout_detail_upsell);
        upsell.setVisibility(View.VISIBLE);
        upsell.setOnClickListener(v -> showBecomePro(app.ui.becomepro.BecomeProHelper.BecomeProMessageType.WORKOUT_VIEW));
    }

    /** The unpaid user with an own workout already, or a pro-only workout: the become-pro offer, whose button opens the pro screen. */
    @Override
    public void showUpgradeRequired() {
        showBecomePro(app.ui.becomepro.BecomeProHelper.BecomeProMessageType.WORKOUT_CREATE);
    }

    /** The become-pro offer with the given message; its button opens the pro screen. */
    private void showBecomePro(app.ui.becomepro.BecomeProHelper.BecomeProMessageType type) {
        // A new activity component is created for each offer; tapping its button passes the
        // message type's translation to the navigator's onResult.
        ComponentFactory.<AccessComponentImpl>createActivityComponent(this).createBecomeProHelper()
                .showBecomePro(type, messageType -> presenter.navigator.onResult(messageType.getTranslation()));
    }

    @Override
    public void showMessage(int message) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
    }

    @Override
    public Timestamp getNavigationOrigin() {
        // The navigation origin is the same as the day the screen was opened for.
        return getStartDate();
    }
}
