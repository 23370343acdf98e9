/*
 * Runs after an edited row uploads successfully: it marks that row clean in the sender's local
 * store and returns the resulting Single. The response itself is not read.
 */
package app.sync.briberio2;

import app.api.response.ResponseData;
import app.plan.instance.BribeRio;
import app.plan.schema.BribeRioLocalStore;

public final class PutResponseMapper<T,R> implements rx.functions.Func1 {

  public final SendUpdatedPlanInstances sender;
  public final BribeRio bribeRio;

  @Override
  public Object call(Object o) {
    ResponseData response = (ResponseData) o;
    BribeRioLocalStore dataMapper = sender.dataMapper;
    rx.Single result = dataMapper.markClean(bribeRio);
    return result;
  }
  public PutResponseMapper(SendUpdatedPlanInstances sender, BribeRio bribeRio) {
    super();
    this.sender = sender;
    this.bribeRio = bribeRio;
  }
}
