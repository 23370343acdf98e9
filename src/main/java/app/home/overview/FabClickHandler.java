/*
 * Click handler for the home screen's navigation FAB. It gives haptic feedback on the cached
 * fab_button view, then toggles the presenter: onViewPaused when isVisible is true, otherwise
 * onViewResumed. An analytics event with METHOD plus_icon is recorded before the toggle, and only
 * when the presenter was not visible, so only clicks that lead to onViewResumed are tracked.
 */
package app.home.overview;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.cycling.HomePresenter;
import app.res.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FabClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final HomeActivity activity;

    public FabClickHandler(HomeActivity homeActivity) {
        super(1);
        this.activity = homeActivity;
    }

    @Override // o1.v.b.l
    public Unit invoke(View view) {
        Intrinsics.e(view, "it");
        BrandAwareNavigationFab brandAwareNavigationFab = (BrandAwareNavigationFab) this.activity._$_findCachedViewById(ViewIds.fab_button);
        brandAwareNavigationFab.performHapticFeedback(0);
        HomePresenter presenter = this.activity.getPresenter();
        if (!presenter.isVisible()) {
            EventParameters eventParameters = new EventParameters();
            eventParameters.put(AnalyticsParameter.METHOD, "plus_icon");
            AnalyticsTracker analyticsTracker = presenter.analyticsTracker;
            // A missing analytics tracker ends in Intrinsics.m and a throw, so the toggle below
            // never runs for that click.
            if (analyticsTracker != null) {
                analyticsTracker.trackActionWithParameters(AnalyticsEvent.ACTION_FAB_MENU_CLICKED, eventParameters);
            } else {
                Intrinsics.m("analyticsInteractor");
                throw null;
            }
        }
        if (presenter.isVisible()) {
            presenter.onViewPaused();
        } else {
            presenter.onViewResumed();
        }
        return Unit.INSTANCE;
    }
}
