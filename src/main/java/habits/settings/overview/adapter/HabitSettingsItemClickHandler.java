/*
 * Click lambda for the button in a habit settings row. On invoke it takes the listener from the
 * holder's adapter and passes the holder's item at that moment to onItemClicked, then returns
 * Unit.INSTANCE. If the holder was never bound, item is null and it throws
 * UninitializedPropertyAccessException.
 */
package habits.settings.overview.adapter;

import android.view.View;

import habits.settings.overview.model.HabitSettingsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitSettingsItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final HabitSettingsItemAdapter.HabitSettingsItemViewHolder holder;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        HabitSettingsItemAdapter.HabitSettingsItemListener habitSettingsItemListener = this.holder.adapter.listener;
        HabitSettingsItem item = this.holder.item;
        if (item != null) {
            habitSettingsItemListener.onItemClicked(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public HabitSettingsItemClickHandler(HabitSettingsItemAdapter.HabitSettingsItemViewHolder habitSettingsItemViewHolder) {
        super(1);
        this.holder = habitSettingsItemViewHolder;
    }
}
