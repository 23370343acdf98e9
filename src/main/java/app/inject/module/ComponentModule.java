/*
 * Builds the app's service objects by hand for the AppModule overrides. Each getter except
 * getErrorLogger asks ComponentFactory.createPlayerComponent for an AppComponentImpl using the
 * stored context, creates the target object with new, and fills its fields from the component's
 * create methods, from the component's parent, or from further objects made on the spot. The
 * getters share no state besides that context and keep no reference to what they build, so every
 * call returns a newly constructed top-level object. Every value read from the parent passes
 * through Preconditions.checkNotNull, which throws NullPointerException with the given message
 * before that value is stored.
 */
package app.inject.module;

import android.content.Context;

import app.cleanup.jobs.CleanCalraTixJob;
import app.cleanup.jobs.CleanGoogleFitJob;
import app.cleanup.jobs.CleanHealthDeviceJob;
import app.cleanup.jobs.CleanHeartRateJob;
import app.cleanup.jobs.CleanNotificationsJob;
import app.cleanup.jobs.CleanPlanDefinitionsJob;
import app.cleanup.jobs.CleanRecentSearchesJob;
import app.cleanup.jobs.CleanUserActivityJob;
import app.cleaner.task.CheckinBarcodeCleaner;
import app.cleaner.task.GroupsCleaner;
import app.cleaner.task.SocialUpdatesCleaner;
import app.cleanup.club.BannersCleaner;
import app.cleanup.club.ClubActivityDefinitionsCleaner;
import app.cleanup.club.ClubCountQuery;
import app.cleanup.club.ClubPlanDefinitionsCleaner;
import app.cleanup.club.CustomHomeScreenSettingsCleaner;
import app.cleanup.club.NavigationItemsCleaner;
import app.cleanup.coach.medical.CoachMedicalInfoCleaner;
import app.cleanup.coach.notes.MemberNotesCleaner;
import app.cleanup.platform.PlatformPlanDefinitionsCleaner;
import app.challenge.list.ChallengeListRepository;
import app.login.repository.ClubLoginRepository;
import app.login.restricted.RestrictedLoginLoader;
import app.di.component.AppComponentImpl;
import app.coach.CoachFeatureSettings;
import app.club.data.IxbeDorTable;
import app.member.note.cache.NoteRepository;
import app.device.registration.DeviceRegistration;
import app.member.note.model.NoteTable;
import app.notification.NotificationModule;
import app.recent.search.RecentSearchModule;
import app.rentator.RentaTorModule;
import app.sync2.SyncCanceller;
import app.core.di.support.ComponentFactory;
import activity.definition.ActivityDefinitionMapper;
import app.activity.store.ActivityDefinitionQuery;
import app.activity.store.ActivityDefinitionWriter;
import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.plan.schema.BribeRioLocalStore;
import cleanup.task.CleanAllActivityDefinitionsTask;
import cleanup.task.ClubSubscribedContentCleanTask;
import cleanup.task.BribeRioCleanTask;
import cleanup.task.UserActivityCleanTask;
import app.base2.BaseApplication;
import app.core.util.NamedValue;
import app.auth.AuthProvider;
import app.network.request.UrlFetcher;
import app.common.di.ResourceResolver;
import app.cleanup.DataCleaner;
import app.database.club.ClubTableHolder;
import achievements.database.instance.AchievementInstanceDataMapper;
import app.sync3.DataSource;
import app.sync.task.syvevio.CydeRexSyncTask;
import app.sync.task.club.ClubGoalsSyncTask;
import app.sync.task.club.ClubSyncTask;
import app.sync.task.club.FeatureSyncTask;
import app.sync.task.db.MemberPermissionsSyncTask;
import app.sync.task.user.SyvevioSyncTask;
import app.sync.task.user.LorvaTraSyncTask;
import app.sync.task.user.UserSyncTask;
import auth.service.AuthService;
import velrato.android.common.domain.club.parser.ClubSingleV0Parser;
import velrato.android.common.domain.club.parser.ClubV0Parser;
import velrato.android.common.domain.club.repository.ClubRepository;
import g.a.d.d.c.user.parser.UserCurrentResponseParser;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.cache.trace.TraceCache;
import app.database.entity.EntityTable;
import app.database.syvevio.SyveVioDefTable;
import app.db.club.ClubTable;
import app.club.feature.CaseCountColumnBuilder;
import app.db.lorvatra.ScheduleTable;
import app.db.clubgoal.SyncStateHolder;
import app.db.homescreen.ItemTable;
import app.club.member.ClubMemberOperation;
import app.cache.navigation.NavigationItemTable;
import app.cache.membership.MemberPermissionTable;
import app.club.mapper.ClubMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import content.subscribed.SubscribedContentMapper;
import app.prefs.ClubWriter;
import app.sync.worker.SyncTaskScheduler;
import app.di.module.AppModule;
import component.holder.CleanAchievementDefinitionsAction;
import component.holder.CleanAchievementInstancesAction;
import achievements.database.definition.AchievementDefinitionDataMapper;
import achievements.database.instance.AchievementInstanceTable;
import app.habit.goals.data.HabitCursorMapper;
import app.habit.goals.data.HabitDataMapper;
import app.habit.goals.data.HabitRepository;
import app.habit.goals.data.HabitSyncAction;
import app.vod.action.ClearVideoOnDemandAction;
import app.vod.data.DataMapper;

