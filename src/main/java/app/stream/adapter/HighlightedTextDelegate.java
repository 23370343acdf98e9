/*
 * Binds stream items whose card body is a single block of highlighted text. The delegate inflates
 * the base stream item layout, and on each bind the inner holder runs the base binding, inflates
 * the highlighted-text widget, passes it to setContent, then fills it with the rentaTor
 * description. The bottom shadow is updated from the item-count callback supplied by the owning
 * adapter.
 */
package app.stream.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.stream.item.StreamItem;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.functions.Function0;

public final class HighlightedTextDelegate implements ListItemDelegate {

  public final Function0<Integer> itemCount;

  public HighlightedTextDelegate(Function0<Integer> itemCount) {
    this.itemCount = itemCount;
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    View view = ViewUtils.inflate(parent, R.layout.view_holder_stream_item_base);
    return new HighlightedTextViewHolder(view);
  }

  @Override public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
    ((HighlightedTextViewHolder) holder).bind((StreamItem) item);
  }

  public final class HighlightedTextViewHolder extends app.feed.likes.view.StreamItemViewHolder {

    public HighlightedTextViewHolder(View view) {
      super(view);
    }

    @Override public void bind(StreamItem streamItem) {
      super.bind(streamItem);

      // The lookup below searches itemView, so it only finds the text view once setContent has
      // placed this widget in the holder's view tree.
      View contenView = View.inflate(itemView.getContext(), R.layout.widget_highlighted_text_view, null);
      setContent(contenView);

      TextView highlightedText = itemView.findViewById(ViewIds.highlighted_text);
      highlightedText.setText(getStreamItem().rentaTor.getDescription());

      updateBottomShadow(itemCount.invoke());
    }
  }
}
