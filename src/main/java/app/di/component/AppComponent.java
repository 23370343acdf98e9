/*
 * Builds, for one fragment, the objects its screens need, and injects them field by field into
 * specific fragments. It draws on three sources: the fragment's holder (its activity and its
 * lifecycle), an AccessComponentImpl that the constructor creates for the host activity, and the
 * application graph. Most accessors either delegate to that activity component or build a new
 * object on every call. Only the lifecycle and the profile-image uploader providers are memoized
 * with DoubleCheck. Many accessors are aliases that forward to one base method, so changing the
 * base method changes every screen that reads it under another name.
 */
package app.di.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import app.account.data.ServiceLocator;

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

import dagger.internal.Preconditions;

/**
 * The fragment's component: what a fragment's screen needs, built from its host activity, its own
 * lifecycle and the application's graph. The activity-bound objects are the ones the activity's
 * component (AccessComponentImpl) builds for the host activity.
 */
public final class AppComponent implements CoachComponent {
    /**
     * The source of the host activity. Photo capture, the contacts helper and the tile factory use
     * that activity as their Context, and the lifecycle provider is built from this holder.
     */
    public final FragmentHolder fragmentHolder;
    /** The same holder, read by screens for the host activity. */
    public final FragmentHolder activityModule;
    /**
     * Read only when the activity component is built in the constructor; no other method here uses
     * it.
     */
    public final NetworkModule commonModule;

    /** The application's graph, under the names the screens read it by. */
    public final AppGraph applicationComponent;
    /**
     * All three graph fields are set from the same constructor argument, so they always refer to
     * one graph.
     */
    public final AppGraph coreComponent;
    public final AppGraph commonComponent;

    /** The host activity's component, which builds the activity-bound objects. */
    public final AccessComponentImpl activityComponent;

    /** The fragment's own lifecycle, which can end before its activity's. */
    public final Provider<Lifecycle> lifecycleProvider;
    /**
     * Memoized by DoubleCheck, so every get() on it returns the first uploader built.
     * createProfileImageUploader called directly still builds a new one each time.
     */
    public final Provider<ProfileImageUploader> userProfileImageInteractorProvider;

    @SuppressWarnings("unchecked")
    public AppComponent(FragmentHolder fragmentHolder, NetworkModule commonModule, AppGraph applicationComponent) {
        // Every field is final and is assigned once here. The holder and graph aliases are plain
        // copies of the constructor's arguments.
        this.fragmentHolder = fragmentHolder;
        this.activityModule = fragmentHolder;
        this.commonModule = commonModule;
        this.applicationComponent = applicationComponent;
        this.coreComponent = applicationComponent;
        this.commonComponent = applicationComponent;
        // Each fragment component builds its own activity component. It gets the fragment's
        // activity wrapped in an ActivityHolder, a new StorageModule, the shared module and the
        // graph. This must be assigned before any accessor runs, because most accessors delegate
        // to it.
        this.activityComponent = new AccessComponentImpl(new ActivityHolder(fragmentHolder.activity), new StorageModule(), commonModule, applicationComponent);
        // DoubleCheck.provider caches the first get() result, so every presenter below that is
        // given lifecycleProvider.get() receives the same Lifecycle instance.
        this.lifecycleProvider = DoubleCheck.provider(new FragmentLifecycleProvider(fragmentHolder));
        // Lazy: createProfileImageUploader runs on the first get(), after the constructor has
        // finished. By then activityComponent, which the uploader's interceptor comes from, is
        // already set.
        this.userProfileImageInteractorProvider = DoubleCheck.provider(this::createProfileImageUploader);
    }

    /** Writes the user's metric values (the onboarding's weight step), as the host activity's component makes it. */
    public final app.cache.metric.MetricStore metricStore() {
        // Only delegates. Whether repeated calls share an object depends on the activity
        // component's method.
        return activityComponent.createSyveVioDataMapper();
    }

    /** Makes the user's metric values (the onboarding's weight step), as the host activity's component makes it. */
    public final app.syvevio.SyveVioFactory syveVioFactory() {
        return activityComponent.createSyveVioFactory();
    }

    /** Whether Google Fit sync is on for the user (the onboarding's Google Fit step), as the host activity's component makes it. */
    public final app.fit.GoogleFitSettings googleFitSettings() {
        return activityComponent.createGoogleFit();
    }

    /** The Google Fit client on the application's context (the onboarding's Google Fit step). */
    public final app.fit.signin.GoogleFitClient googleFitClient() {
        app.fit.signin.GoogleFitClient googleFitClient = new app.fit.signin.GoogleFitClient();
        // A new client per call. Its context comes from the graph's getContext rather than from
        // fragmentHolder.activity, and it is assigned as returned, without a null check.
        googleFitClient.applicationContext = applicationComponent.getContext();
        return googleFitClient;
    }

