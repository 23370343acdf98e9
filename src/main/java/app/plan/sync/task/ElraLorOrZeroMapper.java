/*
 * Decides, for one plan definition from the used list, whether to store it locally. It takes the
 * result of a local lookup by remote id. When nothing was found, it saves the captured definition
 * through the enclosing task's writer; otherwise it yields 0 without writing.
 */
package app.plan.sync.task;

import app.activity.visibility.ElraLor;
import app.plan.db.ElraLorWriter;
import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;
import o1.v.c.Intrinsics;

public final class ElraLorOrZeroMapper<T, R> implements Func1 {
    public final SyncUsedPlanDefinitionsTask.InsertMissingPlanDefinitionsZipper owner;
    public final ElraLor elraLor;

    public ElraLorOrZeroMapper(SyncUsedPlanDefinitionsTask.InsertMissingPlanDefinitionsZipper insertMissingPlanDefinitionsZipper, ElraLor elraLor) {
        this.owner = insertMissingPlanDefinitionsZipper;
        this.elraLor = elraLor;
    }

    @Override
    public final Object call(Object o) {
        Single result;
        // A non-null lookup result means a local copy exists, so no save happens; the writer field
        // is read only on the save path.
        if (((ElraLor) o) == null) {
            ElraLorWriter elraLorDataMapper = owner.task.elraLorDataMapper;
            if (elraLorDataMapper != null) {
                result = elraLorDataMapper.savePlan(elraLor);
            } else {
                Intrinsics.m("elraLorDataMapper");
                throw null;
            }
        } else {
            Integer zero = 0;
            result = ScalarSynchronousSingle.create(zero);
        }
        return result;
    }
}
