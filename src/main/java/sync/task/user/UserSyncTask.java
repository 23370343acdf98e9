/*
 * Downloads the current user profile and reconciles it with the stored one. runUserSync wraps
 * SyncUser in a Single. On subscription SyncUser zips the local and remote profiles through
 * UserMerger, flattens the Single that UserMerger returns, runs FetchRemoteConfig, and reports to
 * SaveClubIdAction or SyncErrorHandler. UserMerger does nothing when the remote profile is null,
 * and on a first sync it inserts, or soft cleans and inserts. Otherwise it may hard clean on unit
 * changes, soft clean on a language change, remove clubs and reassign the primary club when club
 * ids differ, or merge fields by modification time before inserting.
 */
package sync.task.user;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.internal.util.ScalarSynchronousSingle;

import app.activitydefinition.sync.SupportedLocales;
import app.base2.BaseApplication;
import app.analytics.AnalyticsTracker;
import app.account.data.CursorUtils;
import app.remoteconfig.RemoteConfigHelper;
import app.rx.LoggingSubscriber;
import app.userprofile.UserProfileManager;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.sync3.DataSource;
import app.club.load.ClubLoader;
import app.database.club.ClubQuery;
import app.database.club.ClubTableHolder;
import app.database.club.write.ClubDeleteByIdOperation;
import app.db.clubgoal.LastSyncPrefs;
import app.cache.user.ClubSubscriber;
import app.cache.user.UserStore;
import app.cache.user.UserTable;
import app.cache.user.sync.UserProfileSyncer;
import app.club.mapper.Club;
import app.measure.quantity.UserProfile;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.sync4.SaveClubIdAction;
import app.sync.task2.SyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import rx.schedulers.Schedulers;

/**
 * This SyncTask fetches the user profile and merges it with the locally stored user.
 */
public final class UserSyncTask extends SyncTask {
    /**
     * These are injected collaborators, and each is checked only on the path that reads it. An
     * unset one fails the sync with an uninitialized-property error only when that path runs.
     */
    public UserRemoteSource userRequester;
    public UserStore userRepository;
    public UserTable userDataMapper;
    public DataSource cleaner;
    public ClubQuery clubRepository;
    public ClubTableHolder clubDataMapper;
    public ClubLoader switchClub;
    public UserProfileManager userDetails;
    public AnalyticsTracker firebaseAnalyticsInteractor;
    public RemoteConfigHelper firebaseRemoteConfigInteractor;

    /**
     * The merger and DeleteClubLinkedMapper both use this, so every cleaning step reports an unset
     * cleaner the same way.
     */
    public final DataSource getCleaner() {
        DataSource cleaner = this.cleaner;
        if (cleaner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cleaner");
            throw null;
        }
        return cleaner;
    }

    public Single<Number> runUserSync() {
        CursorUtils.logBreadcrumb("Run user sync task");
        // Single.create defers the work, so the local read and the remote fetch start only when
        // the returned Single is subscribed.
        SyncUser onSubscribe = new SyncUser();
        Single single = Single.create(onSubscribe);
        return single;
    }

    public final class SyncUser implements Single.OnSubscribe {
        /**
         * Lets FetchRemoteConfig reach the analytics and remote config helpers on the outer task.
         */
        public UserSyncTask getSyncTask() {
            return UserSyncTask.this;
        }

