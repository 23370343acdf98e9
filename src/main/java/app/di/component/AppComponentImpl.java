/*
 * Builds, by hand, the object graphs of the app's sync tasks, requesters, mappers and local
 * stores: each factory constructs its object, fills its public fields and calls other factories
 * for every collaborator. The only state is the AppGraph parent. Each create method builds new
 * objects on every call and caches nothing, so two calls never return the same instance, and
 * objects are shared only inside one method, where a local variable is assigned to several fields.
 * Parent values (contexts, database, units, server URLs, resource resolver, club writer) are
 * fetched on each use and passed through Dagger's Preconditions.checkNotNull, so a null from the
 * parent throws NullPointerException while a graph is being built. Because factories nest, one
 * top-level call such as createPlanAndActivitiesSyncTask constructs many interceptors, service
 * locators and UserProfileManagers.
 */
package app.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.activity.list.ActivityListRepository;
import activity.response.ActivityApiModelParser;
import activity.definition.repository.ActivityDefinitionRepository;
import activity.definition.response.ActivityDefinitionApiParser;
import app.heartrate.fetch.HeartRateFetcher;
import app.heartrate.response.HeartRateResponseParser;
import app.plan.definition.repository.ElraLorRepository;
import elralor.api.ElraLorApiRequest;
import briberio.sync.BribeRioFetcher;
import briberio.api.BribeRioApiRequest;
import activity.db.ActivityRepository;
import activity.db.ActivityDatabaseQuery;
import app.activity.store.ActivityDefinitionWriter;
import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.activity.heartrate.ActivityHeartRateSessionQuery;
import app.plan.db.ElraLorWriter;
import app.plan.db.ElraLorQuery;
import app.plan.schema.BribeRioLocalStore;
import app.plan.schema.BribeRioSelectOperation;
import activity.plan.ActivityMapper;
import activity.definition.ActivityDefinitionMapper;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSessionMapper;
import app.plan.instance.BribeRioMapper;
import app.activity.sync.ActivityDownloader;
import app.activity.sync.ActivitySyncTask;
import app.activity.sync.DeletedActivitiesSender;
import app.activity.sync.ForceInsertActivitiesDownloader;
import app.activity.sync.UnsyncedActivitySync;
import app.activity.sync.UpdatedActivitySync;
import app.activitydefinition.sync.ActivityDefinitionsDownload;
import app.activitydefinition.sync.ActivityDefinitionsSyncTask;
import app.activitydefinition.sync.ClubDefinitionsDownload;
import app.activitydefinition.sync.MineDefinitionsDownload;
import app.sync.plan.PlanAndActivitiesSyncTask;
import app.sync.plan.SendPlanAndActivitiesSyncTask;
import app.sync.heartrate.ActivityHeartRateSyncTask;
import app.sync.heartrate.UnsyncedHeartRateSessionSync;
import app.plan.sync.ElraLorSyncTask;
import app.plan.sync2.SendPlanDefinitionsAction;
import app.plan.sync.task.SyncClubPlanDefinitionsTask;
import app.plan.sync.task.SyncMinePlanDefinitionsTask;
import app.plan.sync.task.SyncOwnPlanDefinitionsTask;
import app.plan.sync.task.SyncPlatformPlanDefinitionsTask;
import app.plan.sync.task.SyncSubscribedClubPlanDefinitionsTask;
import app.plan.sync.task.SyncUsedPlanDefinitionsTask;
import app.plan.sync2.DeletedElraLorSyncAction;
import app.plan.sync2.UnsyncedElraLorSyncAction;
import app.plan.sync.PlanSyncCoordinator;
import app.plan.sync2.UserElraLorSyncAction;
import app.sync.briberio2.BribeRioDownloader;
import app.sync.briberio2.BribeRioSyncManager;
import app.sync.briberio2.SendDeletedPlanInstances;
import app.sync.briberio2.SendUnsyncedPlanInstances;
import app.sync.briberio2.SendUpdatedPlanInstances;
import app.reminder.scheduler.ReminderScheduler;
import app.coach.addclient.remote.AddElriTecRemoteInteractor;
import app.diary.item.DiaryEventItemInteractor;
import app.diary.item.DiaryItemCursorMapper;
import app.calratix.api.BookedIxbeDorRepository;
import app.calratix.parser.IxbeDorApiResponseParser;
import app.android.coach.member.api.coach.client.request.ClientActivityRequester;
import app.elritec.repository.ElriTecPageRepository;
import app.coach.client.api.ElriTecApi;
import app.coach.medical.store.MedicalInfoStore;
import app.coach.medical.api.MedicalInfoApi;
import app.coach.note.store.MemberNoteStore;
import app.coach.note.api.MemberNoteApi;
import g.a.d.d.c.lorvatra.data.LorvaTraSyncData;
import g.a.d.d.c.lorvatra.api.LorvaTraApiParser;
import app.android.coach.member.api.schedule.training.request.TrainingScheduleRequester;
import app.cleanup.coach.CoachClientsCleaner;
import app.club.data.IxbeDorTable;
import app.db.lorvatra.ScheduleTable;
import app.coach.client.store.ElriTecStore;
import app.coach.data.SelectedElriTecQuery;
import app.coach.data.SelectedElriTecStore;
import app.medical.info.MedicalInfoWriter;
import app.medical.info.MedicalInfoRepository;
import app.android.coach.member.db.schedule.training.TrainingScheduleDataMapper;
import app.fit.signin.GoogleFitActivityInteractor;
import app.fit.signin.GoogleFitClient;
import app.ixbedor.model.IxbeDorMapper;
import app.elritec.mapper.ElriTecMapper;
import app.medicalinfo.mapper.MedicalInfoMapper;
import app.member.note.entity.MemberNoteRepository;
import app.lorvatra.LorvaTraMapper;
import app.fit.ScheduleComponent;
import app.fit.GoogleFitSettings;
import app.android.coach.member.mapper.schedule.training.TrainingScheduleMapper;
import app.calratix.sync.IxbeDorSyncAction;
import app.calratix.sync.IxbeDorSyncTask;
import app.coach.sync2.DownloadCoachClientsAction;
import app.coach.sync2.SendUnsyncedCoachClientsAction;
import app.coach.sync2.SendUpdatedCoachClientsAction;
import app.coach.sync2.SyncCoachClientsTask;
import app.lorvatra.sync.DownloadFoodPlansTask;
import app.lorvatra.sync.LorvaTraSyncTask;
import app.sync.googlefit.GoogleFitActivitySyncTask;
import app.sync.habit.HabitsSyncTask;
import app.android.coach.member.sync.task.permission.SyncPermissionCheckTask;
import app.android.coach.member.sync.task.schedule.training.TrainingScheduleSyncTask;
import app.account.data.ActAsUserSettings;
import app.account.data.ApiCallInterceptor;
import app.account.data.AppInformationProvider;
import app.account.data.AuthInterceptor;
import app.account.data.FeatureFlags;
import app.account.data.MicroServicesConfig;
import app.account.data.MonolithConfig;
import app.account.data.ServiceLocator;
import app.account.data.TestAccountProvider;
import app.account.data.AccountCredentialsProvider;
import app.account.data.error.RequestLogger;
import app.ui.dialog.scan.DeviceInfo;
import app.android.core.common.resource.StringResourceProvider;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.userprofile.UserProfileManager;
import velrato.android.common.domain.api.syvevio.requester.SyveVioRequester;
import velrato.android.common.domain.club.repository.ClubRepository;
import app.club.goal.fetch.ClubGoalFetcher;
import app.club.goal.api.ClubGoalApi;
import app.club.member.api.ClubMemberApi;
import app.club.settings.di.ClubSettingsDependencies;
import app.club.settings.response.ClubAppSettingsParser;
import app.device.store.DeviceRegistrationStore;
import g.a.d.d.c.group.search.GroupSearchInteractor;
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;
import g.a.d.d.c.club.coaches.parser.ClubMemberCoachesResponseParser;
import syvevio.definition.requester.CydeRexRequester;
import app.notification.di.NotificationComponent;
import app.notification.parse.NotificationResponseParser;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.usersettings.sync.UserSettingsSync;
import app.syvevio.SyveVioMapper;
import app.units2.WeightUnitConverter;
import app.units2.LengthConverter;
import app.units2.DistanceConverter;
import app.club.mapper.ClubMapper;
import app.cache.trace.TraceCache;
import app.cache.trace.sync.TraceSyncFunc;
import app.banner.api.BannerGetRequest;
import app.banner.mapper.BannerJsonMapper;
import app.banner.model.BannerState;
import app.prefs.ClubWriter;
import app.db.homescreen.ItemHolder;
import app.member.identifier.ClubSettingMapper;
import app.club.member.ClubMemberOperation;
import app.club.member.ClubMemberSync;
import app.club.member.ClubMemberRepository;
import app.club.load.ClubLoader;
import app.sync3.DataSource;
import app.cache.user.UserStore;
import app.database.club.ClubQuery;
import app.club.feature.CaseCountColumnBuilder;
import app.database.club.ClubTableHolder;
import app.club.mapper.ClubFeatureFlags;
import app.home.tiles.BannerMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import club.velverex.home.CustomHomeScreenSettingsMapper;
import club.tallevik.ClubGoalMapper;
import app.group.cache.GroupMapper;
import app.syvevio.mapping.CydeRexMapper;
import app.notification2.NotificationMapper;
import content.subscribed.SubscribedContentMapper;
import app.measure.quantity.ProfileMapper;
import user.settings.UserSettingsMapper;
import app.cache.metric.MetricStore;
import app.cache.metric.SyveVioRepository;
import app.cache.metric.MetricReader;
import app.android.core.domain.model.club.ClubFeatureInteractor;
import app.android.core.domain.model.club.ClubNavigationInteractor;
import app.club.feature.ClubFeatureRepository;
import app.db.clubgoal.SyncStateHolder;
import club.velverex.model.ClubAppSettingsMapper;
import club.draberex.ClubBase;
import app.pair.StringPairRecord;
import g.a.d.d.c.group.api.GroupApiParser;
import app.member.note.model.NoteTable;
import app.sync.group.JoinedGroupsDownloader;
import app.database.syvevio.SyveVioDefTable;
import app.notification.NotificationModule;
import app.db.club.ClubRecord;
import app.cache.user.UserTable;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.remoteconfig.RemoteConfigHelper;
import app.server.config.ServerUrls;
import app.analytics.AnalyticsTracker;
import app.common.image.loader.ThumbnailLoader;
import app.db.clubgoal.SyncState;
import app.goal.GoalRepository;
import app.deeplink.Navigator;
import app.prefs.ClubPreferenceBase;
import app.device.registration.DeviceRegistration;
import app.sync4.SyncBus;
import app.sync.permission.SyncPermissionInteractor;
import app.vod.api.VideoOnDemandRequester;
import app.vod.data.DataMapper;
import app.vod.sync.DownloadVideoOnDemandContent;
import app.vod.sync.VideoOnDemandSyncTask;
import app.sync.task.progress.DownloadMeltaTo;
import app.sync.task.progress.ProgressSyncTask;
import app.sync.task.progress.SendDeletedMeltaTo;
import app.sync.task.progress.SendUnSyncedMeltaTo;
import app.club.sync.ClubAppSettingsSyncSubscriber;
import app.club.sync.ClubBannersSyncSubscriber;
import app.club.sync.SyncTasksBuilder;
import app.club.sync.ClubGoalsSyncSubscriber;
import app.club.sync.ClubSyncTask;
import app.core.common.domain.sync.task.club.DownloadClubsTask;
import app.sync.deviceregistration.DeviceRegistrationSyncTask;
import app.sync.group.JoinedGroupsSyncTask;
import app.android.core.domain.sync.task.metricdefinition.MetricDefinitionSyncTask;
import app.core.view.DownloadSyveVioDefinitions;
import app.sync.notifications.NotificationsDownloader;
import app.sync.notifications.NotificationsSyncTask;
import sync.task.user.UserSyncTask;
import app.usersettings.sync2.DownloadUserSettings;
import app.usersettings.sync2.SendUserSettings;
import app.usersettings.sync2.SyncUserSettingsTask;
import app.units2.DateFormatter;
import app.progress.syvevio.data.CydeRexRepository;
import ui.picker.format.UnitFormatter;
import app.di.component2.AppGraph;
import app.android.core.util.browser.custom.BrowserLauncher;
import app.syvevio.SyveVioUnitSystemConverter;
import app.common.di.ResourceResolver;
import velrato.android.features.achievements.definition.AchievementDefinitionRequester;
import velrato.android.features.achievements.instance.AchievementInstanceRequester;
import achievements.database.definition.AchievementDefinitionDataMapper;
import achievements.database.instance.AchievementInstanceTable;
import achievements.domain.sync.AchievementSyncTask;
import achievements.domain.sync.DownloadAchievementDefinitions;
import achievements.domain.sync.DownloadAchievementInstances;
import app.achievement.model.definition.AchievementDefinitionMapper;
import app.achievement.model.instance.AchievementInstanceMapper;
import app.android.extension.community.core.group.CommunityGroupTable;
import app.android.extension.community.core.post.CommunityPostTable;
import app.android.extension.community.core.sync.CommunityDataCleaner;
import app.android.extension.community.core.sync.CommunitySyncTask;

import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

// Component that builds every dependency on demand and takes the shared ones from the parent graph.
public final class AppComponentImpl implements CoachContextProvider {
    /**
     * Sole field and sole source of shared objects: every context, database, unit, URL and
     * resolver handed out here is read from it at call time and never copied into another field of
     * this class. The constructor does not check it, so a null parent surfaces as a
     * NullPointerException in the first factory or accessor that reads it.
     */
    public final AppGraph parent;

  /**
   * Construction does no work; all building waits for the factory methods, so creating this
   * component costs nothing until one of them is called.
   */
  public AppComponentImpl(AppGraph parent) {
      this.parent = parent;
  }

  /**
   * Returns a new AnalyticsTracker per call, built by createAnalyticsInteractor.
   * getAnalyticsLogger, getAnalyticsProvider and analyticsTracker return the same kind of new
   * tracker, so trackers from different accessors, or from the same accessor twice, are distinct
   * objects.
   */
  public AnalyticsTracker getAnalyticsDispatcher() {
      AnalyticsTracker analyticsDispatcher = createAnalyticsInteractor();
      Preconditions.checkNotNull(analyticsDispatcher, "Cannot return null from a non-@Nullable component method");
      return analyticsDispatcher;
  }

  /**
   * Returns a new ElraLorQuery with its fields filled by injectActivityFields, so it gets
   * the same wiring as a query injected from outside.
   */
  public final ElraLorQuery createElraLorRepositoryForUse() {
    ElraLorQuery elraLorQuery = new ElraLorQuery();
    // injectActivityFields fills the fields in place and returns the same object, so its result
    // can be ignored here; three of the four fields it sets come from factories that each build
    // new mappers and readers.
    injectActivityFields(elraLorQuery);
    return elraLorQuery;
  }

