/*
 * Hosts the workout editor: onCreate creates WorkoutEditorPresenter and fills in all its
 * interactors. It subscribes the presenter to the editor's shared relays and zips the plan load
 * with the days-and-activities load into EditorInitializer. Every subscription goes into the
 * presenter's compositeSubscription, which onDestroy clears. The presenter drives the screen
 * through the view callbacks here, and four int fields store the picker positions it pushes in and
 * later reads back through the getters. Row checks feed the selection. Copy, move, delete and day
 * options run through dialogs that call presenter actions and then reload the plan.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import android.content.Intent;
import activity.editable.ActivityEditableData;
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import activity.diary.day.list.ActivityLinker;
import activity.diary.day.list.ActivityListBuilder;
import activity.diary.day.list.ActivityOrderInteractor;
import activity.plan.ActivityDurationCalculator;
import app.activity.origin.SelectionValidator;
import app.core.base.common.selection.SelectionList;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponentImpl;
import app.goal.Goal;
import app.plan.db.EquipmentTable;
import app.player.model.ItemLinker;
import app.workout.editor.WorkoutEditorSubjects;
import app.workout.editor.adapter.DayOption;
import app.workout.editor.adapter.DayOptionsClickListener;
import app.workout.editor.adapter.ImageAdapter;
import app.workout.editor.adapter.MultiTypeAdapter;
import app.workout.editor.adapter.NavigatorClickListener;
import app.workout.editor.adapter.WorkoutEditorView;
import app.workout.editor.adapter.WorkoutImageCallback;
import app.workout.editor.adapter.WorkoutItemAdapter;
import app.workout.editor.days.GroupedItem;
import app.progress.model.PermissionRequester;
import app.workout.editor.presenter.DayModelFunc;
import app.workout.editor.presenter.DaysChangedAction;
import app.workout.editor.presenter.ImageResizeCallback;
import app.workout.editor.presenter.RefreshAction;
import g.a.b.a.f.capture.PhotoCapture;
import kotlin.Unit;
import app.workout.editor.days.ImageSelectionManager;
import app.workout.editor.days.LinkedActivityCursorMapper;
import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.LinkedActivityRepository;
import app.workout.editor.days.WorkoutEditorDays;
import app.workout.editor.days.WorkoutEditorDaysLoader;
import app.workout.editor.days.WorkoutEditorImageItem;
import app.workout.editor.days.WorkoutEditorParams;
import app.workout.editor.days.WorkoutEditorPlanStore;
import app.workout.editor.presenter.DuplicateItemAction;
import app.workout.editor.presenter.EditorInitializer;
import app.workout.editor.presenter.ItemSelectedHandler;
import app.workout.editor.presenter.PlanNotesUpdater;
import app.workout.editor.presenter.PlanSaveAction;
import app.workout.editor.presenter.RemoveItemAction;
import app.workout.editor.presenter.WorkoutEditorPresenter;
import app.workout.history.selection.SelectionActionModeCallback;
import app.workout.history.selection.SelectionActionPresenter;
import kotlin.jvm.internal.Ref;
import rx.Single;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The workout editor, opened by Navigator.openWorkoutEditor for result (request 16) with its
 * construction parameters (extra_construction_parameters: WorkoutEditorParams) and whether the
 * workout is new (extra_is_new_workout). It hosts WorkoutEditorPresenter: the plan and its days are
 * loaded together (EditorInitializer), a day is added from the add-day cell, and the save button
 * writes the fields back (PlanSaveAction). Goal, difficulty, days per week and audience keep the
 * positions that the presenter sets.
 */
public class WorkoutEditorActivity extends AppCompatActivity implements WorkoutEditorView {