        @Override
        public void call(Object o) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) o;
            // On success SaveClubIdAction receives the value together with the USER sync type;
            // errors go to SyncErrorHandler.
            SaveClubIdAction subscriber = new SaveClubIdAction(singleSubscriber, "user sync task finished", SyncType.USER);
            SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
            UserStore userRepository = UserSyncTask.this.userRepository;
            if (userRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                throw null;
            }
            // The local user Single supplies the first zip argument and the remote one the second,
            // matching UserMerger's parameter order.
            ClubSubscriber findLocalUser = new ClubSubscriber(userRepository);
            Single localUser = Single.create(findLocalUser);
            UserRemoteSource userRequester = UserSyncTask.this.userRequester;
            if (userRequester == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userRequester");
                throw null;
            }
            // UserMerger returns a Single rather than a value, so the zip emits a Single that
            // SingleIdentity flattens. FetchRemoteConfig then runs on the result, and the whole
            // chain subscribes and emits on the io scheduler.
            Single.zip(localUser, userRequester.getCurrentUser(), new UserMerger())
                    .flatMap(SingleIdentity.INSTANCE)
                    .map(new FetchRemoteConfig<>(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(subscriber, onError);
        }

        /**
         * Chooses how to reconcile the two profiles and returns the Single that performs the
         * chosen insert. The cleanup and insert steps it returns run only when the flatMap
         * subscribes to them. The hard clean and the server push run during the call itself.
         */
        public final class UserMerger implements Func2 {
            public SyncUser getSyncUser() {
                return SyncUser.this;
            }

            @Override
            public Object call(Object o, Object o2) {
                UserProfile localUser = (UserProfile) o;
                UserProfile remoteUser = (UserProfile) o2;
                Single result;
                if (remoteUser == null) {
                    // Without a remote profile, the local data is left untouched.
                    result = com.android.tools.r8.GeneratedOutlineSupport.A0(0, "Single.just(0)");
                } else if (localUser == null) {
                    // On a first sync there is no stored language, so the remote language is
                    // compared with the language of the default supported locale. For example, a
                    // default of en against a remote de takes the soft clean path.
                    Locale locale = SupportedLocales.getDefaultSupportedLocale();
                    if (Intrinsics.areEqual(locale.getLanguage(), remoteUser.language)) {
                        // User language has not been changed, we can just insert the new data
                        result = insertUser(remoteUser);
                    } else {
                        // User language has changed, so make sure to do a soft clean before inserting
                        result = softCleanAndInsert(remoteUser);
                    }
                } else {
                    boolean weightUnitChanged = localUser.getWeightUnit() != remoteUser.getWeightUnit();
                    boolean heightUnitChanged = localUser.height.unit != remoteUser.height.unit;
                    if (weightUnitChanged || heightUnitChanged) {
                        // If the weight or height units have changed, the local data is hard cleaned
                        Single hardClean = getCleaner().hardClean();
                        // The hard clean is started with a LoggingSubscriber and is not part of
                        // the returned Single, so the merge goes on without waiting for its
                        // result.
                        LoggingSubscriber loggingSubscriber = new LoggingSubscriber<>();
                        hardClean.subscribe(loggingSubscriber);
                    }
                    // A language change takes precedence over the club comparison and the field
                    // merge below, which are then skipped.
                    if (!Intrinsics.areEqual(localUser.language, remoteUser.language)) {
                        // User language has changed, so make sure to do a soft clean before inserting
                        result = softCleanAndInsert(remoteUser);
                    } else {
                        UserProfileManager userDetails = UserSyncTask.this.userDetails;
                        if (userDetails == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                        List<Integer> localClubIds;
                        List<Integer> remoteClubIds;
                        // Coaching users are compared by their coach club ids, everyone else by
                        // their regular club ids.
                        if (userDetails.hasCoachingFeatures()) {
                            localClubIds = localUser.coachClubIds;
                            remoteClubIds = remoteUser.coachClubIds;
                        } else {
                            localClubIds = localUser.clubIds;
                            remoteClubIds = remoteUser.clubIds;
                        }
                        // The comparison is order sensitive: local [1, 2] against remote [2, 1]
                        // counts as a change and runs the club cleanup.
                        if (!Arrays.equals(localClubIds.toArray(), remoteClubIds.toArray())) {
                            // Clearing these last-sync markers makes the club-based syncs fetch
                            // again for the new club set. Club goals are stored per key with a
                            // shared prefix, so they are removed by prefix.
                            LastSyncPrefs.clearLastSync(SyncType.CLUB);
                            LastSyncPrefs.clearLastSync(SyncType.CLUB_APP_SETTINGS);
                            LastSyncPrefs.clearLastSync(SyncType.BANNER);
                            LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_CLUB);
                            LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION_CLUB);
                            BaseApplication.instance.removeLastSyncWithPrefix(SyncType.CLUB_GOALS.getKey());
                            ClubQuery clubRepository = UserSyncTask.this.clubRepository;
                            if (clubRepository == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("clubRepository");
                                throw null;
                            }
                            // A copy of the local ids keeps only those also in the remote list, in
                            // local order. For local [3, 5, 7] and remote [5, 7, 9] it holds [5,
                            // 7], and localClubIds itself stays unchanged.
                            List<Integer> keptClubIds = CollectionsKt.toMutableList(localClubIds);
                            keptClubIds.retainAll(remoteClubIds);
                            // The steps run in order: load all stored clubs, pick the removed
                            // ones, reassign the primary club and delete, and only then insert the
                            // remote user.
                            Single removedClubsCleaned = clubRepository.getAllClubs()
                                    .map(new RemovedClubsFilter(localClubIds, remoteClubIds))
                                    .flatMap(new PrimaryClubUpdater(keptClubIds));
                            result = removedClubsCleaned.flatMap(new UserInsertMapper<>(this, remoteUser));
                        } else {
                            // The stored profile wins only when it is strictly newer; equal
                            // timestamps keep the remote values.
                            long remoteModifiedAt = remoteUser.lastModified.getMillis();
                            if (localUser.lastModified.getMillis() > remoteModifiedAt) {
                                // The local user is newer, so its settings are kept
                                LinkedHashSet<String> selectedMetrics = localUser.selectedMetrics;
                                // A null local metrics set is replaced by an empty one, so the
                                // merged profile carries no null set here.
                                remoteUser.selectedMetrics = selectedMetrics == null ? new LinkedHashSet<>() : selectedMetrics;
                                remoteUser.markChanged();
                                remoteUser.birthdate = localUser.birthdate;
                                remoteUser.markChanged();
                                remoteUser.gender = localUser.gender;
                                remoteUser.markChanged();
                                remoteUser.weight = localUser.weight;
                                remoteUser.markChanged();
                                remoteUser.height = localUser.height;
                                remoteUser.markChanged();
                                // UserProfile holds no weight goal or activity level to keep.
                                remoteUser.firstName = localUser.firstName;
                                remoteUser.markChanged();
                                remoteUser.lastName = localUser.lastName;
                                remoteUser.markChanged();
                                // The merged user is also pushed back to the server in the
                                // calling thread before it is inserted.
                                CoroutineHelpers.runBlocking(null, (scope, continuation) -> new SyncUserZipFunctionLambda(this, remoteUser).invoke((kotlin.coroutines.Continuation) continuation), 1, null);
                                result = insertUser(remoteUser);
                            } else {
                                result = insertUser(remoteUser);
                            }
                        }
                    }
                }
                return result;
            }

            /**
             * flatMap makes the insert start only after the localized data clean succeeds; a
             * failed clean skips the insert and fails the sync.
             */
            public final Single<Integer> softCleanAndInsert(UserProfile user) {
                Single single = getCleaner().softCleanLocalizedData().flatMap(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return insertUser(user);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                return single;
            }

            /**
             * Both merge paths and UserInsertMapper funnel through here, so every insert is the
             * Single built by UserProfileSyncer for the given user.
             */
            public final Single<Integer> insertUser(UserProfile user) {
                if (userDataMapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDataMapper");
                    throw null;
                }
                return new UserProfileSyncer(user).asSingle();
            }

            /**
             * Selects the clubs whose ids are only present in the local user.
             */
            public final class RemovedClubsFilter implements Func1 {
                public final List<Integer> localUserClubIds;
                public final List<Integer> remoteUserClubIds;

                public RemovedClubsFilter(List<Integer> localUserClubIds, List<Integer> remoteUserClubIds) {
                    this.localUserClubIds = localUserClubIds;
                    this.remoteUserClubIds = remoteUserClubIds;
                }

                @Override
                public Object call(Object o) {
                    List clubs = (List) o;
                    ArrayList removedClubs = app.common.util.CommonUtilsKt.createEmptyArrayList(clubs, "clubs");
                    ArrayList idsToDelete = new ArrayList<>();
                    // For local [3, 5, 7] and remote [5, 7, 9], only 3 is collected, so only
                    // stored clubs with id 3 are returned.
                    int size = localUserClubIds.size();
                    for (int index = 0; index < size; index++) {
                        int localClubId = ((Number) localUserClubIds.get(index)).intValue();
                        if (!remoteUserClubIds.contains(localClubId)) {
                            idsToDelete.add(Long.valueOf(localClubId));
                        }
                    }
                    for (Club club : (List<Club>) clubs) {
                        if (idsToDelete.contains(club.clubId)) {
                            removedClubs.add(club);
                        }
                    }
                    return removedClubs;
                }
            }

            /**
             * Receives the removed clubs and the ids kept from the local list. It decides a new
             * primary club if needed, then deletes the removed clubs.
             */
            public final class PrimaryClubUpdater implements Func1 {
                public final List<Integer> localUserClubIds;

                public PrimaryClubUpdater(List<Integer> localUserClubIds) {
                    this.localUserClubIds = localUserClubIds;
                }

                @Override
                public Object call(Object o) {
                    List clubs = (List) o;
                    long primaryClubId = BaseApplication.appPrefs.getPrimaryClubId();
                    boolean primaryClubRemoved = false;
                    // The primary club only changes when it is among the clubs being removed.
                    for (Club club : (List<Club>) clubs) {
                        if (club.clubId == primaryClubId) {
                            primaryClubRemoved = true;
                            break;
                        }
                    }
                    Single result;
                    if (primaryClubRemoved) {
                        long currentPrimaryClubId = BaseApplication.appPrefs.getPrimaryClubId();
                        // The current primary id is cast to int and dropped from the kept list if
                        // found. For kept [5, 7] with primary 3 removed, indexOf returns -1,
                        // nothing is dropped and 5 becomes the new primary.
                        int indexOfDeletedClub = this.localUserClubIds.indexOf((int) currentPrimaryClubId);
                        if (indexOfDeletedClub > -1) {
                            this.localUserClubIds.remove(indexOfDeletedClub);
                        }
                        Integer newPrimaryClubId;
                        // The first kept id becomes the new primary; an empty kept list means the
                        // member has no club left.
                        if (!this.localUserClubIds.isEmpty()) {
                            newPrimaryClubId = this.localUserClubIds.get(0);
                        } else {
                            newPrimaryClubId = null;
                        }
                        if (newPrimaryClubId != null) {
                            ClubLoader switchClub = UserSyncTask.this.switchClub;
                            if (switchClub == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("switchClub");
                                throw null;
                            }
                            // Set the new primary club and then delete the necessary clubs
                            result = switchClub.loadClub(newPrimaryClubId.intValue()).flatMap(new DeleteClubs(clubs));
                        } else {
                            // No clubs left, so clear the primary club and delete the clubs
                            BaseApplication.clearPrimaryClubPrefs();
                            Integer zero = 0;
                            // A Single of 0 feeds DeleteClubs, so every path ends with the same
                            // deletion step.
                            result = ScalarSynchronousSingle.create(zero).flatMap(new DeleteClubs(clubs));
                        }
                    } else {
                        // Primary club does not need to change, so just delete the clubs
                        Integer zero = 0;
                        result = ScalarSynchronousSingle.create(zero).flatMap(new DeleteClubs(clubs));
                    }
                    return result;
                }

                public final class DeleteClubs implements Func1 {
                    public final List<Club> clubs;

                    public DeleteClubs(List<Club> clubs) {
                        this.clubs = clubs;
                    }

                    /**
                     * Lets DeleteClubLinkedMapper reach the task's cleaner.
                     */
                    public UserSyncTask getSyncTask() {
                        return UserSyncTask.this;
                    }

                    @Override
                    public Object call(Object o) {
                        if (clubDataMapper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clubDataMapper");
                            throw null;
                        }
                        // The club rows are deleted first, then the cleaner removes their linked
                        // data. That cleaner result is what UserInsertMapper receives and ignores.
                        Single single = new ClubDeleteByIdOperation(clubs).asSingle().flatMap(new DeleteClubLinkedMapper<>(this));
                        return single;
                    }
                }
            }
        }
    }
}