  /** The image loader for callers without a screen, such as the push message service. */
  public final ThumbnailLoader thumbnailLoader() {
    // getContext() is this component's own checked accessor over parent.getContext(), so a null
    // context fails before the loader is constructed; the parent's ServerUrls is checked the same
    // way before it becomes platformUrl.
    ThumbnailLoader loader = new ThumbnailLoader(getContext());
    ServerUrls serverUrls = parent.getShareHelper();
    Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
    loader.platformUrl = serverUrls;
    return loader;
  }

  /** The analytics tracker for callers without a screen: the one createAnalyticsInteractor builds. */
  public final AnalyticsTracker analyticsTracker() {
    // Unlike the get* accessors this adds no null check; createAnalyticsInteractor returns the
    // object it has just constructed, so the result is never null.
    return createAnalyticsInteractor();
  }

  /**
   * Pass-through accessor of CoachContextProvider: returns the parent's PackageManager, and if the
   * parent returns null it throws NullPointerException with the message below instead of returning
   * null. The other overridden getters follow the same pattern.
   */
  @Override
  public PackageManager getPackageManager() {
      PackageManager packageManager = parent.getPackageManager();
      Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
      return packageManager;
  }

  /**
   * Every call builds a new ElraLorRepository with its own interceptor, parser and mapper,
   * so the sync tasks below never share one.
   */
  public final ElraLorRepository createSessionStore() {
    ElraLorRepository elraLorRepository = new ElraLorRepository();
    // createOkHttpClient, despite its name, builds an ApiCallInterceptor bound to the parent's
    // ResourceResolver, not an OkHttpClient.
    elraLorRepository.apiCallInterceptor = createOkHttpClient();
    elraLorRepository.elraLorApiResponseParser = new ElraLorApiRequest();
    // createElraLorMapper builds its own ActivityMapper, so each repository fetches the parent's
    // speed, distance and weight units again, and a null unit in the parent makes this factory
    // throw.
    elraLorRepository.elraLorMapper = createElraLorMapper();
    return elraLorRepository;
  }

  /**
   * Returns a new AppInformationProvider on each call, exactly as getDeviceInfo does; neither
   * accessor reads the parent.
   */
  public AppInformationProvider getAppBuildInfo() {
      AppInformationProvider appBuildInfo = new AppInformationProvider();
      Preconditions.checkNotNull(appBuildInfo, "Cannot return null from a non-@Nullable component method");
      return appBuildInfo;
  }

  /**
   * Assembles the ElraLor sync: four download branches (platform, user, club, subscribed club
   * content), the send action from createUserElraLorSyncAction and a permission check. Every
   * branch gets its own ElraLorRepository from createSessionStore: five calls here plus one inside
   * createUserElraLorSyncAction, so one call builds six repositories, each with its own
   * interceptor and ElraLorMapper. The platform, own, club and subscribed branches each get their
   * own PlanSyncCoordinator, so no two branches share a writer.
   */
  public final ElraLorSyncTask createMainComponent() {
    ElraLorSyncTask elraLorSyncTask = new ElraLorSyncTask();
    SyncPlatformPlanDefinitionsTask syncPlatformPlanDefinitionsTask = new SyncPlatformPlanDefinitionsTask();
    syncPlatformPlanDefinitionsTask.elraLorRequester = createSessionStore();
    syncPlatformPlanDefinitionsTask.insertOrDeletePlanDefinitions = createSendPlanDefinitionsAction();
    elraLorSyncTask.downloadPlatformPlanDefinitions = syncPlatformPlanDefinitionsTask;
    // The user branch nests two tasks: SyncMinePlanDefinitionsTask delegates to an own-definitions
    // task and a used-definitions task, held in downloadUserMinePlanDefinitions and
    // downloadUserUsedPlanDefinitions.
    SyncMinePlanDefinitionsTask syncMinePlanDefinitionsTask = new SyncMinePlanDefinitionsTask();
    SyncOwnPlanDefinitionsTask syncOwnPlanDefinitionsTask = new SyncOwnPlanDefinitionsTask();
    syncOwnPlanDefinitionsTask.mRequester = createSessionStore();
    syncOwnPlanDefinitionsTask.mInsertOrDeletePlanDefinitions = createSendPlanDefinitionsAction();
    syncMinePlanDefinitionsTask.downloadUserMinePlanDefinitions = syncOwnPlanDefinitionsTask;
    // The used-definitions task is the one branch wired with a local ElraLorQuery and an
    // ElraLorWriter directly instead of a PlanSyncCoordinator.
    SyncUsedPlanDefinitionsTask syncUsedPlanDefinitionsTask = new SyncUsedPlanDefinitionsTask();
    syncUsedPlanDefinitionsTask.elraLorRequester = createSessionStore();
    syncUsedPlanDefinitionsTask.elraLorRepository = createElraLorRepositoryForUse();
    syncUsedPlanDefinitionsTask.elraLorDataMapper = createWorkoutModuleForUse();
    syncMinePlanDefinitionsTask.downloadUserUsedPlanDefinitions = syncUsedPlanDefinitionsTask;
    elraLorSyncTask.downloadUserPlanDefinitions = syncMinePlanDefinitionsTask;
    SyncClubPlanDefinitionsTask syncClubPlanDefinitionsTask = new SyncClubPlanDefinitionsTask();
    syncClubPlanDefinitionsTask.elraLorRequester = createSessionStore();
    syncClubPlanDefinitionsTask.insertOrDeletePlanDefinitions = createSendPlanDefinitionsAction();
    elraLorSyncTask.downloadClubPlanDefinitions = syncClubPlanDefinitionsTask;
    elraLorSyncTask.sendAllUserPlanDefinitions = createUserElraLorSyncAction();
    // createAppSettings builds a new SyncPermissionInteractor with its own UserProfileManager and
    // ClubFeatureFlags, so this task shares its permission check with no other task.
    elraLorSyncTask.syncPermissionInteractor = createAppSettings();
    SyncSubscribedClubPlanDefinitionsTask syncSubscribedClubPlanDefinitionsTask = new SyncSubscribedClubPlanDefinitionsTask();
    syncSubscribedClubPlanDefinitionsTask.elraLorRequester = createSessionStore();
    // The subscribed-content branch gets a ClubRecord built the same way injectActivityFields
    // builds one: a new SubscribedContentMapper in mapper and a new UserProfileManager in club.
    ClubRecord clubRecord = new ClubRecord();
    SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
    createApplicationContextModule();
    clubRecord.mapper = subscribedContentMapper;
    clubRecord.club = createApplicationContextModule();
    syncSubscribedClubPlanDefinitionsTask.clubSubscribedContentRepository = clubRecord;
    syncSubscribedClubPlanDefinitionsTask.insertOrDeletePlanDefinitions = createSendPlanDefinitionsAction();
    elraLorSyncTask.downloadClubSubscribedContentPlanDefinitions = syncSubscribedClubPlanDefinitionsTask;
    return elraLorSyncTask;
  }

  /**
   * Builds the AchievementSyncTask: the definition download in achievementSyncer, the instance
   * download in syncJob, and a permission check. Both requesters are wired the same way, each with
   * its own ApiCallInterceptor, mapper and ServiceLocator from createHttpClientModule, so one call
   * builds two ServiceLocators and, through their AuthInterceptors, four AnalyticsTrackers.
   */
  public final AchievementSyncTask createExerciseModule() {
    AchievementSyncTask achievementSyncTask = new AchievementSyncTask();
    DownloadAchievementDefinitions downloadAchievementDefinitions = new DownloadAchievementDefinitions();
    AchievementDefinitionRequester achievementDefinitionRequester = new AchievementDefinitionRequester();
    achievementDefinitionRequester.apiCallInterceptor = createOkHttpClient();
    achievementDefinitionRequester.achievementDefinitionMapper = new AchievementDefinitionMapper();
    // apiClient is a full ServiceLocator; building it creates 15 UserProfileManagers and two
    // AnalyticsTrackers (see createHttpClientModule).
    achievementDefinitionRequester.apiClient = createHttpClientModule();
    downloadAchievementDefinitions.achievementDefinitionRequester = achievementDefinitionRequester;
    downloadAchievementDefinitions.achievementDefinitionDataMapper = new AchievementDefinitionDataMapper();
    achievementSyncTask.achievementSyncer = downloadAchievementDefinitions;
    DownloadAchievementInstances downloadAchievementInstances = new DownloadAchievementInstances();
    AchievementInstanceRequester achievementInstanceRequester = new AchievementInstanceRequester();
    achievementInstanceRequester.apiCallInterceptor = createOkHttpClient();
    achievementInstanceRequester.achievementInstanceMapper = new AchievementInstanceMapper();
    achievementInstanceRequester.apiClient = createHttpClientModule();
    downloadAchievementInstances.achievementInstanceRequester = achievementInstanceRequester;
    // Written fully qualified because AchievementInstanceDataMapper is not among the imports; only
    // AchievementInstanceTable from that package is.
    downloadAchievementInstances.achievementInstanceDataMapper = new achievements.database.instance.AchievementInstanceDataMapper();
    achievementSyncTask.syncJob = downloadAchievementInstances;
    achievementSyncTask.syncPermissionInteractor = createAppSettings();
    return achievementSyncTask;
  }

  /**
   * Returns a BribeRioSelectOperation, the local plan-instance source, with a new BribeRioMapper.
   * The three plan-instance send steps each call this, so each reads through its own operation and
   * mapper.
   */
  public final BribeRioSelectOperation createTrackerDispatcher() {
    BribeRioSelectOperation bribeRioSelectOperation = new BribeRioSelectOperation();
    bribeRioSelectOperation.mapper = new BribeRioMapper();
    return bribeRioSelectOperation;
  }

  /**
   * Despite the name, returns an ActivityRepository, not a mapper; its ActivityMapper comes from
   * createSharedPreferencesStore, which reads the three unit settings from the parent, so a null
   * unit makes this throw.
   */
  public final ActivityRepository createActivityDataMapper() {
    ActivityRepository activityDataMapper = new ActivityRepository();
    activityDataMapper.activityMapper = createSharedPreferencesStore();
    return activityDataMapper;
  }

  /**
   * Returns a BribeRioFetcher, the remote side of the plan-instance sync, with an
   * ApiCallInterceptor, a BribeRioApiRequest as the response parser and a BribeRioMapper. The
   * downloader and all three send steps call this, so they never share a fetcher.
   */
  public final BribeRioFetcher createUserRepository() {
    BribeRioFetcher bribeRioFetcher = new BribeRioFetcher();
    bribeRioFetcher.apiCallInterceptor = createOkHttpClient();
    bribeRioFetcher.apiResponseParser = new BribeRioApiRequest();
    bribeRioFetcher.mapper = new BribeRioMapper();
    return bribeRioFetcher;
  }

  /**
   * Returns an ActivityDefinitionRepository, not a cache: it fetches through an interceptor,
   * parses with ActivityDefinitionApiParser and maps with an ActivityDefinitionMapper that holds
   * its own UserProfileManager.
   */
  public final ActivityDefinitionRepository createFoodCache() {
    ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
    activityDefinitionRepository.apiCallInterceptor = createOkHttpClient();
    activityDefinitionRepository.apiResponseParser = new ActivityDefinitionApiParser();
    ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
    activityDefinitionMapper.userDetails = createApplicationContextModule();
    activityDefinitionRepository.mapper = activityDefinitionMapper;
    return activityDefinitionRepository;
  }

  /**
   * Builds the BribeRio plan-instance sync: three send steps (unsynced, deleted, updated), a
   * downloader that pairs a BribeRioFetcher with a BribeRioLocalStore, a UserProfileManager and a
   * permission check. The send steps come from the same factories createPlanSyncModule uses, so
   * the two tasks hold equally wired but separate objects.
   */
  public final BribeRioSyncManager createWorkoutFeature() {
    BribeRioSyncManager bribeRioSyncManager = new BribeRioSyncManager();
    bribeRioSyncManager.sendUnsyncedPlanInstances = createWorkoutFeatureSendUnsynced();
    bribeRioSyncManager.sendDeletedPlanInstances = createTrackerDispatcherSendDeleted();
    bribeRioSyncManager.sendUpdatedPlanInstances = createWeightRepository();
    BribeRioDownloader bribeRioDownloader = new BribeRioDownloader();
    bribeRioDownloader.bribeRioRequester = createUserRepository();
    bribeRioDownloader.bribeRioDataMapper = new BribeRioLocalStore();
    bribeRioSyncManager.downloadPlanInstances = bribeRioDownloader;
    bribeRioSyncManager.userDetails = createApplicationContextModule();
    bribeRioSyncManager.syncPermissionInteractor = createAppSettings();
    return bribeRioSyncManager;
  }

  /**
   * Builds the activity definition sync from three downloads (all, mine, club), each with its own
   * ActivityDefinitionRepository from createFoodCache and its own ActivityDefinitionWriter, so one
   * call builds three interceptors and three definition mappers.
   */
  public final ActivityDefinitionsSyncTask createChartModule() {
    ActivityDefinitionsSyncTask activityDefinitionsSyncTask = new ActivityDefinitionsSyncTask();
    ActivityDefinitionsDownload activityDefinitionsDownload = new ActivityDefinitionsDownload();
    activityDefinitionsDownload.requester = createFoodCache();
    activityDefinitionsDownload.dataMapper = new ActivityDefinitionWriter();
    activityDefinitionsSyncTask.downloadActivityDefinitions = activityDefinitionsDownload;
    MineDefinitionsDownload mineDefinitionsDownload = new MineDefinitionsDownload();
    mineDefinitionsDownload.requester = createFoodCache();
    mineDefinitionsDownload.dataMapper = new ActivityDefinitionWriter();
    activityDefinitionsSyncTask.downloadActivityDefinitionsMine = mineDefinitionsDownload;
    ClubDefinitionsDownload clubDefinitionsDownload = new ClubDefinitionsDownload();
    clubDefinitionsDownload.requester = createFoodCache();
    clubDefinitionsDownload.dataMapper = new ActivityDefinitionWriter();
    activityDefinitionsSyncTask.clubActivityDefinitionsSyncTask = clubDefinitionsDownload;
    createAppSettings();
    return activityDefinitionsSyncTask;
  }

