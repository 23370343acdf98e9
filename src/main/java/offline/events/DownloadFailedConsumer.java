/*
 * Holds a Video and a DownloadStatus, and on accept casts its argument to
 * MediaDownloadable.DownloadEventListener and calls onDownloadFailed with both. The status is
 * passed as the same reference held here. accept keeps no state, so the instance can serve many
 * listeners; a non-listener argument throws ClassCastException.
 */
package offline.events;

import com.brightcove.player.model.Video;
import com.brightcove.player.network.DownloadStatus;
import com.brightcove.player.offline.MediaDownloadable;

import java.util.function.Consumer;

public final class DownloadFailedConsumer implements Consumer {
    public final Video video;
    public final DownloadStatus status;
    
    public DownloadFailedConsumer(Video video, DownloadStatus status) {
        this.video = video;
        this.status = status;
    }
    
    @Override
    public void accept(Object downloadEventListener) {
        MediaDownloadable.DownloadEventListener eventListener = (MediaDownloadable.DownloadEventListener) downloadEventListener;
        eventListener.onDownloadFailed(video, status);
    }
}
