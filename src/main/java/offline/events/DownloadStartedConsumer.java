/*
 * Holds a Video, a start time and an options map, and on accept casts its argument to
 * MediaDownloadable.DownloadEventListener and calls onDownloadStarted with all three. The map is
 * stored and passed as the same reference, so changes made to it before accept runs are seen by
 * the listener.
 */
package offline.events;

import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import java.util.Map;

import java.util.function.Consumer;

public final class DownloadStartedConsumer implements Consumer {
    public final Video video;
    public final long startTime;
    public final Map options;
    
    public DownloadStartedConsumer(Video video, long startTime, Map options) {
        this.video = video;
        this.startTime = startTime;
        this.options = options;
    }
    
    @Override
    public void accept(Object downloadEventListener) {
        MediaDownloadable.DownloadEventListener eventListener = (MediaDownloadable.DownloadEventListener) downloadEventListener;
        eventListener.onDownloadStarted(video, startTime, options);
    }
}