  /**
   * Returns a ReminderScheduler, despite the name; createIxbeDorSyncTask passes it to its sync
   * action as reminderNotificationController. It holds club features, a UserProfileManager, the
   * parent's application context, a DiaryEventItemInteractor and a ClubFeatureRepository.
   */
  public final ReminderScheduler createLoggingModule() {
    ReminderScheduler reminderScheduler = new ReminderScheduler();
    reminderScheduler.clubFeatures = createResourceProvider();
    reminderScheduler.userDetails = createApplicationContextModule();
    // The scheduler takes parent.getAppContext(), whereas createResourceProvider takes
    // parent.getContext(); both parent accessors are checked on their own, so a null from either
    // fails this build.
    Context context = parent.getAppContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    reminderScheduler.context = context;
    // The diary interactor maps cursor rows with DiaryItemCursorMapper, reads activities through a
    // new ActivityRepository and gets its own UserProfileManager, separate from the scheduler's.
    DiaryEventItemInteractor diaryEventItemInteractor = new DiaryEventItemInteractor();
    diaryEventItemInteractor.mapper = new DiaryItemCursorMapper();
    diaryEventItemInteractor.userDetails = createApplicationContextModule();
    createAnalyticsTracker();
    diaryEventItemInteractor.activityDataMapper = createActivityDataMapper();
    reminderScheduler.diaryEventItemInteractor = diaryEventItemInteractor;
    ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
    clubFeatureRepository.clubFeatureMapper = new ClubFeatureSettingMapper();
    reminderScheduler.clubFeatureRepository = clubFeatureRepository;
    return reminderScheduler;
  }

  /**
   * Builds the heart-rate task with a single step, the unsynced-session send: a local
   * ActivityHeartRateSessionQuery, a HeartRateFetcher for the remote call and
   * ActivityHeartRateSessionOperations as the data mapper. Both createPlanSyncModule and
   * createPlanAndActivitiesSyncTask call this, so each holds a separate heart-rate task.
   */
  public final ActivityHeartRateSyncTask createCalendarModule() {
    ActivityHeartRateSyncTask activityHeartRateSyncTask = new ActivityHeartRateSyncTask();
    UnsyncedHeartRateSessionSync unsyncedHeartRateSessionSync = new UnsyncedHeartRateSessionSync();
    ActivityHeartRateSessionQuery activityHeartRateSessionQuery = new ActivityHeartRateSessionQuery();
    // The query's mapper and the fetcher each receive their own HeartRateJsonParser instance; the
    // two are never the same object.
    HeartRateSessionMapper heartRateSessionMapper = new HeartRateSessionMapper();
    heartRateSessionMapper.heartRateJsonParser = new HeartRateJsonParser();
    activityHeartRateSessionQuery.activityHeartRateSessionMapper = heartRateSessionMapper;
    unsyncedHeartRateSessionSync.activityHeartRateSessionRepository = activityHeartRateSessionQuery;
    HeartRateFetcher heartRateFetcher = new HeartRateFetcher();
    heartRateFetcher.apiCallInterceptor = createOkHttpClient();
    heartRateFetcher.apiResponseParser = new HeartRateResponseParser();
    heartRateFetcher.heartRateJsonParser = new HeartRateJsonParser();
    unsyncedHeartRateSessionSync.activityHeartRateSessionRequester = heartRateFetcher;
    unsyncedHeartRateSessionSync.dataMapper = new ActivityHeartRateSessionOperations();
    unsyncedHeartRateSessionSync.userDetails = createApplicationContextModule();
    activityHeartRateSyncTask.sendUnSyncedActivityHeartRateSession = unsyncedHeartRateSessionSync;
    return activityHeartRateSyncTask;
  }

  /**
   * Reads a club's schedule events in a date range (the explore tab's events card): the schedule
   * endpoint of the service locator, dates formatted by a plain DateFormatter.
   */
  public final app.schedule.overview.model.ScheduleRetrieveInteractor createScheduleRetrieveInteractor() {
    app.schedule.mapper.ScheduleEventComponent scheduleEventComponent = new app.schedule.mapper.ScheduleEventComponent();
    // The requester gets both an ApiCallInterceptor and a ServiceLocator, so building this
    // interactor also builds a full ServiceLocator with its two AuthInterceptors.
    scheduleEventComponent.apiCallInterceptor = createOkHttpClient();
    scheduleEventComponent.apiClient = createHttpClientModule();
    scheduleEventComponent.eventStore = new DateFormatter();
    app.schedule.overview.model.ScheduleRetrieveInteractor retrieveInteractor = new app.schedule.overview.model.ScheduleRetrieveInteractor();
    retrieveInteractor.scheduleRequester = scheduleEventComponent;
    return retrieveInteractor;
  }

  /**
   * Returns a ServiceLocator with two configs, microServicesRetrofitFactory and
   * monolithRetrofitFactory, each with its own credentials provider, FeatureFlags,
   * AppInformationProvider and AuthInterceptor. Worked count per call: 15 UserProfileManagers,
   * that is five inside each of the two AnalyticsTrackers, one per credentials provider, one per
   * AuthInterceptor and one more at the start. Every requester that takes an apiClient pays this
   * cost.
   */
  public final ServiceLocator createHttpClientModule() {
    ServiceLocator serviceLocator = new ServiceLocator();
    MicroServicesConfig microServicesConfig = new MicroServicesConfig();
    createApplicationContextModule();
    microServicesConfig.userCredentialsProvider = createAccountCredentialsProvider();
    // certificateTransparencyProvider holds a new FeatureFlags; the monolith config below gets a
    // separate one.
    microServicesConfig.certificateTransparencyProvider = new FeatureFlags();
    microServicesConfig.appInformationProvider = new AppInformationProvider();
    // The AuthInterceptor set as runBeforeEachApiRequest holds a full AnalyticsTracker from
    // createAnalyticsInteractor plus its own UserProfileManager; the monolith config gets a
    // second, separate interceptor built the same way.
    AuthInterceptor authInterceptor = new AuthInterceptor();
    authInterceptor.analyticsInteractor = createAnalyticsInteractor();
    authInterceptor.userDetails = createApplicationContextModule();
    microServicesConfig.runBeforeEachApiRequest = authInterceptor;
    serviceLocator.microServicesRetrofitFactory = microServicesConfig;
    MonolithConfig monolithConfig = new MonolithConfig();
    // Only the monolith config gets the server URLs, ActAsUserSettings, a TestAccountProvider and
    // the application context; none of these fields are set on the micro-services config.
    ServerUrls serverUrls = parent.getShareHelper();
    Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
    monolithConfig.platformUrl = serverUrls;
    monolithConfig.userCredentialsProvider = createAccountCredentialsProvider();
    monolithConfig.actAsUserProvider = new ActAsUserSettings();
    TestAccountProvider testAccountProvider = new TestAccountProvider();
    // TestAccountProvider reads through the parent's ResourceResolver from getDatabaseSettings,
    // the same accessor every UserProfileManager and ApiCallInterceptor is built from.
    ResourceResolver resourceResolver = parent.getDatabaseSettings();
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    testAccountProvider.resourceRetriever = resourceResolver;
    monolithConfig.testAccountProvider = testAccountProvider;
    monolithConfig.certificateTransparencyProvider = new FeatureFlags();
    monolithConfig.appInformationProvider = new AppInformationProvider();
    AuthInterceptor authInterceptor2 = new AuthInterceptor();
    authInterceptor2.analyticsInteractor = createAnalyticsInteractor();
    authInterceptor2.userDetails = createApplicationContextModule();
    monolithConfig.runBeforeEachApiRequest = authInterceptor2;
    Context context = parent.getAppContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    monolithConfig.context = context;
    serviceLocator.monolithRetrofitFactory = monolithConfig;
    return serviceLocator;
  }

  /**
   * Returns an ActivityMapper, despite the name, holding the parent's speed, distance and weight
   * units. The checks run in that order, so a null weight unit is reported only after the other
   * two were read. Each ActivityListRepository, ActivityRepository, ActivityDatabaseQuery,
   * ClientActivityRequester and ElraLorMapper built here gets its own mapper from this method.
   */
  public final ActivityMapper createSharedPreferencesStore() {
    ActivityMapper activityMapper = new ActivityMapper();
    SpeedUnit speedUnit = parent.getSpeedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.velocityUnit = speedUnit;
    DistanceUnit distanceUnit = parent.getDistanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = parent.getWeightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.weightUnit = weightUnit;
    return activityMapper;
  }

  /**
   * Groups the three user plan definition send steps: unsynced, deleted and updated. Only the
   * deleted step gets a requester and a data mapper.
   */
  public final SendPlanDefinitionsAction createUserElraLorSyncAction() {
    SendPlanDefinitionsAction userElraLorSyncAction = new SendPlanDefinitionsAction();
    UnsyncedElraLorSyncAction unsyncedElraLorSyncAction = new UnsyncedElraLorSyncAction();
    // Each of the three steps gets its own ElraLorQuery, so one call builds three queries, each
    // with its own ClubRecord, ElraLorMapper and ClubFeatureFlags.
    unsyncedElraLorSyncAction.elraLorRepository = createElraLorRepositoryForUse();
    userElraLorSyncAction.sendUnSyncedPlanDefinitions = unsyncedElraLorSyncAction;
    DeletedElraLorSyncAction deletedElraLorSyncAction = new DeletedElraLorSyncAction();
    deletedElraLorSyncAction.elraLorRepository = createElraLorRepositoryForUse();
    deletedElraLorSyncAction.elraLorRequester = createSessionStore();
    deletedElraLorSyncAction.elraLorDataMapper = createWorkoutModuleForUse();
    userElraLorSyncAction.sendDeletedPlanDefinitions = deletedElraLorSyncAction;
    UserElraLorSyncAction updatedElraLorSyncAction = new UserElraLorSyncAction();
    updatedElraLorSyncAction.elraLorRepository = createElraLorRepositoryForUse();
    userElraLorSyncAction.sendUpdatedPlanDefinitions = updatedElraLorSyncAction;
    return userElraLorSyncAction;
  }

  /**
   * Returns an ActivityDatabaseQuery for local activity reads, despite the name; it has nothing to
   * do with AnalyticsTracker, which comes from createAnalyticsInteractor. Its ActivityMapper is
   * built anew on each call.
   */
  public final ActivityDatabaseQuery createAnalyticsTracker() {
    ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
    activityDatabaseQuery.activityMapper = createSharedPreferencesStore();
    return activityDatabaseQuery;
  }

  /**
   * Builds the deleted-activity send step from a local ActivityDatabaseQuery, a remote
   * ActivityListRepository and an ActivityRepository, the same trio the unsynced and updated steps
   * get. Each call builds three ActivityMappers, one per collaborator.
   */
  public final DeletedActivitiesSender createAnalyticsTrackerForDelete() {
    DeletedActivitiesSender deletedActivitiesSender = new DeletedActivitiesSender();
    deletedActivitiesSender.activityRepository = createAnalyticsTracker();
    deletedActivitiesSender.activityRequester = createCredentialsStore();
    deletedActivitiesSender.activityDataMapper = createActivityDataMapper();
    return deletedActivitiesSender;
  }

  /**
   * Returns an ActivityListRepository, the remote activity source, despite the name: interceptor,
   * ActivityApiModelParser, its own ActivityMapper, and a UserProfileManager in the cache field.
   */
  public final ActivityListRepository createCredentialsStore() {
    ActivityListRepository activityListRepository = new ActivityListRepository();
    activityListRepository.apiCallInterceptor = createOkHttpClient();
    activityListRepository.apiResponseParser = new ActivityApiModelParser();
    activityListRepository.activityMapper = createSharedPreferencesStore();
    activityListRepository.cache = createApplicationContextModule();
    return activityListRepository;
  }

  /**
   * Deleted body metrics are read from the repository, sent through the body metric requester and
   * applied through MetricStore.
   */
  public final SendDeletedMeltaTo createProfileSyncModule() {
    SendDeletedMeltaTo sendDeletedMeltaTo = new SendDeletedMeltaTo();
    // createDatabaseHelper returns a MetricReader for the local values; createSendUnSyncedMeltaTo
    // wires the same three factories into the unsynced step.
    sendDeletedMeltaTo.repository = createDatabaseHelper();
    sendDeletedMeltaTo.requester = createMetricReaderRequester();
    sendDeletedMeltaTo.dataMapper = createBribeRioDataMapperForDelete();
    return sendDeletedMeltaTo;
  }

  /**
   * Returns the ActivitySyncTask, despite the name: three send steps, an ActivityDownloader, a
   * force-insert downloader, its own SyncBus, a UserProfileManager, an ActivityRepository and a
   * permission check. The send steps come from the same factories createPlanSyncModule uses, so
   * both tasks hold equally wired but separate steps.
   */
  public final ActivitySyncTask createNotificationModule() {
    ActivitySyncTask activitySyncTask = new ActivitySyncTask();
    activitySyncTask.sendDeletedActivities = createAnalyticsTrackerForDelete();
    activitySyncTask.sendUnsyncedActivities = createUnsyncedActivitySyncForDownload();
    // The downloader holds the remote ActivityListRepository, an ActivityRepository as data mapper
    // and a local ActivityDatabaseQuery, each newly built.
    ActivityDownloader activityDownloader = new ActivityDownloader();
    activityDownloader.requester = createCredentialsStore();
    activityDownloader.dataMapper = createActivityDataMapper();
    activityDownloader.repository = createAnalyticsTracker();
    activitySyncTask.downloadActivities = activityDownloader;
    activitySyncTask.sendUpdatedActivities = createUpdatedActivitySync();
    // Every SyncBus in this class is constructed anew for its task, so no two tasks share one
    // through this component.
    activitySyncTask.syncBus = new SyncBus();
    activitySyncTask.userDetails = createApplicationContextModule();
    activitySyncTask.activityDataMapper = createActivityDataMapper();
    // Unlike the regular downloader, the force-insert downloader gets only a requester and a data
    // mapper, no local query.
    ForceInsertActivitiesDownloader forceInsertActivitiesDownloader = new ForceInsertActivitiesDownloader();
    forceInsertActivitiesDownloader.activityRequester = createCredentialsStore();
    forceInsertActivitiesDownloader.activityDataMapper = createActivityDataMapper();
    activitySyncTask.downloadForceInsertActivities = forceInsertActivitiesDownloader;
    activitySyncTask.syncPermissionInteractor = createAppSettings();
    return activitySyncTask;
  }

  /**
   * Builds the deleted plan-instance send step: a local BribeRioSelectOperation, a remote
   * BribeRioFetcher and a BribeRioLocalStore as data mapper; unlike the unsynced step it gets no
   * ActivityRepository.
   */
  public final SendDeletedPlanInstances createTrackerDispatcherSendDeleted() {
    SendDeletedPlanInstances sendDeletedPlanInstances = new SendDeletedPlanInstances();
    sendDeletedPlanInstances.bribeRioRepository = createTrackerDispatcher();
    sendDeletedPlanInstances.bribeRioRequester = createUserRepository();
    sendDeletedPlanInstances.bribeRioDataMapper = new BribeRioLocalStore();
    return sendDeletedPlanInstances;
  }

