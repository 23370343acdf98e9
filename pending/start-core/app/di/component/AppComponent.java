package app.di.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import javax.inject.Provider;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.ActivityMapper;
import app.analytics.AnalyticsTracker;
import app.cache.user.UserStore;
import app.cache.user.UserTable;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.common.image.loader.ThumbnailLoader;
import app.confirmation.format.ConfirmationDateFormatter;
import app.deeplink.Navigator;
import app.di.activity.ActivityHolder;
import app.di.activity.FragmentHolder;
import app.di.activity.FragmentLifecycleProvider;
import app.di.component2.AppGraph;
import app.diary.item.DiaryEventItemInteractor;
import app.goal.GoalRepository;
import app.habit.goals.HabitDefaults;
import app.habit.goals.HabitInteractor;
import app.habit.goals.data.HabitCursorMapper;
import app.habit.goals.data.HabitDataMapper;
import app.habit.goals.data.HabitRepository;
import app.image.upload.ImageUploader;
import app.inject.module.NetworkModule;
import app.inject.module.StorageModule;
import app.measure.quantity.ProfileMapper;
import app.network.NetworkDetector;
import app.profile.image.action.ProfileImageUploader;
import app.progress.model.PermissionRequester;
import app.sync.worker.SyncTaskScheduler;
import app.userprofile.UserProfileManager;
import dagger.internal.DoubleCheck;
import image.upload.ImageUploadApi;
import g.a.b.a.f.capture.PhotoCapture;
import ui.dialog.DialogFactory;

import p0.i.a.e.m.l.t0;

/**
 * The fragment's component: what a fragment's screen needs, built from its host activity, its own
 * lifecycle and the application's graph. The activity-bound objects are the ones the activity's
 * component (AccessComponentImpl) builds for the host activity.
 */
public final class AppComponent implements CoachComponent {
    public final FragmentHolder fragmentHolder;
    /** The same holder, read by screens for the host activity. */
    public final FragmentHolder activityModule;
    public final NetworkModule commonModule;

    /** The application's graph, under the names the screens read it by. */
    public final AppGraph applicationComponent;
    public final AppGraph coreComponent;
    public final AppGraph commonComponent;

    /** The host activity's component, which builds the activity-bound objects. */
    public final AccessComponentImpl activityComponent;

    /** The fragment's own lifecycle, which can end before its activity's. */
    public final Provider<Lifecycle> lifecycleProvider;
    public final Provider<ProfileImageUploader> userProfileImageInteractorProvider;

    @SuppressWarnings("unchecked")
    public AppComponent(FragmentHolder fragmentHolder, NetworkModule commonModule, AppGraph applicationComponent) {
        this.fragmentHolder = fragmentHolder;
        this.activityModule = fragmentHolder;
        this.commonModule = commonModule;
        this.applicationComponent = applicationComponent;
        this.coreComponent = applicationComponent;
        this.commonComponent = applicationComponent;
        this.activityComponent = new AccessComponentImpl(new ActivityHolder(fragmentHolder.activity), new StorageModule(), commonModule, applicationComponent);
        this.lifecycleProvider = DoubleCheck.provider(new FragmentLifecycleProvider(fragmentHolder));
        this.userProfileImageInteractorProvider = DoubleCheck.provider(this::createProfileImageUploader);
    }

    public final UserProfileManager userDetails() {
        return activityComponent.createConfigProvider();
    }

    public final UserProfileManager getUserDetails() {
        return userDetails();
    }

    public final UserProfileManager userProfileManager() {
        return userDetails();
    }

    public final UserProfileManager provideUserDetails() {
        return userDetails();
    }

    public final ClubFeatureFlags clubFeatures() {
        return activityComponent.createClubFeatures();
    }

    public final AnalyticsTracker analyticsInteractor() {
        return activityComponent.createPreferenceStore();
    }

    public final AnalyticsTracker analyticsTracker() {
        return analyticsInteractor();
    }

    public final AnalyticsTracker provideAnalyticsInteractor() {
        return analyticsInteractor();
    }

    public final Navigator navigator() {
        return activityComponent.createHttpClientProvider();
    }

    public final Navigator provideActivityNavigator() {
        return navigator();
    }

