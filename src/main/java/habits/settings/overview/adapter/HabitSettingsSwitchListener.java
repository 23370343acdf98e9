/*
 * Forwards a habit row's switch changes to the adapter's listener: on each change it sends the
 * holder's current item and the new checked value z to onItemChecked, ignoring which button fired.
 * The adapter detaches it while setting the state at bind time, so that setChecked call does not
 * reach it.
 */
package habits.settings.overview.adapter;

import android.widget.CompoundButton;

import habits.settings.overview.model.HabitSettingsItem;
import kotlin.jvm.internal.Intrinsics;

public final class HabitSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HabitSettingsItemAdapter.HabitSettingsItemViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        HabitSettingsItemAdapter.HabitSettingsItemListener habitSettingsItemListener = this.holder.adapter.listener;
        HabitSettingsItem item = this.holder.item;
        if (item != null) {
            habitSettingsItemListener.onItemChecked(item, z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
    }

    public HabitSettingsSwitchListener(HabitSettingsItemAdapter.HabitSettingsItemViewHolder habitSettingsItemViewHolder) {
        this.holder = habitSettingsItemViewHolder;
    }
}
