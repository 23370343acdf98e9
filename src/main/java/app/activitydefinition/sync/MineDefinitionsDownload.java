/*
 * Downloads the user's own activity definitions and saves them locally. The requester loads the
 * list, MineDefinitionsMapper passes it to dataMapper.saveAll, and the saved result goes to
 * SaveClubIdAction tagged ACTIVITY_DEFINITION_MINE. Both fields must be set before subscription,
 * and each subscription builds and sends a new request.
 */
package app.activitydefinition.sync;

import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import activity.definition.repository.ActivityDefinitionRepository;
import activity.definition.url.MineActivityDefinitionUrl;
import app.activity.store.ActivityDefinitionWriter;
import rx.Single;
import rx.SingleSubscriber;

public final class MineDefinitionsDownload implements Single.OnSubscribe<Integer> {

  public ActivityDefinitionRepository requester;
  public ActivityDefinitionWriter dataMapper;

  @Override public void call(SingleSubscriber<? super Integer> singleSubscriber) {
    SaveClubIdAction completed =
        new SaveClubIdAction(singleSubscriber, "user activity definitions downloaded",
            SyncType.ACTIVITY_DEFINITION_MINE);

    SyncErrorHandler errorHandler = new SyncErrorHandler((SingleSubscriber) singleSubscriber);

    MineActivityDefinitionUrl request = new MineActivityDefinitionUrl();

    requester.loadActivityDefinitions(request)
        .flatMap(new MineDefinitionsMapper<>(this))
        .subscribe(completed, errorHandler);
  }
}
