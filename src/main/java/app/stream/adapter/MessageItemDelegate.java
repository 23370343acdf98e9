/*
 * Renders NoContentItem entries as a message row. The delegate inflates the message layout, and
 * the holder fills its no-content view with the item's count and message text.
 */
package app.stream.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.stream.item.NoContentItem;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.pft.R;

public final class MessageItemDelegate implements ListItemDelegate {

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    View itemView = ViewUtils.inflate(parent, R.layout.view_holder_stream_item_message);
    return new MessageViewHolder(itemView);
  }

  @Override public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
    ((MessageViewHolder) holder).bind((NoContentItem) item);
  }

  public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public MessageViewHolder(View itemView) {
      super(itemView);
    }

    void bind(NoContentItem item) {
      NoContentView noContentView = itemView.findViewById(ViewIds.no_content);
      // A resource id takes priority over the plain string. For example, an item built with the
      // String constructor has a null messageResId, so its message field is used. A null message
      // becomes an empty string before it reaches the view.
      String message;
      if (item.messageResId != null) {
        message = itemView.getContext().getString(item.messageResId);
      } else {
        message = item.message;
      }
      noContentView.setContent(item.count, message != null ? message : "");
      itemView.findViewById(ViewIds.no_content).setVisibility(View.VISIBLE);
    }
  }
}
