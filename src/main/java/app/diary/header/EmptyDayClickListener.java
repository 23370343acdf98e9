/*
 * Tap handler for an empty-day row that forwards the DiaryEmptyItem bound to its holder to the
 * holder's listener through onItemClicked.
 */
package app.diary.header;

import android.view.View;

import app.diary.item.DiaryEmptyItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyDayClickListener implements View.OnClickListener {
    public final DiaryEmptyDayViewHolderFactory.DiaryEmptyDayViewHolder holder;

    public EmptyDayClickListener(DiaryEmptyDayViewHolderFactory.DiaryEmptyDayViewHolder diaryEmptyDayViewHolder) {
        this.holder = diaryEmptyDayViewHolder;
    }

    /**
     * The item is read when the tap happens; if the holder was never bound, the field is null and
     * UninitializedPropertyAccessException is thrown.
     */
    @Override
    public final void onClick(View view) {
        DiaryEmptyDayViewHolderFactory.DiaryEmptyDayViewHolder diaryEmptyDayViewHolder = this.holder;
        DiaryAdapter.ItemListener itemListener = diaryEmptyDayViewHolder.listener;
        DiaryEmptyItem diaryEmptyItem = diaryEmptyDayViewHolder.item;
        if (diaryEmptyItem != null) {
            itemListener.onItemClicked(diaryEmptyItem);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }
}