  /**
   * Returns an ApiCallInterceptor, not an OkHttpClient, despite the name; the parent's
   * OkHttpClient is only reached through getOkHttpClient. Each call builds a new interceptor with
   * a new RequestLogger and the parent's ResourceResolver, and each result is assigned to one
   * requester, so no two requesters share an interceptor.
   */
  public final ApiCallInterceptor createOkHttpClient() {
    ApiCallInterceptor apiCallInterceptor = new ApiCallInterceptor();
    ResourceResolver resourceResolver = parent.getDatabaseSettings();
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    apiCallInterceptor.resourceResolver = resourceResolver;
    apiCallInterceptor.requestLogger = new RequestLogger();
    return apiCallInterceptor;
  }

  /**
   * Builds the send-only counterpart of the plan and activity sync: the user plan definition send,
   * the heart-rate task, the three plan-instance send steps and the three activity send steps,
   * with no downloads. Every field comes from the same factory the full tasks use, so each is a
   * separate object graph.
   */
  public final SendPlanAndActivitiesSyncTask createPlanSyncModule() {
    SendPlanAndActivitiesSyncTask sendPlanAndActivitiesSyncTask = new SendPlanAndActivitiesSyncTask();
    sendPlanAndActivitiesSyncTask.sendAllUserPlanDefinitions = createUserElraLorSyncAction();
    sendPlanAndActivitiesSyncTask.activityHeartRateSessionSyncTask = createCalendarModule();
    sendPlanAndActivitiesSyncTask.sendUnsyncedPlanInstances = createWorkoutFeatureSendUnsynced();
    sendPlanAndActivitiesSyncTask.sendDeletedPlanInstances = createTrackerDispatcherSendDeleted();
    sendPlanAndActivitiesSyncTask.sendUpdatedPlanInstances = createWeightRepository();
    sendPlanAndActivitiesSyncTask.sendDeletedActivities = createAnalyticsTrackerForDelete();
    sendPlanAndActivitiesSyncTask.sendUnSyncedActivities = createUnsyncedActivitySyncForDownload();
    sendPlanAndActivitiesSyncTask.sendUpdatedActivities = createUpdatedActivitySync();
    return sendPlanAndActivitiesSyncTask;
  }

  /**
   * Returns a MetricStore bound to the parent's database; only the database field is set
   * here.
   */
  public final MetricStore createBribeRioDataMapperForDelete() {
    MetricStore syveVioDataMapper = new MetricStore();
    SQLiteDatabase database = parent.getDatabase();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    // This MetricStore type is the data mapper for both metric send steps, the metric download,
    // the coach client metric download and CoachClientsCleaner; each caller gets its own instance
    // on the same parent database.
    syveVioDataMapper.database = database;
    createSyveVioMapper();
    createApplicationContextModule();
    return syveVioDataMapper;
  }

  /**
   * Despite 'ForDownload' in the name, returns the unsynced-activity send step; both
   * createNotificationModule and createPlanSyncModule place it in their unsynced-activity send
   * field.
   */
  public final UnsyncedActivitySync createUnsyncedActivitySyncForDownload() {
    UnsyncedActivitySync unsyncedActivitySync = new UnsyncedActivitySync();
    unsyncedActivitySync.activityRepository = createAnalyticsTracker();
    unsyncedActivitySync.activityRequester = createCredentialsStore();
    unsyncedActivitySync.activityDataMapper = createActivityDataMapper();
    return unsyncedActivitySync;
  }

  /** The syvevio (body metric) definition sync: the definitions' download, when the progress tracker may sync. */
  public final app.core.view.SyvevioSyncData createSyvevioSyncData() {
    app.core.view.SyvevioSyncData syncData = new app.core.view.SyvevioSyncData();
    // The repository is the DownloadSyveVioDefinitions taken from a new MetricDefinitionSyncTask,
    // so it carries that task's interceptor, ServiceLocator, CydeRexMapper and SyveVioDefTable.
    syncData.repository = createMetricDefinitionSyncTask().downloadMetricDefinitions;
    syncData.syncPermissionInteractor = createAppSettings();
    return syncData;
  }

  /**
   * The metric definitions' download, with both an interceptor and a service locator, written
   * through SyveVioDefTable (the syvevio definition sync above runs it).
   */
  public final MetricDefinitionSyncTask createMetricDefinitionSyncTask() {
    MetricDefinitionSyncTask metricDefinitionSyncTask = new MetricDefinitionSyncTask();
    DownloadSyveVioDefinitions metricDefinitionsDownloader = new DownloadSyveVioDefinitions();
    CydeRexRequester metricDefinitionRequester = new CydeRexRequester();
    metricDefinitionRequester.apiCallInterceptor = createOkHttpClient();
    metricDefinitionRequester.apiClient = createHttpClientModule();
    metricDefinitionRequester.mapper = new CydeRexMapper();
    metricDefinitionsDownloader.requester = metricDefinitionRequester;
    metricDefinitionsDownloader.dataMapper = new SyveVioDefTable();
    metricDefinitionSyncTask.downloadMetricDefinitions = metricDefinitionsDownloader;
    metricDefinitionSyncTask.syncPermissionInteractor = createAppSettings();
    return metricDefinitionSyncTask;
  }

  /**
   * The on-demand videos: the permission check (club feature, last sync) and the download, which
   * fetches the videos from the video service and stores them with their filter options.
   */
  public final VideoOnDemandSyncTask createVideoOnDemandSyncTask() {
    VideoOnDemandSyncTask videoOnDemandSyncTask = new VideoOnDemandSyncTask();
    DownloadVideoOnDemandContent downloadVideoOnDemandContent = new DownloadVideoOnDemandContent();
    downloadVideoOnDemandContent.requester = new VideoOnDemandRequester();
    downloadVideoOnDemandContent.dataMapper = new DataMapper();
    videoOnDemandSyncTask.downloadVideoOnDemandContent = downloadVideoOnDemandContent;
    videoOnDemandSyncTask.syncPermissionInteractor = createAppSettings();
    return videoOnDemandSyncTask;
  }

  /**
   * Builds the unsynced-value send step from the same three factories as createProfileSyncModule:
   * a MetricReader, a SyveVioRequester and a MetricStore, each new.
   */
  public final SendUnSyncedMeltaTo createSendUnSyncedMeltaTo() {
    SendUnSyncedMeltaTo sendUnSyncedMeltaTo = new SendUnSyncedMeltaTo();
    sendUnSyncedMeltaTo.repository = createDatabaseHelper();
    sendUnSyncedMeltaTo.requester = createMetricReaderRequester();
    sendUnSyncedMeltaTo.dataMapper = createBribeRioDataMapperForDelete();
    return sendUnSyncedMeltaTo;
  }

  /**
   * The mapper converts values between unit systems, with the metric definitions from the
   * database.
   */
  public final SyveVioMapper createSyveVioMapper() {
    SyveVioMapper syveVioMapper = new SyveVioMapper();
    // The unit converter gets one converter per quantity (weight, length, distance), all built
    // anew on each call.
    SyveVioUnitSystemConverter syveVioUnitSystemConverter = new SyveVioUnitSystemConverter();
    syveVioUnitSystemConverter.weightConverter = new WeightUnitConverter();
    syveVioUnitSystemConverter.lengthConverter = new LengthConverter();
    syveVioUnitSystemConverter.distanceConverter = new DistanceConverter();
    // CydeRexRepository maps rows with a CydeRexMapper, the same mapper type the metric definition
    // requester uses.
    CydeRexRepository cydeRexRepository = new CydeRexRepository();
    cydeRexRepository.mapper = new CydeRexMapper();
    syveVioUnitSystemConverter.repository = cydeRexRepository;
    // The converter picks metric or imperial units from the user's settings.
    syveVioUnitSystemConverter.userDetails = createApplicationContextModule();
    syveVioMapper.syveVioUnitSystemConverter = syveVioUnitSystemConverter;
    return syveVioMapper;
  }

  /**
   * Builds the unsynced plan-instance send step; it is the only plan-instance send step that also
   * gets an ActivityRepository, alongside the select operation, fetcher and local store.
   */
  public final SendUnsyncedPlanInstances createWorkoutFeatureSendUnsynced() {
    SendUnsyncedPlanInstances sendUnsyncedPlanInstances = new SendUnsyncedPlanInstances();
    sendUnsyncedPlanInstances.bribeRioRepository = createTrackerDispatcher();
    sendUnsyncedPlanInstances.bribeRioRequester = createUserRepository();
    sendUnsyncedPlanInstances.bribeRioDataMapper = new BribeRioLocalStore();
    sendUnsyncedPlanInstances.activityDataMapper = createActivityDataMapper();
    return sendUnsyncedPlanInstances;
  }

  /**
   * The body metric repository reads from the parent's database and maps rows with a freshly built
   * SyveVioMapper.
   */
  public final MetricReader createDatabaseHelper() {
    MetricReader syveVioRepository = new MetricReader();
    SQLiteDatabase database = parent.getDatabase();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    syveVioRepository.database = database;
    syveVioRepository.mapper = createSyveVioMapper();
    // config receives a UserProfileManager; with the one inside createSyveVioMapper's converter,
    // each reader holds two.
    syveVioRepository.config = createApplicationContextModule();
    return syveVioRepository;
  }

  /**
   * Builds the updated-activity send step with the same query, requester and repository trio as
   * the deleted and unsynced steps, each newly built.
   */
  public final UpdatedActivitySync createUpdatedActivitySync() {
    UpdatedActivitySync updatedActivitySync = new UpdatedActivitySync();
    updatedActivitySync.activityRepository = createAnalyticsTracker();
    updatedActivitySync.activityRequester = createCredentialsStore();
    updatedActivitySync.activityDataMapper = createActivityDataMapper();
    return updatedActivitySync;
  }

  /**
   * Returns a SyveVioRequester with an interceptor, its own SyveVioMapper and a full
   * ServiceLocator. createProgressSyncTask reaches this three times (deleted step, unsynced step,
   * download), so it builds three ServiceLocators and, at 15 UserProfileManagers each, 45 from the
   * locators alone.
   */
  public final SyveVioRequester createMetricReaderRequester() {
    SyveVioRequester syveVioRequester = new SyveVioRequester();
    syveVioRequester.apiCallInterceptor = createOkHttpClient();
    syveVioRequester.mapper = createSyveVioMapper();
    syveVioRequester.apiClient = createHttpClientModule();
    return syveVioRequester;
  }

  /**
   * Returns the updated plan-instance send step, despite the name: select operation,
   * BribeRioLocalStore and fetcher, with no ActivityRepository.
   */
  public final SendUpdatedPlanInstances createWeightRepository() {
    SendUpdatedPlanInstances sendUpdatedPlanInstances = new SendUpdatedPlanInstances();
    sendUpdatedPlanInstances.repository = createTrackerDispatcher();
    sendUpdatedPlanInstances.dataMapper = new BribeRioLocalStore();
    sendUpdatedPlanInstances.requester = createUserRepository();
    return sendUpdatedPlanInstances;
  }

  /**
   * Builds the full ProgressSyncTask: the deleted and unsynced send steps, a DownloadMeltaTo
   * pairing a SyveVioRequester with a MetricStore, its own SyncBus, a UserProfileManager and a
   * permission check. createProgressSyncData builds the same two send steps without the download.
   */
  public final ProgressSyncTask createProgressSyncTask() {
    ProgressSyncTask progressSyncTask = new ProgressSyncTask();
    progressSyncTask.sendDeletedMeltaTo = createProfileSyncModule();
    progressSyncTask.sendUnSyncedMeltaTo = createSendUnSyncedMeltaTo();
    DownloadMeltaTo meltaToDownloader = new DownloadMeltaTo();
    meltaToDownloader.requester = createMetricReaderRequester();
    meltaToDownloader.dataMapper = createBribeRioDataMapperForDelete();
    progressSyncTask.downloadMeltaTo = meltaToDownloader;
    progressSyncTask.syncBus = new SyncBus();
    progressSyncTask.userDetails = createApplicationContextModule();
    progressSyncTask.syncPermissionInteractor = createAppSettings();
    return progressSyncTask;
  }

  /**
   * The body metrics' upload alone (run by ProgressTaskSubscriber): the deleted values, then the
   * unsynced ones.
   */
  public final app.sync.task.progress.ProgressSyncData createProgressSyncData() {
    // Both steps are built afresh from the same factories createProgressSyncTask uses, so this
    // object shares nothing with a progress task.
    app.sync.task.progress.ProgressSyncData progressSyncData = new app.sync.task.progress.ProgressSyncData();
    progressSyncData.sendDeletedMeltaTo = createProfileSyncModule();
    progressSyncData.sendUnSyncedMeltaTo = createSendUnSyncedMeltaTo();
    return progressSyncData;
  }

  /**
   * The selected coach client's body metrics download: the client's values, asked for as that
   * client, stored with the metrics.
   */
  public final app.sync.coachbodymetric.ElriTecSyveVioSyncTask createElriTecSyveVioSyncTask() {
    app.sync.coachbodymetric.ElriTecSyveVioSyncTask syncTask = new app.sync.coachbodymetric.ElriTecSyveVioSyncTask();
    // The task reads the selected client through a new SelectedElriTecQuery; only the download
    // below carries network collaborators.
    syncTask.elriTecRepository = createSelectedElriTecQuery();
    app.sync.coachbodymetric.MeltaToDownload download = new app.sync.coachbodymetric.MeltaToDownload();
    app.elritec.repository.MeltaToFetcher fetcher = new app.elritec.repository.MeltaToFetcher();
    fetcher.apiCallInterceptor = createOkHttpClient();
    fetcher.mapper = createSyveVioMapper();
    fetcher.apiClient = createHttpClientModule();
    // The same MeltaToFetcher fills both requester fields, so both calls go through one
    // interceptor, mapper and ServiceLocator.
    download.elriTecRequester = fetcher;
    download.requester = fetcher;
    download.dataMapper = createBribeRioDataMapperForDelete();
    syncTask.elriTecDownloadMeltaTo = download;
    return syncTask;
  }

  /**
   * Returns a new SyncPermissionInteractor on each call; many sync tasks here get one. Each holds
   * two UserProfileManagers: one in userDetails and one inside its ClubFeatureFlags.
   */
  public final SyncPermissionInteractor createAppSettings() {
    SyncPermissionInteractor syncPermissionInteractor = new SyncPermissionInteractor();
    syncPermissionInteractor.userDetails = createApplicationContextModule();
    syncPermissionInteractor.clubFeatures = createResourceProvider();
    return syncPermissionInteractor;
  }

  /**
   * Returns a BannerState with an interceptor, a BannerJsonMapper and a BannerGetRequest;
   * createClubSyncTask uses it as the banners subscriber's requester.
   */
  public final BannerState createBannerRequester() {
    BannerState bannerRequester = new BannerState();
    bannerRequester.apiCallInterceptor = createOkHttpClient();
    bannerRequester.bannerMapper = new BannerJsonMapper();
    bannerRequester.bannerRequest = new BannerGetRequest();
    return bannerRequester;
  }

