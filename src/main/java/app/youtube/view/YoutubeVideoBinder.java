/*
 * Binds a YouTube player to a video view. When the player is ready, it adds a state listener that
 * hides the view's thumbnail and loader once playback starts, then loads the video by its id.
 */
package app.youtube.view;

import android.widget.ImageView;

import app.core.view.ViewUtils;
import app.res.drawable.ResId;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.ui.activity.presentation.widget.video.youtube.view.YoutubeVideoView;

import o1.v.c.Intrinsics;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

public final class YoutubeVideoBinder implements YouTubePlayerCallback {
  public final YoutubeVideoView videoView;
  public final String videoId;

  public YoutubeVideoBinder(YoutubeVideoView videoView, String videoId) {
    this.videoView = videoView;
    this.videoId = videoId;
  }

  /**
   * The listener is added before loadVideo, so state changes caused by loading reach it.
   */
  @Override public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
    Intrinsics.e(youTubePlayer, "youTubePlayer");
    youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
      @Override
      public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        Intrinsics.e(youTubePlayer, "youTubePlayer");
        Intrinsics.e(state, "state");
        // once playback starts, the thumbnail and loader are no longer needed
        if (state == PlayerConstants.PlayerState.PLAYING) {
          ImageView imageView = (ImageView)videoView.findCachedViewById(ResId.thumbnail);
          Intrinsics.d(imageView, "thumbnail");
          ViewUtils.hide(imageView);
          BrandAwareLoader loader = (BrandAwareLoader)videoView.findCachedViewById(ResId.loader);
          Intrinsics.d(loader, "loader");
          ViewUtils.hide(loader);
        }
      }
    });
    // Loads the stored videoId starting at 0.0 seconds, the beginning of the video.
    youTubePlayer.loadVideo(this.videoId, 0.0f);
  }
}
