/*
 * Click callback for a class-event card: when the card is tapped, it reads the item currently
 * bound to its holder and reports it to the listener held by the holder's factory.
 */
package app.diary.header;

import android.view.View;

import app.diary.item.DiaryEventItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassEventClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ClassEventViewHolderFactory.ClassEventViewHolder holder;

    public ClassEventClickHandler(ClassEventViewHolderFactory.ClassEventViewHolder classEventViewHolder) {
        super(1);
        this.holder = classEventViewHolder;
    }

    /**
     * The item is read at click time, not when the handler was made, so a rebound holder reports
     * its newest item. If the holder was never bound, the item field is null and
     * UninitializedPropertyAccessException is thrown.
     */
    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ClassEventViewHolderFactory.ClassEventViewHolder classEventViewHolder = this.holder;
        DiaryAdapter.ItemListener itemListener = classEventViewHolder.getFactory().listener;
        DiaryEventItem diaryEventItem = classEventViewHolder.item;
        if (diaryEventItem != null) {
            itemListener.onItemClicked(diaryEventItem);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }
}