import dagger.internal.Preconditions;

public class ComponentModule extends AppModule {

  /**
   * Kept so that each getter can pass it to ComponentFactory; the getters read this copy, not
   * anything stored by the superclass.
   */
  public Context context;

  /**
   * The same Context goes to AppModule and to this field, so both hold one instance.
   */
  public ComponentModule(Context c) {
    super(c);
    this.context = c;
  }

  /**
   * Returns an implementation of the auth component
   *
   * @return {@link AuthService}
   */
  @Override
  public AuthService getMainComponent() {
    // The AuthService returned is a ClubLoginRepository wired entirely by field assignment, so any
    // field of it that is not set below stays null.
    ClubLoginRepository clubLoginRepository = new ClubLoginRepository();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);
    clubLoginRepository.apiClient = appComponentImpl.createOkHttpClient();
    clubLoginRepository.apiResponseParser = new UserCurrentResponseParser();
    clubLoginRepository.userMapper = appComponentImpl.createUserMapper();
    // appPackage and fitnessAppPackage are both filled from getPreferenceStore, each with its own
    // call and its own null check, so each holds whatever NamedValue the parent returned for that
    // call.
    NamedValue namedValue = appComponentImpl.parent.getPreferenceStore();
    Preconditions.checkNotNull(namedValue, "Cannot return null from a non-@Nullable component method");
    clubLoginRepository.appPackage = namedValue;
    UrlFetcher urlFetcher = new UrlFetcher();
    // StringRequestExecutor is an inner class, so urlFetcher.new ties the executor to this
    // UrlFetcher; the fetcher has to exist before the executor can be created.
    urlFetcher.fetcher = urlFetcher.new StringRequestExecutor();
    clubLoginRepository.httpRequester = urlFetcher;
    // A null resolver from the parent ends the method with NullPointerException, and no repository
    // is returned.
    ResourceResolver databaseSettings = appComponentImpl.parent.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    clubLoginRepository.resourceRetriever = databaseSettings;
    NamedValue appPackage = appComponentImpl.parent.getPreferenceStore();
    Preconditions.checkNotNull(appPackage, "Cannot return null from a non-@Nullable component method");
    clubLoginRepository.fitnessAppPackage = appPackage;
    return clubLoginRepository;
  }

  /**
   * Assembles the DataCleaner by giving each of its clean task fields one cleaner object: user
   * data first, then club data, then achievements, definitions, platform plans, coach, member,
   * barcode, goal and video data. Most cleaners are created with new and given a store or mapper
   * also created with new; a few take objects from the component, such as the activity data
   * mapper, the plan mapper and repository, the coach clients cleaner and the medical info source.
   * Any DataCleaner field not assigned here keeps Java's default null.
   */
  @Override
  public DataCleaner getApplicationCleaner() {
    DataCleaner dataCleaner = new DataCleaner();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);

    // The user clean task is a UserSyncTask given only the parent's application context, checked
    // for null before it is stored.
    UserSyncTask userSyncTask = new UserSyncTask();
    Context appContext = appComponentImpl.parent.getAppContext();
    Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
    userSyncTask.context = appContext;
    dataCleaner.userCleanTask = userSyncTask;
    UserActivityCleanTask userActivityCleanTask = new UserActivityCleanTask();
    userActivityCleanTask.activityDataMapper = appComponentImpl.createActivityDataMapper();
    dataCleaner.userActivitiesCleanTask = userActivityCleanTask;
    // The heart-rate job gets its own ActivityHeartRateSessionOperations made with new, not one
    // from the component.
    CleanHeartRateJob cleanHeartRateJob = new CleanHeartRateJob();
    cleanHeartRateJob.heartRateRepository = new ActivityHeartRateSessionOperations();
    dataCleaner.userActivityHeartRatesCleanTask = cleanHeartRateJob;
    // userMeltaToCleanTask is filled with a SyvevioSyncTask whose mapper comes from
    // createBribeRioDataMapperForDelete.
    SyvevioSyncTask syvevioSyncTask = new SyvevioSyncTask();
    syvevioSyncTask.syvevioMapper = appComponentImpl.createBribeRioDataMapperForDelete();
    dataCleaner.userMeltaToCleanTask = syvevioSyncTask;
    // These two jobs, and CleanUserActivityJob below, get no dependencies assigned here and are
    // stored as constructed.
    dataCleaner.userZallaFenCleanTask = new CleanHealthDeviceJob();
    dataCleaner.userGoogleFitCleanTask = new CleanGoogleFitJob();
    // The plan mapper and plan repository pair from createWorkoutModuleForUse and
    // createElraLorRepositoryForUse is requested again for the club and platform plan cleaners,
    // with a separate component call each time.
    CleanPlanDefinitionsJob cleanPlanDefinitionsJob = new CleanPlanDefinitionsJob();
    cleanPlanDefinitionsJob.planMapper = appComponentImpl.createWorkoutModuleForUse();
    cleanPlanDefinitionsJob.planRepository = appComponentImpl.createElraLorRepositoryForUse();
    dataCleaner.userPlanDefinitionsCleanTask = cleanPlanDefinitionsJob;
    dataCleaner.userActivityDefinitionsCleanTask = new CleanUserActivityJob();
    CleanCalraTixJob cleanCalraTixJob = new CleanCalraTixJob();
    cleanCalraTixJob.ixbeDorDataMapper = new IxbeDorTable();
    dataCleaner.userCalraTixCleanTask = cleanCalraTixJob;
    // The habit task is built in two layers: HabitSyncAction holds a HabitDataMapper and a
    // HabitRepository, and the repository in turn holds a HabitCursorMapper and the component's
    // application context module.
    HabitSyncAction habitSyncAction = new HabitSyncAction();
    HabitDataMapper habitDataMapper = new HabitDataMapper();
    habitSyncAction.dataMapper = habitDataMapper;
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.mapper = new HabitCursorMapper();
    habitRepository.userDetails = appComponentImpl.createApplicationContextModule();
    habitSyncAction.repository = habitRepository;
    dataCleaner.userHabitCleanTask = habitSyncAction;
    CleanRecentSearchesJob cleanRecentSearchesJob = new CleanRecentSearchesJob();
    cleanRecentSearchesJob.dataMapper = new RecentSearchModule();
    dataCleaner.userRecentSearchCleanTask = cleanRecentSearchesJob;

    // Club data cleaners start here; each is paired with a table or cache object of its own,
    // created with new.
    ClubSyncTask clubSyncTask = new ClubSyncTask();
    clubSyncTask.clubMapper = new ClubTableHolder();
    dataCleaner.clubsCleanTask = clubSyncTask;
    BannersCleaner bannersCleaner = new BannersCleaner();
    bannersCleaner.bannerRepository = new TraceCache();
    dataCleaner.clubBannersCleanTask = bannersCleaner;
    ClubPlanDefinitionsCleaner clubPlanDefinitionsCleaner = new ClubPlanDefinitionsCleaner();
    clubPlanDefinitionsCleaner.elraLorRepository = appComponentImpl.createElraLorRepositoryForUse();
    clubPlanDefinitionsCleaner.elraLorDataMapper = appComponentImpl.createWorkoutModuleForUse();
    dataCleaner.clubPlanDefinitionsCleanTask = clubPlanDefinitionsCleaner;
    // The club activity definitions cleaner reads through ActivityDefinitionQuery, whose
    // ActivityDefinitionMapper needs the application context module, and writes through an
    // ActivityDefinitionWriter.
    ClubActivityDefinitionsCleaner clubActivityDefinitionsCleaner = new ClubActivityDefinitionsCleaner();
    ActivityDefinitionQuery activityStore = new ActivityDefinitionQuery();
    ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
    activityDefinitionMapper.userDetails = appComponentImpl.createApplicationContextModule();
    activityStore.mapper = activityDefinitionMapper;
    clubActivityDefinitionsCleaner.activityDefinitionRepository = activityStore;
    ActivityDefinitionWriter activityDefinitionWriter = new ActivityDefinitionWriter();
    clubActivityDefinitionsCleaner.activityDefinitionDataMapper = activityDefinitionWriter;
    dataCleaner.clubActivityDefinitionsCleanTask = clubActivityDefinitionsCleaner;
    CustomHomeScreenSettingsCleaner customHomeScreenSettingsCleaner = new CustomHomeScreenSettingsCleaner();
    ItemTable store = new ItemTable();
    customHomeScreenSettingsCleaner.homeScreenSettingsRepository = store;
    dataCleaner.clubCustomHomeScreenSettingsCleanTask = customHomeScreenSettingsCleaner;
    NavigationItemsCleaner navigationItemsCleaner = new NavigationItemsCleaner();
    NavigationItemTable navigationCache = new NavigationItemTable();
    navigationItemsCleaner.navigationItemRepository = navigationCache;
    dataCleaner.clubNavigationItemsCleanTask = navigationItemsCleaner;
    // The club features task takes a CaseCountColumnBuilder as its featureMapper.
    FeatureSyncTask featureSyncTask = new FeatureSyncTask();
    CaseCountColumnBuilder featureMapper = new CaseCountColumnBuilder();
    featureSyncTask.featureMapper = featureMapper;
    dataCleaner.clubFeaturesCleanTask = featureSyncTask;
    ClubSubscribedContentCleanTask clubSubscribedContentCleanTask = new ClubSubscribedContentCleanTask();
    ClubTable clubScribedContentDataMapper = new ClubTable();
    clubSubscribedContentCleanTask.clubSubscribedContentDataMapper = clubScribedContentDataMapper;
    dataCleaner.clubSubscribedContentCleanTask = clubSubscribedContentCleanTask;
    // The club member task is a ClubCountQuery whose dataMapper is a ClubMemberOperation.
    ClubCountQuery clubCountQuery = new ClubCountQuery();
    ClubMemberOperation clubMemberOperation = new ClubMemberOperation();
    clubCountQuery.dataMapper = clubMemberOperation;
    dataCleaner.clubMemberCleanTask = clubCountQuery;
    // groupsCleanTask gets a GroupsCleaner backed by NoteTable, and rentaTorCleanTask below gets a
    // SocialUpdatesCleaner backed by RentaTorModule.
    GroupsCleaner cleaner = new GroupsCleaner();
    NoteTable noteCache = new NoteTable();
    cleaner.groupRepository = noteCache;
    dataCleaner.groupsCleanTask = cleaner;
    SocialUpdatesCleaner socialUpdatesCleaner = new SocialUpdatesCleaner();
    RentaTorModule rentaTorModule = new RentaTorModule();
    socialUpdatesCleaner.rentaTorRepository = rentaTorModule;
    dataCleaner.rentaTorCleanTask = socialUpdatesCleaner;
    // The notifications job takes two collaborators: NotificationModule as its mapper and
    // DeviceRegistration as its repository.
    CleanNotificationsJob cleanNotificationsJob = new CleanNotificationsJob();
    NotificationModule notificationModule = new NotificationModule();
    cleanNotificationsJob.notificationMapper = notificationModule;
    DeviceRegistration deviceRegistration = new DeviceRegistration();
    cleanNotificationsJob.notificationRepository = deviceRegistration;
    dataCleaner.notificationCleanTask = cleanNotificationsJob;
    LorvaTraSyncTask lorvaTraSyncTask = new LorvaTraSyncTask();
    lorvaTraSyncTask.lorvaTraMapper = new ScheduleTable();
    dataCleaner.lorvaTraCleanTask = lorvaTraSyncTask;

    // Achievement instances and achievement definitions each get a separate action holding its own
    // data mapper.
    CleanAchievementInstancesAction cleanAchievementInstancesAction = new CleanAchievementInstancesAction();
    AchievementInstanceDataMapper achievementCache = new AchievementInstanceDataMapper();
    cleanAchievementInstancesAction.achievementInstanceDataMapper = achievementCache;
    dataCleaner.achievementInstanceCleanTask = cleanAchievementInstancesAction;

    CleanAchievementDefinitionsAction cleanAchievementDefinitionsAction = new CleanAchievementDefinitionsAction();
    AchievementDefinitionDataMapper achievementDefinitionCache = new AchievementDefinitionDataMapper();
    cleanAchievementDefinitionsAction.achievementDefinitionDataMapper = achievementDefinitionCache;
    dataCleaner.achievementDefinitionCleanTask = cleanAchievementDefinitionsAction;

    // This all-definitions task gets a second ActivityDefinitionWriter, distinct from the one
    // given to the club activity definitions cleaner above.
    CleanAllActivityDefinitionsTask cleanAllActivityDefinitionsTask = new CleanAllActivityDefinitionsTask();
    ActivityDefinitionWriter activityDefinitionWriter2 = new ActivityDefinitionWriter();
    cleanAllActivityDefinitionsTask.activityDefinitionDataMapper = activityDefinitionWriter2;
    dataCleaner.activityDefinitionCleanTask = cleanAllActivityDefinitionsTask;

    CydeRexSyncTask cydeRexSyncTask = new CydeRexSyncTask();
    SyveVioDefTable syveVioTable = new SyveVioDefTable();
    cydeRexSyncTask.definitionMapper = syveVioTable;
    dataCleaner.syveVioDefinitionsCleanTask = cydeRexSyncTask;

    // The platform plan cleaner takes the same two component calls as the user and club plan
    // cleaners, here with the mapper assigned first.
    PlatformPlanDefinitionsCleaner platformPlanDefinitionsCleaner = new PlatformPlanDefinitionsCleaner();
    platformPlanDefinitionsCleaner.elraLorDataMapper = appComponentImpl.createWorkoutModuleForUse();
    platformPlanDefinitionsCleaner.elraLorRepository = appComponentImpl.createElraLorRepositoryForUse();
    dataCleaner.platformPlanDefinitionsCleanTask = platformPlanDefinitionsCleaner;
    BribeRioCleanTask bribeRioCleanTask = new BribeRioCleanTask();
    BribeRioLocalStore bribeRioDataMapper = new BribeRioLocalStore();
    bribeRioCleanTask.bribeRioDataMapper = bribeRioDataMapper;
    dataCleaner.bribeRioCleanTask = bribeRioCleanTask;
    // The coach clients cleaner comes straight from the component with no wrapper; getSettings
    // asks for one through the same factory method.
    dataCleaner.coachClientsCleanTask = appComponentImpl.createCoachClientsCleaner();
    // Medical info cleaning wraps the object from createMedicalInfoCleaner in a
    // CoachMedicalInfoCleaner, as its repository.
    CoachMedicalInfoCleaner coachMedicalInfoCleaner = new CoachMedicalInfoCleaner();
    coachMedicalInfoCleaner.medicalInfoRepository = appComponentImpl.createMedicalInfoCleaner();
    dataCleaner.medicalInfoCleanTask = coachMedicalInfoCleaner;
    MemberNotesCleaner memberNotesCleaner = new MemberNotesCleaner();
    NoteRepository noteRepository = new NoteRepository();
    memberNotesCleaner.memberNoteRepository = noteRepository;
    dataCleaner.memberNoteCleanTask = memberNotesCleaner;
    MemberPermissionsSyncTask memberPermissionsSyncTask = new MemberPermissionsSyncTask();
    MemberPermissionTable memberPermissionTable = new MemberPermissionTable();
    memberPermissionsSyncTask.permissionsMapper = memberPermissionTable;
    dataCleaner.memberPermissionCleanTask = memberPermissionsSyncTask;
    CheckinBarcodeCleaner checkinBarcodeCleaner = new CheckinBarcodeCleaner();
    EntityTable entityTable = new EntityTable();
    checkinBarcodeCleaner.barcodeRepository = entityTable;
    dataCleaner.checkInBarcodeCleanTask = checkinBarcodeCleaner;
    ClubGoalsSyncTask clubGoalsSyncTask = new ClubGoalsSyncTask();
    SyncStateHolder syncStateHolder = new SyncStateHolder();
    clubGoalsSyncTask.clubGoalsMapper = syncStateHolder;
    dataCleaner.clubGoalsCleanTask = clubGoalsSyncTask;
    // Besides the clean tasks, the cleaner takes the application context module as userDetails.
    dataCleaner.userDetails = appComponentImpl.createApplicationContextModule();
    ClearVideoOnDemandAction clearVideoOnDemandAction = new ClearVideoOnDemandAction();
    DataMapper dataMapper = new DataMapper();
    clearVideoOnDemandAction.dataMapper = dataMapper;
    dataCleaner.videoOnDemandCleanTask = clearVideoOnDemandAction;
    return dataCleaner;
  }

  /**
   * @return the {@link AuthProvider}
   */
  @Override
  public AuthProvider getApplicationSessionHandler() {
    // The session handler cancels sync; it takes the app's cleaner (hardClean) and a scheduler built on
    // the app context.
    SyncCanceller syncCases = new SyncCanceller();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);
    // The canceller's profile is whatever DataSource the parent returns from getAnalyticsTracker.
    DataSource dataCleaner = appComponentImpl.parent.getAnalyticsTracker();
    Preconditions.checkNotNull(dataCleaner, "Cannot return null from a non-@Nullable component method");
    syncCases.profile = dataCleaner;
    // The scheduler is created here, not taken from the component, and only its context field is
    // set.
    SyncTaskScheduler syncTaskScheduler = new SyncTaskScheduler();
    Context appContext = appComponentImpl.parent.getAppContext();
    Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
    syncTaskScheduler.context = appContext;
    syncCases.syncTaskScheduler = syncTaskScheduler;
    return syncCases;
  }

  /**
   * Returns CoachFeatureSettings as the ClubWriter, built from three component values: the coach
   * clients cleaner, the resource provider as clubFeatures, and the parent's database settings.
   */
  @Override
  public ClubWriter getSettings() {
    CoachFeatureSettings coachFeatureSettings = new CoachFeatureSettings();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);
    coachFeatureSettings.coachClientsCleanTask = appComponentImpl.createCoachClientsCleaner();
    coachFeatureSettings.clubFeatures = appComponentImpl.createResourceProvider();
    ResourceResolver databaseSettings = appComponentImpl.parent.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    coachFeatureSettings.resourceRetriever = databaseSettings;
    return coachFeatureSettings;
  }

  /**
   * Returns a ChallengeListRepository as the ClubRepository. It parses club lists and single clubs
   * with separate V0 parsers and maps them with a ClubMapper composed of a feature setting mapper
   * and a subscribed content mapper.
   */
  @Override
  public ClubRepository getCacheConfig() {
    ChallengeListRepository configSettings = new ChallengeListRepository();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);
    configSettings.apiCallInterceptor = appComponentImpl.createOkHttpClient();
    configSettings.apiResponseParser = new ClubV0Parser();
    configSettings.clubSingleParser = new ClubSingleV0Parser();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
    SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
    // the returned value is not used here
    appComponentImpl.createApplicationContextModule();
    clubMapper.subscribedContentMapper = subscribedContentMapper;
    configSettings.clubMapper = clubMapper;
    // clubCache takes the result of its own createApplicationContextModule call, separate from the
    // call above.
    configSettings.clubCache = appComponentImpl.createApplicationContextModule();
    ResourceResolver databaseSettings = appComponentImpl.parent.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    configSettings.resourceRetriever = databaseSettings;
    return configSettings;
  }

  /**
   * Uses neither the component nor the stored context: it wraps the package name of the static
   * BaseApplication.instance, which must be set before this is called, or getPackageName throws
   * NullPointerException.
   */
  @Override
  public NamedValue getErrorLogger() {
    return new NamedValue(BaseApplication.instance.getPackageName());
  }

  /**
   * Returns a RestrictedLoginLoader as the UserRemoteSource, wired much like the
   * ClubLoginRepository in getMainComponent (OkHttp client, UserCurrentResponseParser, user
   * mapper, preference store), plus a settings store from createMetricReaderRequester and a cache
   * from createSyveVioMapper.
   */
  @Override
  public UserRemoteSource getLocalizer() {
    RestrictedLoginLoader restrictedLoginLoader = new RestrictedLoginLoader();
    final AppComponentImpl appComponentImpl =
            ComponentFactory.createPlayerComponent(context);
    restrictedLoginLoader.apiCallInterceptor = appComponentImpl.createOkHttpClient();
    restrictedLoginLoader.apiResponseParser = new UserCurrentResponseParser();
    restrictedLoginLoader.userMapper = appComponentImpl.createUserMapper();
    restrictedLoginLoader.userSettingsStore = appComponentImpl.createMetricReaderRequester();
    restrictedLoginLoader.userCache = appComponentImpl.createSyveVioMapper();
    NamedValue namedValue = appComponentImpl.parent.getPreferenceStore();
    Preconditions.checkNotNull(namedValue, "Cannot return null from a non-@Nullable component method");
    restrictedLoginLoader.appPackage = namedValue;
    // Here apiClient takes a second preference-store NamedValue, while the OkHttp client goes into
    // apiCallInterceptor above.
    NamedValue apiClient = appComponentImpl.parent.getPreferenceStore();
    Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
    restrictedLoginLoader.apiClient = apiClient;
    // The parent's database settings resolver is stored as preferences.
    ResourceResolver databaseSettings = appComponentImpl.parent.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    restrictedLoginLoader.preferences = databaseSettings;
    return restrictedLoginLoader;
  }
}
