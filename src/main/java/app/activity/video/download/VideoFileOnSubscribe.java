/*
 * Resolves an activity's downloaded video to a file URI when an RxJava Single subscribes. The file
 * is looked up by the definition's video file name inside the app's private files directory. The
 * Single succeeds only if that file exists, and nothing is downloaded here.
 */
package app.activity.video.download;

import android.content.Context;
import android.net.Uri;

import activity.calories.ActivityInfo2;

import rx.Single;
import rx.SingleSubscriber;

import java.io.File;

import o1.v.c.Intrinsics;

public final class VideoFileOnSubscribe<T> implements Single.OnSubscribe {
    public final VideoDownloadContext downloadContext;
    public final ActivityInfo2 activityInfo;

    public VideoFileOnSubscribe(VideoDownloadContext videoDownloadContext, ActivityInfo2 activityInfo) {
        this.downloadContext = videoDownloadContext;
        this.activityInfo = activityInfo;
    }

    @Override
    public void call(Object obj) {
        SingleSubscriber pVar = (SingleSubscriber) obj;
        Context context = this.downloadContext.context;
        if (context != null) {
            File file = new File(context.getFilesDir(), this.activityInfo.definition.getVideoFileName());
            if (file.exists()) {
                pVar.onSuccess(Uri.fromFile(file));
            } else {
                // A missing file is signalled as an error rather than a null URI, so subscribers
                // must handle onError.
                pVar.onError(new Throwable("Video not downloaded yet."));
            }
        } else {
            // An unset context throws during subscription instead of going to onError.
            Intrinsics.m("context");
            throw null;
        }
    }
}
