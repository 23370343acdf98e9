/*
 * Holds one app-wide PublishSubject of Timestamps; as a PublishSubject, it only delivers values
 * emitted after a subscriber joins.
 */
package app.diary.plan.mapping;

import app.core.util.SingleRunner;
import app.units.Timestamp;

public class PlanContract extends SingleRunner {

	public static final rx.subjects.PublishSubject<Timestamp> PLAN_INSTANCE_COLUMNS = rx.subjects.PublishSubject.create();

	static {
		rx.subjects.PublishSubject.create();
		rx.subjects.PublishSubject.create();
	}

}