    /**
     * Key of the WorkoutEditorParams extra; onCreate reads its elraLorLocalId straight away, so
     * the extra has to be present.
     */
    public static final String EXTRA_CONSTRUCTION_PARAMETERS = "extra_construction_parameters";
    public static final String EXTRA_IS_NEW_WORKOUT = "extra_is_new_workout";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    private final WorkoutEditorPresenter presenter = new WorkoutEditorPresenter();
    /**
     * Adapter for the horizontal strip of days; setAdapterItems fills it, and onDayAdded scrolls
     * to its last cell.
     */
    private final MultiTypeAdapter dayAdapter = new MultiTypeAdapter();
    private WorkoutItemAdapter itemAdapter;
    private ImageAdapter imageAdapter;
    /**
     * These positions are set and read back in pairs: goalPosition is set by the goal spinner or
     * scrollToPosition and read by getItemCount; difficultyPosition is set by setPosition and read
     * by getSelectedCount; daysPerWeekPosition is set by setCount and read by getWorkoutId;
     * audiencePosition is set by setAudience and read by getAudiencePosition. Each starts at 0
     * until it is set.
     */
    private int goalPosition;
    private int difficultyPosition;
    private int daysPerWeekPosition;
    private int audiencePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_editor);

        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        AppComponentImpl app = ViewUtils.getAppGraph();
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        // The presenter's fields must all be assigned before the load at the end of onCreate,
        // because EditorInitializer hands the results to this presenter.
        presenter.constructionParameters = (WorkoutEditorParams) getIntent().getSerializableExtra(EXTRA_CONSTRUCTION_PARAMETERS);
        presenter.navigator = component.createNavigator();
        presenter.resourceRetriever = component.createResourceRetriever();
        presenter.analyticsInteractor = component.createAnalyticsTracker();
        presenter.goalInteractor = component.createGoalRepository();
        presenter.activityDataMapper = app.createActivityDataMapper();
        presenter.activityFactory = component.createActivityPlanner();
        // dayHelper is used again in onActivityResult to store an activity edited in the activity
        // editor.
        presenter.dayHelper = component.createActivityEditor();

        // The plan store shares the presenter's activity data mapper, and its activity repository
        // is also given to the linker below, so loads and link changes work on the same data.
        WorkoutEditorPlanStore model = new WorkoutEditorPlanStore();
        model.planRepository = app.createElraLorRepositoryForUse();
        model.elraLorDataMapper = app.createWorkoutModuleForUse();
        model.activityDataMapper = presenter.activityDataMapper;
        model.activityRepository = component.createResponseParser();
        model.activityDurationCalculator = new ActivityDurationCalculator();
        model.elraLorEquipmentRepository = new EquipmentTable();
        presenter.model = model;

        LinkedActivityRepository repository = new LinkedActivityRepository();
        repository.cursorMapper = new LinkedActivityCursorMapper();
        repository.cursorMapper.activityMapper = component.createActivityMapper();
        repository.cursorMapper.userDetails = component.userDetails();
        repository.cursorMapper.durationFormatter = component.createDurationFormatter();
        repository.cursorMapper.resourceRetriever = component.createResourceRetriever();
        // The loader reads each day's activities through the repository and groups linked ones
        // with ItemLinker; onCreate also uses it directly for the initial zipped load.
        WorkoutEditorDaysLoader loader = new WorkoutEditorDaysLoader();
        loader.repository = repository;
        loader.dorteNorListItemGrouper = new ItemLinker();
        presenter.retrieveInteractor = loader;
        presenter.daysInteractor = new WorkoutEditorDays();

        ImageSelectionManager images = new ImageSelectionManager();
        images.listener = presenter.resourceRetriever;
        presenter.workoutImagesInteractor = images;
        presenter.selector = new SelectionList<>();
        presenter.selectionLinkableValidator = new SelectionValidator();
        // The action-mode presenter wraps a callback bound to this activity, which drives the
        // copy, move, link and delete mode for selected rows.
        presenter.modifyModePresenter = new SelectionActionPresenter(new SelectionActionModeCallback(this));
        // The linker and its order interactor share one repository and one data mapper, so
        // reordering and linking see the same stored activities.
        ActivityLinker linker = new ActivityLinker();
        linker.activityRepository = model.activityRepository;
        linker.activityDataMapper = presenter.activityDataMapper;
        linker.orderInteractor = new ActivityOrderInteractor();
        linker.orderInteractor.activityRepository = linker.activityRepository;
        linker.orderInteractor.activityDataMapper = linker.activityDataMapper;
        presenter.linkInteractor = linker;

        RecyclerView days = findViewById(R.id.workout_editor_days);
        days.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        days.setAdapter(dayAdapter);
        ActivityListBuilder<LinkedActivityItem> rows = new ActivityListBuilder<>();
        rows.setClickListener(presenter::navigateTo);
        // A row's or a linked group's box selects it for the action mode (copy, move, link, delete).
        rows.setCheckListener(this::onItemChecked);
        // A tap inside a linked group navigates to that group's member at the tapped position;
        // checking a group goes through onItemChecked, the same as for single rows.
        itemAdapter = new WorkoutItemAdapter(rows, (group, position) -> presenter.navigateTo(group.dorteNor.get(position)), this::onItemChecked);
        RecyclerView list = findViewById(R.id.workout_editor_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(itemAdapter);
        imageAdapter = new ImageAdapter(new WorkoutImageCallback(this));
        RecyclerView imageList = findViewById(R.id.workout_editor_images);
        imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);
        // The add-activity and day-options buttons get listener classes bound to this activity
        // rather than direct presenter calls.
        findViewById(R.id.workout_editor_add_activity).setOnClickListener(new NavigatorClickListener(this));
        findViewById(R.id.workout_editor_day_options).setOnClickListener(new DayOptionsClickListener(this));
        findViewById(R.id.workout_editor_save).setOnClickListener(v -> save());

        // The add-day cell and the day cells report through the editor's subjects.
        presenter.compositeSubscription.add(WorkoutEditorSubjects.stateRelay.subscribe(new PlanNotesUpdater<>(presenter)));
        presenter.compositeSubscription.add(WorkoutEditorSubjects.dayRelay.subscribe(new ItemSelectedHandler<>(presenter)));

        // The same local id drives both the plan load and the days load.
        long elraLorLocalId = presenter.constructionParameters.elraLorLocalId;
        // The loader stays visible until the presenter reacts to the loaded data; Single.zip waits
        // for both loads, so EditorInitializer receives the plan and the days together.
        showLoading();
        presenter.compositeSubscription.add(ViewUtils.subscribeDisposable(ViewUtils.applySchedulers(Single.zip(
                model.loadPlan(elraLorLocalId), loader.loadDaysWithActivities(elraLorLocalId), new EditorInitializer(presenter)))));
    }

    @Override
    protected void onDestroy() {
        // Clearing before super unsubscribes the relays and any pending loads before the activity
        // goes away.
        presenter.compositeSubscription.clear();
        super.onDestroy();
    }

    public WorkoutEditorPresenter getPresenter() {
        return presenter;
    }

    /**
     * For a linked group, every member's selected flag is set first, so that the presenter's
     * getSelectedItems sees the group's activities. The group itself is then passed to selectItem
     * or deselectItem.
     */
    private void onItemChecked(GroupedItem item, boolean checked) {
        // A linked group's activities are selected with it (the presenter's getSelectedItems takes a group's selected ones).
        if (item instanceof app.workout.editor.days.SelectableDorteNor) {
            for (LinkedActivityItem member : ((app.workout.editor.days.SelectableDorteNor) item).dorteNor) member.setSelected(checked);
        }
        if (checked) {
            presenter.selectItem(item);
        } else {
            presenter.deselectItem(item);
        }
    }

    /** The activities that the selected rows show. */
    private static List<activity.plan.Activity> activitiesOf(List<LinkedActivityItem> items) {
        // Keeps the order of the selected rows; an empty selection gives an empty list.
        List<activity.plan.Activity> activities = new ArrayList<>();
        for (LinkedActivityItem item : items) {
            activities.add(item.activity);
        }
        return activities;
    }

    /** A list of the plan's days to pick from; the picked day's index is handed on. */
    private void pickDay(int title, List<String> dayNames, IntConsumer picked) {
        // dayNames only sets how many entries there are; each label is the numbered day string.
        // For example, three days give "day 1" to "day 3", and tapping the third passes index 2.
        String[] days = new String[dayNames.size()];
        for (int i = 0; i < days.length; i++) {
            days[i] = presenter.resourceRetriever.getFormattedNumber(R.string.workoutdetails_day, i + 1);
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(days, (dialog, which) -> picked.accept(which)).show();
    }

    private void save() {
        hideKeyboard();
        // The name is read after the keyboard is hidden and wrapped in an ObjectRef, the holder
        // PlanSaveAction takes.
        Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
        name.element = getName();
        new PlanSaveAction(presenter, name).invoke();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.workout_editor_loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.workout_editor_loader).setVisibility(View.GONE);
    }

    /** An error by its message's resource id. */
    @Override
    public void showErrorCode(int type) {
        // type is used as the string resource of the dialog's message; OK only dismisses it.
        new AlertDialog.Builder(this).setTitle(R.string.error).setMessage(type).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public int getWorkoutId() {
        // Returns the stored days-per-week position, which is whatever setCount last stored.
        return daysPerWeekPosition;
    }

    @Override
    public int getCurrentPage() {
        // The day currently selected in the days interactor.
        return presenter.daysInteractor.selectedDayIndex;
    }

    @Override
    public WorkoutEditorParams getWorkout() {
        return presenter.constructionParameters;
    }

    @Override
    public void showContent() {
        hideLoader();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public String getName() {
        return ((EditText) findViewById(R.id.workout_editor_name)).getText().toString();
    }

    @Override
    public void showNameError(String message) {
        ((EditText) findViewById(R.id.workout_editor_description)).setText(message);
    }

    @Override
    public void setName(String name) {
        ((EditText) findViewById(R.id.workout_editor_name)).setText(name);
    }

    @Override
    public String getDescription() {
        return ((EditText) findViewById(R.id.workout_editor_description)).getText().toString();
    }

    @Override
    public void showDescriptionError(String message) {
        ((EditText) findViewById(R.id.workout_editor_description)).setError(message);
    }

    @Override
    public void hideKeyboard() {
        ViewUtils.hideKeyboard(findViewById(R.id.workout_editor_name));
    }

    /** The goals to pick from (GoalsLoadedAction); the picked one's position is the goal the save stores (getItemCount). */
    @Override
    public void setSearchResults(List<Goal> results) {
        // The spinner's entries follow the order of results, so a selected position indexes the
        // same goal in that list.
        List<String> names = new ArrayList<>();
        for (Goal goal : results) {
            names.add(goal.getName());
        }
        android.widget.Spinner goals = findViewById(R.id.workout_editor_goal);
        goals.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        goals.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                goalPosition = position;
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        // The field is stored immediately, so getItemCount returns the new position even before
        // the spinner's listener fires.
        goalPosition = position;
        ((android.widget.Spinner) findViewById(R.id.workout_editor_goal)).setSelection(position);
    }

    @Override
    public void setAdapterItems(List<ListItem> items) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        dayAdapter.setItems(new ArrayList<>(items));
    }

    @Override
    public void updateItemRange(int start, int count) {
        itemAdapter.notifyItemRangeChanged(start, count);
    }

    @Override
    public void notifyDataSetChanged() {
        // Both the days strip and the activity list redraw; refreshList uses this path too.
        dayAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public int getSelectedCount() {
        // Returns the stored difficulty position that setPosition last set.
        return difficultyPosition;
    }

    @Override
    public void removeItemAt(int position) {
        itemAdapter.notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Returns the stored goal position that the spinner or scrollToPosition last set.
        return goalPosition;
    }

    /** Confirms deleting the selected activities (the presenter's deleteItems). */
    @Override
    public void showConfirmDialog() {
        // OK runs presenter.deleteItems on the current selection; cancel only closes the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.menu_delete)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.deleteItems())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.workout_editor_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public void showItemAt(int handledPosition) {
        ((RecyclerView) findViewById(R.id.workout_editor_list)).scrollToPosition(handledPosition);
    }

    @Override
    public void setCount(int count) {
        daysPerWeekPosition = count;
    }

    @Override
    public void showSaveButton() {
        findViewById(R.id.workout_editor_save).setVisibility(View.VISIBLE);
    }

    @Override
    public void setWorkoutImages(List<WorkoutEditorImageItem> value) {
        // A fresh list every time, because submitList ignores a list instance it already holds.
        imageAdapter.submitList(new ArrayList<>(value));
    }

    @Override
    public void setTitle(String activityName) {
        super.setTitle(activityName);
    }

    @Override
    public boolean hasChanges() {
        // Unsaved changes are tracked only through the plan's dirty flag, which onBackPressed
        // checks.
        return presenter.elraLor.dirty;
    }

    /** Leaving with unsaved changes: discarding them closes the editor. */
    @Override
    public void showDiscardDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.workout_editor_discard_changes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, back opens the discard dialog, whose OK finishes the screen;
        // otherwise back behaves normally.
        if (hasChanges()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    /** Picks a workout image from the gallery; the picked one is resized into the images (ImageResizeCallback). */
    @Override
    public void showImagePicker() {
        // The picker is stored as presenter.bitmapResizer, so onActivityResult can recognize its
        // request code and route the picked image back through it.
        PhotoCapture photoCapture = new PhotoCapture();
        photoCapture.activity = this;
        photoCapture.context = this;
        photoCapture.helper = new PermissionRequester();
        photoCapture.helper.activity = this;
        presenter.bitmapResizer = photoCapture;
        photoCapture.pickImage(presenter);
    }

    /** A picked image goes to the image list; the activity editor's edit (request 29, a tapped row's) is stored on its activity, and the plan reloads. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image requests are checked first; bitmapResizer stays null until the picker has been
        // opened once, and the null check covers that case.
        if (presenter.bitmapResizer != null && presenter.bitmapResizer.isImageRequest(requestCode)) {
            presenter.bitmapResizer.onActivityResult(requestCode, resultCode, data, new ImageResizeCallback(presenter));
        } else if (requestCode == 29 && resultCode == RESULT_OK && data != null) {
            ActivityEditableData edited = (ActivityEditableData) data.getSerializableExtra(ActivityEditorActivity.EXTRA_EDITABLE_DATA);
            presenter.compositeSubscription.add(ViewUtils.subscribe(ViewUtils.applySchedulers(presenter.dayHelper.updateExistingActivity(edited)), new RefreshAction(presenter)));
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadPlan();
    }

    @Override
    public void updateImages(List<? extends WorkoutEditorImageItem> value) {
        // Copies the list, widening it to the adapter's element type.
        setWorkoutImages(new ArrayList<>(value));
    }

    @Override
    public void setPosition(int position) {
        difficultyPosition = position;
    }

    @Override
    public void onSaveCompleted() {
        finish();
    }

    @Override
    public void setImageIndex(int selectedImageIndex) {
    }

    @Override
    public void addAdapterItems(List<ListItem> items) {
        // Copies the items, whereas setItems below hands the caller's list to the adapter as it
        // is.
        itemAdapter.setItems(new ArrayList<>(items));
    }

    @Override
    public void hideEmptyState() {
        findViewById(R.id.workout_editor_empty).setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        findViewById(R.id.workout_editor_list).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        findViewById(R.id.workout_editor_list).setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<ListItem> items) {
        itemAdapter.setItems(items);
    }

    @Override
    public void setDayTitle(String title) {
        ((TextView) findViewById(R.id.workout_editor_day_title)).setText(title);
    }

    @Override
    public void onDayAdded() {
        ((RecyclerView) findViewById(R.id.workout_editor_days)).scrollToPosition(dayAdapter.getItemCount() - 1);
    }

    @Override
    public void onPlanSaved() {
        android.widget.Toast.makeText(this, R.string.workout_editor_saved, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Copying the selected activities to another day (copyItems): the presenter's addActivities copies them there. */
    @Override
    public void showRenameDialog(List<String> dayNames) {
        // The selection is captured when the dialog opens, so the copy uses the rows that were
        // selected at that moment.
        List<LinkedActivityItem> items = presenter.getSelectedItems();
        pickDay(R.string.menu_copy, dayNames, day -> presenter.compositeSubscription.add(ViewUtils.subscribe(
                presenter.addActivities(activitiesOf(items), day), new RefreshAction(presenter))));
    }

    /** Moving the selected activities to another day (moveItems): copied there, then deleted here (DayModelFunc). */
    @Override
    public void showDaysDialog(List<String> dayNames) {
        List<LinkedActivityItem> items = presenter.getSelectedItems();
        // The selected activities are first copied to the picked day. DayModelFunc then continues
        // with the same captured items, DaysChangedAction handles the result, and the plan
        // reloads.
        pickDay(R.string.menu_move, dayNames, day -> presenter.compositeSubscription.add(ViewUtils.subscribe(
                presenter.addActivities(activitiesOf(items), day).flatMap(new DayModelFunc<>(presenter, items)),
                moved -> {
                    new DaysChangedAction(presenter).invoke(moved);
                    presenter.loadPlan();
                    return Unit.INSTANCE;
                })));
    }

    @Override
    public void showEditOptions(List<DayOption> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            // The labels come from each option's string resource, in the same order as options, so
            // the tapped index maps back to the option.
            names[i] = getString(options.get(i).nameResId);
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            // DUPLICATE_DAY duplicates the currently selected day; any other option runs
            // RemoveItemAction. Both are invoked with 0.
            if (options.get(which) == DayOption.DUPLICATE_DAY) {
                new DuplicateItemAction(presenter, presenter.daysInteractor.selectedDayIndex).invoke(0);
            } else {
                new RemoveItemAction(presenter).invoke(0);
            }
        }).show();
    }

    @Override
    public void setAudience(int position) {
        // Stored only so that getAudiencePosition can return it to the presenter.
        audiencePosition = position;
    }

    @Override
    public int getAudiencePosition() {
        return audiencePosition;
    }
}
