/*
 * When a pair is emitted, marks that a download was requested and pauses the video with true; the
 * pair's contents are ignored.
 */
package app.video.playback;

import android.util.Pair;
import rx.functions.Action1;

public final class PairReadyAction<T> implements Action1<Pair> {
    public final VideoPresenter presenter;

    public PairReadyAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Pair pair) {
        this.presenter.downloadRequested = true;
        this.presenter.pauseVideo(true);
    }
}
