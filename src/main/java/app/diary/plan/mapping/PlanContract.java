package app.diary.plan.mapping;

import app.core.util.SingleRunner;
import app.units.Timestamp;

public class PlanContract extends SingleRunner {

	/**
	 * Typed holder created through the library factory, with no columns of its own visible here.
	 */
	public static final d3.z.a<Timestamp> PLAN_INSTANCE_COLUMNS = d3.z.a.q();

	static {
		d3.z.a.q();
		d3.z.a.q();
	}

}
