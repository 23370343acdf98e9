package app.activity.video.download;

import app.net.download.VideoDownloader;

/**
 * Holds the video downloader.
 */
public final class VideoStorageHolder {
    public VideoDownloader videoDownloader;
}