    /** Asks for the fitness permissions (the onboarding's Google Fit step), as the host activity's component makes it. */
    public final PermissionRequester fitnessPermissions() {
        // The same source the client list presenter's permissionRequester uses.
        // provideProfilePicker builds its own requester instead.
        return activityComponent.createNetworkStatusProvider();
    }

    /**
     * The base accessor for user details. The three names below and every habit, tile, client and
     * activity object here call this method.
     */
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

    /**
     * The base accessor for analytics; analyticsTracker and provideAnalyticsInteractor forward to
     * it.
     */
    public final AnalyticsTracker analyticsInteractor() {
        return activityComponent.createPreferenceStore();
    }

    public final AnalyticsTracker analyticsTracker() {
        return analyticsInteractor();
    }

    public final AnalyticsTracker provideAnalyticsInteractor() {
        return analyticsInteractor();
    }

    /**
     * The base accessor for navigation; the two provide names forward here, and so do most
     * presenters.
     */
    public final Navigator navigator() {
        return activityComponent.createHttpClientProvider();
    }

    public final Navigator provideActivityNavigator() {
        return navigator();
    }

    public final Navigator provideNavigator() {
        return navigator();
    }

    /**
     * This and thumbnailLoader each call createFileStorage themselves rather than forwarding to
     * each other, so a change to one must be made in both.
     */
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

    /**
     * Base for getNetworkDetector below.
     */
    public final NetworkDetector networkDetector() {
        return activityComponent.createNetworkDetector();
    }

    /** The same, under the names the leaderboard tab (ChallengeRankingFragment) reads them by. */
    public final NetworkDetector getNetworkDetector() {
        return networkDetector();
    }

    /**
     * Hands out the memoized provider itself; callers that call get() receive the cached fragment
     * Lifecycle.
     */
    public final Provider<Lifecycle> getLifecycle() {
        return lifecycleProvider;
    }

    /** The API client the challenge screens call (as ChallengeDetailActivity's join requester). */
    public final ServiceLocator getActiveChallengeDataSource() {
        // Goes through the activity component's window component on every call, then takes its
        // coach repository bundle.
        return activityComponent.createWindowComponent().provideCoachRepositoryBundle();
    }

    public final GoalRepository goalRetrieveInteractor() {
        return activityComponent.createGoalRepository();
    }

    public final ActivityMapper activityMapper() {
        return activityComponent.createActivityMapper();
    }

    /** Reads the user's stored activities. */
    public final ActivityDatabaseQuery activityRepository() {
        // A new reader per call. Its mapper comes from activityMapper(), the same source the
        // writer below uses, so reads and writes map through one kind of mapper.
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = activityMapper();
        return activityDatabaseQuery;
    }

    /** Writes the user's activities. */
    public final ActivityRepository activityDataMapper() {
        // A new writer per call, with a mapper taken from activityMapper() like the reader above.
        ActivityRepository activityRepository = new ActivityRepository();
        activityRepository.activityMapper = activityMapper();
        return activityRepository;
    }

    public final ConfirmationDateFormatter confirmationTextFactory() {
        ConfirmationDateFormatter formatter = new ConfirmationDateFormatter();
        // checkNotNull throws NullPointerException with this message if the graph returns null,
        // instead of handing out a formatter without a resolver.
        ResourceResolver resourceResolver = applicationComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        formatter.resourceRetriever = resourceResolver;
        return formatter;
    }

    public final DiaryEventItemInteractor diaryEventItemInteractor() {
        return activityComponent.createDiaryEventItemInteractor();
    }

    /** Schedules sync work on the application context. */
    public final SyncTaskScheduler syncWorkerManager() {
        // A new scheduler per call, bound to the graph's app context, which is checked for null.
        // Holding the app context rather than the activity context lets scheduled work outlive the
        // fragment.
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        Context context = applicationComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        scheduler.context = context;
        return scheduler;
    }

