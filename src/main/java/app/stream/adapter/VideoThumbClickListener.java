/*
 * Starts the streaming video screen for a Vimeo item. On click it takes the navigator from the
 * binder's holder and builds the player intent from the stored URL, the title and the navigator's
 * activity. It then starts that intent through the navigator.
 */
package app.stream.adapter;

import app.deeplink.Navigator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.vimeo.VimeoRepository.VimeoMetaData;
import velrato.android.virtuagym.presentation.screen.video.StreamingVideoActivity;

public final class VideoThumbClickListener implements View.OnClickListener {

  public final VideoThumbBinder owner;
  public final VimeoMetaData videoItem;

  public VideoThumbClickListener(VideoThumbBinder owner, VimeoMetaData videoItem) {
    this.owner = owner;
    this.videoItem = videoItem;
  }

  @Override public final void onClick(View v) {
    Navigator navigator = owner.viewHolder.getNavigator();
    String videoUrl = videoItem.videoUrl;
    String videoTitle = videoItem.videoTitle;
    Activity activity = navigator.activity;
    Intent intent = StreamingVideoActivity.Companion.createIntent(activity, videoUrl, videoTitle);
    // These flags launch the player as the root of a new task, clearing that task's existing
    // activities first.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    navigator.startActivity(intent);
  }
}
