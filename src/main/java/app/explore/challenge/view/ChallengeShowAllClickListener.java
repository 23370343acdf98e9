/*
 * Handles the challenge explore card's show-all action. It records a show-all click with content
 * type "challenge", then opens the challenge overview. The card's presenter, fetched on each tap,
 * provides both the analytics tracker and the navigator.
 */
package app.explore.challenge.view;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParameters;
import app.explore.challenge.presenter.ChallengeExploreCardPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengeShowAllClickListener implements View.OnClickListener {
    public final ChallengeExploreCard $card;

    public ChallengeShowAllClickListener(ChallengeExploreCard challengeExploreCard) {
        this.$card = challengeExploreCard;
    }

    @Override
    public final void onClick(View view) {
        ChallengeExploreCardPresenter presenter = this.$card.getPresenter();
        EventParameters eventParameters = new EventParameters();
        eventParameters.put(AnalyticsParameter.CONTENT_TYPE, "challenge");
        presenter.analytics.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, eventParameters);
        Navigator navigator = presenter.navigator;
        if (navigator != null) {
            // Mask 1 leaves the first argument at its default, so the overview opens with nothing
            // preset.
            Navigator.openChallengeOverview$default(navigator, null, 1);
        } else {
            // Tracking has already happened by the time a missing navigator throws here.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
