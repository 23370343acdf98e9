/*
 * Click handler that asks the holder's navigator to open the image zoom screen, passing the
 * current stream item's createdAt value as the argument.
 */
package app.stream.adapter;

import android.view.View;

public final class ViewerClickListener implements View.OnClickListener {

  public final StreamItemAdapter.VideoImageViewHolder viewHolder;

  public ViewerClickListener(StreamItemAdapter.VideoImageViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override public final void onClick(View v) {
    viewHolder.getNavigator().openImageZoom(viewHolder.getStreamItem().rentaTor.getCreatedAt());
  }
}
