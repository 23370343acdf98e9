/*
 * Builds feature objects from the app graph: ClubFeatureFlags, an AnalyticsTracker with its
 * goal-retrieval chain, and a HabitInteractor. Every collaborator that needs user details gets its
 * own UserProfileManager from createAppDependencies. The constructor wraps three activity-holder
 * providers in DoubleCheck. The factory methods create new objects on each call and share only the
 * graph.
 */
package app.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.analytics.AnalyticsTracker;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.db.clubgoal.SyncState;
import app.di.activity.ActivityContextProvider2;
import app.di.activity.ActivityHolder;
import app.di.activity.ActivityLifecycleProvider;
import app.di.activity.ActivityProvider;
import app.di.component2.AppGraph;
import app.goal.GoalRepository;
import app.habit.goals.HabitDefaults;
import app.habit.goals.HabitInteractor;
import app.habit.goals.data.HabitCursorMapper;
import app.habit.goals.data.HabitDataMapper;
import app.habit.goals.data.HabitRepository;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import club.tallevik.ClubGoalMapper;

import dagger.internal.Preconditions;

// Builds its objects by hand from the app graph and the activity holder.
public final class ConnectFragmentComponent implements CoachRouting {
    public final AppGraph appGraph;
    public javax.inject.Provider<Lifecycle> lifecycleProvider;
    public javax.inject.Provider<Activity> activityProvider;
    public javax.inject.Provider<FragmentActivity> fragmentActivityProvider;

    public ConnectFragmentComponent(ActivityHolder activityHolder, AppGraph appGraph) {
        this.appGraph = appGraph;
        // DoubleCheck makes each provider create its value on first use and hand back that same
        // instance afterwards, with thread-safe initialisation.
        lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityLifecycleProvider(activityHolder));
        activityProvider = dagger.internal.DoubleCheck.provider(new ActivityProvider(activityHolder));
        fragmentActivityProvider = dagger.internal.DoubleCheck.provider(new ActivityContextProvider2(activityHolder));
    }

    /**
     * Reads appGraph.context(), while createAppDependencies reads applicationContext(). Each call
     * also gets a new profile manager of its own.
     */
    public final ClubFeatureFlags createBarcodeSettings() {
        ClubFeatureFlags featureFlags = new ClubFeatureFlags();
        Context context = appGraph.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        featureFlags.context = context;
        featureFlags.userDetails = createAppDependencies();
        return featureFlags;
    }

    /**
     * There are three direct createAppDependencies calls and two createBarcodeSettings calls, each
     * of which makes one more. One tracker therefore holds five separate but identically wired
     * profile managers, and the tracker and the goal repository hold distinct feature-flag
     * objects.
     */
    public final AnalyticsTracker createScannerSettings() {
        Context context = appGraph.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = new AnalyticsTracker(context);
        tracker.userDetails = createAppDependencies();
        tracker.clubFeatures = createBarcodeSettings();
        GoalRepository goalRepository = new GoalRepository();
        ResourceResolver resourceResolver = appGraph.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        goalRepository.resourceRetriever = resourceResolver;
        SyncState syncState = new SyncState();
        ClubGoalMapper goalMapper = new ClubGoalMapper();
        goalMapper.userDetails = createAppDependencies();
        // The goal mapper sits inside SyncState, and SyncState becomes the repository's
        // clubGoalRepository, so the tracker reaches it through goalRetrieveInteractor.
        syncState.clubGoalMapper = goalMapper;
        syncState.userDetails = createAppDependencies();
        goalRepository.clubGoalRepository = syncState;
        goalRepository.clubFeatures = createBarcodeSettings();
        tracker.goalRetrieveInteractor = goalRepository;
        return tracker;
    }

    /**
     * The repository and the defaults each receive a separate profile manager. The data mapper and
     * the cursor mapper are created without dependencies.
     */
    public final HabitInteractor createScanner() {
        HabitInteractor interactor = new HabitInteractor();
        interactor.habitDataMapper = new HabitDataMapper();
        HabitRepository repository = new HabitRepository();
        repository.mapper = new HabitCursorMapper();
        repository.userDetails = createAppDependencies();
        interactor.habitRepository = repository;
        HabitDefaults defaults = new HabitDefaults();
        defaults.userDetails = createAppDependencies();
        interactor.habitFactory = defaults;
        return interactor;
    }

    /**
     * Returns a new manager on every call. A null context or resolver from the graph throws
     * NullPointerException at these checks rather than later on use.
     */
    public final UserProfileManager createAppDependencies() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appGraph.applicationContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver resourceResolver = appGraph.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceResolver;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }
}
