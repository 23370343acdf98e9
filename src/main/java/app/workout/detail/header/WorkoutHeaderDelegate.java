/*
 * Binds the header row of a workout detail RecyclerView, showing the training level, a duration
 * summary, calories and a two-page pager of details and muscle fragments. Each holder gets its
 * activity and primary color from a view component when it is created. Every bind rewrites the
 * text values. The adapter and fragments are rebuilt only when the item differs from the one last
 * bound, and pager wiring is then deferred to PagerSetupRunnable.
 */
package app.workout.detail.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView;
import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.activity.plan.list.WorkoutDetailHeaderItem;
import app.common.domain.branding.ColorLabel;
import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.training.level.TrainingLevel;
import app.units2.Duration;
import app.core.common.ui.widget.pager.EntryPagerAdapter;
import app.core.common.ui.widget.pager.PageEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class WorkoutHeaderDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_workout_detail_header, false, 2));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        // The casts assume the list routes only WorkoutDetailHeaderItem rows to this delegate; any
        // other type throws ClassCastException.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        WorkoutDetailHeaderItem headerItem = (WorkoutDetailHeaderItem) listItem;
        Intrinsics.checkNotNullParameter(headerItem, "item");

        TrainingLevel trainingLevel = headerItem.unit;

        LabeledImageView trainingLevelView = (LabeledImageView) headerViewHolder.itemView.findViewById(R.id.level);
        trainingLevelView.setValue(trainingLevel.getTitleResId());

        //Set duration info.
        String durationInfo = "";
        // Repeat count wins over day count: repeat 3 with 4 days gives the weeks plural for 3;
        // repeat 1 with 4 days gives the day plural for 4; repeat 1 with one day falls through to
        // minutes.
        if (headerItem.elraLor.repeat > 1) {
            int weeks = headerItem.elraLor.repeat;
            String weekString = headerViewHolder.itemView.getResources().getQuantityString(R.plurals.workoutdetails_repeat_weeks, weeks, weeks);
            Intrinsics.checkNotNullExpressionValue(weekString, "itemView.resources.getQu…peat_weeks, weeks, weeks)");
            durationInfo = weekString;
        } else if (headerItem.elraLor.dayNames.size() > 1) {
            int days = headerItem.elraLor.dayNames.size();
            String dayString = headerViewHolder.itemView.getResources().getQuantityString(R.plurals.day_plural, days, days);
            Intrinsics.checkNotNullExpressionValue(dayString, "itemView.resources.getQu…s.day_plural, days, days)");
            durationInfo = dayString;
        } else {
            //If its just one day we need to show the duration in minutes.
            Duration duration = new Duration(headerItem.elraLor.duration, TimeUnit.SECONDS);
            duration.setDuration(duration.roundMinutes(15, 5), TimeUnit.MINUTES);
            String minuteString = headerViewHolder.itemView.getResources().getString(R.string.duration_minute_shortest, Integer.valueOf(duration.totalMinutes()));
            Intrinsics.checkNotNullExpressionValue(minuteString, "itemView.resources.getSt…test, duration.inMinutes)");
            durationInfo = minuteString;
        }

        LabeledImageView durationInfoView = (LabeledImageView) headerViewHolder.itemView.findViewById(R.id.duration);
        durationInfoView.setValue(durationInfo);

        // areEqual is null-safe, so the first bind, with boundItem still null, always rebuilds.
        // Rebinding an equal item keeps the existing adapter and fragments, while the text fields
        // above still refresh.
        if (!Intrinsics.areEqual(headerViewHolder.boundItem, headerItem)) {

            FragmentActivity fragmentActivity = headerViewHolder.activity;
            if (fragmentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            FragmentManager fragmentManager1 = fragmentActivity.getSupportFragmentManager();
            // A fresh adapter on the activity's support FragmentManager replaces any earlier one
            // on each rebuild.
            headerViewHolder.tabAdapter = new EntryPagerAdapter(fragmentManager1);
            ArrayList<PageEntry> pages = new ArrayList<>();

            // The fragments receive their data by direct field assignment before they are handed
            // to the adapter.
            WorkoutDetailHeaderFragment headerOverviewFragment = new WorkoutDetailHeaderFragment();
            Intrinsics.checkNotNullParameter(headerItem, "item");
            headerOverviewFragment.workoutDetail = headerItem;

            WorkoutMusclesFragment musclesOverviewFragment = new WorkoutMusclesFragment();
            List<MuscleGroupsView.MuscleGroupItem> list = headerItem.muscleGroupItems;
            Intrinsics.checkNotNullParameter(list, "muscleGroupWeights");
            musclesOverviewFragment.muscleGroupWeights = list;

            // Page order matters: details first and muscles second, so PagerSetupRunnable's
            // selection of page 0 shows details.
            String string8 = headerViewHolder.itemView.getResources().getString(R.string.details);
            pages.add(new PageEntry(string8, headerOverviewFragment));

            String string9 = headerViewHolder.itemView.getResources().getString(R.string.muscles);
            pages.add(new PageEntry(string9, musclesOverviewFragment));

            EntryPagerAdapter tabAdapter2 = headerViewHolder.tabAdapter;
            if (tabAdapter2 != null) {
                tabAdapter2.addPages(pages);
                // Pager and indicator setup is posted to run after this bind returns. boundItem is
                // recorded last, so only a completed rebuild suppresses the next one.
                headerViewHolder.itemView.post(new PagerSetupRunnable(headerViewHolder));
                headerViewHolder.boundItem = headerItem;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabAdapter");
                throw null;
            }
        }

        //Set training info.
        if (headerItem.elraLor.dayNames.size() > 1) {
            //Hide the calories.
            LabeledImageView calories = (LabeledImageView) headerViewHolder.itemView.findViewById(R.id.calories);
            Intrinsics.checkNotNullExpressionValue(calories, "itemView.calories");
            ViewUtils.hide(calories);
            LinearLayout workout_info_holder = (LinearLayout) headerViewHolder.itemView.findViewById(R.id.workout_information_holder);
            Intrinsics.checkNotNullExpressionValue(workout_info_holder, "itemView.workout_information_holder");
            workout_info_holder.setWeightSum(2);
        } else {
            LabeledImageView calories2 = (LabeledImageView) headerViewHolder.itemView.findViewById(R.id.calories);
            //For single day trainings we will show the amount of calories.
            calories2.setValue(String.valueOf(headerItem.count));
        }
    }

    /**
     * Keeps per-row state across binds: the host activity, the branding color, the last item the
     * pager was built for, and that pager's adapter.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public FragmentActivity activity;
        public ColorLabel colors;
        public WorkoutDetailHeaderItem boundItem;
        public EntryPagerAdapter tabAdapter;

        public HeaderViewHolder(View header) {
            super(header);
            Intrinsics.checkNotNullParameter(header, "header");

            // The view component built from the header view supplies both the host activity, taken
            // from its module, and the primary color.
            WelriNexHeaderComponent welriNexHeaderComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(header);
            activity = ViewUtils.getActivity(welriNexHeaderComponent.module);

            ColorLabel colorLabel = welriNexHeaderComponent.appComponent.primaryColor();
            // A null color fails here with a NullPointerException carrying this message.
            Preconditions.checkNotNull(colorLabel, "Cannot return null from a non-@Nullable component method");

            colors = colorLabel;


        }
    }
}
