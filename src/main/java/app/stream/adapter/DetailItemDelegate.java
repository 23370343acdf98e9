/*
 * Supplies the list with a detail-style stream card. createViewHolder inflates the shared base
 * stream item layout, and bindViewHolder casts the item to StreamItem and hands it to the inner
 * holder. On each bind the holder first runs the base binding, then passes a freshly inflated
 * detail widget to setContent and fills the widget's thumbnail, title and description from the
 * item's rentaTor. The item-count callback is read on every bind, so the bottom shadow reflects
 * the list size at that moment rather than when the delegate was created.
 */
package app.stream.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.stream.item.StreamItem;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.functions.Function0;

public final class DetailItemDelegate implements ListItemDelegate {

  public final Function0<Integer> itemCount;

  public DetailItemDelegate(Function0<Integer> itemCount) {
    this.itemCount = itemCount;
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    View view = ViewUtils.inflate(parent, R.layout.view_holder_stream_item_base);

    return new DetailItemViewHolder(view);
  }

  @Override public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
    ((DetailItemViewHolder) holder).bind((StreamItem) item);
  }

  public final class DetailItemViewHolder extends app.feed.likes.view.StreamItemViewHolder {

    public DetailItemViewHolder(View view) {
      super(view);
    }

    @Override public void bind(StreamItem streamItem) {
      super.bind(streamItem);

      FrameLayout contentView = itemView.findViewById(ViewIds.content);
      // Padding on the content frame is cleared so the detail widget fills it edge to edge.
      contentView.setPadding(0, 0, 0, 0);

      // Inflated with a null parent, so this call does not attach it to anything. A new widget is
      // inflated on every bind, including when a recycled holder is rebound.
      View streamDetailView = View.inflate(itemView.getContext(), R.layout.widget_stream_detail_view, null);
      setContent(streamDetailView);

      ImageRequestBuilder imageRequestBuilder = getImageLoader()
          .loadThumbnail(getStreamItem().rentaTor.getLinkUrl(), ImageQuality.STREAM_ITEM_DETAIL_THUMB_220_220);
      // Center cropping is configured on the builder before into() starts the load into the detail
      // image view.
      imageRequestBuilder.centerCrop2();
      ImageView detailImageView = itemView.findViewById(ViewIds.detail_image);
      imageRequestBuilder.into(detailImageView);

      TextView titleTextView = itemView.findViewById(ViewIds.detail_title);
      titleTextView.setText(getStreamItem().rentaTor.getTitle());

      TextView textTextView = itemView.findViewById(ViewIds.detail_text);
      textTextView.setText(getStreamItem().rentaTor.getDescription());

      updateBottomShadow(itemCount.invoke());
    }
  }
}
