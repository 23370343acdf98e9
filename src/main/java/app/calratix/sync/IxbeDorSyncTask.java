/*
 * Decides at subscription time whether the booked IxbeDor sync may run, and starts it if so.
 * syncCalraTix defers the check by flatMapping a Single of 0, so permission is read each time the
 * result is subscribed, not when it is built. The sync runs only when club data may be synced,
 * sync is not disabled and the SCHEDULE club feature is on. Otherwise it logs a skipped breadcrumb
 * and emits 0.
 */
package app.calratix.sync;

import app.account.data.CursorUtils;
import app.club.mapper.ClubFeatureFlags;
import club.velverex.feature.ClubFeature;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import app.userprofile.UserProfileManager;

import rx.Single;
import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

public final class IxbeDorSyncTask extends SyncTask {
  public IxbeDorSyncAction downloadCalraTix;

  public SyncPermissionInteractor syncPermissionInteractor;

  public Single<Number> syncCalraTix() {
    Single flatMap = Single.just(Integer.valueOf(0)).flatMap(new Func1() {
      @Override
      public Object call(Object obj) {
        SyncPermissionInteractor interactor = IxbeDorSyncTask.this.syncPermissionInteractor;
        if (interactor == null) {
          Intrinsics.throwUninitializedPropertyAccessException("syncPermissionInteractor");
          throw null;
        }
        UserProfileManager userDetails = interactor.userDetails;
        if (userDetails == null) {
          Intrinsics.throwUninitializedPropertyAccessException("userDetails");
          throw null;
        }
        boolean allowed;
        // The checks run in order and stop at the first false, so clubFeatures is read only when
        // the first two pass; for example, a user with sync disabled never reaches it.
        if (userDetails.canSyncClubData()) {
          UserProfileManager currentUserDetails = interactor.userDetails;
          if (currentUserDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
          }
          if (!currentUserDetails.isSyncDisabled()) {
            ClubFeatureFlags clubFeatures = interactor.clubFeatures;
            if (clubFeatures == null) {
              Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
              throw null;
            }
            allowed = clubFeatures.isEnabled(ClubFeature.SCHEDULE);
          } else {
            allowed = false;
          }
        } else {
          allowed = false;
        }
        Single single;
        if (allowed) {
          CursorUtils.logBreadcrumb("Run club event sync task");
          IxbeDorSyncAction ixbeDorSyncAction = IxbeDorSyncTask.this.downloadCalraTix;
          if (ixbeDorSyncAction != null) {
            // Single.create runs the sync action's call for each subscriber, so every subscription
            // fetches again.
            single = Single.create(ixbeDorSyncAction);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("downloadCalraTix");
            throw null;
          }
        } else {
          CursorUtils.logBreadcrumb("Run club event sync task -- SKIPPED");
          // A skipped sync still succeeds with 0, so callers do not treat it as an error.
          single = Single.just(Integer.valueOf(0));
        }
        return single;
      }
    });
    Intrinsics.checkNotNullExpressionValue(flatMap, "Single.just(0)\n         …         }\n\n            }");
    return flatMap;
  }
}
