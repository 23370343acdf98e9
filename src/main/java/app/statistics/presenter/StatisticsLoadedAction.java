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
        // The loaded value is cast to MemberProfile; null is treated as a load failure.
        final MemberProfile memberProfile = (MemberProfile) o;
        StatisticsPresenter statisticsPresenter = this.presenter;
        Long closest_window;
        if (memberProfile != null) {

            // Missing values are shown as zero
            if (memberProfile.createdAt != null){
                closest_window = memberProfile.createdAt;
            }
            else {
                closest_window = 0L;
            }
            // Calories are read from createdAt, minutes from updatedAt, distance from lastSeenAt
            // and points from deletedAt; the fields are used as the code maps them.
            statisticsPresenter.showCaloriesBurned(closest_window);

            if (memberProfile.updatedAt != null){
                closest_window = memberProfile.updatedAt;
            }
            else {
                closest_window = 0L;
            }
            statisticsPresenter.showMinutesOfExercise(closest_window);

            if (memberProfile.lastSeenAt != null){
                closest_window = memberProfile.lastSeenAt;
            }
            else {
                closest_window = 0L;
            }
            // This value is treated as kilometres and may be converted to miles.
            statisticsPresenter.showTotalTraveled(closest_window);

            if (memberProfile.deletedAt != null){
                closest_window = memberProfile.deletedAt;
            }
            else {
                closest_window = 0L;
            }
            statisticsPresenter.showFitnessPoints(closest_window);

            // Content is only revealed after all four values are set, so partial numbers are never
            // visible.
            statisticsPresenter.view.hideLoader();

            statisticsPresenter.view.showContent();

            statisticsPresenter.view.showLoadedState();
        }
        else {
            statisticsPresenter.showLoadError();
        }
    }

    public final StatisticsPresenter presenter;

    public StatisticsLoadedAction(final StatisticsPresenter statisticsPresenter) {
        this.presenter = statisticsPresenter;
    }
}
