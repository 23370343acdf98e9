package app.coach.clientnotes;

import androidx.recyclerview.widget.DiffUtil;

import app.coach.notes.list.model.NoteItem;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that can be used by the adapter, defining if an item were the same if it already existed in the list.
 */
public final class NoteItemDiffCallback extends DiffUtil.ItemCallback<NoteItem> {

    @Override
    public boolean areItemsTheSame(@NotNull NoteItem oldItem, @NotNull NoteItem newItem) {
        // Rows count as the same note when their local ids match, even if the content differs.
        return oldItem.localId == newItem.localId;
    }

    @Override
    public boolean areContentsTheSame(@NotNull NoteItem oldItem, @NotNull NoteItem newItem) {
        // Content changes are found with NoteItem.equals, so it must compare every field that is
        // shown.
        return oldItem.equals(newItem);
    }
}
