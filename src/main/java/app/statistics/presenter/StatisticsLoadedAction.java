/*
 * Success callback for the statistics load. It unpacks a MemberProfile into four totals and passes
 * each to the matching StatisticsPresenter method, which formats it and sets it on the view. Only
 * after all four are set does it hide the loader and show content. A null profile takes the same
 * path as a failed load.
 */
package app.statistics.presenter;

import app.profile.member.MemberProfile;

/**
 * <p>
 *     It gets the info and then passes it off to other functions to actually show it.
 * </p>
 * @see app.statistics.presenter.StatisticsPresenter#showCaloriesBurned
 * @see app.statistics.presenter.StatisticsPresenter#showMinutesOfExercise
 * @see app.statistics.presenter.StatisticsPresenter#showTotalTraveled
 * @see app.statistics.presenter.StatisticsPresenter#showFitnessPoints
 */
public final class StatisticsLoadedAction<T> implements rx.functions.Action1 {
    @Override
    public void call(final Object o) {
        // A ClassCastException follows if anything other than a MemberProfile is emitted;
        // loadStatistics emits MemberProfile.
        final MemberProfile memberProfile = (MemberProfile) o;
        StatisticsPresenter statisticsPresenter = this.presenter;
        // Reused as a scratch holder for each of the four totals in turn.
        Long closest_window;
        if (memberProfile != null) {

            // Missing values are shown as zero
            if (memberProfile.totalKcal != null){
                closest_window = memberProfile.totalKcal;
            }
            else {
                closest_window = 0L;
            }
            // A null totalKcal is passed as 0, so the view shows "0" rather than leaving the field
            // blank.
            statisticsPresenter.showCaloriesBurned(closest_window);

            if (memberProfile.totalMinutes != null){
                closest_window = memberProfile.totalMinutes;
            }
            else {
                closest_window = 0L;
            }
            statisticsPresenter.showMinutesOfExercise(closest_window);

            if (memberProfile.totalKm != null){
                closest_window = memberProfile.totalKm;
            }
            else {
                closest_window = 0L;
            }
            // The value is passed as kilometres; showTotalTraveled converts it when the unit is
            // miles.
            statisticsPresenter.showTotalTraveled(closest_window);

            if (memberProfile.fitnessPoints != null){
                closest_window = memberProfile.fitnessPoints;
            }
            else {
                closest_window = 0L;
            }
            statisticsPresenter.showFitnessPoints(closest_window);

            // view is read without a null check, so it must be attached before the load completes.
            statisticsPresenter.view.hideLoader();

            statisticsPresenter.view.showContent();

            statisticsPresenter.view.showLoadedState();
        }
        else {
            // A null profile is reported as a load error, not as all-zero totals.
            statisticsPresenter.showLoadError();
        }
    }

    public final StatisticsPresenter presenter;

    public StatisticsLoadedAction(final StatisticsPresenter statisticsPresenter) {
        this.presenter = statisticsPresenter;
    }
}
