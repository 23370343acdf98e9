/*
 * Loads nutrition history for the selected client. loadNutritionHistory shows loading and resolves
 * the client through elriTecRepository. It then fetches items from dateProvider's start date up to
 * now via dateProvider.dataSource, and subscribes NutritionHistoryLoadAction for results and
 * NutritionHistoryErrorAction for failures. view, dateProvider and elriTecRepository must be set
 * before loading.
 */
package app.nutrition.history.error;

import app.base3.LifecycleScopeHolder;
import app.deeplink.NutritionAppPrompt;
import app.nutrition.history.model.NutritionHistoryDateProvider;
import app.units2.DateFormatter;
import app.userprofile.UserProfileManager;

import rx.subscriptions.CompositeSubscription;

import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.util.List;

public final class NutritionHistoryPresenter extends LifecycleScopeHolder {
	public NutritionHistoryDateProvider dateProvider;
	public NutritionAppPrompt foodAppNavigator;
	public DateFormatter dateFormatter;
	public UserProfileManager userDetails;
	public final CompositeSubscription subscriptions = new CompositeSubscription();

	public NutritionHistoryView view;

	public app.coach.data.SelectedElriTecQuery elriTecRepository;

	/**
	 * Loads the selected client's nutrition of the last seven days, today included; the load and
	 * error actions drive the view.
	 */
	public final void loadNutritionHistory() {
		// view is used directly, so it must be set before this call.
		view.showLoading();
		// The start date is fixed when loading begins, while the end, Timestamp.Companion.now(),
		// is taken only once the client has been resolved.
		final app.units.Timestamp startDate = dateProvider.getStartDate();
		rx.Single<List<NutritionHistoryItemJsonModel>> history = elriTecRepository.findSelectedElriTec()
				.flatMap(new rx.functions.Func1<app.elritec.mapper.Member, rx.Single<List<NutritionHistoryItemJsonModel>>>() {
					@Override
					public rx.Single<List<NutritionHistoryItemJsonModel>> call(app.elritec.mapper.Member client) {
						// Member keeps the client's user id in gymId and its club id in createdAt.
						return dateProvider.dataSource.fetchNutritionHistory(startDate, app.units.Timestamp.Companion.now(),
								client.gymId.intValue(), (int) client.createdAt);
					}
				});
		// Passes showWeekly as false to the view with the items; the subscription goes into
		// subscriptions.
		subscriptions.add(app.core.view.ViewUtils.applySchedulers(history)
				.subscribe(new NutritionHistoryLoadAction<>(this, false), new NutritionHistoryErrorAction<>(this)));
	}

	public interface NutritionHistoryView {
		void showLoading();

		void showError();

		void showEmptyState();

		void hideLoading();

		void showContent();

		void showItems(List<NutritionHistoryItemJsonModel> items, boolean showWeekly);
	}
}
