/*
 * Maps a possibly null plan entry to an Observable: null yields the fallback passed to the
 * constructor, and any other entry yields a one-item Observable of it.
 */
package app.food.plan.presenter;

import app.lorvatra.LorvaTraEntry;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

public final class LorvaTraMapper<T, R> implements Func1 {
	public final Observable fallback;

	public LorvaTraMapper(Observable fallback) {
		this.fallback = fallback;
	}

	@Override
	public Object call(Object o) {
		LorvaTraEntry entry = (LorvaTraEntry) o;
		return entry == null ? this.fallback : Observable.just(entry);
	}
}
