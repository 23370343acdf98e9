/*
 * Empty serializable base that SyncDataSource uses as the bound for its item type.
 */
package app.habit.sync;

import java.io.Serializable;

public class SyncableEntity implements Serializable {

    public SyncableEntity() {
    }
}
