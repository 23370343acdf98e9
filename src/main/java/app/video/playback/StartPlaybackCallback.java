/*
 * Starts a prepared video after a show-player event and then announces it. A pending restart or a
 * reps-based activity makes the view begin fresh through start and clears the restart flag;
 * otherwise startPlayback is used. The activity's timeoutMillis is then set to the view's
 * duration, the activity info is published on the bus, and the presenter is marked playing with no
 * download pending.
 */
package app.video.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartPlaybackCallback extends Lambda<Unit> implements Function0<Unit> {
    public final VideoPresenter presenter;

    public StartPlaybackCallback(VideoPresenter videoPresenter) {
        super(0);
        this.presenter = videoPresenter;
    }

    @Override // o1.v.b.Function0
    public Unit invoke() {
        VideoPresenter.sendShowPlayerEvent(this.presenter);
        VideoPresenter videoPresenter = this.presenter;
        if (videoPresenter.restartFromStart || VideoPresenter.getActivityInfo(videoPresenter).isRepsBased()) {
            this.presenter.restartFromStart = false;
            VideoPresenter.getView(this.presenter).start();
        } else {
            VideoPresenter.getView(this.presenter).startPlayback();
        }
        VideoPresenter.getActivityInfo(this.presenter).timeoutMillis = VideoPresenter.getView(this.presenter).getDuration();
        VideoPresenter videoPresenter2 = this.presenter;
        VideoEventBus videoEventBus = videoPresenter2.bus;
        if (videoEventBus != null) {
            videoEventBus.publish(VideoPresenter.getActivityInfo(videoPresenter2));
            VideoPresenter videoPresenter3 = this.presenter;
            // The flags change only after a successful publish; a null bus throws and leaves both
            // as they were.
            videoPresenter3.playing = true;
            videoPresenter3.downloadRequested = false;
            return Unit.INSTANCE;
        }
        Intrinsics.m("bus");
        throw null;
    }
}
