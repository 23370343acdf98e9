/*
 * RecyclerView adapter that shows one row per HabitSettingsItem in items and routes row
 * interaction to a HabitSettingsItemListener. Binding stores the item in the holder, fills the
 * icon, title, goal subtitle and summary, and sets the switch from habit.enabled.
 * HabitSettingsSwitchListener and HabitSettingsItemClickHandler are attached at bind time; when an
 * event fires they read the holder's adapter and item and call onItemChecked or onItemClicked. All
 * rows share one layout.
 */
package habits.settings.overview.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import app.core.view.ViewUtils;
import velrato.android.virtuagym.pro.pft.R;
import habits.settings.overview.model.HabitSettingsItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class HabitSettingsItemAdapter extends RecyclerView.Adapter<HabitSettingsItemAdapter.HabitSettingsItemViewHolder> {
    public final HabitSettingsItemListener listener;
    /**
     * Starts as the empty list, so getItemCount is 0 until a list is assigned; after replacing it,
     * RecyclerView must be notified before the rows change.
     */
    public List<HabitSettingsItem> items = EmptyList.INSTANCE;

    public interface HabitSettingsItemListener {
        void onItemClicked(HabitSettingsItem habitSettingsItem);

        void onItemChecked(HabitSettingsItem habitSettingsItem, boolean z);
    }

    public final class HabitSettingsItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind; the listeners read it when an event fires, so a recycled holder
         * reports the item it was last bound to.
         */
        public HabitSettingsItem item;
        // The owning adapter, read by the switch and button listeners.
        final HabitSettingsItemAdapter adapter = HabitSettingsItemAdapter.this;

        public HabitSettingsItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(HabitSettingsItemViewHolder habitSettingsItemViewHolder, int i) {
        HabitSettingsItemViewHolder habitSettingsItemViewHolder2 = habitSettingsItemViewHolder;
        Intrinsics.checkNotNullParameter(habitSettingsItemViewHolder2, "holder");
        HabitSettingsItem item = this.items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        // The item is stored first because every step below reads it back from the holder; the
        // null checks that follow cannot fail, since item was just checked non-null.
        habitSettingsItemViewHolder2.item = item;
        // The icon, title and summary come from resource ids on the habit type; only the goal line
        // uses the item's own subtitle string.
        Drawable drawable = ContextCompat.getDrawable(habitSettingsItemViewHolder2.itemView.getContext(), habitSettingsItemViewHolder2.item.habit.getHabitType().getIconResId());
        ((ImageView) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_icon)).setImageDrawable(drawable);
        TextView textView = (TextView) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_title);
        HabitSettingsItem titleItem = habitSettingsItemViewHolder2.item;
        if (titleItem != null) {
            textView.setText(titleItem.habit.getHabitType().getNameResId());
            TextView textView2 = (TextView) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_goal);
            HabitSettingsItem goalItem = habitSettingsItemViewHolder2.item;
            if (goalItem != null) {
                textView2.setText(goalItem.subtitle);
                TextView textView3 = (TextView) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_summary);
                HabitSettingsItem summaryItem = habitSettingsItemViewHolder2.item;
                if (summaryItem != null) {
                    textView3.setText(summaryItem.habit.getHabitType().getSummaryResId());
                    ((BrandAwareSwitch) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_switch)).setOnCheckedChangeListener(null);
                    ((BrandAwareSwitch) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_switch)).setOnCheckedChangeListener(null);
                    // The change listener is removed just before this, so setChecked on a reused
                    // row does not fire onCheckedChanged and send a stale enable or disable to the
                    // listener. A new listener for this holder is attached only after the state is
                    // set.
                    BrandAwareSwitch brandAwareSwitch = (BrandAwareSwitch) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_switch);
                    HabitSettingsItem switchItem = habitSettingsItemViewHolder2.item;
                    if (switchItem != null) {
                        brandAwareSwitch.setChecked(switchItem.habit.enabled);
                        ((BrandAwareSwitch) habitSettingsItemViewHolder2.itemView.findViewById(R.id.habit_switch)).setOnCheckedChangeListener(new HabitSettingsSwitchListener(habitSettingsItemViewHolder2));
                        // The row's button click goes to onItemClicked through
                        // HabitSettingsItemClickHandler.
                        ViewUtils.setClickListener((BrandAwareTextView) habitSettingsItemViewHolder2.itemView.findViewById(R.id.button), new HabitSettingsItemClickHandler(habitSettingsItemViewHolder2));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override
    public HabitSettingsItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new HabitSettingsItemViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_habit_settings_item, false, 2));
    }

    /**
     * The listener is required and receives every click and toggle from all rows.
     */
    public HabitSettingsItemAdapter(HabitSettingsItemListener habitSettingsItemListener) {
        Intrinsics.checkNotNullParameter(habitSettingsItemListener, "listener");
        this.listener = habitSettingsItemListener;
    }
}