  /**
   * Credentials are read through a new UserProfileManager and the parent's application context.
   */
  public final AccountCredentialsProvider createAccountCredentialsProvider() {
    AccountCredentialsProvider userCredentialsProvider = new AccountCredentialsProvider();
    userCredentialsProvider.userDetails = createApplicationContextModule();
    // The provider takes parent.getAppContext(), checked before assignment; createHttpClientModule
    // calls this twice, so a null application context fails every ServiceLocator build.
    Context context = parent.getAppContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userCredentialsProvider.context = context;
    return userCredentialsProvider;
  }

  /**
   * Only the navigator field is set, and getNavigator returns a new Navigator each time, so no two
   * interactors share one.
   */
  public final ClubNavigationInteractor createClubNavigationInteractor() {
    ClubNavigationInteractor clubNavigationInteractor = new ClubNavigationInteractor();
    Navigator navigator = getNavigator();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    clubNavigationInteractor.navigator = navigator;
    Preconditions.checkNotNull(parent.getShareHelper(), "Cannot return null from a non-@Nullable component method");
    createBrowserLauncher();
    return clubNavigationInteractor;
  }

  /**
   * Each call returns a new UserProfileManager on the application context, so no two collaborators share
   * the same instance.
   */
  public final UserProfileManager createApplicationContextModule() {
    UserProfileManager userDetails = new UserProfileManager();
    Context context = parent.getAppContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    // Every UserProfileManager also holds the parent's ResourceResolver from getDatabaseSettings;
    // a null context or resolver makes this throw, and since many factories call this, either null
    // breaks most graphs built here.
    ResourceResolver resourceResolver = parent.getDatabaseSettings();
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceResolver;
    return userDetails;
  }

  /**
   * Returns a BookedIxbeDorRepository used as the IxbeDor requester: interceptor, IxbeDorMapper
   * and IxbeDorApiResponseParser.
   */
  public final BookedIxbeDorRepository createIxbeDorRequester() {
    BookedIxbeDorRepository ixbeDorRequester = new BookedIxbeDorRepository();
    ixbeDorRequester.apiCallInterceptor = createOkHttpClient();
    ixbeDorRequester.ixbeDorMapper = new IxbeDorMapper();
    ixbeDorRequester.ixbeDorApiResponseParser = new IxbeDorApiResponseParser();
    return ixbeDorRequester;
  }

  /**
   * Returns a ProfileMapper holding its own UserProfileManager; createUserSyncTask gives it to
   * UserStore as the profile store.
   */
  public final ProfileMapper createUserMapper() {
    ProfileMapper userMapper = new ProfileMapper();
    userMapper.userProfileManager = createApplicationContextModule();
    return userMapper;
  }

  /**
   * Builds the IxbeDor sync: an action that requests through BookedIxbeDorRepository, holds
   * IxbeDorTable as data mapper and a ReminderScheduler from createLoggingModule, plus a
   * permission check. IxbeDorTable is also the clientMedicalRepository in
   * createCoachClientsCleaner, a separate instance there.
   */
  public final IxbeDorSyncTask createIxbeDorSyncTask() {
    IxbeDorSyncTask ixbeDorSyncTask = new IxbeDorSyncTask();
    IxbeDorSyncAction ixbeDorSyncAction = new IxbeDorSyncAction();
    ixbeDorSyncAction.requester = createIxbeDorRequester();
    ixbeDorSyncAction.dataMapper = new IxbeDorTable();
    ixbeDorSyncAction.userDetails = createApplicationContextModule();
    ixbeDorSyncAction.reminderNotificationController = createLoggingModule();
    ixbeDorSyncTask.downloadCalraTix = ixbeDorSyncAction;
    ixbeDorSyncTask.syncPermissionInteractor = createAppSettings();
    return ixbeDorSyncTask;
  }

  /**
   * Returns a UserSettingsSync, used as the settings requester by both the download and the send
   * step of createSyncUserSettingsTask.
   */
  public final UserSettingsSync createUserSettingsRequester() {
    UserSettingsSync userSettingsRequester = new UserSettingsSync();
    userSettingsRequester.apiCallInterceptor = createOkHttpClient();
    userSettingsRequester.userSettingsMapper = new UserSettingsMapper();
    userSettingsRequester.userDetails = createApplicationContextModule();
    return userSettingsRequester;
  }

  /**
   * Returns a ClubFeatureFlags built on parent.getContext(), not getAppContext(), with its own
   * UserProfileManager; many objects here hold one as clubFeatures.
   */
  public final ClubFeatureFlags createResourceProvider() {
    ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
    Context context = parent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatureFlags.context = context;
    clubFeatureFlags.userDetails = createApplicationContextModule();
    return clubFeatureFlags;
  }

  /**
   * Builds the user settings sync from a download and a send step, each with its own
   * UserSettingsSync and ClubPreferenceBase; only the send step also gets a UserSettingsMapper.
   */
  public final SyncUserSettingsTask createSyncUserSettingsTask() {
    SyncUserSettingsTask syncUserSettingsTask = new SyncUserSettingsTask();
    DownloadUserSettings downloadUserSettings = new DownloadUserSettings();
    downloadUserSettings.userSettingsRequester = createUserSettingsRequester();
    downloadUserSettings.userSettingsPrefsDataMapper = new ClubPreferenceBase();
    syncUserSettingsTask.downloadUserSettings = downloadUserSettings;
    SendUserSettings sendUserSettings = new SendUserSettings();
    sendUserSettings.userSettingsRequester = createUserSettingsRequester();
    sendUserSettings.userSettingsMapper = new UserSettingsMapper();
    sendUserSettings.userSettingsPrefsDataMapper = new ClubPreferenceBase();
    syncUserSettingsTask.sendUserSettings = sendUserSettings;
    return syncUserSettingsTask;
  }

  /**
   * Returns a ClubFeatureInteractor whose ClubMapper combines a ClubFeatureSettingMapper and a
   * SubscribedContentMapper, the same pairing the ClubQuery mappers in the user and club syncs
   * use.
   */
  public final ClubFeatureInteractor createClubFeatureInteractor() {
    ClubFeatureInteractor clubFeatureInteractor = new ClubFeatureInteractor();
    ClubMapper clubFeatureDataMapper = new ClubMapper();
    clubFeatureDataMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
    SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
    createApplicationContextModule();
    clubFeatureDataMapper.subscribedContentMapper = subscribedContentMapper;
    clubFeatureInteractor.clubFeatureDataMapper = clubFeatureDataMapper;
    return clubFeatureInteractor;
  }

  public final UserSyncTask createUserSyncTask() {
    UserSyncTask userSyncTask = new UserSyncTask();
    // The user requester is the parent's UserRemoteSource, read through getTrackingService, the
    // accessor getUserRequester also reads.
    UserRemoteSource userRequester = parent.getTrackingService();
    Preconditions.checkNotNull(userRequester, "Cannot return null from a non-@Nullable component method");
    userSyncTask.userRequester = userRequester;
    // What UserSyncTask holds: the local profile store, the user table, the data cleaner, the
    // clubs (remote and stored), the club loader used when the primary club changes, analytics
    // and the remote config.
    UserStore userRepository = new UserStore();
    userRepository.profileStore = createUserMapper();
    userSyncTask.userRepository = userRepository;
    userSyncTask.userDataMapper = new UserTable();
    // The cleaner is the parent's DataSource, which the parent exposes under the name
    // getAnalyticsTracker.
    DataSource cleaner = parent.getAnalyticsTracker();
    Preconditions.checkNotNull(cleaner, "Cannot return null from a non-@Nullable component method");
    userSyncTask.cleaner = cleaner;
    userSyncTask.clubDataMapper = new ClubTableHolder();
    ClubLoader switchClub = new ClubLoader();
    ClubQuery clubQuery = new ClubQuery();
    ClubMapper clubQueryMapper = new ClubMapper();
    clubQueryMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
    clubQueryMapper.subscribedContentMapper = new SubscribedContentMapper();
    clubQuery.clubMapper = clubQueryMapper;
    // The stored clubs, compared with the remote user's clubs to find removed ones.
    userSyncTask.clubRepository = clubQuery;
    // The same clubQuery is both the task's clubRepository and the ClubLoader's localSource, so
    // both read stored clubs through one object and one mapper.
    switchClub.localSource = clubQuery;
    ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
    clubMemberRepository.userDetails = createApplicationContextModule();
    clubMemberRepository.mapper = new ClubSettingMapper();
    ClubMemberSync clubMemberSync = new ClubMemberSync();
    clubMemberSync.clubMemberOperation = new ClubMemberOperation();
    clubMemberSync.clubMemberRepository = clubMemberRepository;
    switchClub.detailsRepository = clubMemberSync;
    ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
    clubFeatureRepository.clubFeatureMapper = new ClubFeatureSettingMapper();
    switchClub.featureRepository = clubFeatureRepository;
    // clubMemberRepository is shared as well: it sits inside clubMemberSync and is also the
    // loader's planRepository.
    switchClub.planRepository = clubMemberRepository;
    ItemHolder membershipSource = new ItemHolder();
    membershipSource.item = new CustomHomeScreenSettingsMapper();
    switchClub.membershipSource = membershipSource;
    // The loader writes clubs through the parent's ClubWriter, which the parent exposes as
    // getNotifier.
    ClubWriter clubWriter = parent.getNotifier();
    Preconditions.checkNotNull(clubWriter, "Cannot return null from a non-@Nullable component method");
    switchClub.clubWriter = clubWriter;
    switchClub.analyticsTracker = createAnalyticsInteractor();
    userSyncTask.switchClub = switchClub;
    userSyncTask.userDetails = createApplicationContextModule();
    userSyncTask.firebaseAnalyticsInteractor = createAnalyticsInteractor();
    // getRemoteConfig returns a new RemoteConfigHelper and is not null-checked here, unlike the
    // parent values above.
    userSyncTask.firebaseRemoteConfigInteractor = getRemoteConfig();
    return userSyncTask;
  }

  public final ClubSyncTask createClubSyncTask() {
    ClubSyncTask clubSyncTask = new ClubSyncTask();
    DownloadClubsTask clubsDownloadAction = new DownloadClubsTask();
    // The club requester is the parent's ClubRepository, exposed as getRecordingService, the
    // accessor getClubRequester also reads.
    ClubRepository clubRequester = parent.getRecordingService();
    Preconditions.checkNotNull(clubRequester, "Cannot return null from a non-@Nullable component method");
    clubsDownloadAction.clubRequester = clubRequester;
    clubsDownloadAction.clubDataMapper = new ClubTableHolder();
    // clubStore is set on the ClubTableHolder after it is assigned, through this component's
    // getNotifier, so the parent's ClubWriter is null-checked here too.
    clubsDownloadAction.clubDataMapper.clubStore = getNotifier();
    clubsDownloadAction.clubFeatureDataMapper = new CaseCountColumnBuilder();
    clubsDownloadAction.clubSubscribedContentDataMapper = new SubscribedContentMapper();
    clubsDownloadAction.userDetails = createApplicationContextModule();
    clubSyncTask.downloadClubs = clubsDownloadAction;
    // SyncTasksBuilder collects the three club data subscribers (app settings, banners, goals) and
    // gets its own club features and UserProfileManager at the end.
    SyncTasksBuilder clubDataSyncSubscribers = new SyncTasksBuilder();
    ClubAppSettingsSyncSubscriber clubAppSettingsSyncSubscriber = new ClubAppSettingsSyncSubscriber();
    // The settings mapper (navigation items, custom home screen) serves the requester; the
    // subscriber stores its result with a StoreClubAppDataFunction.
    ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
    clubAppSettingsMapper.navigationItemMapper = new ClubBase();
    clubAppSettingsMapper.customHomeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    ClubSettingsDependencies clubAppSettingsRequester = new ClubSettingsDependencies();
    clubAppSettingsRequester.apiCallInterceptor = createOkHttpClient();
    clubAppSettingsRequester.apiResponseParser = new ClubAppSettingsParser();
    clubAppSettingsRequester.mapper = clubAppSettingsMapper;
    clubAppSettingsSyncSubscriber.appSettingsRequester = clubAppSettingsRequester;
    // The StoreClubAppDataFunction is created and then given a new ClubSettingsWriter through the
    // subscriber's field; both are fully qualified because neither is imported.
    clubAppSettingsSyncSubscriber.settingsMapper = new app.core.common.domain.sync.task.club.StoreClubAppDataFunction();
    clubAppSettingsSyncSubscriber.settingsMapper.clubSettingsPrefs = new app.prefs.ClubSettingsWriter();
    // The settings subscriber reads stored clubs through its own ClubQuery, separate from the one
    // set on the task below.
    ClubQuery clubAppSettingsClubQuery = new ClubQuery();
    ClubMapper clubAppSettingsClubMapper = new ClubMapper();
    clubAppSettingsClubMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
    clubAppSettingsClubMapper.subscribedContentMapper = new SubscribedContentMapper();
    clubAppSettingsClubQuery.clubMapper = clubAppSettingsClubMapper;
    clubAppSettingsSyncSubscriber.clubRepository = clubAppSettingsClubQuery;
    clubDataSyncSubscribers.clubAppSettingsSyncTask = clubAppSettingsSyncSubscriber;
    ClubBannersSyncSubscriber clubBannersSyncSubscriber = new ClubBannersSyncSubscriber();
    // The banner requester comes from createBannerRequester; the results go through a
    // TraceSyncFunc wrapping a new TraceCache.
    clubBannersSyncSubscriber.requester = createBannerRequester();
    // The downloaded banners are stored, or deleted when the server marks them so, in the banner table.
    TraceSyncFunc insertOrDeleteBanners = new TraceSyncFunc();
    insertOrDeleteBanners.traceCache = new TraceCache();
    clubBannersSyncSubscriber.insertOrDeleteBanners = insertOrDeleteBanners;
    clubDataSyncSubscribers.clubBannerSyncTask = clubBannersSyncSubscriber;
    ClubGoalsSyncSubscriber clubGoalsSyncSubscriber = new ClubGoalsSyncSubscriber();
    // The goal requester and its ClubGoalMapper each get their own UserProfileManager and the
    // subscriber a third; goals are handed to a SyncStateHolder as data mapper.
    ClubGoalFetcher clubGoalRequester = new ClubGoalFetcher();
    clubGoalRequester.apiCallInterceptor = createOkHttpClient();
    clubGoalRequester.apiResponseParser = new ClubGoalApi();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = createApplicationContextModule();
    clubGoalRequester.mapper = clubGoalMapper;
    clubGoalRequester.userDetails = createApplicationContextModule();
    clubGoalsSyncSubscriber.clubGoalRequester = clubGoalRequester;
    clubGoalsSyncSubscriber.clubGoalDataMapper = new SyncStateHolder();
    clubGoalsSyncSubscriber.userDetails = createApplicationContextModule();
    clubDataSyncSubscribers.clubGoalSyncTask = clubGoalsSyncSubscriber;
    clubDataSyncSubscribers.clubFeatures = createResourceProvider();
    clubDataSyncSubscribers.userDetails = createApplicationContextModule();
    clubSyncTask.downloadClubEntities = clubDataSyncSubscribers;
    // The stored clubs are read back through a club query with a fully wired club mapper.
    ClubQuery clubQuery = new ClubQuery();
    ClubMapper clubQueryMapper = new ClubMapper();
    clubQueryMapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
    clubQueryMapper.subscribedContentMapper = new SubscribedContentMapper();
    clubQuery.clubMapper = clubQueryMapper;
    // The task's own ClubQuery is the second one in this method and shares nothing with the
    // settings subscriber's.
    clubSyncTask.clubRepository = clubQuery;
    clubSyncTask.syncBus = new SyncBus();
    clubSyncTask.userDetails = createApplicationContextModule();
    return clubSyncTask;
  }

