/*
 * Creates and binds a single-button list row whose click is reported to an optional
 * FlatButtonListener. In DEFAULT action mode the row is shown, with its text taken from the item's
 * string resource and a throttled click listener. In any other mode the whole row is hidden. The
 * holder reports itself as neither collapsed nor expanded.
 */
package app.training.details.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.image.RoundedCornersImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;

import activity.diary.day.list.ExpandState;
import app.player.model.PlayerItem;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.res.drawable.ResId;
import app.res.drawable.ResLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlatButtonDelegate implements ListItemDelegate {

    public final FlatButtonListener listener;

    public FlatButtonDelegate(FlatButtonListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = ViewUtils.inflate(parent, ResLayout.view_holder_flat_button, false, 2);
        return new FlatButtonViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
        FlatButtonViewHolder flatButtonViewHolder = (FlatButtonViewHolder) holder;
        TrainingDetailsButtonListItem buttonItem = (TrainingDetailsButtonListItem) item;

        if (buttonItem.actionMode == PlayerItem.ActionMode2.DEFAULT) {
            ViewUtils.show(flatButtonViewHolder.itemView);
            ((BrandAwareTextView) flatButtonViewHolder.itemView.findViewById(ResId.button_text))
                    .setText(buttonItem.buttonStringResId);
            RoundedCornersImageView button = flatButtonViewHolder.itemView.findViewById(ResId.button);
            // Clicks go through ViewUtils with 1500 as the throttle value; a null listener makes
            // the click do nothing.
            ViewUtils.setThrottledClickListener(button, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    if (listener != null) {
                        listener.onButtonClicked();
                    }
                    return Unit.INSTANCE;
                }
            }, 1500);
        } else {
            // Hiding rather than removing keeps the row in the adapter, so it is shown again on
            // the next bind in DEFAULT mode.
            ViewUtils.hide(flatButtonViewHolder.itemView);
        }
    }

    /**
     * Plain holder that answers false to both ExpandState queries.
     */
    public final class FlatButtonViewHolder extends RecyclerView.ViewHolder implements ExpandState {

        public FlatButtonViewHolder(View view) {
            super(view);
        }

        @Override
        public boolean isCollapsed() {
            return false;
        }

        @Override
        public boolean isExpanded() {
            return false;
        }
    }

    /**
     * Receives button clicks; the delegate tolerates a null listener.
     */
    public interface FlatButtonListener {
        void onButtonClicked();
    }
}