    public final Navigator provideNavigator() {
        return navigator();
    }

    public final ThumbnailLoader provideImageLoader() {
        return activityComponent.createFileStorage();
    }

    public final ThumbnailLoader thumbnailLoader() {
        return activityComponent.createFileStorage();
    }

    public final DialogFactory dialogFactory() {
        return activityComponent.createDialogFactory();
    }

    public final DialogFactory provideDialogFactory() {
        return dialogFactory();
    }

    public final NetworkDetector networkDetector() {
        return activityComponent.createNetworkDetector();
    }

    public final GoalRepository goalRetrieveInteractor() {
        return activityComponent.createGoalRepository();
    }

    public final ActivityMapper activityMapper() {
        return activityComponent.createActivityMapper();
    }

    /** Reads the user's stored activities. */
    public final ActivityDatabaseQuery activityRepository() {
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = activityMapper();
        return activityDatabaseQuery;
    }

    /** Writes the user's activities. */
    public final ActivityRepository activityDataMapper() {
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = activityMapper();
        return activityRepository;
    }

    public final ConfirmationDateFormatter confirmationTextFactory() {
        ConfirmationDateFormatter formatter = new ConfirmationDateFormatter();
        ResourceResolver resourceResolver = applicationComponent.getDatabaseSettings();
        t0.o(resourceResolver, "Cannot return null from a non-@Nullable component method");
        formatter.resourceRetriever = resourceResolver;
        return formatter;
    }

    public final DiaryEventItemInteractor diaryEventItemInteractor() {
        return activityComponent.createDiaryEventItemInteractor();
    }

    /** Schedules sync work on the application context. */
    public final SyncTaskScheduler syncWorkerManager() {
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        Context context = applicationComponent.getAppContext();
        t0.o(context, "Cannot return null from a non-@Nullable component method");
        scheduler.context = context;
        return scheduler;
    }

    public final SyncTaskScheduler provideSyncWorkerManager() {
        return syncWorkerManager();
    }

    public final SyncTaskScheduler getSyncWorkerManager() {
        return syncWorkerManager();
    }

    public final SyncTaskScheduler getSyncTaskScheduler() {
        return syncWorkerManager();
    }

    public final SyncTaskScheduler habitsRepository() {
        return syncWorkerManager();
    }

    public final HabitRepository habitRepository() {
        HabitRepository habitRepository = new HabitRepository();
        habitRepository.mapper = new HabitCursorMapper();
        habitRepository.userDetails = userDetails();
        return habitRepository;
    }

    public final HabitInteractor habitInteractor() {
        HabitInteractor habitInteractor = new HabitInteractor();
        habitInteractor.habitDataMapper = new HabitDataMapper();
        habitInteractor.habitRepository = habitRepository();
        HabitDefaults habitDefaults = new HabitDefaults();
        habitDefaults.userDetails = userDetails();
        habitInteractor.habitFactory = habitDefaults;
        return habitInteractor;
    }

    /** Uploads a new profile picture and stores the returned profile. */
    public final ProfileImageUploader createProfileImageUploader() {
        ProfileImageUploader uploader = new ProfileImageUploader();
        ImageUploader imageUploader = new ImageUploader();
        ImageUploadApi imageUploadApi = new ImageUploadApi();
        imageUploadApi.apiCallInterceptor = activityComponent.createApiCallInterceptor();
        imageUploader.requester = imageUploadApi;
        uploader.imageUploaderInteractor = imageUploader;
        uploader.syncWorkerManager = syncWorkerManager();
        UserStore userStore = new UserStore();
        ProfileMapper profileMapper = new ProfileMapper();
        profileMapper.userProfileManager = userDetails();
        userStore.profileStore = profileMapper;
        uploader.userRepository = userStore;
        uploader.userDataMapper = new UserTable();
        return uploader;
    }

    /** Takes or picks the profile picture, asking the host activity for the camera permission. */
    public final PhotoCapture provideProfilePicker() {
        PhotoCapture photoCapture = new PhotoCapture();
        photoCapture.activity = fragmentHolder.activity;
        photoCapture.context = fragmentHolder.activity;
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.activity = fragmentHolder.activity;
        photoCapture.helper = permissionRequester;
        return photoCapture;
    }
}
