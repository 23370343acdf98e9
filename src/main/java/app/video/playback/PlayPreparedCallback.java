/*
 * Runs as a zero-argument callback: after a show-player event it publishes the presenter's
 * activity info on the event bus, then sets playing and clears downloadRequested. Unlike
 * StartPlaybackCallback it issues no start call to the view and leaves timeoutMillis untouched. A
 * missing bus ends the call with an exception before either flag changes.
 */
package app.video.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Marks a prepared video as playing and announces the activity; the playing state it shows
 * starts the view's playback.
 */
public final class PlayPreparedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final VideoPresenter presenter;

    public PlayPreparedCallback(VideoPresenter videoPresenter) {
        super(0);
        this.presenter = videoPresenter;
    }

    @Override // o1.v.b.Function0
    public Unit invoke() {
        VideoPresenter.sendShowPlayerEvent(this.presenter);
        VideoPresenter videoPresenter = this.presenter;
        VideoEventBus videoEventBus = videoPresenter.bus;
        if (videoEventBus != null) {
            videoEventBus.publish(VideoPresenter.getActivityInfo(videoPresenter));
            VideoPresenter videoPresenter2 = this.presenter;
            videoPresenter2.playing = true;
            videoPresenter2.downloadRequested = false;
            return Unit.INSTANCE;
        }
        Intrinsics.m("bus");
        throw null;
    }
}
