/*
 * Row holder for a linked activity that passes both the click listener and the checkable selector
 * up to DorteNorViewHolder. It also keeps the selector itself, so ActionListener.onAction can
 * reach it.
 */
package app.workout.editor.adapter;

import android.view.View;

import app.dortenor.viewholder.CheckableItemHolder;
import app.dortenor.viewholder.DorteNorViewHolder;
import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.SelectableDorteNor;

import ui.listener.ActionListener;

/**
 * View holder for a selectable linked activity item; actions are forwarded to its selector.
 */
public final class LinkedActivityViewHolder extends DorteNorViewHolder<LinkedActivityItem, SelectableDorteNor> implements ActionListener {
    /**
     * The same CheckableItemHolder instance is given to the superclass, so actions and checkbox
     * handling act on one shared object.
     */
    public final CheckableItemHolder<? extends LinkedActivityItem, ? super SelectableDorteNor> selector;

    public LinkedActivityViewHolder(View itemView, DorteNorViewHolder.ItemClickListener<LinkedActivityItem, SelectableDorteNor> onItemClickedListener, CheckableItemHolder<? extends LinkedActivityItem, ? super SelectableDorteNor> selector) {
        super(itemView, onItemClickedListener, selector);
        this.selector = selector;
    }

    @Override
    public void onAction() {
        selector.onAction();
    }
}
