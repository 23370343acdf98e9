/*
 * Second step of the IxbeDor sync chain: turns the fetched list into the Single returned by
 * IxbeDorInserter.asSingle over that list. It first checks that the sync action's dataMapper is
 * set, and throws otherwise.
 */
package app.calratix.sync;

import app.club.data.IxbeDorTable;
import app.club.data.db.IxbeDorInserter;

import rx.functions.Func1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IxbeDorMapper<T, R> implements Func1 {

  public final IxbeDorSyncAction syncTask;

  public IxbeDorMapper(IxbeDorSyncAction ixbeDorSyncAction) {

    syncTask = ixbeDorSyncAction;
  }

  @Override
  public Object call(Object obj) {
    List list = (List) obj;
    IxbeDorTable dataMapper = this.syncTask.dataMapper;
    if (dataMapper != null) {
      Intrinsics.checkNotNullExpressionValue(list, "it");
      return new IxbeDorInserter(list).asSingle();
    }
    Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
    throw null;
  }
}
