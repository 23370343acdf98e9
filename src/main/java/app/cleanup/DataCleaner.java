/*
 * Builds RxJava Singles that wipe locally stored data and sync state for the DataSource contract.
 * Most cleaning methods gather injected clean tasks, wrap each in a LongSyncResult and pass the
 * list to a SyncAllTask, which Single.create runs only when the returned Single is subscribed.
 * softCleanLocalizedData clears definition last-sync markers through DefinitionCacheClearer, and
 * cleanClubLinkedData deletes plan definitions club by club. fetchDistance runs a short list of
 * activity and plan tasks, while hardClean runs the longest list and then resets preferences
 * through PreferencesResetter. The task fields must be assigned before these methods are called,
 * and userDetails decides which coach-only or non-coach tasks are added.
 */
package app.cleanup;

import app.userprofile.UserProfileManager;
import app.club.mapper.Club;
import app.core.view.ViewUtils;
import app.sync3.DataSource;
import app.sync3.LongSyncResult;
import app.sync3.SyncAllTask;
import app.sync.task.syvevio.CydeRexSyncTask;
import app.sync.task.club.ClubGoalsSyncTask;
import app.sync.task.club.ClubSyncTask;
import app.sync.task.club.FeatureSyncTask;
import app.sync.task.db.MemberPermissionsSyncTask;
import app.sync.task.user.SyvevioSyncTask;
import app.sync.task.user.LorvaTraSyncTask;
import app.sync.task.user.UserSyncTask;
import app.database.query.SqlBuilder;
import app.cleaner.task.CheckinBarcodeCleaner;
import app.cleaner.task.GroupsCleaner;
import app.cleaner.task.SocialUpdatesCleaner;
import app.cleanup.club.BannersCleaner;
import app.cleanup.club.ClubActivityDefinitionsCleaner;
import app.cleanup.club.ClubCountQuery;
import app.cleanup.club.ClubPlanDefinitionsCleaner;
import app.cleanup.club.CustomHomeScreenSettingsCleaner;
import app.cleanup.club.NavigationItemsCleaner;
import app.cleanup.coach.CoachClientsCleaner;
import app.cleanup.coach.medical.CoachMedicalInfoCleaner;
import app.cleanup.coach.notes.MemberNotesCleaner;
import app.cleanup.jobs.CleanCalraTixJob;
import app.cleanup.jobs.CleanGoogleFitJob;
import app.cleanup.jobs.CleanHealthDeviceJob;
import app.cleanup.jobs.CleanHeartRateJob;
import app.cleanup.jobs.CleanNotificationsJob;
import app.cleanup.jobs.CleanPlanDefinitionsJob;
import app.cleanup.jobs.CleanRecentSearchesJob;
import app.cleanup.jobs.CleanUserActivityJob;
import app.cleanup.platform.PlatformPlanDefinitionsCleaner;
import component.holder.CleanAchievementDefinitionsAction;
import component.holder.CleanAchievementInstancesAction;
import app.habit.goals.data.HabitSyncAction;
import app.vod.action.ClearVideoOnDemandAction;
import cleanup.task.CleanAllActivityDefinitionsTask;
import cleanup.task.ClubSubscribedContentCleanTask;
import cleanup.task.BribeRioCleanTask;
import cleanup.task.UserActivityCleanTask;
import app.plan.db.ElraLorQuery;
import app.plan.db.PlanTable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Single;
import app.common.util.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataCleaner implements DataSource {
   /**
    * Each task field is public and starts as null, so it has to be set from outside before any
    * method that reads it runs. Otherwise that method throws UninitializedPropertyAccessException
    * naming the field while the task list is still being built, and no Single is returned.
    */
   public CleanAllActivityDefinitionsTask activityDefinitionCleanTask;
   public CydeRexSyncTask syveVioDefinitionsCleanTask;
   public PlatformPlanDefinitionsCleaner platformPlanDefinitionsCleanTask;
   public BribeRioCleanTask bribeRioCleanTask;
   public CoachClientsCleaner coachClientsCleanTask;
   public CoachMedicalInfoCleaner medicalInfoCleanTask;
   public MemberNotesCleaner memberNoteCleanTask;
   public MemberPermissionsSyncTask memberPermissionCleanTask;
   public CheckinBarcodeCleaner checkInBarcodeCleanTask;
   public ClubGoalsSyncTask clubGoalsCleanTask;
   /**
    * Read by fetchDistance and hardClean. When hasCoachingFeatures() returns true, fetchDistance
    * adds coachClientsCleanTask, and hardClean adds the four coach tasks and leaves out
    * notificationCleanTask.
    */
   public UserProfileManager userDetails;
   public ClearVideoOnDemandAction videoOnDemandCleanTask;
   public UserSyncTask userCleanTask;
   public UserActivityCleanTask userActivitiesCleanTask;
   public CleanHeartRateJob userActivityHeartRatesCleanTask;
   public SyvevioSyncTask userMeltaToCleanTask;
   public CleanHealthDeviceJob userZallaFenCleanTask;
   public CleanGoogleFitJob userGoogleFitCleanTask;
   public CleanPlanDefinitionsJob userPlanDefinitionsCleanTask;
   public CleanUserActivityJob userActivityDefinitionsCleanTask;
   public CleanCalraTixJob userCalraTixCleanTask;
   public CleanRecentSearchesJob userRecentSearchCleanTask;
   public HabitSyncAction userHabitCleanTask;
   public FeatureSyncTask clubFeaturesCleanTask;
   public ClubSyncTask clubsCleanTask;
   public BannersCleaner clubBannersCleanTask;
   public ClubPlanDefinitionsCleaner clubPlanDefinitionsCleanTask;
   public ClubActivityDefinitionsCleaner clubActivityDefinitionsCleanTask;
   public CustomHomeScreenSettingsCleaner clubCustomHomeScreenSettingsCleanTask;
   public NavigationItemsCleaner clubNavigationItemsCleanTask;
   public ClubSubscribedContentCleanTask clubSubscribedContentCleanTask;
   public ClubCountQuery clubMemberCleanTask;
   public GroupsCleaner groupsCleanTask;
   public SocialUpdatesCleaner rentaTorCleanTask;
   public CleanNotificationsJob notificationCleanTask;
   public LorvaTraSyncTask lorvaTraCleanTask;
   public CleanAchievementInstancesAction achievementInstanceCleanTask;
   public CleanAchievementDefinitionsAction achievementDefinitionCleanTask;

   public DataCleaner() {
   }


   /**
    * Calling this clears nothing by itself. DefinitionCacheClearer runs on each subscription, so
    * subscribing twice clears the markers twice, and each successful run emits 0.
    */
   @Override
   public Single<Number> softCleanLocalizedData() {
      Single observable = Single.create(DefinitionCacheClearer.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(observable, "Single.create { singleSu…er.onSuccess(0)\n        }");
      return observable;
   }

   /**
    * Returns one Single per club, zipped together, and the result is the size of the list the
    * zipped Single emits. A missing clubPlanDefinitionsCleanTask or repository throws while the
    * Singles are still being built, before any club's query is issued.
    */
   @Override
   public Single<Integer> cleanClubLinkedData(List<Club> clubs) {
      Intrinsics.checkNotNullParameter(clubs, "clubs");
      // collectionSizeOrDefault returns the list's own size here because clubs is a Collection, so
      // the list is sized for one Single per club.
      ArrayList observables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(clubs, 10));
      Iterator count = clubs.iterator();

      while(count.hasNext()) {
         Club club = (Club)count.next();
         // Read inside the loop, so the uninitialized check repeats for every club. With an empty
         // clubs list, neither this field nor the repository is ever checked.
         ClubPlanDefinitionsCleaner clubPlanDefinitionsTask = this.clubPlanDefinitionsCleanTask;
         if (clubPlanDefinitionsTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubPlanDefinitionsCleanTask");
            throw null;
         }

         // A club that appears twice in the list gets two queries and two Singles, and both count
         // toward the returned size.
         long clubId = club.clubId;
         ElraLorQuery elraLorRepository = clubPlanDefinitionsTask.elraLorRepository;
         if (elraLorRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
            throw null;
         }

         // Appends the plan table after FROM and the club-id column after WHERE, then whereEquals
         // supplies the id. For a club whose clubId is 42, the query selects only plan rows
         // belonging to club 42.
         SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
         String[] tables = new String[1];
         PlanTable.Companion.getClass();
         tables[0] = PlanTable.TABLE_NAME;
         builder.appendColumns("FROM", tables);
         PlanTable.Companion.getClass();
         builder.appendCondition("WHERE", PlanTable.CLUB_ID);
         builder.whereEquals(clubId);

         SqlBuilder.BuiltQuery query = builder.build();
         Intrinsics.checkNotNullExpressionValue(query, "query");
         // The club's plan definitions found are deleted through the cleaner's mapper; a club with
         // no plans deletes nothing.
         Single observable = elraLorRepository.selectPlanDefinitions(query).flatMap(clubPlanDefinitionsTask.new ClubDefinitionsMapper());

         Intrinsics.checkNotNullExpressionValue(observable, "elraLorRepository…teFoundPlanDefinitions())" );
         observables.add(observable);
      }

      // ListSizeMapper reduces the zipped list to its length, so the emitted number is that length
      // and not a sum of what the per-club Singles yielded.
      Single observable = ViewUtils.zipSingles(observables).map(ListSizeMapper.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(observable, "clubs.map { clubPlanDefi…         .map { it.size }");
      return observable;
   }

   /**
    * Cleans user activities, platform plan definitions, club plan definitions and user plan
    * definitions, in that order, with coach client cleaning placed first for coaching users,
    * giving four or five tasks. The emitted Number comes from SyncAllTask.
    */
   @Override
   public Single<Number> fetchDistance() {
      ArrayList<LongSyncResult> tasks = new ArrayList<>();
      if (userDetails == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userDetails");
         throw null;
      }
      // coachClientsCleanTask is checked only on this branch, so it may stay unset for users
      // without coaching features without causing an exception.
      if (userDetails.hasCoachingFeatures()) {
         if (coachClientsCleanTask != null) {
            tasks.add(new LongSyncResult(coachClientsCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("coachClientsCleanTask");
            throw null;
         }
      }
      if (userActivitiesCleanTask != null) {
         tasks.add(new LongSyncResult(userActivitiesCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userActivitiesCleanTask");
         throw null;
      }
      if (platformPlanDefinitionsCleanTask != null) {
         tasks.add(new LongSyncResult(platformPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("platformPlanDefinitionsCleanTask");
         throw null;
      }
      if (clubPlanDefinitionsCleanTask != null) {
         tasks.add(new LongSyncResult(clubPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubPlanDefinitionsCleanTask");
         throw null;
      }
      if (userPlanDefinitionsCleanTask != null) {
         tasks.add(new LongSyncResult(userPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userPlanDefinitionsCleanTask");
         throw null;
      }
      // SyncAllTask receives the tasks in the order they were added above, with user plan
      // definitions always last.
      SyncAllTask syncAllTask = new SyncAllTask(tasks);
      Single observable = Single.create(syncAllTask);
      Intrinsics.checkNotNullExpressionValue(observable, "clean(unitRelatedCleanTasks)");
      return observable;
   }

   /**
    * Builds the full task list in fixed order: main tasks (user, club, shared, and notifications
    * for non-coaching users), then definition tasks, then coach tasks. After SyncAllTask's Single
    * succeeds, PreferencesResetter wipes the preferences. As a trace, a non-coaching user gets 14
    * user, 10 club, 4 shared, 1 notification and 6 definition tasks, which is 35; a coaching user
    * gets 28 main, 6 definition and 4 coach tasks, which is 38.
    */
   @Override
   public Single<Number> hardClean() {
      ArrayList allTasks = new ArrayList<>();
      ArrayList mainTasks = new ArrayList<>();
      ArrayList userTasks = new ArrayList<>();
      // Any unset field in the unconditional groups aborts the whole method. Because the Single is
      // only created at the end, nothing is cleaned if even one task is missing.
      if (userCleanTask != null) {
         userTasks.add(new LongSyncResult(userCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userCleanTask");
         throw null;
      }
      if (userActivitiesCleanTask != null) {
         userTasks.add(new LongSyncResult(userActivitiesCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userActivitiesCleanTask");
         throw null;
      }
      if (userActivityHeartRatesCleanTask != null) {
         userTasks.add(new LongSyncResult(userActivityHeartRatesCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userActivityHeartRatesCleanTask");
         throw null;
      }
      if (userMeltaToCleanTask != null) {
         userTasks.add(new LongSyncResult(userMeltaToCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userMeltaToCleanTask");
         throw null;
      }
      if (userZallaFenCleanTask != null) {
         userTasks.add(new LongSyncResult(userZallaFenCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userZallaFenCleanTask");
         throw null;
      }
      if (userPlanDefinitionsCleanTask != null) {
         userTasks.add(new LongSyncResult(userPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userPlanDefinitionsCleanTask");
         throw null;
      }
      if (userActivityDefinitionsCleanTask != null) {
         userTasks.add(new LongSyncResult(userActivityDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userActivityDefinitionsCleanTask");
         throw null;
      }
      if (userCalraTixCleanTask != null) {
         userTasks.add(new LongSyncResult(userCalraTixCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userCalraTixCleanTask");
         throw null;
      }
      if (userGoogleFitCleanTask != null) {
         userTasks.add(new LongSyncResult(userGoogleFitCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userGoogleFitCleanTask");
         throw null;
      }
      if (userHabitCleanTask != null) {
         userTasks.add(new LongSyncResult(userHabitCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userHabitCleanTask");
         throw null;
      }
      if (userRecentSearchCleanTask != null) {
         userTasks.add(new LongSyncResult(userRecentSearchCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userRecentSearchCleanTask");
         throw null;
      }
      if (bribeRioCleanTask != null) {
         userTasks.add(new LongSyncResult(bribeRioCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("bribeRioCleanTask");
         throw null;
      }
      if (checkInBarcodeCleanTask != null) {
         userTasks.add(new LongSyncResult(checkInBarcodeCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("checkInBarcodeCleanTask");
         throw null;
      }
      if (achievementInstanceCleanTask != null) {
         userTasks.add(new LongSyncResult(achievementInstanceCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("achievementInstanceCleanTask");
         throw null;
      }

      // The group lists only stage entries; their contents are appended to mainTasks in order, and
      // the lists are not read again.
      mainTasks.addAll(userTasks);
      ArrayList clubTasks = new ArrayList<>();
      if (clubsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubsCleanTask");
         throw null;
      }
      if (clubFeaturesCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubFeaturesCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubFeaturesCleanTask");
         throw null;
      }
      if (clubSubscribedContentCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubSubscribedContentCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubSubscribedContentCleanTask");
         throw null;
      }
      if (clubBannersCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubBannersCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubBannersCleanTask");
         throw null;
      }
      if (clubNavigationItemsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubNavigationItemsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubNavigationItemsCleanTask");
         throw null;
      }
      if (clubCustomHomeScreenSettingsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubCustomHomeScreenSettingsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubCustomHomeScreenSettingsCleanTask");
         throw null;
      }
      if (clubPlanDefinitionsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubPlanDefinitionsCleanTask");
         throw null;
      }
      if (clubActivityDefinitionsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubActivityDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubActivityDefinitionsCleanTask");
         throw null;
      }
      if (clubMemberCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubMemberCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubMemberCleanTask");
         throw null;
      }
      if (clubGoalsCleanTask != null) {
         clubTasks.add(new LongSyncResult(clubGoalsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubGoalsCleanTask");
         throw null;
      }
      mainTasks.addAll(clubTasks);
      if (videoOnDemandCleanTask != null) {
         mainTasks.add(new LongSyncResult(videoOnDemandCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("videoOnDemandCleanTask");
         throw null;
      }
      if (groupsCleanTask != null) {
         mainTasks.add(new LongSyncResult(groupsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("groupsCleanTask");
         throw null;
      }
      if (rentaTorCleanTask != null) {
         mainTasks.add(new LongSyncResult(rentaTorCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("rentaTorCleanTask");
         throw null;
      }
      if (lorvaTraCleanTask != null) {
         mainTasks.add(new LongSyncResult(lorvaTraCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("lorvaTraCleanTask");
         throw null;
      }
      if (userDetails == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userDetails");
         throw null;
      }
      // Only non-coaching users get notificationCleanTask, so that field need not be set when
      // hasCoachingFeatures() returns true.
      if (!userDetails.hasCoachingFeatures()) {
         if (notificationCleanTask != null) {
            mainTasks.add(new LongSyncResult(notificationCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("notificationCleanTask");
            throw null;
         }
      }

      allTasks.addAll(mainTasks);
      ArrayList definitionTasks = new ArrayList<>();
      // The six definition tasks are appended to allTasks after the 28 or 29 main tasks.
      if (activityDefinitionCleanTask != null) {
         definitionTasks.add(new LongSyncResult(activityDefinitionCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionCleanTask");
         throw null;
      }
      if (syveVioDefinitionsCleanTask != null) {
         definitionTasks.add(new LongSyncResult(syveVioDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("syveVioDefinitionsCleanTask");
         throw null;
      }
      if (platformPlanDefinitionsCleanTask != null) {
         definitionTasks.add(new LongSyncResult(platformPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("platformPlanDefinitionsCleanTask");
         throw null;
      }
      if (clubPlanDefinitionsCleanTask != null) {
         definitionTasks.add(new LongSyncResult(clubPlanDefinitionsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubPlanDefinitionsCleanTask");
         throw null;
      }
      if (clubNavigationItemsCleanTask != null) {
         definitionTasks.add(new LongSyncResult(clubNavigationItemsCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("clubNavigationItemsCleanTask");
         throw null;
      }
      if (achievementDefinitionCleanTask != null) {
         definitionTasks.add(new LongSyncResult(achievementDefinitionCleanTask));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("achievementDefinitionCleanTask");
         throw null;
      }
      allTasks.addAll(definitionTasks);
      ArrayList coachTasks = new ArrayList<>();
      if (userDetails == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userDetails");
         throw null;
      }
      // hasCoachingFeatures() is asked again here, separately from the notification branch, so the
      // coach tasks end up last, after the definitions.
      if (userDetails.hasCoachingFeatures()) {
         if (coachClientsCleanTask != null) {
            coachTasks.add(new LongSyncResult(coachClientsCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("coachClientsCleanTask");
            throw null;
         }
         if (medicalInfoCleanTask != null) {
            coachTasks.add(new LongSyncResult(medicalInfoCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("medicalInfoCleanTask");
            throw null;
         }
         if (memberNoteCleanTask != null) {
            coachTasks.add(new LongSyncResult(memberNoteCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberNoteCleanTask");
            throw null;
         }
         if (memberPermissionCleanTask != null) {
            coachTasks.add(new LongSyncResult(memberPermissionCleanTask));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberPermissionCleanTask");
            throw null;
         }
      }
      allTasks.addAll(coachTasks);
      SyncAllTask syncAllTask = new SyncAllTask(allTasks);

      // In RxJava, map runs PreferencesResetter only when SyncAllTask's Single succeeds, so the
      // preferences stay untouched if cleaning fails. The emitted number reaches the caller
      // unchanged.
      Single observable = Single.create(syncAllTask).map(PreferencesResetter.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(observable, "clean(tasks).map { numbe…         number\n        }");
      return observable;
   }
}
