/*
 * Loads the active user's newest-ending food plan and shows it. loadFoodPlan builds a one-row
 * query, observes it through lorvaTraRepository and subscribes LorvaTraLoadAction, which reads
 * this presenter's view, resourceRetriever and userDetails fields to fill the LorvaTraView. These
 * public fields are set from outside and must all be present before loading.
 */
package app.food.plan.presenter;

import app.base3.LifecycleScopeHolder;
import app.bodycomposition.ui.chart.PieItem;
import app.common.di.ResourceResolver;
import app.db.lorvatra.ScheduleRepository;
import app.deeplink.NutritionAppPrompt;
import app.units.Weight;
import app.userprofile.UserProfileManager;

import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.db.lorvatra.LorvaTraMigration;
import app.lorvatra.LorvaTraEntry;

import rx.Single;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public final class LorvaTraPresenter extends LifecycleScopeHolder {
	public LorvaTraView view;
	public ResourceResolver resourceRetriever;
	public UserProfileManager userDetails;
	public ScheduleRepository lorvaTraRepository;
	public NutritionAppPrompt foodAppNavigator;
	public final CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Loads the client's (the active user's) stored food plan that ends last into the view through LorvaTraLoadAction (no plan:
	 * the prompt or the empty state); the host clears the subscription when it pauses.
	 */
	public final void loadFoodPlan() {
		// view is dereferenced directly here, so calling this before the view is set throws a
		// NullPointerException.
		view.showLoading();
		SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
		builder.addClauses("FROM", LorvaTraMigration.TABLE_NAME);
		builder.addClause("WHERE", LorvaTraMigration.USER_ID + " = ?");
		builder.addClauses("ORDER BY", LorvaTraMigration.END_DATE + " DESC");
		SqlBuilder.BuiltQuery query = builder.limit(1).build();
		// Binds the active user id, as text, to the one ? placeholder in the WHERE clause.
		query.selectionArgs = new String[]{String.valueOf(userDetails.getActiveUserId())};
		Single<LorvaTraEntry> plan = lorvaTraRepository.observeFirst(query).toSingle();
		LorvaTraLoadAction load = new LorvaTraLoadAction(this);
		// Each result goes to LorvaTraLoadAction; an error shows the empty state instead.
		subscriptions.add(ViewUtils.applySchedulers(plan).subscribe(entry -> load.invoke(entry), (Action1<Throwable>) error -> view.showEmptyState()));
	}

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
