/*
 * Downloads club banners and stores them. Each subscription sends a BannerSyncRequest through the
 * requester's API service, parses the response with bannerRequest, maps it to models with
 * bannerMapper, and flat-maps the list into insertOrDeleteBanners. Success records the BANNER sync
 * time and reports elapsed milliseconds; errors go to SyncErrorHandler.
 */
package app.club.sync;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.banner.model.BannerState;
import app.banner.sync.BannerSyncRequest;
import app.cache.trace.sync.TraceSyncFunc;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class ClubBannersSyncSubscriber implements Single.OnSubscribe {

    public BannerState requester;
    public TraceSyncFunc insertOrDeleteBanners;

    @Override
    public void call(Object o) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) o;

        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");

        // No club id is passed, so the global BANNER last-sync time is written.
        SaveClubIdAction bannerTraceSub = new SaveClubIdAction(singleSubscriber,"club banners sync task finished", SyncType.BANNER);
        SyncErrorHandler syncErrorAction = new SyncErrorHandler(singleSubscriber);

        BannerState requester = this.requester;
        if (requester == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requester");
            throw null;
        }

        Single single;
        BannerSyncRequest request = new BannerSyncRequest();
        single = requester.apiService.execute(request)
                .map(new ApiResponseMapper<>(requester.bannerRequest))
                .map(new ModelListMapper<>(requester.bannerMapper));

        TraceSyncFunc insertOrDeleteBanners = this.insertOrDeleteBanners;

        if (insertOrDeleteBanners == null) {
            Intrinsics.throwUninitializedPropertyAccessException("insertOrDeleteBanners");
            throw null;
        }

        // requester and insertOrDeleteBanners must both be injected before subscription; if either
        // is missing, an uninitialized-property exception is thrown.
        single.flatMap(insertOrDeleteBanners)
                .subscribe(bannerTraceSub, syncErrorAction);
    }
}
