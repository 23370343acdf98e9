/*
 * Reacts to ExoPlayer events for the streaming video screen. A playback error is logged and then
 * shown as a long snackbar anchored on the player view. State changes toggle the activity's loader
 * so that it is visible only while the player buffers.
 */
package app.audio;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity;

import app.core.logging.Logger;
import app.core.view.ViewUtils;
import app.res.ViewIds;

import com.google.android.exoplayer2.Player;

public final class StreamingPlayerListener implements Player.Listener {

    public final StreamingVideoActivity activity;

    public StreamingPlayerListener(StreamingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Logger.logException(error);
        // The snackbar text is the exception's toString output.
        Snackbar.make((PlayerView) activity._$_findCachedViewById(ViewIds.exoplayer), error.toString(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only buffering shows the loader, while ready, idle and ended all hide it. playWhenReady
        // is not read, so a paused but ready player also hides the loader.
        switch (playbackState) {
            case Player.STATE_READY:
                ViewUtils.hide((BrandAwareLoader) activity._$_findCachedViewById(ViewIds.loader));
                break;
            case Player.STATE_BUFFERING:
                ViewUtils.show((BrandAwareLoader) activity._$_findCachedViewById(ViewIds.loader));
                break;
            case Player.STATE_IDLE:
                ViewUtils.hide((BrandAwareLoader) activity._$_findCachedViewById(ViewIds.loader));
                break;
            case Player.STATE_ENDED:
                ViewUtils.hide((BrandAwareLoader) activity._$_findCachedViewById(ViewIds.loader));
                break;
        }
    }
}
