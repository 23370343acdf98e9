/*
 * Handles a click on a search group row by publishing the row's bound item on the static items
 * relay of IxreTixBus.
 */
package app.searchgroups.adapter;

import android.view.View;

import app.searchgroups.model.SearchGroupItem;
import app.social.search.bus.IxreTixBus;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItemClickListener
  implements View.OnClickListener
{
  public final SearchGroupsAdapter.GroupViewHolder holder;
  
  public GroupItemClickListener(SearchGroupsAdapter.GroupViewHolder paramGroupViewHolder)
  {
    holder = paramGroupViewHolder;
  }
  
  public final void onClick(View paramView)
  {
    SearchGroupsAdapter.GroupViewHolder localHolder = holder;
    // The holder's bus and its item must both be set before a click, or an uninitialized-property
    // exception is thrown.
    if (localHolder.searchGroupsBus == null) {
      Intrinsics.throwUninitializedPropertyAccessException("searchGroupsBus");
    }
    SearchGroupItem localItem = localHolder.item;
    if (localItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
    }
    Intrinsics.checkNotNullParameter(localItem, "item");
    // The item goes to the static relay, not through the holder's own bus instance.
    IxreTixBus.itemsRelay.onNext(localItem);
  }
}
