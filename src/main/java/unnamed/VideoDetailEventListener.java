/*
 * Player event listener that forwards events to a VideoOnDemandVideoDetailActivity, with the
 * variant fixed at construction choosing the reaction; the event object itself is never read. The
 * variants handle entering and leaving full screen, picture-in-picture, paywall checks, hiding
 * content and the loader, a one-time billable-play analytics event and finished-video tracking.
 * Any other variant throws.
 */
package unnamed;

import android.os.Build;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;

import app.analytics.AnalyticsEvent;
import app.vod.analytics.VodDetailAnalyticsPresenter;
import velrato.android.features.vod.presentation.screen.detail.view.VideoOnDemandVideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailEventListener implements EventListener {
    public final Object target;
    public final int variant;

    @Override // com.brightcove.player.event.EventListener
    public final void processEvent(Event it) {
        switch (this.variant) {
            case 0:
                VideoOnDemandVideoDetailActivity.handleEnterFullScreen((VideoOnDemandVideoDetailActivity) this.target);
                return;
            case 1:
                // After the activity's own exit handling, the flag is cleared and the orientation
                // requested before updatePlayerLayout, so the layout is rebuilt for the
                // non-full-screen state.
                VideoOnDemandVideoDetailActivity.handleExitFullScreen((VideoOnDemandVideoDetailActivity) this.target);
                VideoOnDemandVideoDetailActivity videoOnDemandVideoDetailActivity = (VideoOnDemandVideoDetailActivity) this.target;
                videoOnDemandVideoDetailActivity.isFullScreen = false;
                videoOnDemandVideoDetailActivity.setRequestedOrientation(1);
                ((VideoOnDemandVideoDetailActivity) this.target).updatePlayerLayout();
                return;
            case 2:
                // isInPictureInPictureMode exists only from API 24, so older devices skip the
                // check. Outside picture-in-picture the event is ignored.
                if (Build.VERSION.SDK_INT >= 24 && ((VideoOnDemandVideoDetailActivity) this.target).isInPictureInPictureMode()) {
                    VideoOnDemandVideoDetailActivity.handlePictureInPictureEvent((VideoOnDemandVideoDetailActivity) this.target);
                    return;
                }
                return;
            case 3:
                ((VideoOnDemandVideoDetailActivity) this.target).getPresenter().checkPaywall();
                return;
            case 4:
                VodDetailAnalyticsPresenter presenter = ((VideoOnDemandVideoDetailActivity) this.target).getPresenter();
                // Content is hidden before the loader. An unset view throws before either call,
                // and the field is read again for the second call.
                VodDetailAnalyticsPresenter.VodDetailView vodDetailView = presenter.view;
                if (vodDetailView != null) {
                    vodDetailView.hideContent();
                    VodDetailAnalyticsPresenter.VodDetailView vodDetailView2 = presenter.view;
                    if (vodDetailView2 != null) {
                        vodDetailView2.hideLoader();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            case 5:
                VodDetailAnalyticsPresenter presenter2 = ((VideoOnDemandVideoDetailActivity) this.target).getPresenter();
                // paused acts as a sent-once flag here: it is set once the billable play is
                // reported, and later events on this variant return at once.
                if (!presenter2.paused) {
                    VodDetailAnalyticsPresenter.VodDetailView vodDetailView3 = presenter2.view;
                    if (vodDetailView3 != null) {
                        int duration = vodDetailView3.getDuration();
                        VodDetailAnalyticsPresenter.VodDetailView vodDetailView4 = presenter2.view;
                        if (vodDetailView4 != null) {
                            int position = vodDetailView4.getPosition();
                            // The play counts once the position reaches a quarter of the duration.
                            // For example, duration 120000 and position 30000 gives 30000 >=
                            // 30000.0, so the event is sent. Double math keeps the fraction for
                            // durations not divisible by 4.
                            if (((double) position) >= ((double) duration) * 0.25d) {
                                String technicalName = AnalyticsEvent.VOD_BILLABLE_PLAY.getTechnicalName();
                                String videoTitle = presenter2.videoTitle;
                                if (videoTitle != null) {
                                    // The event carries the technical name of VOD_BILLABLE_PLAY,
                                    // the video title and the current position; paused is set only
                                    // after this call returns.
                                    presenter2.sendGoogleAnalyticsEvent(technicalName, videoTitle, position);
                                    presenter2.paused = true;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("videoTitle");
                                throw null;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                return;
            // Variants 6 and 7 behave the same, and both record that the video finished.
            case 6:
                ((VideoOnDemandVideoDetailActivity) this.target).getPresenter().trackVideoFinished();
                return;
            case 7:
                ((VideoOnDemandVideoDetailActivity) this.target).getPresenter().trackVideoFinished();
                return;
            default:
                throw null;
        }
    }

    /**
     * target must be the VideoOnDemandVideoDetailActivity, and each event casts it anew.
     */
    public VideoDetailEventListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }
}
