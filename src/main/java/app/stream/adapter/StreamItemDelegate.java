/*
 * Binds stream items shown as blocked content. The delegate creates BlockedItemViewHolder on the
 * base stream layout, and each bind runs the base binding and then adjusts the card. The card is
 * disabled and the like and comment touch areas are hidden, while the icons, counts, likers button
 * and menu icon are shown. The holder also overrides updateMainText and loadProfileImage. These
 * replace the main text with a fixed blocked-content string in italics and the profile picture
 * with a gender-neutral drawable, whatever the item's own text or author.
 */
package app.stream.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.stream.item.StreamItem;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.image.RoundedImageView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.functions.Function0;

public final class StreamItemDelegate implements ListItemDelegate {

  public final Function0<Integer> itemCount;

  public StreamItemDelegate(Function0<Integer> itemCount) {
    this.itemCount = itemCount;
  }

  @Override public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    View view = ViewUtils.inflate(parent, R.layout.view_holder_stream_item_base);

    return new BlockedItemViewHolder(view);
  }

  @Override public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
    ((BlockedItemViewHolder) holder).bind((StreamItem) item);
  }

  public final class BlockedItemViewHolder extends app.feed.likes.view.StreamItemViewHolder {

    public BlockedItemViewHolder(View view) {
      super(view);
    }

    @Override public void bind(StreamItem streamItem) {
      super.bind(streamItem);

      View card = itemView.findViewById(ViewIds.card);
      // A disabled card does not deliver clicks, so taps on it do not trigger its click handler.
      card.setEnabled(false);

      // Only the touch areas are hidden. The icons and counts below are shown explicitly, so the
      // row still displays like and comment totals but the hidden areas no longer receive taps.
      CommonUtilsKt.hideViewById(itemView, ViewIds.like_touch_area, "itemView.like_touch_area");

      ImageView likeIcon = itemView.findViewById(ViewIds.like_icon);
      ViewUtils.show(likeIcon);

      BrandAwareImageView stateLiked = itemView.findViewById(ViewIds.state_liked);
      ViewUtils.show(stateLiked);

      TextView numberOfLikes = itemView.findViewById(ViewIds.number_of_likes);
      ViewUtils.show(numberOfLikes);

      CommonUtilsKt.hideViewById(itemView, ViewIds.comment_touch_area, "itemView.comment_touch_area");

      ImageView commentIcon = itemView.findViewById(ViewIds.comment_icon);
      ViewUtils.show(commentIcon);

      TextView numberOfComments = itemView.findViewById(ViewIds.number_of_comments);
      ViewUtils.show(numberOfComments);

      TextView likersButton = itemView.findViewById(ViewIds.likers_button);
      ViewUtils.show(likersButton);

      ImageView menuIcon = itemView.findViewById(ViewIds.menu_icon);
      ViewUtils.show(menuIcon);

      updateBottomShadow(itemCount.invoke());
    }

    @Override public void updateMainText() {
      TextView mainTextView = itemView.findViewById(ViewIds.stream_main_text);
      mainTextView.setText(itemView.getContext().getString(R.string.user_content_is_blocked));
      // The text style is reset to italic here; the blocked message replaces whatever the base
      // binding wrote.
      ViewUtils.resetTextStyle(mainTextView, Typeface.ITALIC);
    }

    @Override public void loadProfileImage() {
      RoundedImageView profileImageView = itemView.findViewById(ViewIds.user_profile_image);
      profileImageView.setImageResource(R.drawable.ic_gender_neutral);
    }
  }
}
