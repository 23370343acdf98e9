/*
 * Rx Func1 that saves the plan it was constructed with through the store's ElraLorWriter. The
 * writer's ElraLorMapper turns the plan into ContentValues, and updatePlanById writes them under
 * the plan's local id. The result of updatePlanById is what the function emits.
 */
package app.workout.editor.days;

import app.activity.visibility.ElraLor;
import app.plan.db.ElraLorWriter;
import rx.functions.Func1;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;
import o1.v.c.Intrinsics;

public final class PlanToDataFunction<T, R> implements Func1 {

   public final WorkoutEditorPlanStore planStore;
   public final ElraLor plan;

   public PlanToDataFunction(WorkoutEditorPlanStore store, ElraLor plan) {
      this.planStore = store;
      this.plan = plan;
   }

   @Override
   public Object call(Object o) {
      ElraLor loadedPlan = (ElraLor) o;
      ElraLorWriter elraLorDataMapper = this.planStore.elraLorDataMapper;
      // Both the writer and its mapper must be set; if either is missing, the call ends in throw
      // null.
      if (elraLorDataMapper != null) {
         ElraLor elraLor = this.plan;
         Intrinsics.e(elraLor, "elraLor");

         ElraLorMapper elraLorMapper = elraLorDataMapper.elraLorMapper;
         if (elraLorMapper != null) {
            return elraLorDataMapper.updatePlanById(elraLorMapper.toContentValues(elraLor), elraLor.localId);
         } else {
            Intrinsics.m("elraLorMapper");
            throw null;
         }
      } else {
         Intrinsics.m("elraLorDataMapper");
         throw null;
      }
   }
}
