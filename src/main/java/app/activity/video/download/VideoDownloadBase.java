/*
 * Empty base class with no members, extended by the video download context.
 */
package app.activity.video.download;

public class VideoDownloadBase {
}
