package app.food.plan.presenter;

import app.base3.LifecycleScopeHolder;
import app.bodycomposition.ui.chart.PieItem;
import app.common.di.ResourceResolver;
import app.db.lorvatra.ScheduleRepository;
import app.deeplink.NutritionAppPrompt;
import app.units.Weight;
import app.userprofile.UserProfileManager;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Holds the collaborators for the food plan widget; the load action reads view, userDetails and
 * resourceRetriever from here.
 */
public final class LorvaTraPresenter extends LifecycleScopeHolder {
	public LorvaTraView view;
	public ResourceResolver resourceRetriever;
	public UserProfileManager userDetails;
	public ScheduleRepository lorvaTraRepository;
	public NutritionAppPrompt foodAppNavigator;
	public final CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * The percentage setters take whole percents; pie values are set separately as items.
	 */
	public interface LorvaTraView {
		void setCarbPercentage(long percentage);

		void setProteinPercentage(long percentage);

		void setFatPercentage(long percentage);

		void showLoading();

		void hideLoading();

		void setPieChartValues(List<PieItem> items);

		void showEmptyState();

		void setDailyIntake(int amount);

		void setGoalWeight(Weight weight);

		void setGoalDate(String date);

		void showPlanPrompt();
	}
}
