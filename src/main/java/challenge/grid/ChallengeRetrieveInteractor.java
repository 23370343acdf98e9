/*
 * Builds challenge list rows from the repository. toGridItems wraps challenges as ChallengeItems.
 * searchChallenges fetches one page for a query with the active club and user ids, sizing the page
 * from the challenges list that the saver steps store. The repository and user profile fields must
 * be set before searchChallenges runs, or it throws. Its result has the view schedulers applied.
 */
package challenge.grid;

import kotlin.collections.CollectionsKt;
import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.ArrayList;
import java.util.List;

import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;
import app.challenge.repository.ChallengeRepository;
import app.challenge.mapper.Challenge;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class ChallengeRetrieveInteractor {
  public ChallengeRepository challengeRequester;
  public UserProfileManager userDetails;

  /**
   * Holds the last joined-challenge list written by the saver steps; it starts empty, so the first
   * search asks for 25.
   */
  public List<Challenge> challenges = new ArrayList<Challenge>();

  /**
   * Marks every row with showJoinedState true and returns a Single that emits a mutable copy of
   * the rows at once.
   */
  public static final Single toGridItems(ChallengeRetrieveInteractor interactor, List challenges) {
    List<ChallengeItem> items = new ArrayList<ChallengeItem>(CollectionsKt.collectionSizeOrDefault(challenges, 10));
    for (Challenge challenge : (List<Challenge>) challenges) {
      items.add(new ChallengeItem(challenge, true));
    }
    return ScalarSynchronousSingle.create(CollectionsKt.toMutableList(items));
  }

  public final Single<List<ChallengeItem>> searchChallenges(String query, final int page) {
    Intrinsics.checkNotNullParameter(query, "query");
    ChallengeRepository repository = challengeRequester;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("challengeRequester");
    }
    UserProfileManager clubDetails = userDetails;
    if (clubDetails == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userDetails");
    }
    long clubId = clubDetails.getClubId();
    UserProfileManager userProfile = userDetails;
    if (userProfile == null) {
      Intrinsics.throwUninitializedPropertyAccessException("userDetails");
    }
    int userId = userProfile.getActiveUserId();
    // Page size: 25 minus the already loaded challenges, enlarged when fewer than 10 would remain
    int limit = 25;
    // Worked values: 5 stored gives 25 - 5 = 20; 15 gives 10; 20 gives 25 + 5 = 30; 30 also gives
    // 25 + 5 = 30.
    if (limit - this.challenges.size() < 10) {
      limit = 25;
      limit = limit + Math.abs(limit - this.challenges.size());
    } else {
      limit = 25 - this.challenges.size();
    }

    // The limit is read from challenges at the moment of this call, not when the returned Single
    // is subscribed.
    Single result = repository.searchChallenges(query, page, clubId, userId, limit).flatMap(new Func1() {
      @Override public Object call(Object o) {
        List challenge = (List) o;
        ChallengeRetrieveInteractor interactor = ChallengeRetrieveInteractor.this;
        Intrinsics.checkNotNullExpressionValue(challenge, "challenge");
        return ChallengeRetrieveInteractor.toGridItems(interactor, challenge);
      }
    });
    Intrinsics.checkNotNullExpressionValue(result, "challengeRequester.getBy…legeGridItem(challenge) }");
    return ViewUtils.applySchedulers(result);
  }
}
