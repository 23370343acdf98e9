/*
 * Holds an Android Context, set after construction, which the video file lookup reads.
 */
package app.activity.video.download;

import android.content.Context;

public final class VideoDownloadContext extends VideoDownloadBase {
    public Context context;
}
