/*
 * Keeps the week overview's state and collaborators as public fields; the click listener reads
 * habitWeeks to choose between the overview screen and settings, and navigator to go there.
 */
package velrato.habits.widget.habitsweekoverview.presenter;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.habit.goals.HabitWeekInteractor;
import app.habit.model.HabitWithDays;
import habits.navigation.HabitNavigator;

import java.util.List;

import kotlin.collections.EmptyList;

public final class HabitsWeekOverviewPresenter extends LifecycleScopeHolder {
    /**
     * Starts empty rather than null, so isEmpty checks work before anything is stored.
     */
    public List<HabitWithDays> habitWeeks = EmptyList.INSTANCE;
    public ClubFeatureFlags eventTracker;
    public Listener listener;
    public HabitNavigator navigator;
    public HabitWeekInteractor repository;

    public interface Listener {
        void hideEmpty();

        void hideError();

        void hideLoading();

        void onHabitWeeksLoaded(List<HabitWithDays> list);

        void showEmpty();

        void showError();

        void showLoading();
    }
}
