/*
 * Binds one day row of the workout detail list. It builds a title from the day number and optional
 * day title, and an info line joining rounded minutes and calories with " | ".
 */
package workout.detail.day;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.activity.plan.list.HeaderItem;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDayDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new DayViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_workout_detail_activity, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
        HeaderItem headerItem = (HeaderItem) listItem;
        Intrinsics.checkNotNullParameter(headerItem, "item");

        // The item's id serves as the day number passed to the day format string.
        int dayNumber = headerItem.id;

        String day = dayViewHolder.itemView.getResources().getString(R.string.workoutdetails_day, dayNumber);
        Intrinsics.checkNotNullExpressionValue(day, "itemView.resources.getSt…ails_day, item.dayNumber)");
        String dayWithText = headerItem.title;

        //Combine the day number with the day's title, if there is one.
        if (dayWithText == null || dayWithText.length() == 0) {
            dayWithText = day;
        } else {
            dayWithText = app.common.util.CommonUtilsKt.newBuilderTwoParts(day, ": ").append(headerItem.title).toString();
        }


        // Uses the same roundMinutes(15, 5) rounding as the header's single-day duration, so both
        // show the same minute value for equal durations.
        int duration = headerItem.duration.roundMinutes(15, 5);
        String stringDuration = dayViewHolder.itemView.getResources()
            .getString(R.string.duration_minute_short, duration);
        Intrinsics.checkNotNullExpressionValue(stringDuration, "itemView.resources.getSt…getDurationRounded(item))");

        String calories = dayViewHolder.itemView.getResources()
            .getString(R.string.amount_kcal, headerItem.calories);
        Intrinsics.checkNotNullExpressionValue(calories, "itemView.resources.getSt…em.amountOfCaloriesInDay)");


        // The info line always carries both parts, even when the calories value is zero.
        String dayData = stringDuration + " | " + calories;

        TextView dayWithTextView = (TextView) dayViewHolder.itemView.findViewById(R.id.day_name);
        dayWithTextView.setText(dayWithText);

        TextView dayDataView = (TextView) dayViewHolder.itemView.findViewById(R.id.day_info);
        dayDataView.setText(dayData);
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {

        public DayViewHolder(View header) {
            super(header);
            Intrinsics.checkNotNullParameter(header, "header");
            ComponentFactory.createViewComponent(header);
        }
    }
}
