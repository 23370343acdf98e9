/*
 * Base for graph entries that wrap one ActivityRecord, which must be non-null; subclasses supply
 * the label and the numeric value for each index i.
 */
package app.activity.history.graph;

import app.activity.history.model.ActivityRecord;
import kotlin.jvm.internal.Intrinsics;

public abstract class GraphItemBase {
    public final ActivityRecord item;

    public abstract String labelAt(int i);

    public abstract float valueAt(int i);

    public GraphItemBase(ActivityRecord item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
