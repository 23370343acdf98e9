/*
 * Switches the user to a club and then runs a fixed chain of sync steps, emitting the target club
 * id when the chain succeeds. The chain in syncClubAndCoachData runs in this order: first a Single
 * that SyncSubscribeAction resolves from sync bus events, then the club switch with a member
 * permissions sync, then the club sync, then the coach clients sync. If any step fails, the
 * handler switches back to the starting club, but only when the switch has already happened.
 * SyncStepFunc and SyncSubscribeAction read the injected fields directly.
 */
package app.coach.sync;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import app.club.load.ClubLoader;
import app.club.sync.ClubSyncTask;
import app.coach.sync2.SyncCoachClientsTask;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;
import app.userprofile.UserProfileManager;

import javax.inject.Inject;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sync.member.MemberPermissionsSyncTask;

import unnamed.SwitchCallFunction;

public final class ClubSwitchCoordinator {

    @Inject
    @NotNull
    public SyncTaskScheduler syncWorkerManager;

    @Inject
    @NotNull
    public UserProfileManager userDetails;

    @Inject
    @NotNull
    public MemberPermissionsSyncTask memberPermissionsSyncTask;

    @Inject
    @NotNull
    public ClubLoader switchClub;

    @Inject
    @NotNull
    public ClubSyncTask clubSyncTask;

    @Inject
    @NotNull
    public SyncCoachClientsTask elriTecSyncTask;

    @Inject
    @NotNull
    public SyncBus syncBus;

    @NotNull
    public final SyncBus getSyncBus() {
        // When injection has not set the bus, this branch throws, so callers never receive null.
        SyncBus bus = syncBus;
        if (bus == null) {
            o1.v.c.Intrinsics.m("syncBus");
            throw null;
        }

        return bus;
    }

    /**
     * Example: called with 42 while the profile is on club 7, it emits 42 on success; if the club
     * sync then fails, getClubId() returns 42, which differs from 7, so the handler switches back
     * to 7.
     */
    public final Single<Long> syncClubAndCoachData(final long clubId) {
        // Read when the Single is built, not when it is subscribed, and kept so the error handler
        // knows where to go back to.
        final long originalClubId = userDetails.getClubId();
        Single coachClients =
        Single.create(new app.coach.sync.SyncSubscribeAction(this)).flatMap((Func1)(new Func1() {
            @Override
            public Object call(Object o) {
                return switchClubAndSyncPermissions(clubId);
            }
        })).flatMap((Func1)(new app.coach.sync.SyncStepFunc(0, this))).flatMap((Func1)(new app.coach.sync.SyncStepFunc(1, this))).map((Func1)(new app.coach.sync.ClubIdFunc(clubId))).onErrorResumeNext((Func1)(new Func1() {
            @Override
            public Object call(Object error) {
                Single result;
                // Switch back to the original club if the switch already took place
                if (userDetails.getClubId() != originalClubId) {
                    // The error is not passed on: the caller gets what the switch back to the
                    // original club emits.
                    result = switchClubAndSyncPermissions(originalClubId).map((Func1)(unnamed.SwitchCallFunction.NUMBER_SWITCH));
                } else {
                    // No switch took place, so the handler emits the requested club id at once.
                    result = (ScalarSynchronousSingle.create(clubId)).map((Func1)(unnamed.SwitchCallFunction.LONG_SWITCH));
                }

                return result;
            }
        }));
        return coachClients;
    }

    /**
     * Switches to the club and runs the permissions sync only after the switch emits; the result
     * is whatever that sync emits.
     */
    public final Single<Number> switchClubAndSyncPermissions(long clubId) {
        Single<Number> result = switchClub.switchTo(clubId).flatMap((Func1)(new Func1() {
            @Override
            public Object call(Object club) {
                return memberPermissionsSyncTask.runSyncTask();
            }
        }));
        Intrinsics.d(result, "switchClub.switchTo(club\u2026missionsSyncTask.sync() }");
        return result;
    }
}
