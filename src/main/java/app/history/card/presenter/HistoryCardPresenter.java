/*
 * Drives the kcal history card. loadItems picks a four-week or seven-day window from the stored
 * card option, queries kcal grouped by day from that window's start, and maps the rows through the
 * model's week or day bucket mapper. On the main thread it then rebuilds the card's bar container
 * with one HistoryBarView per bucket. HistoryItemAction calls isFourWeekOption again on each bar
 * click; model, view and navigator must be set before use.
 */
package app.history.card.presenter;

import app.deeplink.Navigator;
import android.widget.LinearLayout;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.base2.BaseApplication;
import app.history.card.HistoryCardBus;
import app.history.card.item.HistoryBarView;
import app.card.history.query.HistoryCardPreferences;
import app.card.history.query.KcalBucket;
import app.card.history.query.KcalHistoryQuery;
import app.res.ViewIds;
import app.rx.ErrorLogger;
import app.units.Timestamp;

import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemContainer;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class HistoryCardPresenter {
	public HistoryCardPreferences model;
	public HistoryCard view;
	public HistoryCardBus bus;
	public final CompositeSubscription subscriptions = new CompositeSubscription();
	public Navigator navigator;

	/**
	 * animate is passed unchanged to every bar, and each call replaces the container's bars rather
	 * than adding to them.
	 */
	public final void loadItems(boolean animate) {
		boolean isFourWeekOption = this.isFourWeekOption();
		Single observable;
		if (isFourWeekOption) {
			HistoryCardPreferences it = this.model;
			if (it == null) {
				Intrinsics.m("model");
				throw null;
			}

			Objects.requireNonNull(it);
			Calendar c4 = Calendar.getInstance();
			// Grab the last four weeks, including current, and order by day
			c4.add(Calendar.WEEK_OF_YEAR, -3);
			// Set the beginning of the week to be the first day of the week according to the locale
			c4.set(Calendar.DAY_OF_WEEK, c4.getFirstDayOfWeek());
			// Example with Monday as the locale's first day: on a Thursday, stepping back three
			// weeks lands on the Thursday three weeks earlier, and setting the day moves to that
			// week's Monday. The window then spans that week and the three after it, the current
			// one included.
			Timestamp startDate = Timestamp.Companion.ofMillis(c4.getTimeInMillis());
			observable = it.historyQuery.queryKcalHistory(startDate, KcalHistoryQuery.HistoryGroupMode.GROUP_BY_DAY)
				.map(it.new WeekBucketMapper(startDate))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
			Intrinsics.d(observable, "model.weekItems");
		} else {
			HistoryCardPreferences it = this.model;
			if (it == null) {
				Intrinsics.m("model");
				throw null;
			}

			Objects.requireNonNull(it);
			Calendar c = Calendar.getInstance();
			// Grab the last seven days, including today, and order by day
			c.add(Calendar.DAY_OF_YEAR, -6);
			Timestamp startDate = Timestamp.Companion.ofMillis(c.getTimeInMillis());
			observable = it.historyQuery.queryKcalHistory(startDate, KcalHistoryQuery.HistoryGroupMode.GROUP_BY_DAY)
							.map(it.new DayBucketMapper(startDate))
							.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
			Intrinsics.d(observable, "model.dayItems");
		}

		Subscription subscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
			@Override
			public void call(Object o) {
				List list = (List) o;
				HistoryCard historyCard = HistoryCardPresenter.this.view;
				if (historyCard == null) {
					Intrinsics.m("view");
					throw null;
				}
				Intrinsics.d(list, "items");
				Intrinsics.e(list, "items");
				LinearLayout container = (HistoryCardItemContainer) historyCard.findCachedViewById(ViewIds.container);
				// Clearing first keeps repeated loads from stacking old bars next to new ones; the
				// weight sum then equals the bucket count.
				container.removeAllViews();
				container.setWeightSum(list.size());
				// Bars are scaled relative to the highest value
				int maxKcal = 0;
				for (KcalBucket item : (List<KcalBucket>) list) {
					int kcal = item.kcal;
					// Example: kcal values of 1200, 1800 and 900 give a maxKcal of 1800; an empty
					// list, or one with no positive value, leaves it at 0.
					if (kcal > maxKcal) {
						maxKcal = kcal;
					}
				}
				for (KcalBucket item : (List<KcalBucket>) list) {
					container.addView(new HistoryBarView(container.getContext(), item, maxKcal, animate));
				}
			}
		}, new ErrorLogger());
		// Collected so that all pending loads can be unsubscribed together.
		subscriptions.add(subscription);
	}

	/**
	 * Reads the stored index under history_card_option, with 0 as the default, and maps it to a
	 * HistoryOption by position. An index outside the enum array throws and is caught, which falls
	 * back to seven days. Only OPTION_4_WEEKS returns true.
	 */
	public final boolean isFourWeekOption() {
		HistoryCardPreferences it = this.model;
		if (it == null) {
			Intrinsics.m("model");
			throw null;
		}
		Objects.requireNonNull(it);
		HistoryCardPreferences.HistoryOption historyOption;
		int selectedOption = BaseApplication.appPrefs.getOrPutInt("history_card_option", 0);
		try {
			HistoryCardPreferences.HistoryOption[] values = HistoryCardPreferences.HistoryOption.values();
			HistoryCardPreferences.HistoryOption option = values[selectedOption];
			historyOption = option;
		} catch(Exception ignored) {
			historyOption = HistoryCardPreferences.HistoryOption.OPTION_7_DAYS;
		}

		return historyOption == HistoryCardPreferences.HistoryOption.OPTION_4_WEEKS;
	}
}
