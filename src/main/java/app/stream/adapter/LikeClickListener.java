/*
 * Click handler bound to a VideoImageViewHolder; on click it reads the holder's current stream
 * item and asks the holder's navigator to open that item's YouTube video id.
 */
package app.stream.adapter;

import android.view.View;

public final class LikeClickListener implements View.OnClickListener {

  public final StreamItemAdapter.VideoImageViewHolder viewHolder;

  public LikeClickListener(StreamItemAdapter.VideoImageViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override public final void onClick(View v) {
    viewHolder.getNavigator().openYoutubeVideo(viewHolder.getStreamItem().rentaTor.getYoutubeVideoId());
  }
}
