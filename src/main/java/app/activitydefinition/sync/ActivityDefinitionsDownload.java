/*
 * Downloads the public activity definitions and saves them locally. The requester loads the list,
 * ActivityDefinitionsMapper passes it to dataMapper.saveAll, and the saved result goes to
 * SaveClubIdAction tagged ACTIVITY_DEFINITION. Both fields must be set before subscription, and
 * each subscription builds and sends a new request.
 */
package app.activitydefinition.sync;

import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import activity.definition.repository.ActivityDefinitionRepository;
import activity.definition.url.ActivityDefinitionUrl;
import app.activity.store.ActivityDefinitionWriter;
import rx.Single;
import rx.SingleSubscriber;

public final class ActivityDefinitionsDownload implements Single.OnSubscribe<Integer> {

  public ActivityDefinitionRepository requester;
  public ActivityDefinitionWriter dataMapper;

  @Override public void call(SingleSubscriber<? super Integer> singleSubscriber) {
    SaveClubIdAction completed =
        new SaveClubIdAction(singleSubscriber, "activity definitions downloaded",
            SyncType.ACTIVITY_DEFINITION);

    SyncErrorHandler errorHandler = new SyncErrorHandler((SingleSubscriber) singleSubscriber);

    ActivityDefinitionUrl request = new ActivityDefinitionUrl();

    requester.loadActivityDefinitions(request)
        .flatMap(new ActivityDefinitionsMapper<>(this))
        .subscribe(completed, errorHandler);
  }
}
