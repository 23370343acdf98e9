/*
 * Callback that receives Vimeo metadata for a VideoImageViewHolder. With metadata, it wires a
 * thumbnail click that opens the video and loads the thumbnail image. With null, it hides the
 * holder's video views.
 */
package app.stream.adapter;

import android.widget.ImageView;

import app.res.ViewIds;
import app.vimeo.VimeoRepository.VimeoMetaData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoThumbBinder extends Lambda<Unit> implements Function1<VimeoMetaData, Unit> {

  public final StreamItemAdapter.VideoImageViewHolder viewHolder;

  public VideoThumbBinder(StreamItemAdapter.VideoImageViewHolder viewHolder) {
    // The arity 1 passed to Lambda matches the single parameter of invoke.
    super(1);
    this.viewHolder = viewHolder;
  }

  @Override public Unit invoke(VimeoMetaData videoItem) {
    if (videoItem != null) {
      ImageView thumbnail = viewHolder.itemView.findViewById(ViewIds.video_thumbnail);
      thumbnail.setOnClickListener(new VideoThumbClickListener(this, videoItem));

      viewHolder.loadVideoThumbnail(videoItem.videoThumbnailUrl);
    } else {
      viewHolder.hideVideoViews();
    }
    return Unit.INSTANCE;
  }
}
