/*
 * Opens the video detail screen from the held Activity. The video id travels as the long extra
 * "extra_vod_video_id", and the screen enters with a push-from-right transition. activity must be
 * set before either method runs, or an uninitialized-property exception is thrown.
 */
package app.vod.navigation;

import android.app.Activity;
import android.content.Intent;

import velrato.android.features.vod.presentation.screen.detail.view.VideoOnDemandVideoDetailActivity;

import app.intent.PageTransition;

import kotlin.jvm.internal.Intrinsics;

public final class VodDetailNavigator {
    public Activity activity;

    public final void openVideoDetail(long videoId) {
        VideoOnDemandVideoDetailActivity.Companion companion = VideoOnDemandVideoDetailActivity.Companion;
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Intent intent = new Intent(activity, VideoOnDemandVideoDetailActivity.class);
        intent.putExtra("extra_vod_video_id", videoId);
        startWithTransition(intent, PageTransition.PUSH_IN_FROM_RIGHT);
    }

    /**
     * overridePendingTransition is called right after startActivity so that it applies to this
     * launch. A null transition leaves the platform's default animation.
     */
    public final void startWithTransition(Intent intent, PageTransition pageTransition) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent);
            if (pageTransition != null) {
                Activity transitionActivity = this.activity;
                if (transitionActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                transitionActivity.overridePendingTransition(pageTransition.getEnterAnim(), pageTransition.getExitAnim());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
