/*
 * Runs the plan definition sync. When SyncOnSubscribe is subscribed, it reads the collaborators
 * injected into the owning task, builds a list of Singles based on the club-sync permission, and
 * zips them. It reports the outcome to the subscriber through TimedAction on success and
 * SyncErrorHandler on failure. The fields are read at subscription time, not at construction, so
 * they must be assigned before the Single is subscribed.
 */
package app.plan.sync;

import app.account.data.CursorUtils;
import app.plan.sync.task.SyncClubPlanDefinitionsTask;
import app.plan.sync.task.SyncMinePlanDefinitionsTask;
import app.plan.sync.task.SyncPlatformPlanDefinitionsTask;
import app.plan.sync.task.SyncSubscribedClubPlanDefinitionsTask;
import app.plan.sync2.SendPlanDefinitionsAction;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import rx.Single;
import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

import java.util.ArrayList;

public final class ElraLorSyncTask extends SyncTask {
    /**
     * Each collaborator is null until assigned; a null one that the chosen branch needs stops the
     * sync with an exception before anything is subscribed.
     */
    public SyncPlatformPlanDefinitionsTask downloadPlatformPlanDefinitions;
    public SyncMinePlanDefinitionsTask downloadUserPlanDefinitions;
    public SyncClubPlanDefinitionsTask downloadClubPlanDefinitions;
    public SendPlanDefinitionsAction sendAllUserPlanDefinitions;
    public SyncPermissionInteractor syncPermissionInteractor;
    public SyncSubscribedClubPlanDefinitionsTask downloadClubSubscribedContentPlanDefinitions;

    /**
     * Single.OnSubscribe that builds the sync pipeline from the owner's fields each time it is
     * subscribed.
     */
    public static final class SyncOnSubscribe implements Single.OnSubscribe {
        public final ElraLorSyncTask owner;

        public SyncOnSubscribe(ElraLorSyncTask elraLorSyncTask) {
            this.owner = elraLorSyncTask;
        }

        @Override
        public void call(Object obj) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
            Intrinsics.e(singleSubscriber, "singleSubscriber");
            CursorUtils.logBreadcrumb("Run plan definition sync task");
            // Collects every Single that the zip below runs together; its size decides how many
            // results the zip waits for.
            ArrayList<Single<Integer>> arrayList = new ArrayList<>();
            SyncPermissionInteractor syncPermissionInteractor = this.owner.syncPermissionInteractor;
            if (syncPermissionInteractor != null) {
                // With club permission, four Singles are queued: platform, club and
                // subscribed-club downloads, plus upload-then-redownload of user plans. Without
                // it, only the upload is queued and user plans are not downloaded again.
                if (syncPermissionInteractor.canSyncFitnessClubs()) {
                    SyncPlatformPlanDefinitionsTask syncPlatformPlanDefinitionsTask = this.owner.downloadPlatformPlanDefinitions;
                    if (syncPlatformPlanDefinitionsTask != null) {
                        Single create = Single.create(syncPlatformPlanDefinitionsTask);
                        Intrinsics.d(create, "Single.create(downloadPlatformPlanDefinitions)");
                        arrayList.add(create);
                        SyncClubPlanDefinitionsTask syncClubPlanDefinitionsTask = this.owner.downloadClubPlanDefinitions;
                        if (syncClubPlanDefinitionsTask != null) {
                            Single create2 = Single.create(syncClubPlanDefinitionsTask);
                            Intrinsics.d(create2, "Single.create(downloadClubPlanDefinitions)");
                            arrayList.add(create2);
                            SyncSubscribedClubPlanDefinitionsTask syncSubscribedClubPlanDefinitionsTask = this.owner.downloadClubSubscribedContentPlanDefinitions;
                            if (syncSubscribedClubPlanDefinitionsTask != null) {
                                Single create3 = Single.create(syncSubscribedClubPlanDefinitionsTask);
                                Intrinsics.d(create3, "Single.create(downloadCl\u2026edContentPlanDefinitions)");
                                arrayList.add(create3);
                                SendPlanDefinitionsAction sendPlanDefinitionsAction = this.owner.sendAllUserPlanDefinitions;
                                if (sendPlanDefinitionsAction != null) {
                                    // Upload the user's plans first, then download them again
                                    Single sendThenDownload = Single.create(sendPlanDefinitionsAction).flatMap(new DownloadUserPlansTrigger<>(this));
                                    Intrinsics.d(sendThenDownload, "Single.create(sendAllUse\u2026oadUserPlanDefinitions) }");
                                    arrayList.add(sendThenDownload);
                                } else {
                                    // A null field here throws before zip is reached, so the
                                    // Singles already added to the list are never subscribed.
                                    Intrinsics.m("sendAllUserPlanDefinitions");
                                    throw null;
                                }
                            } else {
                                Intrinsics.m("downloadClubSubscribedContentPlanDefinitions");
                                throw null;
                            }
                        } else {
                            Intrinsics.m("downloadClubPlanDefinitions");
                            throw null;
                        }
                    } else {
                        Intrinsics.m("downloadPlatformPlanDefinitions");
                        throw null;
                    }
                } else {
                    // Without club permission, only the user's plan definitions are sent; nothing
                    // is downloaded.
                    SendPlanDefinitionsAction sendPlanDefinitionsAction2 = this.owner.sendAllUserPlanDefinitions;
                    if (sendPlanDefinitionsAction2 != null) {
                        Single create4 = Single.create(sendPlanDefinitionsAction2);
                        Intrinsics.d(create4, "Single.create(sendAllUserPlanDefinitions)");
                        arrayList.add(create4);
                    } else {
                        Intrinsics.m("sendAllUserPlanDefinitions");
                        throw null;
                    }
                }
                // Both handlers wrap the same subscriber, so it receives either the timed success
                // or the handled error.
                TimedAction timedAction = new TimedAction<>(singleSubscriber, "plan definition sync task finished");
                SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
                // Zip succeeds only after every listed Single succeeds. For example, with
                // permission it waits for all four, and ZipToZero replaces their results with 0.
                // Any single failure goes to syncErrorHandler. Work and callbacks both run on the
                // I/O scheduler, so the subscriber is not called on the caller's thread.
                Single.zip(arrayList, ZipToZero.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(timedAction, syncErrorHandler);
                return;
            }
            Intrinsics.m("syncPermissionInteractor");
            throw null;
        }
    }
}
