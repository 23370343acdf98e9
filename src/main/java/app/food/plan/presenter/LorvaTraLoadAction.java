/*
 * Fills LorvaTraPresenter's view from a loaded food plan entry. A null entry shows the plan prompt
 * to users with coaching features and the empty state to everyone else. A present entry hides
 * loading and derives three rounded percentages. It sends them to the view both as numbers and as
 * a three-slice pie coloured through resourceRetriever, then sets the daily intake, goal weight
 * and a relative goal date. The presenter's fields are read again at each step, so they must be
 * set before invoke runs.
 */
package app.food.plan.presenter;

import android.text.format.DateUtils;

import app.bodycomposition.ui.chart.PieItem;
import app.common.di.ResourceResolver;
import app.lorvatra.LorvaTraEntry;
import app.units.Weight;
import app.userprofile.UserProfileManager;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class LorvaTraLoadAction extends Lambda<Unit> implements Function1<Object, Unit> {
	public final LorvaTraPresenter presenter;

	public LorvaTraLoadAction(LorvaTraPresenter presenter) {
		super(1);
		this.presenter = presenter;
	}

	@Override
	public Unit invoke(Object o) {
		LorvaTraEntry lorvaTra = (LorvaTraEntry) o;
		if (lorvaTra == null) {
			UserProfileManager userDetails = this.presenter.userDetails;
			if (userDetails == null) {
				Intrinsics.m("userDetails");
				throw null;
			}

			if (userDetails.hasCoachingFeatures()) {
				LorvaTraPresenter.LorvaTraView promptView = this.presenter.view;
				if (promptView != null) {
					promptView.showPlanPrompt();
				} else {
					Intrinsics.m("view");
					throw null;
				}
			} else {
				LorvaTraPresenter.LorvaTraView view = this.presenter.view;
				if (view != null) {
					view.showEmptyState();
				} else {
					Intrinsics.m("view");
					throw null;
				}
			}
		} else {
			LorvaTraPresenter.LorvaTraView view = this.presenter.view;
			if (view != null) {
				view.hideLoading();
			} else {
				Intrinsics.m("view");
				throw null;
			}

			// All three shares divide by lorvaTra.protein, the same value later shown as the daily
			// intake, and each is scaled to a whole percentage. For example, with protein 1000,
			// carbs 62, energy 125 and fiber 27: 4*62/1000 = 0.248 gives 25, 4*125/1000 = 0.5
			// gives 50, and 9*27/1000 = 0.243 gives 24.
			double caloriesProtein = (double)(4 * lorvaTra.carbs) / (lorvaTra.protein);
			long percentageProtein = MathKt.roundToLong(100 * caloriesProtein);
			long percentageCarbs = MathKt.roundToLong(100 * ((double)(4 * lorvaTra.energy) / (lorvaTra.protein)));
			long percentageFat = MathKt.roundToLong(100 * ((double)(9 * lorvaTra.fiber) / (lorvaTra.protein)));
			long total = percentageProtein + percentageCarbs + percentageFat;
			// Rounding might make it sum up to under 100%
			if(total < 100) {
				// With the example total of 99, the fat share becomes 25 so the three add up to
				// 100; a total of 100 or more is left as it is.
				percentageFat++;
			}

			view = this.presenter.view;
			if (view != null) {
				view.setProteinPercentage(percentageProtein);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			view = this.presenter.view;
			if (view != null) {
				view.setCarbPercentage(percentageCarbs);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			view = this.presenter.view;
			if (view != null) {
				view.setFatPercentage(percentageFat);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			// Colours go by position: slot 0 is carb, 1 is protein and 2 is fat. This matches the
			// carbs, protein, fat order of the list built below, not the order the setters above
			// used.
			int[] colors = new int[3];
			ResourceResolver resourceRetriever = this.presenter.resourceRetriever;
			if (resourceRetriever == null) {
				Intrinsics.m("resourceRetriever");
				throw null;
			}

			colors[0] = resourceRetriever.getColor(R.color.food_plan_carb);
			resourceRetriever = this.presenter.resourceRetriever;
			if (resourceRetriever == null) {
				Intrinsics.m("resourceRetriever");
				throw null;
			}

			colors[1] = resourceRetriever.getColor(R.color.food_plan_protein);
			resourceRetriever = this.presenter.resourceRetriever;
			if (resourceRetriever == null) {
				Intrinsics.m("resourceRetriever");
				throw null;
			}

			colors[2] = resourceRetriever.getColor(R.color.food_plan_fat);
			Iterable percentages = CollectionsKt.listOf(new Long[]{ percentageCarbs, percentageProtein, percentageFat });
			ArrayList<PieItem> pieItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(percentages, 10));
			int index = -1;
			Iterator iterator = percentages.iterator();

			while (iterator.hasNext()) {
				Object value = iterator.next();
				++index;
				// The negative-index check only fires past Integer.MAX_VALUE items; with three
				// values, index runs from 0 to 2.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}

				long percentage = ((Number) value).longValue();
				int color = colors[index];
				pieItems.add(new PieItem(percentage, color));
			}

			view = this.presenter.view;
			if (view != null) {
				view.setPieChartValues(pieItems);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			view = this.presenter.view;
			if (view != null) {
				view.setDailyIntake(lorvaTra.protein);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			view = this.presenter.view;
			if (view != null) {
				Weight prefWeight = lorvaTra.quantity;
				Intrinsics.d(prefWeight, "lorvaTra.prefWeight");
				view.setGoalWeight(prefWeight);
			} else {
				Intrinsics.m("view");
				throw null;
			}

			view = this.presenter.view;
			if (view != null) {
				// Shows the goal date relative to now with a minimum resolution of 86400000 ms,
				// one day, so the text never gets finer than days.
				view.setGoalDate(DateUtils
					.getRelativeTimeSpanString(lorvaTra.servingType.getMillis(), System.currentTimeMillis(), 86400000L, 524292)
					.toString());
			} else {
				Intrinsics.m("view");
				throw null;
			}
		}

		return Unit.INSTANCE;
	}
}
