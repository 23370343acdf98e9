/*
 * Opens the diary for a clicked kcal bucket. In seven-day mode the bucket's start date is used as
 * it is; in four-week mode it is moved to the start of its week. The presenter's navigator must be
 * set first.
 */
package app.history.card.presenter;

import app.deeplink.Navigator;
import app.card.history.query.KcalBucket;
import app.units.Timestamp;

import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class HistoryItemAction<T> implements Action1 {
	public final HistoryCardPresenter presenter;

	public HistoryItemAction(HistoryCardPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void call(Object o) {
		KcalBucket item = (KcalBucket) o;
		Timestamp startLoadDate;
		Intrinsics.d(item, "item");
		startLoadDate = item.startDate;
		if (this.presenter.isFourWeekOption()) {
			startLoadDate = startLoadDate.getStartOfWeek();
		}

		Navigator navigator = this.presenter.navigator;
		if (navigator == null) {
			Intrinsics.m("navigator");
			throw null;
		} else {
			Intrinsics.d(startLoadDate, "startLoadDate");
			navigator.openDiary(startLoadDate);
		}
	}
}
