/*
 * Handles a loaded nutrition history list. After hiding loading, it passes the list and the weekly
 * flag to the view. It then shows the empty state or the content, depending on whether any item
 * holds a non-zero value.
 */
package app.nutrition.history.error;

import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class NutritionHistoryLoadAction<T> implements Action1 {
	public final NutritionHistoryPresenter presenter;
	public final boolean showWeekly;

	public NutritionHistoryLoadAction(NutritionHistoryPresenter presenter, boolean showWeekly) {
		this.presenter = presenter;
		this.showWeekly = showWeekly;
	}

	@Override
	public void call(Object o) {
		List it = (List) o;
		NutritionHistoryPresenter presenter = this.presenter;
		Intrinsics.d(it, "it");
		NutritionHistoryPresenter.NutritionHistoryView view = presenter.view;
		boolean isEmpty;
		if (view != null) {
			view.hideLoading();
		} else {
			Intrinsics.m("view");
			throw null;
		}

		boolean showWeekly = this.showWeekly;
		view = presenter.view;
		if (view != null) {
			// The view gets the list even when the empty state follows.
			view.showItems(it, showWeekly);
		} else {
			Intrinsics.m("view");
			throw null;
		}

		Iterator iterator = it.iterator();

		// Stops at the first item with any non-zero value, and an empty list ends with isEmpty
		// true. For example, items (0,0,0,0) and (0,12,0,0) as kcal, protein, carbs and fat stop
		// at the second item, so the content is shown.
		while (true) {
			if (!iterator.hasNext()) {
				isEmpty = true;
				break;
			}

			NutritionHistoryItemJsonModel item = (NutritionHistoryItemJsonModel) iterator.next();
			boolean hasValues = item.kcal != 0 || item.protein != 0 || item.carbs != 0 || item.fat != 0;
			if(hasValues) {
				isEmpty = false;
				break;
			}
		}

		if (isEmpty) {
			NutritionHistoryPresenter.NutritionHistoryView emptyView = presenter.view;
			if (emptyView != null) {
				emptyView.showEmptyState();
			} else {
				Intrinsics.m("view");
				throw null;
			}
		} else {
			NutritionHistoryPresenter.NutritionHistoryView contentView = presenter.view;
			if (contentView != null) {
				contentView.showContent();
			} else {
				Intrinsics.m("view");
				throw null;
			}
		}
	}
}
