package app.activity.video.download;

import app.net.download.VideoDownloader;

/**
 * Holds the video downloader.
 */
public final class VideoStorageHolder {
    public VideoDownloader videoDownloader;

    /** Fetches the definition's video file and stores it under its file name; emits whether it was stored, on the main thread. */
    public rx.Single<Boolean> downloadVideo(activity.definition.ActivityDefinition definition) {
        String fileName = definition.getVideoFileName();
        return videoDownloader.handler.execute(new app.net.video.VideoRequest(fileName)).map(videoDownloader.new DownloadFunc(fileName))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
