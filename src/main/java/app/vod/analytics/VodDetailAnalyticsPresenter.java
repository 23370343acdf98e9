/*
 * Decides whether the video detail screen shows a paywall and reports video playback events to a
 * Google Analytics tracker. The fields are set from outside before use, and each method throws an
 * uninitialized-property exception when a field it reads is still null. trackVideoFinished passes
 * videoTitle and the view's current position to sendGoogleAnalyticsEvent. That method builds a hit
 * map with category "Video", logs it as a breadcrumb and then sends it. The finishedTracked flag
 * stops a second finish event while it stays true.
 */
package app.vod.analytics;

import android.content.Context;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsEvent;
import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.userprofile.UserProfileManager;
import app.vod.options.VideoOnDemandVideoInteractor;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class VodDetailAnalyticsPresenter extends LifecycleScopeHolder {
    public ResourceResolver resourceRetriever;
    public ClubFeatureFlags clubFeatures;
    public Context context;
    public Tracker vodGoogleAnalyticsTracker;
    public VideoOnDemandVideoInteractor videoOnDemandVideoInteractor;
    public UserProfileManager userDetails;
    public String videoTitle;
    public VodDetailView view;
    public final String trackingId = "UA-000000000-0";
    public boolean paused;
    /**
     * Set to true right after the finish event is sent; while it is true, trackVideoFinished
     * returns at once.
     */
    public boolean finishedTracked;

    /**
     * Of these view methods, this class calls only isLoading, showPaywall and getPosition.
     */
    public interface VodDetailView {
        int getDuration();

        int getPosition();

        long getVideoId();

        void hideContent();

        void hideLoader();

        boolean isLoading();

        void showCategory(String category);

        void showDescription(String description);

        void showEquipment(String equipment);

        void showImageUrl(String imageUrl);

        void showInstructor(String instructor);

        void showLoader();

        void showNetworkError();

        void showPaywall();

        void showRetry();

        void showThumbnail(String thumbnail);

        void showVideoTitle(String title);
    }

    /**
     * The method returns without showing anything only when hasMetricWeightPref and
     * isFitnessOnDemandForNonProEnabled are both true. clubFeatures is read only when the
     * preference is true, so an unset clubFeatures throws only on that path. For example, with the
     * preference true and the flag false, control falls through, and showPaywall runs if isLoading
     * is false.
     */
    public final void checkPaywall() {
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        } else if (userProfileManager.hasMetricWeightPref()) {
            ClubFeatureFlags clubFeatureFlags = this.clubFeatures;
            if (clubFeatureFlags == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
                throw null;
            } else if (clubFeatureFlags.isFitnessOnDemandForNonProEnabled()) {
                return;
            }
        }
        // While the view is loading, nothing is shown and the paywall is not queued for later.
        VodDetailView vodDetailView = this.view;
        if (vodDetailView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        } else if (!vodDetailView.isLoading()) {
            VodDetailView paywallView = this.view;
            if (paywallView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            paywallView.showPaywall();
        }
    }

    /**
     * "&ec", "&ea", "&el" and "&ev" are the Measurement Protocol keys for event category, action,
     * label and value. The label must not be null because length() is called on it. For example,
     * action "play", label "" and value -1 give a map with only category and action.
     */
    public final void sendGoogleAnalyticsEvent(String action, String label, long value) {
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
        builder.set("&ec", "Video");
        builder.set("&ea", action);
        boolean z = true;
        if (label.length() <= 0) {
            z = false;
        }
        if (z) {
            builder.set("&el", label);
        }
        // -1 marks "no value"; any other number, including 0 or a negative, is sent as a decimal
        // string.
        if (value != -1) {
            builder.set("&ev", Long.toString(value));
        }
        Map map = builder.build();
        // The breadcrumb is logged before the tracker check, so the map is logged even when the
        // tracker is unset and the send then throws.
        CursorUtils.logBreadcrumb("VOD Google analytics: " + map);
        Tracker tracker = this.vodGoogleAnalyticsTracker;
        if (tracker != null) {
            tracker.send(map);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vodGoogleAnalyticsTracker");
            throw null;
        }
    }

    /**
     * The int position is widened to long and used as the event value, so a position of -1 drops
     * the value from the hit. An empty title drops the label. The flag is set only after the send
     * returns, so a throwing send leaves it false and a later call tries again.
     */
    public final void trackVideoFinished() {
        if (!this.finishedTracked) {
            String technicalName = AnalyticsEvent.VOD_PLAY_FINISHED.getTechnicalName();
            String str = this.videoTitle;
            if (str != null) {
                VodDetailView vodDetailView = this.view;
                if (vodDetailView != null) {
                    sendGoogleAnalyticsEvent(technicalName, str, (long) vodDetailView.getPosition());
                    this.finishedTracked = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoTitle");
            throw null;
        }
    }
}
