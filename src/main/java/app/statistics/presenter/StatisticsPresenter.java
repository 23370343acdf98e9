/*
 * Loads the selected member's lifetime totals and pushes them to a StatisticsView as formatted
 * strings. loadStatistics shows the loader, finds the selected Member, fetches its MemberProfile
 * and subscribes StatisticsLoadedAction and StatisticsErrorAction to the result. Those callbacks
 * call back into the show methods here, which format each number and set it on the view, with
 * distanceUnit choosing miles or kilometres. The view, model, repository, converter, resolver and
 * unit fields must be set before loadStatistics runs.
 */
package app.statistics.presenter;

import java.text.NumberFormat;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.statistics.model.StatisticsModel;
import app.units.DistanceUnit;
import app.units2.DistanceConverter;
import app.userprofile.UserProfileManager;
import velrato.android.virtuagym.pro.pft.R;

public final class StatisticsPresenter extends LifecycleScopeHolder {
    public DistanceConverter distanceConverter;
    public ResourceResolver resourceRetriever;
    /**
     * Each loadStatistics call adds one more subscription to this set.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public UserProfileManager clubContext;
    public ClubFeatureFlags productsRepository;
    public StatisticsModel model;
    public DistanceUnit distanceUnit;
    public StatisticsPresenter.StatisticsView view;

    public final String formatNumber(long v1) {
        // Uses the default locale's grouping, e.g. 12345 becomes "12,345" in an English locale.
        return NumberFormat.getInstance().format(v1);
    }

    public final void showCaloriesBurned(long totalKcal) {
        String cal = this.formatNumber(totalKcal);
        this.view.setCaloriesBurned(cal);
    }

    public final void showFitnessPoints(long fitnessPoints) {
        String cal = this.formatNumber(fitnessPoints);
        this.view.setFitnessPoints(cal);
    }

    public final void showMinutesOfExercise(long totalMin) {
        String min = this.formatNumber(totalMin);
        this.view.setMinutesOfExercise(min);
    }



    public app.coach.data.SelectedElriTecQuery elriTecRepository;

    /**
     * Loads the selected client's totals from the client's user summary; StatisticsLoadedAction
     * shows them, any failure the load error.
     */
    public final void loadStatistics() {
        // Shown before the request starts; the success path and the error path both hide it again.
        view.showLoader();
        rx.Single<app.profile.member.MemberProfile> summary = elriTecRepository.findSelectedElriTec()
                .flatMap(new rx.functions.Func1<app.elritec.mapper.Member, rx.Single<app.profile.member.MemberProfile>>() {
                    @Override
                    public rx.Single<app.profile.member.MemberProfile> call(app.elritec.mapper.Member client) {
                        // Member keeps the client's user id in gymId.
                        return model.summary.fetchUser(client.gymId.intValue());
                    }
                });
        // Both lookups run inside one Single, so a failure in either one reaches
        // StatisticsErrorAction.
        subscriptions.add(app.core.view.ViewUtils.applySchedulers(summary)
                .subscribe(new StatisticsLoadedAction<>(this), new StatisticsErrorAction<>(this)));
    }

    public final void showLoadError() {
        this.view.hideLoader();
        StatisticsView view = this.view;
        // The text comes from the resource resolver, so it follows the app's string resources and
        // locale.
        String errorMessage = this.resourceRetriever.getString(R.string.error_failed_load_statistics);
        view.showErrorMessage(errorMessage);
    }

    public final void showTotalTraveled(long totalKm) {
        DistanceUnit unit = this.distanceUnit;

        String formatted;
        // distanceUnit must be set, because a switch on null throws NullPointerException; only
        // MILES and KM write a value.
        switch (unit) {
            case MILES: {
                // Round the miles up
                formatted = this.formatNumber((long) Math.ceil(this.distanceConverter.kmToMiles(totalKm)));
                this.view.setTotalTraveled(formatted);
                break;
            }
            case KM: {
                // Kilometres are shown as stored, with no conversion or rounding.
                formatted = this.formatNumber(totalKm);
                this.view.setTotalTraveled(formatted);
                break;
            }
        }
    }

    public interface StatisticsView {
        void setTotalTraveledLabelText(int i);
        void showErrorMessage(String message);
        void showContent();
        void setTotalTraveled(String arg0);
        void setMinutesOfExercise(String arg0);
        void setFitnessPoints(String arg0);
        void showLoader();
        void setCaloriesBurned(String arg0);
        void showLoadedState();
        void hideLoader();
        void show();
        void showEmptyState();
        void hide();
    }
}
