/*
 * List delegate for the create workout card. createViewHolder inflates the card at a fraction of
 * the parent's width and wraps it in CreateWorkoutHolder, which builds a view component and its
 * own WorkoutRelays. bindViewHolder fills in the plus icon and label, draws a dashed rounded
 * outline behind the card and attaches CreateWorkoutClickListener. The item passed to bind is only
 * null-checked, because the card shows fixed content.
 */
package app.workout.list;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;
import app.workout.relays.WorkoutRelays;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class CreateWorkoutDelegate implements ListItemDelegate {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewUtils.inflate(viewGroup, R.layout.view_holder_action_explore_item, false, 2);
        // Card width is 72.5% of the parent's measured width, truncated: a 1080 px parent gives
        // 783 px. The parent must already be measured, or the width becomes 0.
        float measuredWidth = ((float) viewGroup.getMeasuredWidth()) * 0.725f;
        inflate.getLayoutParams().width = (int) measuredWidth;
        return new CreateWorkoutHolder(inflate);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The cast requires holders made by createViewHolder; any other holder type throws
        // ClassCastException.
        CreateWorkoutHolder createWorkoutHolder = (CreateWorkoutHolder) viewHolder;
        View view = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((BrandAwareImageView) view.findViewById(ViewIds.card_icon)).setImageResource(R.drawable.ic_plus_circle);
        View view2 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        BrandAwareTextView brandAwareTextView = (BrandAwareTextView) view2.findViewById(ViewIds.card_text);
        Intrinsics.checkNotNullExpressionValue(brandAwareTextView, "itemView.card_text");
        View view3 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        brandAwareTextView.setText(view3.getResources().getString(R.string.create_workout));
        // Dashed outline around the card
        GradientDrawable gradientDrawable = new GradientDrawable();
        View view4 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        int dimension = (int) view4.getResources().getDimension(R.dimen.empty_state_stroke_width);
        View view5 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        int color = view5.getResources().getColor(R.color.grey_outline);
        View view6 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        float dimension2 = view6.getResources().getDimension(R.dimen.empty_state_dash_width);
        View view7 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        // Stroke width is truncated to whole pixels while dash width and gap stay fractional,
        // because setStroke takes an int width and float dash values.
        gradientDrawable.setStroke(dimension, color, dimension2, view7.getResources().getDimension(R.dimen.empty_state_dash_gap));
        View view8 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        gradientDrawable.setCornerRadius(view8.getResources().getDimension(R.dimen.items_corner_radius));
        View view9 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view9, "itemView");
        View findViewById = view9.findViewById(ViewIds.stroke_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.stroke_view");
        // A new drawable is built on each bind, so recycled holders never share one.
        findViewById.setBackground(gradientDrawable);
        // The listener is set on the card view and reads the holder's bus when clicked.
        View view10 = createWorkoutHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view10, "itemView");
        ((CardView) view10.findViewById(ViewIds.card)).setOnClickListener(new CreateWorkoutClickListener(createWorkoutHolder));
    }

    /**
     * This is an inner class, so each holder keeps a reference to the delegate that created it.
     */
    public final class CreateWorkoutHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WorkoutRelays workoutBus;

        public CreateWorkoutHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.rootView = view;
            // The component is only used to check that its app component is present; the relay bus
            // is created directly.
            WelriNexHeaderComponent viewComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(view);
            this.workoutBus = new WorkoutRelays();
            // This fails with a NullPointerException carrying the message when the component has
            // no app component.
            Preconditions.checkNotNull(viewComponent.appComponent, "Cannot return null from a non-@Nullable component method");
        }
    }
}
