package app.nutrition.history.error;

import app.base3.LifecycleScopeHolder;
import app.deeplink.NutritionAppPrompt;
import app.nutrition.history.model.NutritionHistoryDateProvider;
import app.units2.DateFormatter;
import app.userprofile.UserProfileManager;

import rx.subscriptions.CompositeSubscription;

import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.util.List;

/**
 * Holds the collaborators for the nutrition history widget; view must be set before load actions
 * run, or they throw.
 */
public final class NutritionHistoryPresenter extends LifecycleScopeHolder {
	public NutritionHistoryDateProvider dateProvider;
	public NutritionAppPrompt foodAppNavigator;
	public DateFormatter dateFormatter;
	public UserProfileManager userDetails;
	public final CompositeSubscription subscriptions = new CompositeSubscription();

	public NutritionHistoryView view;

	/**
	 * Callbacks the presenter drives: loading, error, empty and content states plus the item list.
	 */
	public interface NutritionHistoryView {
		void showLoading();

		void showError();

		void showEmptyState();

		void hideLoading();

		void showContent();

		void showItems(List<NutritionHistoryItemJsonModel> items, boolean showWeekly);
	}
}