  /**
   * Builds the community sync with a permission check and a CommunityDataCleaner holding new
   * community group and post tables.
   */
  public final CommunitySyncTask createCommunitySyncTask() {
    CommunitySyncTask communitySyncTask = new CommunitySyncTask();
    communitySyncTask.syncPermissionInteractor = createAppSettings();
    CommunityDataCleaner communityDataCleaner = new CommunityDataCleaner();
    communityDataCleaner.groupTable = new CommunityGroupTable();
    communityDataCleaner.postTable = new CommunityPostTable();
    communitySyncTask.dataCleaner = communityDataCleaner;
    return communitySyncTask;
  }

  /**
   * Same as getAnalyticsDispatcher: a new AnalyticsTracker per call from
   * createAnalyticsInteractor.
   */
  public AnalyticsTracker getAnalyticsLogger() {
      AnalyticsTracker analyticsLogger = createAnalyticsInteractor();
      Preconditions.checkNotNull(analyticsLogger, "Cannot return null from a non-@Nullable component method");
      return analyticsLogger;
  }

  /**
   * Returns a ClientActivityRequester: interceptor, ActivityApiModelParser, its own ActivityMapper
   * and a UserProfileManager in userDetails, wired like ActivityListRepository, whose
   * UserProfileManager sits in cache instead.
   */
  public final ClientActivityRequester createClientActivityRequester() {
    ClientActivityRequester clientActivityRequester = new ClientActivityRequester();
    clientActivityRequester.apiCallInterceptor = createOkHttpClient();
    clientActivityRequester.apiResponseParser = new ActivityApiModelParser();
    clientActivityRequester.activityMapper = createSharedPreferencesStore();
    clientActivityRequester.userDetails = createApplicationContextModule();
    return clientActivityRequester;
  }

  /**
   * Overwrites four fields of the given query and returns that same object, so a null argument
   * throws NullPointerException on the first assignment, and a second call replaces the first
   * wiring.
   */
  public final ElraLorQuery injectActivityFields(ElraLorQuery elraLorQuery) {
    elraLorQuery.elraLorMapper = createElraLorMapper();
    elraLorQuery.activityRepository = createAnalyticsTracker();
    elraLorQuery.clubFeatures = createResourceProvider();
    // Each query gets its own ClubRecord with a fresh mapper and a fresh UserProfileManager; nothing here
    // is shared with other queries.
    ClubRecord clubRecord = new ClubRecord();
    SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
    createApplicationContextModule();
    clubRecord.mapper = subscribedContentMapper;
    clubRecord.club = createApplicationContextModule();
    elraLorQuery.subscribedContentRepository = clubRecord;
    return elraLorQuery;
  }

  /**
   * Returns the parent's UserRemoteSource, the same accessor getTrackingService reads; both check
   * it for null.
   */
  public UserRemoteSource getUserRequester() {
      UserRemoteSource userRequester = parent.getTrackingService();
      Preconditions.checkNotNull(userRequester, "Cannot return null from a non-@Nullable component method");
      return userRequester;
  }

  /**
   * Returns an ElriTecStore that reads through a SelectedElriTecQuery and holds a
   * SelectedElriTecStore as data mapper, each wrapping its own ElriTecMapper.
   */
  public final ElriTecStore createElriTecStore() {
    ElriTecStore elriTecStore = new ElriTecStore();
    elriTecStore.elriTecRepository = createSelectedElriTecQuery();
    elriTecStore.elriTecDataMapper = createSelectedElriTecStore();
    return elriTecStore;
  }

  /**
   * Wraps getRemoteConfig, so each call returns a new RemoteConfigHelper; the value is freshly
   * constructed, so the check cannot see null.
   */
  public RemoteConfigHelper getRemoteConfigRepository() {
      RemoteConfigHelper remoteConfigRepository = getRemoteConfig();
      Preconditions.checkNotNull(remoteConfigRepository, "Cannot return null from a non-@Nullable component method");
      return remoteConfigRepository;
  }

  /**
   * Returns a new SelectedElriTecQuery with an ElriTecMapper in elriTecDao; many coach client
   * steps read the selected client through one.
   */
  public final SelectedElriTecQuery createSelectedElriTecQuery() {
    SelectedElriTecQuery selectedElriTecQuery = new SelectedElriTecQuery();
    selectedElriTecQuery.elriTecDao = new ElriTecMapper();
    return selectedElriTecQuery;
  }

  /**
   * Returns a new loader from thumbnailLoader; getImageCache does the same, so the two never share
   * a loader.
   */
  public ThumbnailLoader getImageLoader() {
      ThumbnailLoader imageLoader = thumbnailLoader();
      Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
  }

  /**
   * Returns an ElriTecPageRepository used as the client requester: interceptor, ElriTecApi as data
   * source and ElriTecMapper in clientGroup.
   */
  public final ElriTecPageRepository createElriTecRequester() {
    ElriTecPageRepository elriTecRequester = new ElriTecPageRepository();
    elriTecRequester.apiCallInterceptor = createOkHttpClient();
    elriTecRequester.dataSource = new ElriTecApi();
    elriTecRequester.clientGroup = new ElriTecMapper();
    return elriTecRequester;
  }

  @Override
  public WifiManager getWifiManager() {
      WifiManager wifiManager = parent.getWifiManager();
      Preconditions.checkNotNull(wifiManager, "Cannot return null from a non-@Nullable component method");
      return wifiManager;
  }

  /**
   * Builds the coach client sync with three steps: download, send unsynced and send updated. Each
   * step gets its own SelectedElriTecQuery and UserProfileManager; download and unsynced use the
   * page repository from createElriTecRequester, while the updated step sends through a
   * ClubMemberApi.
   */
  public final SyncCoachClientsTask createSyncCoachClientsTask() {
    SyncCoachClientsTask syncCoachClientsTask = new SyncCoachClientsTask();
    syncCoachClientsTask.userDetails = createApplicationContextModule();
    DownloadCoachClientsAction downloadCoachClientsAction = new DownloadCoachClientsAction();
    downloadCoachClientsAction.repository = createSelectedElriTecQuery();
    downloadCoachClientsAction.requester = createElriTecRequester();
    downloadCoachClientsAction.userDetails = createApplicationContextModule();
    downloadCoachClientsAction.dataMapper = createSelectedElriTecStore();
    syncCoachClientsTask.downloadCoachClients = downloadCoachClientsAction;
    SendUnsyncedCoachClientsAction sendUnsyncedCoachClientsAction = new SendUnsyncedCoachClientsAction();
    sendUnsyncedCoachClientsAction.repository = createSelectedElriTecQuery();
    sendUnsyncedCoachClientsAction.requester = createElriTecRequester();
    sendUnsyncedCoachClientsAction.userDetails = createApplicationContextModule();
    // The unsynced step also holds an AddElriTecRemoteInteractor, which brings a second
    // ClubMemberApi and a ClubMemberCoachesRepository into this graph.
    sendUnsyncedCoachClientsAction.addElriTecRemoteInteractor = createAddElriTecRemoteInteractor();
    syncCoachClientsTask.sendUnsyncedCoachClients = sendUnsyncedCoachClientsAction;
    SendUpdatedCoachClientsAction sendUpdatedCoachClientsAction = new SendUpdatedCoachClientsAction();
    sendUpdatedCoachClientsAction.requester = createClubMemberApi();
    sendUpdatedCoachClientsAction.repository = createSelectedElriTecQuery();
    sendUpdatedCoachClientsAction.userDetails = createApplicationContextModule();
    sendUpdatedCoachClientsAction.mapper = new ElriTecMapper();
    sendUpdatedCoachClientsAction.dataMapper = createSelectedElriTecStore();
    syncCoachClientsTask.sendUpdatedCoachClients = sendUpdatedCoachClientsAction;
    return syncCoachClientsTask;
  }

  public final AddElriTecRemoteInteractor createAddElriTecRemoteInteractor() {
    // Adding a client remotely requests the club member and its coaches before storing it.
    AddElriTecRemoteInteractor addElriTecRemoteInteractor = new AddElriTecRemoteInteractor();
    // Client data goes to a new SelectedElriTecStore; the coach lookup uses a
    // ClubMemberCoachesRepository with its own interceptor and ClubMemberCoachesResponseParser.
    addElriTecRemoteInteractor.dataMapper = createSelectedElriTecStore();
    addElriTecRemoteInteractor.mapper = new ElriTecMapper();
    ClubMemberCoachesRepository clubMemberCoachesRepository = new ClubMemberCoachesRepository();
    clubMemberCoachesRepository.apiCallInterceptor = createOkHttpClient();
    clubMemberCoachesRepository.coachesParser = new ClubMemberCoachesResponseParser();
    addElriTecRemoteInteractor.clubMemberCoachesRequester = clubMemberCoachesRepository;
    addElriTecRemoteInteractor.clubMemberRequester = createClubMemberApi();
    return addElriTecRemoteInteractor;
  }

  /**
   * Returns a new SelectedElriTecStore whose elriTecRepository field holds an ElriTecMapper; the
   * coach client sync, ElriTecStore, AddElriTecRemoteInteractor and CoachClientsCleaner each get
   * their own.
   */
  public final SelectedElriTecStore createSelectedElriTecStore() {
    SelectedElriTecStore selectedElriTecStore = new SelectedElriTecStore();
    selectedElriTecStore.elriTecRepository = new ElriTecMapper();
    return selectedElriTecStore;
  }

  /**
   * Returns a ClubMemberApi with only an interceptor set; the updated-client step and
   * AddElriTecRemoteInteractor each get their own.
   */
  public final ClubMemberApi createClubMemberApi() {
    ClubMemberApi clubMemberApi = new ClubMemberApi();
    clubMemberApi.apiCallInterceptor = createOkHttpClient();
    return clubMemberApi;
  }

  /**
   * Returns parent.getContext(); getAppContext reads a separate parent accessor, and the factories
   * here pick one or the other explicitly.
   */
  @Override
  public Context getContext() {
      Context context = parent.getContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
  }

  /**
   * Clears coach client data across the client store, plan instances, body metrics, the schedule
   * table and club events.
   */
  public final CoachClientsCleaner createCoachClientsCleaner() {
    CoachClientsCleaner coachClientsCleaner = new CoachClientsCleaner();
    coachClientsCleaner.clientRepository = createSelectedElriTecStore();
    coachClientsCleaner.clientPlanRepository = new BribeRioLocalStore();
    // The profile side is a MetricStore from createBribeRioDataMapperForDelete on the parent
    // database; the plan side is a plain BribeRioLocalStore.
    coachClientsCleaner.clientProfileRepository = createBribeRioDataMapperForDelete();
    // ScheduleTable is the same type the LorvaTra downloads write through, and IxbeDorTable the
    // type the IxbeDor sync uses; each is a new instance here.
    coachClientsCleaner.clientBarcodeRepository = new ScheduleTable();
    coachClientsCleaner.clientMedicalRepository = new IxbeDorTable();
    return coachClientsCleaner;
  }

  @Override
  public WeightUnit getWeightUnit() {
      WeightUnit weightUnit = parent.getWeightUnit();
      Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
      return weightUnit;
  }

  /**
   * Builds the training schedule sync with a TrainingScheduleDataMapper and a requester that has
   * its own interceptor and TrainingScheduleMapper.
   */
  public final TrainingScheduleSyncTask createTrainingScheduleSyncTask() {
    TrainingScheduleSyncTask trainingScheduleSyncTask = new TrainingScheduleSyncTask();
    trainingScheduleSyncTask.dataMapper = new TrainingScheduleDataMapper();
    TrainingScheduleRequester trainingScheduleRequester = new TrainingScheduleRequester();
    trainingScheduleRequester.apiCallInterceptor = createOkHttpClient();
    trainingScheduleRequester.mapper = new TrainingScheduleMapper();
    trainingScheduleSyncTask.requester = trainingScheduleRequester;
    return trainingScheduleSyncTask;
  }

  /**
   * A third name for the same thing: a new AnalyticsTracker from createAnalyticsInteractor on each
   * call.
   */
  public AnalyticsTracker getAnalyticsProvider() {
      AnalyticsTracker analyticsProvider = createAnalyticsInteractor();
      Preconditions.checkNotNull(analyticsProvider, "Cannot return null from a non-@Nullable component method");
      return analyticsProvider;
  }

  /**
   * Builds an AnalyticsTracker on parent.getContext() with user details, club features and a
   * GoalRepository that reads club goals through a SyncState. Worked count per call: five
   * UserProfileManagers (userDetails, one inside each of the two ClubFeatureFlags, the
   * ClubGoalMapper and the SyncState) and six reads of the parent's ResourceResolver, one here and
   * one per UserProfileManager.
   */
  public final AnalyticsTracker createAnalyticsInteractor() {
    Context context = parent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    AnalyticsTracker analyticsInteractor = new AnalyticsTracker(context);
    analyticsInteractor.userDetails = createApplicationContextModule();
    analyticsInteractor.clubFeatures = createResourceProvider();
    GoalRepository analyticsUserDataMapper = new GoalRepository();
    ResourceResolver resourceResolver = parent.getDatabaseSettings();
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    analyticsUserDataMapper.resourceRetriever = resourceResolver;
    // SyncState serves as the club goal repository; it and its ClubGoalMapper each hold a separate
    // UserProfileManager.
    SyncState clubGoalRepository = new SyncState();
    ClubGoalMapper clubGoalMapper = new ClubGoalMapper();
    clubGoalMapper.userDetails = createApplicationContextModule();
    clubGoalRepository.clubGoalMapper = clubGoalMapper;
    clubGoalRepository.userDetails = createApplicationContextModule();
    analyticsUserDataMapper.clubGoalRepository = clubGoalRepository;
    analyticsUserDataMapper.clubFeatures = createResourceProvider();
    analyticsInteractor.goalRetrieveInteractor = analyticsUserDataMapper;
    return analyticsInteractor;
  }

