/*
 * Zero-argument callback that reports a show-player event and then either reuses an already loaded
 * video or opens the activity's video URL in the view. For a loaded video it seeks to the start
 * when a restart is pending or the activity is reps based, and otherwise shows buffering.
 */
package app.video.playback;

import android.net.Uri;
import app.video.view.VideoPlaybackView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenVideoCallback extends Lambda<Unit> implements Function0<Unit> {
    public final VideoPresenter presenter;

    public OpenVideoCallback(VideoPresenter videoPresenter) {
        super(0);
        this.presenter = videoPresenter;
    }

    @Override // o1.v.b.Function0
    public Unit invoke() {
        VideoPresenter.sendShowPlayerEvent(this.presenter);
        VideoPresenter videoPresenter = this.presenter;
        if (videoPresenter.videoLoaded) {
            // The restart flag is cleared here, so a pending restart applies to one open only,
            // while a reps-based activity seeks to the start on every open.
            if (videoPresenter.restartFromStart || VideoPresenter.getActivityInfo(videoPresenter).isRepsBased()) {
                this.presenter.restartFromStart = false;
                VideoPresenter.getView(this.presenter).seekToStart();
            } else {
                VideoPresenter.getView(this.presenter).showBuffering();
            }
        } else {
            VideoPlaybackView view = VideoPresenter.getView(videoPresenter);
            String videoUrl = VideoPresenter.getActivityInfo(this.presenter).definition.getVideoUrl();
            Intrinsics.c(videoUrl);
            Uri parse = Uri.parse(videoUrl);
            Intrinsics.b(parse, "Uri.parse(this)");
            view.openUri(parse);
        }
        return Unit.INSTANCE;
    }
}
