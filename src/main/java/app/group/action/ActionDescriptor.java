package app.group.action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only technicalName is kept; the execution time and batch size passed in are dropped.
 */
public final class ActionDescriptor {

    /**
     * This is the technical name of the action.
     */
    public final String technicalName;

    public ActionDescriptor(long executionTime, long millisPerBatch, String technicalName) {
        // A null technicalName fails here, before the field is set.
        Intrinsics.checkNotNullParameter(technicalName, "technicalName");
        this.technicalName = technicalName;
    }
}
