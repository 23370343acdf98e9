/*
 * RecyclerView list adapter for day actions. Each row shows the action's description text and
 * icon, and a guarded click on the row passes the action to the click listener. Submitted lists
 * are diffed with the technical-name comparison. The listener is handed to each holder when the
 * holder is created, so it must be set before rows are inflated; changing it later does not reach
 * existing holders.
 */
package app.calendar.widget.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.pft.R;

public final class ActionsAdapter extends ListAdapter<DayAction, RecyclerView.ViewHolder> {

    /**
     * Null until the owner sets it; copied into each new holder.
     */
    public ActionViewHolder.ActionClickListener listener;

    public ActionsAdapter() {
        super(ViewUtils.createItemCallback(ActionTechnicalNameComparator.INSTANCE, null, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_bottom_sheet_calendar_action, false, 2);

        return new ActionViewHolder(view, listener);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ActionViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActionViewHolder) holder).bind(getItem(position));
    }

    /**
     * Holds the views that are displayed for a known [DayAction]
     */
    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final ActionClickListener listener;

        public ActionViewHolder(View view, ActionClickListener listener) {
            super(view);
            this.listener = listener;
        }

        /**
         * Sets all three views on every bind because holders are recycled across actions; the old
         * click handler is replaced with one bound to the new action.
         */
        public void bind(DayAction item) {
            int descriptionResId = item.getDescriptionResId();
            TextView description = (TextView) itemView.findViewById(ViewIds.description);
            description.setText(itemView.getResources().getString(descriptionResId));

            int iconResId = item.getIconResId();
            ((BrandAwareImageView) itemView.findViewById(ViewIds.icon)).setImageResource(iconResId);

            ConstraintLayout root = (ConstraintLayout) itemView.findViewById(ViewIds.root);
            ViewUtils.setOnClickListenerWithClickGuard(root, new ActionClickFunction(this, item));
        }

        /**
         * Forwards the clicks on [DayAction]s in its holder to a concrete implementation
         */
        public interface ActionClickListener {

            /**
             * Detected a click on the corresponding [action]
             */
            void onActionClicked(DayAction action);
        }
    }
}
