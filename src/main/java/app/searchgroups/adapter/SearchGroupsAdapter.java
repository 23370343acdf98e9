/*
 * Binds search group results into RecyclerView rows that show a group image, a title and a joined
 * marker, and routes row clicks to a listener that publishes the group. Each holder gets its own
 * thumbnail loader from a view component built for its row view when the holder is created. Every
 * bind stores the item on the holder first. The image, joined and title steps and the click
 * listener then read it back from there. The list to show comes from the public items field, which
 * also sets the item count.
 */
package app.searchgroups.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.image.loader.ImageQuality;
import app.common.image.loader.ImageRequestBuilder;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.common.util.CommonUtilsKt;
import app.searchgroups.model.SearchGroupItem;
import app.social.search.bus.IxreTixBus;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupsAdapter
  extends RecyclerView.Adapter<SearchGroupsAdapter.GroupViewHolder>
{
  /**
   * Both the item count and each bound row come from this list.
   */
  public List<SearchGroupItem> items = new ArrayList();
  
  public int getItemCount()
  {
    return items.size();
  }
  
  public void onBindViewHolder(GroupViewHolder paramGroupViewHolder, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramGroupViewHolder, "holder");
    SearchGroupItem localItem = (SearchGroupItem)items.get(paramInt);
    Intrinsics.checkNotNullParameter(localItem, "item");
    // Stored first because the later steps and the click listener all read the item back from the
    // holder rather than from this local.
    paramGroupViewHolder.item = localItem;
    String imageUrl = localItem.imageUrl;
    // load the remote image when there is a url, otherwise show the placeholder drawable
    if (imageUrl != null && imageUrl.length() != 0)
    {
      ThumbnailLoader localLoader = paramGroupViewHolder.imageLoader;
      if (localLoader == null) {
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
      }
      // Requests a thumbnail at the search item quality and center-crops it; if loading fails, the
      // item's drawable resource is shown instead.
      ImageRequestBuilder localBuilder = localLoader.loadThumbnail(imageUrl, ImageQuality.SEARCH_GROUPS_ITEM_120_120);
      localBuilder.centerCrop2();
      SearchGroupItem currentItem = paramGroupViewHolder.item;
      if (currentItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
      }
      localBuilder.error(currentItem.imageRes);
      View localView = paramGroupViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(localView, "itemView");
      ImageView localImageView = (ImageView)localView.findViewById(ViewIds.image);
      Intrinsics.checkNotNullExpressionValue(localImageView, "itemView.image");
      localBuilder.into(localImageView);
    }
    else
    {
      View localView = paramGroupViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(localView, "itemView");
      Context localContext = localView.getContext();
      SearchGroupItem currentItem = paramGroupViewHolder.item;
      if (currentItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
      }
      // With a null or empty url, the local drawable resource is set straight away, replacing
      // whatever a recycled row showed before.
      Drawable localDrawable = ContextCompat.getDrawable(localContext, currentItem.imageRes);
      View localItemView = paramGroupViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(localItemView, "itemView");
      ((ImageView)localItemView.findViewById(ViewIds.image)).setImageDrawable(localDrawable);
    }
    SearchGroupItem joinedItem = paramGroupViewHolder.item;
    if (joinedItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
    }
    // Both branches set the marker's visibility explicitly, since a recycled holder may still show
    // the joined marker from its last group.
    if (joinedItem.joined)
    {
      View localView = paramGroupViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(localView, "itemView");
      CommonUtilsKt.showViewById(localView, ViewIds.joined_view, "itemView.joined_view");
    }
    else
    {
      View localView = paramGroupViewHolder.itemView;
      Intrinsics.checkNotNullExpressionValue(localView, "itemView");
      CommonUtilsKt.hideViewById(localView, ViewIds.joined_view, "itemView.joined_view");
    }
    View titleParent = paramGroupViewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(titleParent, "itemView");
    TextView titleView = (TextView)titleParent.findViewById(ViewIds.title);
    SearchGroupItem titleItem = paramGroupViewHolder.item;
    if (titleItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
    }
    titleView.setText(titleItem.name);
    // A new listener is made on each bind and tied to this holder; it reads the holder's item when
    // the click happens.
    paramGroupViewHolder.itemView.setOnClickListener(new GroupItemClickListener(paramGroupViewHolder));
  }
  
  public GroupViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    Intrinsics.checkNotNullParameter(paramViewGroup, "parent");
    View localView = ViewUtils.inflate(paramViewGroup, R.layout.view_holder_search_group_item, false, 2);
    return new GroupViewHolder(localView);
  }
  
  /**
   * Inner holder that keeps the bound item, plus an image loader and a bus that are created once
   * per holder.
   */
  public final class GroupViewHolder
    extends RecyclerView.ViewHolder
  {
    public SearchGroupItem item;
    public ThumbnailLoader imageLoader;
    public IxreTixBus searchGroupsBus;
    
    public GroupViewHolder(View paramView)
    {
      super(paramView);
      // The loader comes from a component created for this row view, so the factory is asked once
      // per holder rather than on each bind.
      imageLoader = ((WelriNexHeaderComponent)ComponentFactory.createViewComponent(paramView)).provideCoachImageLoader();
      searchGroupsBus = new IxreTixBus();
    }
  }
}
