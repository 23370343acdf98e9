/*
 * Reacts to a challenge emitted on an Rx stream. It logs an explore-item click with content type
 * "challenge", then opens that challenge's detail screen by its id. The emitted object is cast to
 * Challenge, so any other type fails with a ClassCastException.
 */
package app.explore.challenge.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParameters;
import app.challenge.mapper.Challenge;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeClickAction<T> implements rx.functions.Action1 {
    public final ChallengeExploreCardPresenter presenter;

    public ChallengeClickAction(ChallengeExploreCardPresenter challengeExploreCardPresenter) {
        this.presenter = challengeExploreCardPresenter;
    }

    @Override
    public void call(Object o) {
        Challenge challenge = (Challenge) o;
        ChallengeExploreCardPresenter challengeExploreCardPresenter = this.presenter;
        EventParameters eventParameters = new EventParameters();
        eventParameters.put(AnalyticsParameter.CONTENT_TYPE, "challenge");
        challengeExploreCardPresenter.analytics.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, eventParameters);
        Navigator navigator = this.presenter.navigator;
        if (navigator != null) {
            navigator.openChallengeDetail(challenge.challengeId);
        } else {
            // If the presenter's navigator has not been set, this throws an uninitialized-property
            // exception after the analytics event was already recorded.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