  @Override
  public DistanceUnit getDistanceUnit() {
      DistanceUnit distanceUnit = parent.getDistanceUnit();
      Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
      return distanceUnit;
  }

  /**
   * Returns a NotificationComponent used as the notification requester: interceptor,
   * NotificationResponseParser and NotificationMapper.
   */
  public final NotificationComponent createNotificationRequester() {
    NotificationComponent notificationRequester = new NotificationComponent();
    notificationRequester.apiCallInterceptor = createOkHttpClient();
    notificationRequester.responseParser = new NotificationResponseParser();
    notificationRequester.notificationMapper = new NotificationMapper();
    return notificationRequester;
  }

  /**
   * Reads parent.resourceRetriever(), a different parent accessor from getDatabaseSettings, which
   * every factory here uses for its ResourceResolver.
   */
  public ResourceResolver getResourceRetriever() {
      ResourceResolver resourceRetriever = parent.resourceRetriever();
      Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
      return resourceRetriever;
  }

  /**
   * Notifications are downloaded by their requester and written through their data mapper.
   */
  public final NotificationsSyncTask createNotificationsSyncTask() {
    NotificationsSyncTask notificationsSyncTask = new NotificationsSyncTask();
    NotificationsDownloader notificationsDownloader = new NotificationsDownloader();
    notificationsDownloader.requester = createNotificationRequester();
    notificationsDownloader.dataMapper = new NotificationModule();
    notificationsSyncTask.downloadNotifications = notificationsDownloader;
    // The task holds only the notification download (no unread-notification step, no permission
    // check field).
    return notificationsSyncTask;
  }

  @Override
  public NotificationManager getNotificationManager() {
      NotificationManager notificationManager = parent.getNotificationManager();
      Preconditions.checkNotNull(notificationManager, "Cannot return null from a non-@Nullable component method");
      return notificationManager;
  }

  /**
   * Builds the GoogleFitActivitySyncTask around one GoogleFitActivityInteractor: a GoogleFitClient
   * on parent.getContext(), GoogleFitSettings with club features and user details, a
   * ScheduleComponent mapper built from the parent's units, an ActivityRepository, an
   * ActivityDatabaseQuery, a UserProfileManager, and the task's own SyncBus.
   */
  public final GoogleFitActivitySyncTask createGoogleFitActivitySyncTask() {
    GoogleFitActivitySyncTask googleFitActivitySyncTask = new GoogleFitActivitySyncTask();
    GoogleFitActivityInteractor googleFitActivityInteractor = new GoogleFitActivityInteractor();
    GoogleFitClient googleFitClient = new GoogleFitClient();
    Context context = parent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    googleFitClient.applicationContext = context;
    googleFitActivityInteractor.googleFitClient = googleFitClient;
    GoogleFitSettings googleFitSettings = new GoogleFitSettings();
    googleFitSettings.clubFeatures = createResourceProvider();
    googleFitSettings.userDetails = createApplicationContextModule();
    googleFitActivityInteractor.googleFit = googleFitSettings;
    // The bucket mapping's units: the parent's speed and distance units, the length unit system
    // (metric or imperial) and the km/miles converter.
    ScheduleComponent googleFitActivityMapper = new ScheduleComponent();
    SpeedUnit speedUnit = parent.getSpeedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    googleFitActivityMapper.velocityUnit = speedUnit;
    DistanceUnit distanceUnit = parent.getDistanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    googleFitActivityMapper.distanceUnit = distanceUnit;
    // Assigned before its check, but a null still throws before the task is returned, so no partly
    // built task reaches a caller.
    googleFitActivityMapper.lengthUnitSystem = parent.getDistanceSettings();
    Preconditions.checkNotNull(googleFitActivityMapper.lengthUnitSystem, "Cannot return null from a non-@Nullable component method");
    app.units2.DistanceConverter distanceConverter = new app.units2.DistanceConverter();
    // The converter's context field holds a UserProfileManager, not an Android Context.
    distanceConverter.context = createApplicationContextModule();
    googleFitActivityMapper.distanceConverter = distanceConverter;
    googleFitActivityMapper.userDetails = createApplicationContextModule();
    googleFitActivityInteractor.googleFitActivityMapper = googleFitActivityMapper;
    googleFitActivityInteractor.activityDataMapper = createActivityDataMapper();
    // The interactor holds an ActivityRepository in activityDataMapper and an
    // ActivityDatabaseQuery in activityRepository, each with its own ActivityMapper.
    googleFitActivityInteractor.userDetails = createApplicationContextModule();
    googleFitActivityInteractor.activityRepository = createAnalyticsTracker();
    googleFitActivitySyncTask.googleFitActivityInteractor = googleFitActivityInteractor;
    googleFitActivitySyncTask.syncBus = new SyncBus();
    return googleFitActivitySyncTask;
  }

  @Override
  public OkHttpClient getOkHttpClient() {
      OkHttpClient httpClient = parent.getOkHttpClient();
      Preconditions.checkNotNull(httpClient, "Cannot return null from a non-@Nullable component method");
      return httpClient;
  }

  /**
   * Returns a task holding only a new SyncPermissionInteractor.
   */
  public final SyncPermissionCheckTask createSyncPermissionCheckTask() {
    SyncPermissionCheckTask syncPermissionCheckTask = new SyncPermissionCheckTask();
    syncPermissionCheckTask.syncPermissionInteractor = createAppSettings();
    return syncPermissionCheckTask;
  }

  @Override
  public AssetManager getAssetManager() {
      AssetManager assetManager = parent.getAssetManager();
      Preconditions.checkNotNull(assetManager, "Cannot return null from a non-@Nullable component method");
      return assetManager;
  }

  public final JoinedGroupsSyncTask createJoinedGroupsSyncTask() {
    JoinedGroupsSyncTask joinedGroupsSyncTask = new JoinedGroupsSyncTask();
    // The task downloads through its JoinedGroupsDownloader (the groups requester and table).
    JoinedGroupsDownloader joinedGroupsDownloader = new JoinedGroupsDownloader();
    GroupSearchInteractor joinedGroupsRequester = new GroupSearchInteractor();
    // The group requester is a GroupSearchInteractor with an interceptor, a UserProfileManager, a
    // GroupMapper and a GroupApiParser.
    joinedGroupsRequester.apiCallInterceptor = createOkHttpClient();
    joinedGroupsRequester.userDetails = createApplicationContextModule();
    joinedGroupsRequester.groupMapper = new GroupMapper();
    joinedGroupsRequester.apiResponseParser = new GroupApiParser();
    joinedGroupsDownloader.requester = joinedGroupsRequester;
    joinedGroupsDownloader.groupsDao = new NoteTable();
    joinedGroupsSyncTask.downloadJoinedGroups = joinedGroupsDownloader;
    joinedGroupsSyncTask.syncBus = new SyncBus();
    return joinedGroupsSyncTask;
  }

  @Override
  public SpeedUnit getSpeedUnit() {
      SpeedUnit speedUnit = parent.getSpeedUnit();
      Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
      return speedUnit;
  }

  /**
   * Builds the launcher on parent.getContext() and gives it the parent's ServerUrls; both are
   * checked, so a null in either throws before a launcher is returned.
   */
  public final BrowserLauncher createBrowserLauncher() {
    Context context = parent.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    BrowserLauncher browserLauncher = new BrowserLauncher(context);
    ServerUrls serverUrls = parent.getShareHelper();
    Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
    browserLauncher.serverUrls = serverUrls;
    return browserLauncher;
  }

  /**
   * Same result as createResourceProvider, a new ClubFeatureFlags per call, behind a checked
   * accessor.
   */
  public ClubFeatureFlags getFeatureChecker() {
      ClubFeatureFlags featureChecker = createResourceProvider();
      Preconditions.checkNotNull(featureChecker, "Cannot return null from a non-@Nullable component method");
      return featureChecker;
  }

  /**
   * Returns an action that writes plan definitions through a fresh ElraLorWriter.
   */
  public final PlanSyncCoordinator createSendPlanDefinitionsAction() {
    PlanSyncCoordinator sendPlanDefinitionsAction = new PlanSyncCoordinator();
    // The only field set is the ElraLorWriter from createWorkoutModuleForUse, which holds its own
    // ElraLorMapper and ActivityRepository.
    sendPlanDefinitionsAction.elraLorDataMapper = createWorkoutModuleForUse();
    createElraLorRepositoryForUse();
    return sendPlanDefinitionsAction;
  }

  /**
   * Returns the parent's ClubRepository, the same accessor getRecordingService reads.
   */
  public ClubRepository getClubRequester() {
      ClubRepository clubRequester = parent.getRecordingService();
      Preconditions.checkNotNull(clubRequester, "Cannot return null from a non-@Nullable component method");
      return clubRequester;
  }

  public final HabitsSyncTask createHabitsSyncTask() {
    HabitsSyncTask habitsSyncTask = new HabitsSyncTask();
    // The task only needs the permission check; its coroutine runs HabitsSync, which requests and
    // stores the habits itself.
    habitsSyncTask.habitsSyncer = createAppSettings();
    return habitsSyncTask;
  }

  /**
   * Same as getImageLoader: a new ThumbnailLoader from thumbnailLoader on each call.
   */
  public ThumbnailLoader getImageCache() {
      ThumbnailLoader imageCache = thumbnailLoader();
      Preconditions.checkNotNull(imageCache, "Cannot return null from a non-@Nullable component method");
      return imageCache;
  }

  /**
   * Returns a MedicalInfoStore used as the medical info requester: interceptor, MedicalInfoApi,
   * and a MedicalInfoMapper in its repository field. createMedicalInfoSyncTasks builds one and
   * shares it across all four steps.
   */
  public final MedicalInfoStore createMedicalInfoRequester() {
    MedicalInfoStore medicalInfoRequester = new MedicalInfoStore();
    medicalInfoRequester.apiCallInterceptor = createOkHttpClient();
    medicalInfoRequester.api = new MedicalInfoApi();
    medicalInfoRequester.repository = new MedicalInfoMapper();
    return medicalInfoRequester;
  }

  @Override
  public Context getAppContext() {
      Context context = parent.getAppContext();
      Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
  }

  /**
   * Returns a MedicalInfoWriter that reads the selected client through a new SelectedElriTecQuery;
   * the medical info steps hold it as dataMapper or dataSource.
   */
  public final MedicalInfoWriter createMedicalInfoCleaner() {
    MedicalInfoWriter medicalInfoCleaner = new MedicalInfoWriter();
    medicalInfoCleaner.elriTecRepository = createSelectedElriTecQuery();
    return medicalInfoCleaner;
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
      ConnectivityManager connectivityManager = parent.getConnectivityManager();
      Preconditions.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable component method");
      return connectivityManager;
  }

  /**
   * Returns a MedicalInfoRepository with a MedicalInfoMapper and its own SelectedElriTecQuery for
   * the selected client.
   */
  public final MedicalInfoRepository createMedicalInfoRepository() {
    MedicalInfoRepository medicalInfoRepository = new MedicalInfoRepository();
    medicalInfoRepository.medicalInfoMapper = new MedicalInfoMapper();
    medicalInfoRepository.elriTecRepository = createSelectedElriTecQuery();
    return medicalInfoRepository;
  }

  @Override
  public SQLiteDatabase getDatabase() {
      SQLiteDatabase database = parent.getDatabase();
      Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
      return database;
  }

  /**
   * Returns a MemberNoteStore with interceptor, MemberNoteApi and MemberNoteRepository;
   * createMemberNotesSync builds an identically wired one inline rather than calling this.
   */
  public final MemberNoteStore createMemberNoteRequester() {
    MemberNoteStore memberNoteRequester = new MemberNoteStore();
    memberNoteRequester.apiCallInterceptor = createOkHttpClient();
    memberNoteRequester.api = new MemberNoteApi();
    memberNoteRequester.repository = new MemberNoteRepository();
    return memberNoteRequester;
  }

  /**
   * Returns a new AppInformationProvider per call, the same as getAppBuildInfo.
   */
  public AppInformationProvider getDeviceInfo() {
      AppInformationProvider deviceInfo = new AppInformationProvider();
      Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable component method");
      return deviceInfo;
  }

  public final DeviceRegistrationSyncTask createDeviceRegistrationSyncTask() {
    DeviceRegistrationSyncTask deviceRegistrationSyncTask = new DeviceRegistrationSyncTask();
    // The task itself holds the requester (the registration store) and the token provider.
    DeviceRegistrationStore deviceRegistrationRequester = new DeviceRegistrationStore();
    deviceRegistrationRequester.apiCallInterceptor = createOkHttpClient();
    // The registration requester has its own interceptor and a StringPairRecord in its repository
    // field.
    deviceRegistrationRequester.repository = new StringPairRecord();
    deviceRegistrationSyncTask.registrationRequester = deviceRegistrationRequester;
    deviceRegistrationSyncTask.registrationProvider = new DeviceRegistration();
    return deviceRegistrationSyncTask;
  }

  @Override
  public ResourceResolver getDatabaseSettings() {
      ResourceResolver resourceResolver = parent.getDatabaseSettings();
      Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
      return resourceResolver;
  }

  /**
   * Returns a StringResourceProvider on parent.getAppContext(), checked for null.
   */
  public final StringResourceProvider createStringResourceProvider() {
    StringResourceProvider stringResourceProvider = new StringResourceProvider();
    Context context = parent.getAppContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    stringResourceProvider.context = context;
    return stringResourceProvider;
  }

  /**
   * Returns a new Navigator on each call; createClubNavigationInteractor takes its navigator from
   * here.
   */
  public Navigator getNavigator() {
      Navigator navigator = new Navigator();
      Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
      return navigator;
  }

  /**
   * Builds the LorvaTra sync: a download task and an unsynced-upload task that share one
   * LorvaTraSyncData requester, each with its own ScheduleTable, plus a permission check in
   * syncCondition.
   */
  public final LorvaTraSyncTask createLorvaTraSyncTask() {
    LorvaTraSyncTask lorvaTraSyncTask = new LorvaTraSyncTask();
    DownloadFoodPlansTask lorvaTraDownloader = new DownloadFoodPlansTask();
    LorvaTraSyncData lorvaTraRequester = new LorvaTraSyncData();
    lorvaTraRequester.apiCallInterceptor = createOkHttpClient();
    lorvaTraRequester.lorvaTraParser = new LorvaTraApiParser();
    lorvaTraRequester.lorvaTraMapper = new LorvaTraMapper();
    lorvaTraDownloader.lorvaTraRequester = lorvaTraRequester;
    lorvaTraDownloader.lorvaTraDataMapper = new ScheduleTable();
    lorvaTraSyncTask.downloadFoodPlansTask = lorvaTraDownloader;
    // Local changes go up through the same requester before the download.
    app.lorvatra.sync.SyncUnsyncedFoodPlansTask syncUnsyncedFoodPlansTask = new app.lorvatra.sync.SyncUnsyncedFoodPlansTask();
    // The same requester object as the download's, so both tasks use one interceptor, parser and
    // mapper.
    syncUnsyncedFoodPlansTask.lorvaTraRequester = lorvaTraRequester;
    // The upload reads local rows through a ScheduleRepository whose dataSource is a
    // LorvaTraMapper.
    app.db.lorvatra.ScheduleRepository lorvaTraRepository = new app.db.lorvatra.ScheduleRepository();
    lorvaTraRepository.dataSource = new LorvaTraMapper();
    syncUnsyncedFoodPlansTask.lorvaTraRepository = lorvaTraRepository;
    syncUnsyncedFoodPlansTask.lorvaTraDataMapper = new ScheduleTable();
    lorvaTraSyncTask.syncUnsyncedFoodPlansTask = syncUnsyncedFoodPlansTask;
    lorvaTraSyncTask.syncCondition = createAppSettings();
    return lorvaTraSyncTask;
  }

