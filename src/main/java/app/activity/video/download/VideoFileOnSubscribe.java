package app.activity.video.download;

import android.content.Context;
import android.net.Uri;

import activity.calories.ActivityInfo;

import d3.j;
import d3.p;

import java.io.File;

import o1.v.c.Intrinsics;

/**
 * Emits the file Uri of the already downloaded video, or an error when the file is missing.
 */
public final class VideoFileOnSubscribe<T> implements j.f {
    public final VideoDownloadContext downloadContext;
    public final ActivityInfo activityInfo;

    public VideoFileOnSubscribe(VideoDownloadContext videoDownloadContext, ActivityInfo activityInfo) {
        this.downloadContext = videoDownloadContext;
        this.activityInfo = activityInfo;
    }

    @Override
    public void call(Object obj) {
        p pVar = (p) obj;
        Context context = this.downloadContext.context;
        if (context != null) {
            // The file is looked up by the definition's video file name in the app files
            // directory.
            File file = new File(context.getFilesDir(), this.activityInfo.definition.getVideoFileName());
            if (file.exists()) {
                pVar.b(Uri.fromFile(file));
            } else {
                // A missing file is reported as an error, so subscribers must handle it.
                pVar.a(new Throwable("Video not downloaded yet."));
            }
        } else {
            Intrinsics.m("context");
            throw null;
        }
    }
}
