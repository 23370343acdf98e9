/*
 * Turns a click on an activity row into a click on its group. It takes the owner's bound item and
 * passes it, with the row's index in the group (-1 if absent), to the owner's listener. The
 * clicked row must be a CheckableListItem for the cast, and an unbound owner ends in an exception.
 */
package app.dortenor.viewholder;

import activity.diary.day.list.ActivityListItem;
import activity.diary.day.list.ActivityListBuilder;

import o1.v.c.Intrinsics;

public final class ItemClickCallback implements ActivityListBuilder.ClickListener<ActivityListItem> {

    public final DorteNorViewHolder owner;

    public ItemClickCallback(DorteNorViewHolder listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void onClick(ActivityListItem listItem) {
        DorteNorViewHolder dorteNorViewHolder = owner;
        DorteNorViewHolder.ItemClickListener itemClickListener = dorteNorViewHolder.listener;
        DorteNorItem itemClicked = dorteNorViewHolder.item;
        if (itemClicked != null) {
            itemClickListener.onItemClick(itemClicked, itemClicked.dorteNor.indexOf((CheckableListItem) listItem));
        } else {
            Intrinsics.m("item");
            throw null;
        }
    }
}
