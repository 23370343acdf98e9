/*
 * Builds and binds the list row that holds a single flat button. The OnButtonClickListener given
 * at construction is passed to every holder this delegate creates. Binding sets the button's fixed
 * label and installs a throttled click handler on the button image, which calls that listener
 * through ButtonClickFunction. ScheduleAdapter registers this delegate under view type 3.
 */
package app.schedule.overview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class FlatButtonDelegate implements ListItemDelegate {

    /**
     * Shared by all holders created here, and must be non-null.
     */
    public final FlatButtonViewHolder.OnButtonClickListener listener;

    public static final class FlatButtonViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read by ButtonClickFunction when the button is clicked.
         */
        public final OnButtonClickListener listener;

        public interface OnButtonClickListener {
            void onClicked();
        }

        public FlatButtonViewHolder(View view, OnButtonClickListener onButtonClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onButtonClickListener, "listener");
            this.listener = onButtonClickListener;
        }
    }

    public FlatButtonDelegate(FlatButtonViewHolder.OnButtonClickListener onButtonClickListener) {
        Intrinsics.checkNotNullParameter(onButtonClickListener, "listener");
        this.listener = onButtonClickListener;
    }

    @Override // app.core.list.ListItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FlatButtonViewHolder(ViewUtils.inflate(viewGroup, R.layout.view_holder_flat_button, false, 2), this.listener);
    }

    @Override // app.core.list.ListItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The cast throws ClassCastException if another holder type is passed in; the item itself
        // is not read at all.
        FlatButtonViewHolder flatButtonViewHolder = (FlatButtonViewHolder) viewHolder;
        TextView textView = (BrandAwareTextView) flatButtonViewHolder.itemView.findViewById(R.id.button_text);
        RoundedCornersImageView roundedCornersImageView = (RoundedCornersImageView) flatButtonViewHolder.itemView.findViewById(R.id.button);
        // The label always comes from the schedule_week_end_info string resource, whatever the
        // bound item holds.
        textView.setText(R.string.schedule_week_end_info);
        Intrinsics.checkNotNullExpressionValue(roundedCornersImageView, "buttonView");
        // A new ButtonClickFunction is created on each bind. The value 1500 is passed to ViewUtils
        // to limit how often repeated clicks reach the listener.
        ViewUtils.setThrottledClickListener(roundedCornersImageView, new ButtonClickFunction(flatButtonViewHolder), 1500);
    }
}
