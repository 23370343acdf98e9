/*
 * Creates and binds list rows that show a group of linked activities as a nested RecyclerView.
 * createViewHolder inflates the row and wires a CheckableItemHolder to the shared checkbox
 * listener. bindViewHolder copies the group's action mode and dragging flag onto every row. Unless
 * dragging, it then resets the holder, binds the selector, toggles the action-mode views and
 * pushes a fresh copy of the rows into the nested adapter. Callbacks built for the nested list
 * turn row-level clicks, changes and long clicks into events about the whole group through the
 * holder's listeners.
 */
package app.dortenor.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;

import java.util.List;

import activity.diary.day.list.DiaryItemAnimator;
import app.player.model.PlayerItem;
import app.activity.list.holder.ItemListeners;
import app.activity.list.holder.PlayerItemAdapter;
import app.activity.list.holder.ViewHolderBuilder;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.filter.decoration.BottomSpacingDecoration;
import app.core.view.ViewUtils;
import app.res.drawable.ResDimen;
import app.res.drawable.ResId;
import app.res.drawable.ResLayout;

import o1.v.c.Intrinsics;

public final class DorteNorDelegate implements ListItemDelegate {

    public final ViewHolderBuilder viewHolderBuilder;
    public final ItemListeners<PlayerItem, LinkedDiaryItems> listeners;

    public DorteNorDelegate(
        ViewHolderBuilder viewHolderBuilder,
        ItemListeners<PlayerItem, LinkedDiaryItems> itemListeners
    ) {
        this.viewHolderBuilder = viewHolderBuilder;
        this.listeners = itemListeners;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, ResLayout.view_holder_training_details_linked_list_item, false, 2);
        // The CheckableItemHolder shares the inflated view, so the checkbox it refreshes is the
        // linked_activities_checkbox of this same row.
        return new LinkedActivityViewHolder(
            view,
            viewHolderBuilder,
            listeners,
            new CheckableItemHolder(view, listeners.checkBoxChangedListener)
        );
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        LinkedActivityViewHolder activityHolder = (LinkedActivityViewHolder) holder;
        LinkedDiaryItems linkedItems = (LinkedDiaryItems) item;
        activityHolder.item = linkedItems;
        // Rows get the group's flags before the dragging check, so even a row bound mid-drag
        // carries the current mode and dragging state.
        for (PlayerItem diaryItem : linkedItems.dorteNor) {
            diaryItem.setActionMode(linkedItems.actionMode);
            diaryItem.dragging = linkedItems.dragging;
        }
        // While dragging, the row's views and nested list are left untouched; only the model flags
        // set above change.
        if (!linkedItems.dragging) {
            activityHolder.resetState();
            activityHolder.selector.bind(linkedItems);
            LinkedDiaryItems boundItems = activityHolder.item;
            if (boundItems == null) {
                Intrinsics.m("item");
                throw null;
            }
            View itemView = activityHolder.itemView;
            // Any mode other than DEFAULT shows the action container; DEFAULT hides it together
            // with the checkbox, drag handle and overlay, which a reused holder may still show
            // from its previous item.
            if (boundItems.actionMode != PlayerItem.ActionMode2.DEFAULT) {
                activityHolder.updateActionMode();
                FrameLayout actionContainer = itemView.findViewById(ResId.action_container);
                ViewUtils.show(actionContainer);
            } else {
                FrameLayout actionContainer = itemView.findViewById(ResId.action_container);
                ViewUtils.hide(actionContainer);
                BrandAwareCheckBox checkBox = itemView.findViewById(ResId.linked_activities_checkbox);
                ViewUtils.hide(checkBox);
                ImageView dragHandler = itemView.findViewById(ResId.linked_activities_drag_handler);
                ViewUtils.hide(dragHandler);
                View actionModeOverlay = itemView.findViewById(ResId.linked_activities_action_mode_overlay);
                ViewUtils.hide(actionModeOverlay);
            }
            RecyclerView list = itemView.findViewById(ResId.list);
            // The nested list is set up only once per view holder
            if (list.getAdapter() == null) {
                // RecyclerView reuses holders, so repeating this on every bind would stack a
                // further spacing decoration and discard the adapter; an attached adapter marks a
                // list that is already set up.
                list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                list.setItemAnimator(new DiaryItemAnimator());
                LinkedItemChangeCallback changeCallback = new LinkedItemChangeCallback(activityHolder);
                DiaryItemClickCallback clickCallback = new DiaryItemClickCallback(activityHolder);
                LinkedItemRemoveCallback removeCallback = new LinkedItemRemoveCallback(activityHolder);
                ViewHolderBuilder.DetailsCallback options = activityHolder.viewHolderBuilder.detailsListener;
                // removeCallback and changeCallback turn a nested row's long click or change into
                // a call about the whole group, and the details listener is reused from the outer
                // builder.
                ViewHolderBuilder builder = new ViewHolderBuilder(removeCallback, changeCallback, null, options);
                builder.clickListener = clickCallback;
                ItemListeners<PlayerItem, LinkedDiaryItems> itemListeners = activityHolder.listeners;
                activityHolder.viewModel = new PlayerItemAdapter(builder, itemListeners, null);
                int dimensionPixelSize = itemView.getResources().getDimensionPixelSize(ResDimen.content_spacing);
                // The content spacing is passed negated, so a spacing of 16 px becomes -16.
                list.addItemDecoration(new BottomSpacingDecoration(-dimensionPixelSize, false));
                PlayerItemAdapter createdAdapter = activityHolder.viewModel;
                if (createdAdapter == null) {
                    Intrinsics.m("adapter");
                    throw null;
                }
                list.setAdapter(createdAdapter);
            }
            PlayerItemAdapter adapter = activityHolder.viewModel;
            if (adapter == null) {
                Intrinsics.m("adapter");
                throw null;
            }
            DorteNorItem currentItems = activityHolder.item;
            if (currentItems == null) {
                Intrinsics.m("item");
                throw null;
            }
            // toMutableList copies the group's rows into a new list on each bind, and
            // notifyDataSetChanged then redraws every nested row.
            List items = CollectionsKt.toMutableList(currentItems.dorteNor);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
