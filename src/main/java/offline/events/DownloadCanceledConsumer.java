/*
 * Holds a Video, and on accept casts its argument to MediaDownloadable.DownloadEventListener and
 * calls onDownloadCanceled with it. accept changes no state, so one instance can be applied to
 * many listeners; a non-listener argument throws ClassCastException.
 */
package offline.events;

import com.brightcove.player.model.Video;
import com.brightcove.player.offline.MediaDownloadable;

import java.util.function.Consumer;

public final class DownloadCanceledConsumer implements Consumer {
    public final Video video;
    
    public DownloadCanceledConsumer(Video video) {
        this.video = video;
    }
    
    @Override
    public void accept(Object downloadEventListener) {
        MediaDownloadable.DownloadEventListener eventListener = (MediaDownloadable.DownloadEventListener) downloadEventListener;
        eventListener.onDownloadCanceled(video);
    }
}
