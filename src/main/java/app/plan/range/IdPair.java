/*
 * Serializable immutable pair of long ids; the constructor takes startId first, even though endId
 * is declared first.
 */
package app.plan.range;

import java.io.Serializable;

public final class IdPair implements Serializable {

    public final long endId;
    public final long startId;

    public IdPair(long startId, long endId) {
        this.startId = startId;
        this.endId = endId;
    }
}
