/*
 * Publishes a clicked history bar's KcalBucket on the static HistoryCardBus.itemClicks stream. The
 * bar must still have a bus, because requireNonNull throws for a null one even though the static
 * stream is what gets used.
 */
package app.history.card.item;

import android.view.View;

import app.history.card.HistoryCardBus;
import app.card.history.query.KcalBucket;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
	public final HistoryBarView view;

	public HistoryItemClickHandler(HistoryBarView view) {
		super(1);
		this.view = view;
	}

	@Override
	public Unit invoke(View o) {
		Intrinsics.e((View) o, "it");
		HistoryCardBus bus = this.view.getBus();
		KcalBucket item = this.view.getItem();
		Objects.requireNonNull(bus);
		HistoryCardBus.itemClicks.onNext(item);
		return Unit.INSTANCE;
	}
}