    /**
     * The names below, habitsRepository included, all forward to syncWorkerManager and return a
     * new scheduler.
     */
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
        // A new repository per call, with a new cursor mapper and the current user details.
        HabitRepository habitRepository = new HabitRepository();
        habitRepository.mapper = new HabitCursorMapper();
        habitRepository.userDetails = userDetails();
        return habitRepository;
    }

    public final HabitInteractor habitInteractor() {
        // The interactor's repository and its HabitDefaults each call userDetails() separately.
        // Two separate calls here mean userDetails() runs twice for one interactor.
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
        // Builds the upload chain: an ImageUploadApi carrying the activity's interceptor, wrapped
        // in an ImageUploader. Alongside it the uploader receives a scheduler, a UserStore whose
        // ProfileMapper gets user details, and a UserTable. Each call assembles a new chain.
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
        // The host activity fills both the activity and the context fields. A new
        // PermissionRequester bound to that activity asks for the camera permission, separate from
        // fitnessPermissions.
        PhotoCapture photoCapture = new PhotoCapture();
        photoCapture.activity = fragmentHolder.activity;
        photoCapture.context = fragmentHolder.activity;
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.activity = fragmentHolder.activity;
        photoCapture.helper = permissionRequester;
        return photoCapture;
    }

    /** The social updates feed (rentator) of the user and the groups: requests, parses, maps. */
    /** The same, under the name the challenge's activity tab (ChallengeActivityFragment) reads it by. */
    public final velrato.android.common.domain.update.feed.UpdateFeedRepository getSocialUpdatesFeedDataSource() {
        // Forwards, so this screen gets a new repository on each call, exactly as
        // updateFeedRepository builds it.
        return updateFeedRepository();
    }

    public final velrato.android.common.domain.update.feed.UpdateFeedRepository updateFeedRepository() {
        // A new repository per call. Requests go through the activity's interceptor; it has two
        // API sources and three mappers for updates, responses and users.
        velrato.android.common.domain.update.feed.UpdateFeedRepository repository = new velrato.android.common.domain.update.feed.UpdateFeedRepository();
        repository.apiCallInterceptor = activityComponent.createApiCallInterceptor();
        repository.remoteSource = new app.social.update.RentaTorApi();
        repository.localSource = new app.social.update.RentaTorDetailApi();
        repository.updateMapper = new app.social.stream.RentaTorMapper();
        repository.feedMapper = new app.user.compact.response.UserCompactResponseParser();
        repository.feedEntityMapper = new user.compact.CompactUserMapper();
        return repository;
    }

    /** The club home banner's presenter: opens the banner's target and tracks it. */
    public final app.club.home.presenter.HomePresenter clubPresenter() {
        // Uses the memoized lifecycle, so the presenter is tied to the fragment rather than to the
        // activity.
        app.club.home.presenter.HomePresenter presenter = new app.club.home.presenter.HomePresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.navigator = navigator();
        presenter.analyticsInteractor = analyticsInteractor();
        return presenter;
    }

    /** The coach's clients (elritec) from the database. */
    public final coach.clients.model.ClientListModel clientListModel() {
        // The repository comes from provideElriTecRepository, which provideNoteDataSource and
        // elriTecUnsubscribeInteractor also use. Each call gets a new SelectedElriTecStore with
        // its own ElriTecMapper.
        coach.clients.model.ClientListModel model = new coach.clients.model.ClientListModel();
        model.repository = activityComponent.provideElriTecRepository();
        model.userDetails = userDetails();
        app.coach.data.SelectedElriTecStore selectedElriTecStore = new app.coach.data.SelectedElriTecStore();
        selectedElriTecStore.elriTecRepository = new app.elritec.mapper.ElriTecMapper();
        model.dataMapper = selectedElriTecStore;
        return model;
    }

    public void inject(app.addclient.basicinfo.AddClientBasicInfoFragment fragment) {
        // The presenter is built inline and receives only the club features.
        coach.client.advancedinfo.ClientAdvancedInfoPresenter presenter = new coach.client.advancedinfo.ClientAdvancedInfoPresenter();
        presenter.clubFeatures = clubFeatures();
        fragment.presenter = presenter;
        fragment.dialogFactory = dialogFactory();
        // The accent color comes straight from the graph's getAppSettings, which is not
        // null-checked here.
        fragment.accentColor = applicationComponent.getAppSettings();
    }

    public void inject(app.coach.clients.view.listeners.ElriTecListFragment fragment) {
        // The client list presenter gets the largest set of collaborators here. Its
        // permissionRequester comes from the same factory as fitnessPermissions.
        app.coach.clients.presenter.actions.ClientListPresenter presenter = new app.coach.clients.presenter.actions.ClientListPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.analyticsInteractor = analyticsInteractor();
        presenter.model = clientListModel();
        presenter.clubFeatures = clubFeatures();
        presenter.syncWorkerManager = syncWorkerManager();
        presenter.userDetails = userDetails();
        presenter.coachMembershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        presenter.memberPermissionsRepository = activityComponent.createMemberPermissionsRepository();
        presenter.permissionRequester = activityComponent.createNetworkStatusProvider();
        // Uses the host activity for both context and ContentResolver. fragmentHolder.activity
        // must be non-null here, or getContentResolver throws NullPointerException.
        app.contacts.ContactsHelper contactsHelper = new app.contacts.ContactsHelper();
        contactsHelper.context = fragmentHolder.activity;
        contactsHelper.contentResolver = fragmentHolder.activity.getContentResolver();
        presenter.contactsInteractor = contactsHelper;
        presenter.navigator = navigator();
        presenter.elriTecUnsubscribeInteractor = elriTecUnsubscribeInteractor();
        fragment.presenter = presenter;
        fragment.dialogFactory = dialogFactory();
        // The upgrade dialog is created at injection time and held by the fragment. Its
        // CoachMembershipInteractor is a separate instance from the presenter's one above.
        app.ui.upgrade.UpgradeDialogFragment upgradeDialog = new app.ui.upgrade.UpgradeDialogFragment();
        upgradeDialog.navigator = navigator();
        upgradeDialog.accentColor = applicationComponent.getAppSettings();
        upgradeDialog.coachMembershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        fragment.dialogUpgradeMembership = upgradeDialog;
        fragment.accent = applicationComponent.getAppSettings();
    }

    /** The activity player's page: its presenter (the activity, its definition, history and equipment) and the page's helpers. */
    public void inject(app.activity.player.listeners.ActivityPlayerPageFragment fragment) {
        // The detail interactor combines activity data, definitions, instructions, equipment
        // parsing and planning.
        activity.player.presenter.coroutine.ActivityDetailPresenter presenter = new activity.player.presenter.coroutine.ActivityDetailPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        app.activity.detail.field.ActivityDetailInteractor interactor = new app.activity.detail.field.ActivityDetailInteractor();
        // createResponseParser is also called for the history interactor below, once for each use.
        interactor.activityRepository = activityComponent.createResponseParser();
        interactor.definitionRepository = activityComponent.createActivityDefinitionQuery();
        // Instructions are read through a SessionQuery with a description cursor mapper, built
        // fresh for this page.
        app.activity.db.read.SessionQuery instructions = new app.activity.db.read.SessionQuery();
        instructions.mapper = new app.activity.db.read.DescriptionCursorMapper();
        interactor.instructionRepository = instructions;
        interactor.equipmentMapper = new activity.definition.PairParser();
        interactor.activityFactory = activityComponent.createActivityPlanner();
        presenter.activityInteractor = interactor;
        app.activity.history.ActivityHistoryInteractor history = new app.activity.history.ActivityHistoryInteractor();
        history.activityRepository = activityComponent.createResponseParser();
        history.userDetails = userDetails();
        presenter.activityHistoryInteractor = history;
        // This one navigator is assigned to both presenter fields, so they refer to the same
        // object. The fragment's own navigator below comes from a separate call.
        app.deeplink.Navigator navigator = navigator();
        presenter.userDetails = userDetails();
        presenter.navigator = navigator;
        // The pro offer's answer (Navigator.onResult) opens the pro screen.
        presenter.proNavigator = navigator;
        fragment.presenter = presenter;
        // The adapter must exist before its imageLoader is set, so the two steps stay in this
        // order.
        fragment.equipmentAdapter = new app.activity.detail.adapter.EquipmentAdapter();
        fragment.equipmentAdapter.imageLoader = provideImageLoader();
        fragment.dialogFactory = dialogFactory();
        fragment.navigator = navigator();
    }

    public void inject(coach.library.view.CoachHomeLibraryFragment fragment) {
        // The model comes from clientListModel. coachRepository comes from the same method as
        // activityBrowserResultHelper.
        app.coach.library.home.CoachLibraryPresenter presenter = new app.coach.library.home.CoachLibraryPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.clubFeatures = clubFeatures();
        presenter.analyticsInteractor = analyticsInteractor();
        presenter.model = clientListModel();
        presenter.coachMembershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        presenter.coachRepository = activityComponent.createActivityBrowserResultHandler();
        // Built the same way clientListModel builds its data mapper, but as a separate store used
        // as the presenter's clients interactor.
        app.coach.data.SelectedElriTecStore selectedElriTecStore = new app.coach.data.SelectedElriTecStore();
        selectedElriTecStore.elriTecRepository = new app.elritec.mapper.ElriTecMapper();
        presenter.clientsInteractor = selectedElriTecStore;
        presenter.tabTipPrefsInteractor = new app.tabtip.TabTipPrefsInteractor();
        fragment.presenter = presenter;
    }

    public void inject(velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment fragment) {
        // The presenter only needs the fragment lifecycle and a new membership interactor.
        app.coach.membership.presenter.CoachMembershipScreen presenter = new app.coach.membership.presenter.CoachMembershipScreen();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.membershipInteractor = new coach.membership.interactor.CoachMembershipInteractor();
        fragment.presenter = presenter;
    }

    /** Activity definitions (the library) from the database. */
    public final app.activity.store.ActivityDefinitionQuery activityDefinitionRepository() {
        return activityComponent.createActivityDefinitionQuery();
    }

    public void inject(app.club.home.view.CustomHomeFragment fragment) {
        // A new SyncBus is created per injection as the presenter's tracker.
        app.club.home.presenter.ClubChsPresenter presenter = new app.club.home.presenter.ClubChsPresenter();
        presenter.lifecycle = lifecycleProvider.get();
        presenter.navigator = navigator();
        presenter.deeplinkHandler = activityComponent.createDeepLinkHandler();
        presenter.tracker = new app.sync4.SyncBus();
        presenter.userDetails = userDetails();
        // The default tile source; its context is the host activity, and its clubSettings take the
        // activity's primary color.
        app.home.tiles.TileFactory tileFactory = new app.home.tiles.TileFactory();
        tileFactory.context = fragmentHolder.activity;
        tileFactory.clubSettings = activityComponent.primaryColor();
        // createBannerLoader is called again below for the club interactor, so the tile factory
        // and the club interactor are each given their own call's result.
        tileFactory.bannerLoader = activityComponent.createBannerLoader();
        tileFactory.clubFeatures = clubFeatures();
        tileFactory.userDetails = userDetails();
        presenter.defaultChsInteractor = tileFactory;
        app.home.tiles.ClubChsInteractor clubChsInteractor = new app.home.tiles.ClubChsInteractor();
        clubChsInteractor.primaryColor = activityComponent.primaryColor();
        app.home.tiles.TileRepository tileRepository = new app.home.tiles.TileRepository();
        app.home.tiles.TileMapper tileMapper = new app.home.tiles.TileMapper();
        // The tile mapper builds image URLs with thumbnailLoader(). The fragment's imageLoader
        // below is assigned from a separate call.
        tileMapper.imageUrlBuilder = thumbnailLoader();
        tileRepository.mapper = tileMapper;
        tileRepository.userDetails = userDetails();
        clubChsInteractor.tileRepository = tileRepository;
        clubChsInteractor.bannerInteractor = activityComponent.createBannerLoader();
        presenter.clubChsInteractor = clubChsInteractor;
        presenter.clubFeatures = clubFeatures();
        presenter.clubTracker = activityComponent.createUserSession();
        presenter.analyticsInteractor = analyticsInteractor();
        fragment.presenter = presenter;
        fragment.imageLoader = thumbnailLoader();
        fragment.externalActionHandler = activityComponent.createIntentLauncher();
    }

    /** The coach's selected client (elritec) from the database. */
    public final app.coach.data.SelectedElriTecQuery provideNoteDataSource() {
        return activityComponent.provideElriTecRepository();
    }

    /** Plans the activities picked in the activity browser and saves edits made there. */
    public final app.activity.history.result.ActivityBrowserResultHandler activityBrowserResultHelper() {
        return activityComponent.createActivityBrowserResultHandler();
    }

    /** Schedule events of a club in a date range (EventExploreItemInteractor), from the app graph. */
    public final app.schedule.overview.model.ScheduleRetrieveInteractor retrieveInteractor() {
        // Reads the graph through ViewUtils rather than applicationComponent. The cast requires
        // that graph to be an AppComponentImpl, or a ClassCastException is thrown.
        return ((AppComponentImpl) app.core.view.ViewUtils.getAppGraph()).createScheduleRetrieveInteractor();
    }

    /** Coach client unsubscribe (coach part): the client list's and the client account screen's. */
    public app.coach.client.account.domain.ElriTecUnsubscribeInteractor elriTecUnsubscribeInteractor() {
        // Unsubscribing calls the club member API through the activity's interceptor; the
        // repository is the same source clientListModel reads.
        app.club.member.api.ClubMemberApi clubMemberApi = new app.club.member.api.ClubMemberApi();
        clubMemberApi.apiCallInterceptor = activityComponent.createApiCallInterceptor();
        app.coach.client.account.domain.ElriTecUnsubscribeInteractor interactor = new app.coach.client.account.domain.ElriTecUnsubscribeInteractor();
        interactor.clubMemberApi = clubMemberApi;
        interactor.elriTecRepository = activityComponent.provideElriTecRepository();
        return interactor;
    }
}
