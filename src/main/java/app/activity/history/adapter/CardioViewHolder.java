/*
 * Shows a cardio record's duration, distance and speed in a list row. The constructor inflates the
 * cardio content into activity_info_card once, and bind casts TypeData to DurationTypeData and
 * writes three text views. Distance and speed are each a formatDecimal value, a space and the
 * unit's localized name, and hasDistance shows or hides both together.
 */
package app.activity.history.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.view.ViewUtils;
import app.fitness.resource.activity.R;
import app.activity.history.model.ActivityRecord.DurationTypeData;
import app.activity.history.model.ActivityRecord.TypeData;
import kotlin.jvm.internal.Intrinsics;

public final class CardioViewHolder extends ActivityHistoryViewHolder {
    public CardioViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Content is attached to the card here, once per holder, so bind only looks up existing
        // child views and never adds any.
        ViewUtils.inflate((CardView) view.findViewById(R.id.activity_info_card), R.layout.view_holder_activity_history_list_item_card_content_cardio, true);
    }

    @Override
    public void bind(TypeData typeData) {
        Intrinsics.checkNotNullParameter(typeData, "typeData");
        // Any other TypeData subtype throws ClassCastException here, so this holder must only be
        // bound to duration records.
        DurationTypeData durationTypeData = (DurationTypeData) typeData;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.duration);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.duration");
        textView.setText(durationTypeData.durationText);
        String formatDecimal = ViewUtils.formatDecimal(durationTypeData.distance.value);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        // The unit text comes from the unit's string resource: a distance value of 5.2 shows as
        // formatDecimal's text for 5.2, a space, then that resource string.
        String string = view2.getResources().getString(durationTypeData.distance.unit.getNameResId());
        Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getSt\u2026.distance.unit.nameResId)");
        View view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        TextView textView2 = (TextView) view3.findViewById(R.id.distance_value);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.distance_value");
        textView2.setText(formatDecimal + " " + string);
        view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        textView = (TextView) view2.findViewById(R.id.distance_value);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.distance_value");
        // INVISIBLE: hidden views still take their space, so the row layout
        // does not shift.
        textView.setVisibility(durationTypeData.hasDistance ? View.VISIBLE : View.INVISIBLE);
        formatDecimal = ViewUtils.formatDecimal(durationTypeData.speed.value);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        string = view.getResources().getString(durationTypeData.speed.unit.getNameResId());
        Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getSt\u2026ata.speed.unit.nameResId)");
        view3 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        textView = (TextView) view3.findViewById(R.id.speed);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.speed");
        // Speed uses the same value, space and unit pattern as distance, read from the speed
        // field.
        textView.setText(formatDecimal + " " + string);
        view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView3 = (TextView) view2.findViewById(R.id.speed);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.speed");
        // Speed visibility is keyed on hasDistance, not on a speed flag, so a record without
        // distance hides both values while both keep their space in the row.
        textView3.setVisibility(!durationTypeData.hasDistance ? View.INVISIBLE : View.VISIBLE);
    }
}
