/*
 * Reacts to a finished download by running the presenter's activity preparation again. It passes
 * the stored autoPlay flag and prepare option, with false as the third argument. The Boolean
 * result is not read, and a null activityInfo ends the call with an exception.
 */
package app.video.playback;

import activity.calories.ActivityInfo2;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class DownloadSuccessAction<T> implements Action1<Boolean> {
    public final VideoPresenter presenter;

    public DownloadSuccessAction(VideoPresenter videoPresenter) {
        this.presenter = videoPresenter;
    }

    @Override // d3.t.Action1
    public void call(Boolean result) {
        this.presenter.logDebug("onVideoDownloadSuccess");
        VideoPresenter videoPresenter = this.presenter;
        ActivityInfo2 activityInfo2 = videoPresenter.activityInfo;
        if (activityInfo2 != null) {
            videoPresenter.prepareActivityInfo(activityInfo2, videoPresenter.autoPlay, false, videoPresenter.prepareOption);
            return;
        }
        Intrinsics.m("activityInfo");
        throw null;
    }
}