  /** The selected coach client's food plan download. */
  public final elritec.lorvatra.LorvaTraSync createLorvaTraSync() {
    // Pairs a SelectedElriTecQuery with a download whose ElriTecDependencies requester has its own
    // interceptor, LorvaTraApiParser and LorvaTraMapper, and a ScheduleTable as data mapper;
    // unlike createLorvaTraSyncTask it holds no upload step.
    elritec.lorvatra.LorvaTraSync sync = new elritec.lorvatra.LorvaTraSync();
    sync.elriTecRepository = createSelectedElriTecQuery();
    elritec.lorvatra.LorvaTraDownload download = new elritec.lorvatra.LorvaTraDownload();
    app.elritec.repository.ElriTecDependencies requester = new app.elritec.repository.ElriTecDependencies();
    requester.apiCallInterceptor = createOkHttpClient();
    requester.lorvatraApiRequestParser = new LorvaTraApiParser();
    requester.lorvaTraMapper = new LorvaTraMapper();
    download.requester = requester;
    download.lorvaTraDataMapper = new ScheduleTable();
    sync.elriTecDownloadFoodPlans = download;
    return sync;
  }

  /**
   * Returns a new AccountCredentialsProvider from createAccountCredentialsProvider on each call.
   */
  public AccountCredentialsProvider getAccountRepository() {
      AccountCredentialsProvider accountRepository = createAccountCredentialsProvider();
      Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable component method");
      return accountRepository;
  }

  /**
   * Aggregates four syncs: ElraLor definitions, BribeRio plan instances, activities and heart-rate
   * sessions. Each comes from its own factory, so one call builds all of those graphs;
   * createMainComponent alone contributes six ElraLorRepositories.
   */
  public final PlanAndActivitiesSyncTask createPlanAndActivitiesSyncTask() {
    PlanAndActivitiesSyncTask planAndActivitiesSyncTask = new PlanAndActivitiesSyncTask();
    planAndActivitiesSyncTask.elraLorSyncTask = createMainComponent();
    planAndActivitiesSyncTask.bribeRioSyncTask = createWorkoutFeature();
    planAndActivitiesSyncTask.activitySyncTask = createNotificationModule();
    planAndActivitiesSyncTask.activityHeartRateSessionSyncTask = createCalendarModule();
    return planAndActivitiesSyncTask;
  }

  @Override
  public ServerUrls getShareHelper() {
      ServerUrls serverUrls = parent.getShareHelper();
      Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
      return serverUrls;
  }

  /**
   * Returns an ElraLorWriter holding its own ElraLorMapper and an ActivityRepository; each
   * PlanSyncCoordinator, the used-definitions task and the deleted-definitions step get one.
   */
  public final ElraLorWriter createWorkoutModuleForUse() {
    ElraLorWriter elraLorDataMapper = new ElraLorWriter();
    elraLorDataMapper.elraLorMapper = createElraLorMapper();
    createSharedPreferencesStore();
    elraLorDataMapper.planRepository = createActivityDataMapper();
    return elraLorDataMapper;
  }

  /** AppGraph has no remote config; the helper reads FirebaseRemoteConfig's shared instance. */
  public RemoteConfigHelper getRemoteConfig() {
      // No null check here, unlike the parent-backed accessors; the value is constructed on the
      // spot.
      RemoteConfigHelper remoteConfig = new RemoteConfigHelper();
      return remoteConfig;
  }

  /**
   * Returns an ElraLorMapper with its own ActivityMapper and the parent's ResourceResolver; every
   * ElraLorRepository, ElraLorQuery and ElraLorWriter built here gets one.
   */
  public final ElraLorMapper createElraLorMapper() {
    ElraLorMapper elraLorMapper = new ElraLorMapper();
    elraLorMapper.activityMapper = createSharedPreferencesStore();
    ResourceResolver resourceResolver = parent.getDatabaseSettings();
    Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
    elraLorMapper.resourceRetriever = resourceResolver;
    return elraLorMapper;
  }

  // The rest of the application graph, read from the parent on each call.

  @Override
  public app.core.util.NamedValue getPreferenceStore() {
      // Returns the parent's NamedValue; like every accessor below it throws NullPointerException
      // rather than return null.
      app.core.util.NamedValue preferenceStore = parent.getPreferenceStore();
      Preconditions.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
      return preferenceStore;
  }

  /**
   * getAppSettings returns the parent's ColorItem; callers must go by the return type, not the
   * method name.
   */
  @Override
  public app.common.domain.branding.ColorItem getAppSettings() {
      app.common.domain.branding.ColorItem accentColor = parent.getAppSettings();
      Preconditions.checkNotNull(accentColor, "Cannot return null from a non-@Nullable component method");
      return accentColor;
  }

  /**
   * getServerConfig returns the parent's ColorTag, and getHttpClient below a ColorLabel, not an
   * HTTP client.
   */
  @Override
  public app.common.domain.branding.ColorTag getServerConfig() {
      app.common.domain.branding.ColorTag gradientEndColor = parent.getServerConfig();
      Preconditions.checkNotNull(gradientEndColor, "Cannot return null from a non-@Nullable component method");
      return gradientEndColor;
  }

  @Override
  public app.common.domain.branding.ColorLabel getHttpClient() {
      app.common.domain.branding.ColorLabel gradientStartColor = parent.getHttpClient();
      Preconditions.checkNotNull(gradientStartColor, "Cannot return null from a non-@Nullable component method");
      return gradientStartColor;
  }

  /**
   * getRouteStore returns the parent's AuthProvider.
   */
  @Override
  public app.auth.AuthProvider getRouteStore() {
      app.auth.AuthProvider authProvider = parent.getRouteStore();
      Preconditions.checkNotNull(authProvider, "Cannot return null from a non-@Nullable component method");
      return authProvider;
  }

  /**
   * getAnalyticsTracker returns the parent's DataSource, the accessor createUserSyncTask reads for
   * the user sync's cleaner; it is unrelated to createAnalyticsTracker, which builds an
   * ActivityDatabaseQuery.
   */
  @Override
  public app.sync3.DataSource getAnalyticsTracker() {
      app.sync3.DataSource dataCleaner = parent.getAnalyticsTracker();
      Preconditions.checkNotNull(dataCleaner, "Cannot return null from a non-@Nullable component method");
      return dataCleaner;
  }

  /**
   * Returns the parent's UserRemoteSource, the accessor getUserRequester and createUserSyncTask
   * also read.
   */
  @Override
  public velrato.android.common.domain.api.user.requester.UserRemoteSource getTrackingService() {
      velrato.android.common.domain.api.user.requester.UserRemoteSource userRemoteSource = parent.getTrackingService();
      Preconditions.checkNotNull(userRemoteSource, "Cannot return null from a non-@Nullable component method");
      return userRemoteSource;
  }

  /**
   * Returns the parent's ClubRepository, also read by getClubRequester and createClubSyncTask.
   */
  @Override
  public velrato.android.common.domain.club.repository.ClubRepository getRecordingService() {
      velrato.android.common.domain.club.repository.ClubRepository clubRepository = parent.getRecordingService();
      Preconditions.checkNotNull(clubRepository, "Cannot return null from a non-@Nullable component method");
      return clubRepository;
  }

  /**
   * Returns the parent's app.units3.DistanceUnit, a different type from the app.units.DistanceUnit
   * of getDistanceUnit; the GoogleFit mapper takes this one as lengthUnitSystem.
   */
  @Override
  public app.units3.DistanceUnit getDistanceSettings() {
      app.units3.DistanceUnit distanceSettings = parent.getDistanceSettings();
      Preconditions.checkNotNull(distanceSettings, "Cannot return null from a non-@Nullable component method");
      return distanceSettings;
  }

  /**
   * Returns the parent's app.units3.WeightUnit, separate from the app.units.WeightUnit of
   * getWeightUnit.
   */
  @Override
  public app.units3.WeightUnit getMeasurementPrefs() {
      app.units3.WeightUnit weightSettings = parent.getMeasurementPrefs();
      Preconditions.checkNotNull(weightSettings, "Cannot return null from a non-@Nullable component method");
      return weightSettings;
  }

  /**
   * getLocationSource returns the parent's PixelConverter.
   */
  @Override
  public app.units2.PixelConverter getLocationSource() {
      app.units2.PixelConverter pixelConverter = parent.getLocationSource();
      Preconditions.checkNotNull(pixelConverter, "Cannot return null from a non-@Nullable component method");
      return pixelConverter;
  }

  /**
   * getLocationProvider returns the parent's AesCipherHelper.
   */
  @Override
  public app.security.crypto.AesCipherHelper getLocationProvider() {
      app.security.crypto.AesCipherHelper cipherHelper = parent.getLocationProvider();
      Preconditions.checkNotNull(cipherHelper, "Cannot return null from a non-@Nullable component method");
      return cipherHelper;
  }

  /**
   * getNetworkMonitor returns the parent's KeyboardHelper.
   */
  @Override
  public app.ui.input.KeyboardHelper getNetworkMonitor() {
      app.ui.input.KeyboardHelper keyboardHelper = parent.getNetworkMonitor();
      Preconditions.checkNotNull(keyboardHelper, "Cannot return null from a non-@Nullable component method");
      return keyboardHelper;
  }

  /**
   * getSyncService returns the parent's AuthService.
   */
  @Override
  public auth.service.AuthService getSyncService() {
      auth.service.AuthService authService = parent.getSyncService();
      Preconditions.checkNotNull(authService, "Cannot return null from a non-@Nullable component method");
      return authService;
  }

  /**
   * Returns the parent's ClubWriter; createClubSyncTask reads it through this method,
   * createUserSyncTask from the parent directly.
   */
  @Override
  public app.prefs.ClubWriter getNotifier() {
      app.prefs.ClubWriter clubWriter = parent.getNotifier();
      Preconditions.checkNotNull(clubWriter, "Cannot return null from a non-@Nullable component method");
      return clubWriter;
  }

  /**
   * Uploads the selected client's unsynced (dirty) coach notes: new ones are created, changed ones
   * updated, through the member note API.
   */
  public final elritec.sync.MemberNotesSync createMemberNotesSync() {
    elritec.sync.MemberNotesSync memberNotesSync = new elritec.sync.MemberNotesSync();
    // One SelectedElriTecQuery serves both the note query and the sync itself, so both read the
    // selected client through the same object.
    SelectedElriTecQuery selectedElriTecQuery = createSelectedElriTecQuery();
    app.member.note.cache.NoteQuery noteQuery = new app.member.note.cache.NoteQuery();
    noteQuery.elriTecRepository = selectedElriTecQuery;
    // The note query and the store each get their own MemberNoteRepository; the two are separate
    // instances.
    noteQuery.mapper = new app.member.note.entity.MemberNoteRepository();
    memberNotesSync.memberNoteRepository = noteQuery;
    memberNotesSync.elriTecRepository = selectedElriTecQuery;
    // Wired inline exactly as createMemberNoteRequester does, so changes to that factory do not
    // reach this sync.
    app.coach.note.store.MemberNoteStore memberNoteStore = new app.coach.note.store.MemberNoteStore();
    memberNoteStore.apiCallInterceptor = createOkHttpClient();
    memberNoteStore.repository = new app.member.note.entity.MemberNoteRepository();
    memberNoteStore.api = new app.coach.note.api.MemberNoteApi();
    memberNotesSync.requester = memberNoteStore;
    // The data mapper is a NoteRepository, distinct from the NoteQuery held as
    // memberNoteRepository.
    memberNotesSync.dataMapper = new app.member.note.cache.NoteRepository();
    return memberNotesSync;
  }

  /** The selected coach client's medical info sync: deletes, new and changed rows up, then the download. */
  public final app.medicalinfo.sync.SyncTasks createMedicalInfoSyncTasks() {
    app.medicalinfo.sync.SyncTasks syncTasks = new app.medicalinfo.sync.SyncTasks();
    // The requester, repository, writer and selected-client query are built once and shared by all
    // four steps, unlike the per-step instances in createSyncCoachClientsTask.
    MedicalInfoStore requester = createMedicalInfoRequester();
    MedicalInfoRepository repository = createMedicalInfoRepository();
    MedicalInfoWriter cleaner = createMedicalInfoCleaner();
    SelectedElriTecQuery selectedElriTec = createSelectedElriTecQuery();
    app.medicalinfo.sync.MedicalInfoSyncer sendUpdated = new app.medicalinfo.sync.MedicalInfoSyncer();
    sendUpdated.repository = repository;
    sendUpdated.requester = requester;
    // The updated step takes the writer in its dataSource field; the other three take it in
    // dataMapper.
    sendUpdated.dataSource = cleaner;
    syncTasks.sendUpdatedMedicalInfo = sendUpdated;
    app.medicalinfo.sync.SendDeletedMedicalInfo sendDeleted = new app.medicalinfo.sync.SendDeletedMedicalInfo();
    sendDeleted.requester = requester;
    sendDeleted.repository = repository;
    sendDeleted.dataMapper = cleaner;
    syncTasks.sendDeletedMedicalInfo = sendDeleted;
    app.medicalinfo.sync.SendUnsyncedMedicalInfo sendUnsynced = new app.medicalinfo.sync.SendUnsyncedMedicalInfo();
    // Only the unsynced step and the download hold the selected-client query; the updated and
    // deleted steps get just the requester, repository and writer.
    sendUnsynced.elriTecRepository = selectedElriTec;
    sendUnsynced.requester = requester;
    sendUnsynced.repository = repository;
    sendUnsynced.dataMapper = cleaner;
    syncTasks.sendUnsyncedMedicalInfo = sendUnsynced;
    app.medicalinfo.sync.ElriTecMedicalInfoSync download = new app.medicalinfo.sync.ElriTecMedicalInfoSync();
    download.elriTecRepository = selectedElriTec;
    download.requester = requester;
    download.repository = repository;
    download.dataMapper = cleaner;
    syncTasks.downloadMedicalInfo = download;
    return syncTasks;
  }
}
