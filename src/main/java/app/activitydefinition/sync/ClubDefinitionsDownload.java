/*
 * Downloads the club activity definitions and saves them locally. The requester loads the list,
 * ClubDefinitionsMapper passes it to dataMapper.saveAll, and the saved result goes to
 * SaveClubIdAction tagged ACTIVITY_DEFINITION_CLUB. Both fields must be set before subscription,
 * and each subscription builds and sends a new request.
 */
package app.activitydefinition.sync;

import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import activity.definition.repository.ActivityDefinitionRepository;
import activity.definition.url.ClubActivityDefinitionUrl;
import app.activity.store.ActivityDefinitionWriter;
import rx.Single;
import rx.SingleSubscriber;

public final class ClubDefinitionsDownload implements Single.OnSubscribe<Integer> {

  public ActivityDefinitionRepository requester;
  public ActivityDefinitionWriter dataMapper;

  @Override public void call(SingleSubscriber<? super Integer> singleSubscriber) {
    SaveClubIdAction completed =
        new SaveClubIdAction(singleSubscriber, "club activity definitions sync task finished",
            SyncType.ACTIVITY_DEFINITION_CLUB);

    SyncErrorHandler errorHandler = new SyncErrorHandler((SingleSubscriber) singleSubscriber);

    ClubActivityDefinitionUrl request = new ClubActivityDefinitionUrl();

    requester.loadActivityDefinitions(request)
        .flatMap(new ClubDefinitionsMapper<>(this))
        .subscribe(completed, errorHandler);
  }
}
