/*
 * Handles the explore event card's show-all action. It logs a show-all click with content type
 * "class" and opens the whole schedule with no filter. The tracker and the navigator both come
 * from the card's presenter, fetched on each tap.
 */
package app.event.explore.adapter;

import app.deeplink.Navigator;
import android.view.View;

import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.EventParameters;
import app.event.explore.presenter.EventExplorePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class EventShowAllClickListener implements View.OnClickListener {
    public final EventExploreCard $card;

    public EventShowAllClickListener(EventExploreCard eventExploreCard) {
        this.$card = eventExploreCard;
    }

    @Override
    public final void onClick(View view) {
        EventExplorePresenter presenter = this.$card.getPresenter();
        EventParameters eventParameters = new EventParameters();
        eventParameters.put(AnalyticsParameter.CONTENT_TYPE, "class");
        presenter.analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, eventParameters);
        Navigator navigator = presenter.navigator;
        if (navigator != null) {
            // Mask 3 leaves both arguments at their defaults, so no filter selection is passed.
            Navigator.openSchedule$default(navigator, null, null, 3);
        } else {
            // The click has already been tracked when an unset navigator throws here.
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
