/*
 * Checks a batch of habits with their daily progress for newly reached week or day goals. For each
 * goal found, it logs an analytics event, moves the habit's matching completion timestamp to the
 * end of the current week or day, and collects a dialog state. When anything was reached, the
 * changed habits are written back through HabitDataMapper and a single HabitCompletedDialog lists
 * every goal. The stored timestamps are what keep the same goal from being announced again on the
 * next resume. The public collaborators must be assigned before onActivityResumed runs.
 */
package app.habit.goals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.rx.ErrorLogger;
import app.habit.goals.data.HabitDataMapper;
import app.habit.model.DayProgress;
import app.habit.model.HabitType;
import app.habit.model.HabitWithDays;
import app.habit.ui.dialog.HabitCompletedDialog;
import app.habit.ui.dialog.HabitCompletedDialogState;
import app.units.Timestamp;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Notifies the user when they've hit a habit goal.
 */
public final class HabitCompletionNotifier {

    public HabitDataMapper habitDataMapper;

    public FragmentActivity activity;

    public AnalyticsTracker analyticsInteractor;

    /**
     * Holds the subscriptions of the habit writes started in onActivityResumed.
     */
    public final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

    /**
     * Sends the goal-achieved event with the localized habit name and its technical value, so
     * activity and analyticsInteractor must already be set.
     */
    public final void trackGoalAchieved(HabitType habitType) {
        EventParameters params = new EventParameters();
        AnalyticsParameter nameParameter = AnalyticsParameter.CONTENT_NAME;
        String name = activity.getString(habitType.getNameResId());
        params.put(nameParameter, name);
        params.put(AnalyticsParameter.CONTENT_ID, habitType.getTechnicalValue());
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_HABIT_GOAL_ACHIEVED, params);
    }

    public final void onActivityResumed(List<HabitWithDays> habitWeekList) {
        ArrayList uncompletedHabitsToUpdate = CommonUtilsKt.createEmptyArrayList(habitWeekList, "habitWeekList");

        // Collects every goal reached in this batch, so that one dialog can show them all.
        ArrayList<HabitCompletedDialogState> completedInBatch = new ArrayList<>();

        for (HabitWithDays habit : habitWeekList) {
            HabitType habitType = habit.habit.getHabitType();
            // A week goal fires only while the stored week timestamp is in the past, and setting
            // it to the end of this week mutes it until the week is over. Example: after the goal
            // is announced on Wednesday, a resume on Friday fails this test and falls through to
            // the day check.
            if (habit.isCompleted() && habit.habit.timestampLatestWeekCompleted.isBefore(Timestamp.Companion.now())) {
                // The week goal has been reached, this has priority over any day goal that has also been met.
                HabitCompletedDialogState state;
                switch (habitType) {
                    case STEPS:
                        state = HabitCompletedDialogState.STEPS_WEEK;
                        break;
                    case CARDIO:
                        state = HabitCompletedDialogState.CARDIO_WEEK;
                        break;
                    case STRENGTH:
                        state = HabitCompletedDialogState.STRENGTH_WEEK;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                completedInBatch.add(state);
                habit.habit.timestampLatestWeekCompleted = Timestamp.Companion.now().getEndOfWeek();
                uncompletedHabitsToUpdate.add(habit.habit);
                trackGoalAchieved(habitType);
                // Skips the day check, so each habit adds at most one state per batch.
                continue;
            }
            // Days use the same gating: the day timestamp is set to the end of today, so a day
            // goal is announced at most once per day.
            if (habit.habit.timestampLatestDayCompleted.isBefore(Timestamp.Companion.now())) {
                DayProgress completedDay = null;
                Iterator<DayProgress> iterator = habit.days.iterator();
                while (iterator.hasNext()) {
                    DayProgress day = iterator.next();
                    // Only today's entry counts, and the first one with its goal reached is taken.
                    if (day.getDay().isToday() && day.isGoalReached()) {
                        completedDay = day;
                        break;
                    }
                }
                if (completedDay != null) {
                    // We've reached a daily goal.
                    HabitCompletedDialogState state;
                    switch (habitType) {
                        case STEPS:
                            state = HabitCompletedDialogState.STEPS_DAY;
                            break;
                        case CARDIO:
                            state = HabitCompletedDialogState.CARDIO_DAY;
                            break;
                        case STRENGTH:
                            state = HabitCompletedDialogState.STRENGTH_DAY;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    completedInBatch.add(state);
                    habit.habit.timestampLatestDayCompleted = Timestamp.Companion.now().getEndOfDay();
                    uncompletedHabitsToUpdate.add(habit.habit);
                    trackGoalAchieved(habitType);
                }
            }
        }

        if (!completedInBatch.isEmpty()) {
            // The write goes through applySchedulers, and success is ignored while errors only
            // reach ErrorLogger, so a failed write is logged and nothing else.
            Subscription subscription = ViewUtils.applySchedulers(habitDataMapper.mapToOrdinals(uncompletedHabitsToUpdate))
                    .subscribe(rx.functions.Actions.empty(), new ErrorLogger());
            disposables.add(subscription);

            // DialogCanceller simply cancels the dialog when its OK button is confirmed.
            DialogFragment dialog = new HabitCompletedDialog(DialogCanceller.INSTANCE, completedInBatch);
            try {
                // The write above has already been started, so skipping the dialog does not skip
                // it.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                dialog.show(transaction, "habit_completed");
            } catch (IllegalStateException e) {
                // The dialog is skipped when the activity can no longer show it.
            }
        }
    }
}
