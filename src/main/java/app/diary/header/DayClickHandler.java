/*
 * Click callback for a day header: on tap, it takes the DiaryHeaderItem currently bound to the
 * header holder and passes it to the holder's listener through onItemClicked.
 */
package app.diary.header;

import android.view.View;

import app.diary.item.DiaryHeaderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final StickyHeaderAdapter.HeaderViewHolder holder;

    public DayClickHandler(StickyHeaderAdapter.HeaderViewHolder headerViewHolder) {
        super(1);
        this.holder = headerViewHolder;
    }

    /**
     * Reads the item when clicked, so a rebound header reports its latest day; an unbound holder
     * makes it throw UninitializedPropertyAccessException.
     */
    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        StickyHeaderAdapter.HeaderViewHolder headerViewHolder = this.holder;
        DiaryAdapter.ItemListener itemListener = headerViewHolder.getListener();
        DiaryHeaderItem diaryHeaderItem = headerViewHolder.item;
        if (diaryHeaderItem != null) {
            itemListener.onItemClicked(diaryHeaderItem);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
