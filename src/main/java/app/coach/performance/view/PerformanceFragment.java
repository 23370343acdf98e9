/*
 * Hosts the coach performance screen: a swipe-to-refresh scroll view of progress, history,
 * statistics, body composition, nutrition and client-activation cards, driven by a presenter it
 * builds itself. onCreateView inflates the layout and wires the presenter's dependencies.
 * onViewCreated attaches the fragment as the presenter's view and hides cards for disabled club
 * features. onResume refreshes the cards, checks the tab tip and subscribes to sync events, and
 * onPause clears those subscriptions along with each card's own. Views are looked up through an
 * id-keyed cache that onDestroyView empties.
 */
package app.coach.performance.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.coach.performance.presenter.PerformancePresenter;
import app.core.view.ViewUtils;
import app.di.component.AppComponent;
import app.core.di.support.ComponentFactory;
import app.sync4.SyncBus;
import app.base2.BaseApplication;
import app.tabtip.TabTipPrefsInteractor;

import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard;
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard;
import velrato.android.virtuagym.pro.pft.R;

import dagger.internal.Preconditions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceFragment extends Fragment implements PerformancePresenter.PerformanceView {

    /**
     * Assigned in onCreateView. Every use checks it and throws
     * UninitializedPropertyAccessException if a callback runs before that.
     */
    public PerformancePresenter presenter;

    /**
     * Maps view ids to found views. The lookup creates it lazily, and it is cleared when the view
     * hierarchy is destroyed.
     */
    public HashMap cachedViews;

    @Override
	public void hideHistoryCard() {
        HistoryCard historyCard = (HistoryCard) _$_findCachedViewById(R.id.history_card);
        // The not-null check throws if the fragment has no view, because the lookup then returns
        // null.
        Intrinsics.checkNotNullExpressionValue(historyCard, "history_card");
        ViewUtils.hide(historyCard);
	}

	@Override
	public void hideProgressCards() {
        ProgressCard progressCard = (ProgressCard) _$_findCachedViewById(R.id.progress_card);
        Intrinsics.checkNotNullExpressionValue(progressCard, "progress_card");
        ViewUtils.hide(progressCard);

        BodyCompositionCard bodyCompositionCard = (BodyCompositionCard) _$_findCachedViewById(R.id.body_composition_card);
        Intrinsics.checkNotNullExpressionValue(bodyCompositionCard, "body_composition_card");
        ViewUtils.hide(bodyCompositionCard);
	}

	@Override
	public void stopRefreshing() {
        BrandAwareSwipeRefreshLayout swipeRefresh = (BrandAwareSwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh);
        // The lookup returns null when the fragment has no view, so a sync event arriving then
        // leaves nothing to stop.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
	}

	@Override
	public void showTabTip() {
        // Dismissing the tip stores that it should not be shown again
        TipCard.Listener listener = new TipCard.Listener() {
            @Override
            public void onDismiss() {
                PerformancePresenter presenter = PerformanceFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                if (presenter.tabTipPrefsInteractor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabTipPrefsInteractor");
                    throw null;
                }
                // Writes false under the same key that showTabTipIfNeeded reads, so later checks
                // skip the tip.
                app.common.util.CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "coach.tab_tip_coach_performance_enabled", false);
            }
        };

        TipCard tipCard = (TipCard) _$_findCachedViewById(R.id.coach_tip_card);
        String title = getResources().getString(R.string.performance_tab_tip_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…erformance_tab_tip_title)");
        String explanation = getResources().getString(R.string.performance_tab_tip_explanation);
        Intrinsics.checkNotNullExpressionValue(explanation, "resources.getString(R.st…ance_tab_tip_explanation)");
        tipCard.setContent(title, explanation, listener);

        ((TipCard)_$_findCachedViewById(R.id.coach_tip_card)).show(2, 5);
	}

	/**
	 * Refreshes each card without null checks, so it must only run while the view exists, as in
	 * onResume and after a finished sync.
	 */
	@Override
	public void refreshCards() {
        ((NutritionHistoryCard)_$_findCachedViewById(R.id.nutrition_history_card)).refresh();
        ((ActivateElriTecCard)_$_findCachedViewById(R.id.activate_coach_client_card)).refresh();
        ((ProgressCard)_$_findCachedViewById(R.id.progress_card)).refresh();
        ((HistoryCard)_$_findCachedViewById(R.id.history_card)).refresh();
        ((StatisticsCard)_$_findCachedViewById(R.id.statistics_card)).refresh();
        ((BodyCompositionCard)_$_findCachedViewById(R.id.body_composition_card)).refresh();
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		PerformancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

		// Only request code 10 with RESULT_OK resets sync handling. Clearing before resubscribing
		// keeps each handler registered once, and then the activation card is hidden.
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			presenter.subscriptions.clear();
			presenter.subscribeToSyncBus();
            PerformancePresenter.PerformanceView performanceView = presenter.view;
            if (performanceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            performanceView.hideActivateCoachCard();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_coach_client_performance, viewGroup, false);

        AppComponent appComponent = (AppComponent) ComponentFactory.createFragmentComponent(this);

		// The presenter is built by hand: each fragment instance gets its own SyncBus, while the
		// other dependencies come from the component. Its view stays unset until onViewCreated.
		PerformancePresenter presenter = new PerformancePresenter();
        presenter.lifecycle = appComponent.lifecycleProvider.get();
        presenter.clubFeatures = appComponent.clubFeatures();
        presenter.syncBus = new SyncBus();
        presenter.userDetails = appComponent.getUserDetails();
        presenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        presenter.syncWorkerManager = appComponent.getSyncWorkerManager();

        this.presenter = presenter;

        // Throws NullPointerException with this message if the component returns no resource
        // resolver, so that failure surfaces while the view is created.
        Preconditions.checkNotNull(appComponent.applicationComponent.resourceResolver(), "Cannot return null from a non-@Nullable component method");

        return view;
    }

    @Override
	public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references to the destroyed hierarchy; otherwise lookups after
        // the view is recreated would return the old views.
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

	@Override
	public void onPause() {
        super.onPause();
		PerformancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Clears the presenter's sync handlers and each card's subscriptions so nothing updates
        // while paused. onResume subscribes again, which keeps exactly one set active.
        presenter.subscriptions.clear();

        NutritionHistoryCard nutritionHistoryCard = (NutritionHistoryCard) _$_findCachedViewById(R.id.nutrition_history_card);
        nutritionHistoryCard.presenter.subscriptions.clear();
        ((ProgressCard) _$_findCachedViewById(R.id.progress_card)).unsubscribe();
        ((HistoryCard) _$_findCachedViewById(R.id.history_card)).presenter.subscriptions.clear();
        ((StatisticsCard) _$_findCachedViewById(R.id.statistics_card)).presenter.subscriptions.clear();
        ((BodyCompositionCard) _$_findCachedViewById(R.id.body_composition_card)).presenter.getDisposables().clear();
        ((ActivateElriTecCard) _$_findCachedViewById(R.id.activate_coach_client_card)).onViewPaused();
    }

	@Override
	public void onResume() {
        super.onResume();
		PerformancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        PerformancePresenter.PerformanceView performanceView = presenter.view;
        if (performanceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        // Runs after onViewCreated has set the presenter's view, which these calls need.
        // Subscribing here pairs with the clearing in onPause.
        performanceView.refreshCards();
        presenter.showTabTipIfNeeded();
        presenter.subscribeToSyncBus();
    }

	@Override
	public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ((BrandAwareSwipeRefreshLayout) _$_findCachedViewById(R.id.swipe_refresh)).setOnRefreshListener(new PerformanceRefreshListener(this));

        NestedScrollView scrollView = (NestedScrollView) _$_findCachedViewById(R.id.scroll_view);
        Intrinsics.checkNotNullExpressionValue(scrollView, "scroll_view");
        NestedScrollView scrollView2 = (NestedScrollView) _$_findCachedViewById(R.id.scroll_view);
        Intrinsics.checkNotNullExpressionValue(scrollView2, "scroll_view");

        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // Bottom padding becomes the navigation bar height plus the layout's own bottom padding.
        // For example, a 48 px bar and 16 px padding give 64 px, so the last card can scroll clear
        // of the bar.
        int extraBottomPadding = ViewUtils.getNavigationBarHeight(context);
        extraBottomPadding += scrollView2.getPaddingBottom();
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), extraBottomPadding);

        ((ProgressCard) _$_findCachedViewById(R.id.progress_card)).setTargetDestination(ProgressCard.Destination.PROGRESS_OVERVIEW);

        PerformancePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(this, "view");
        // Attaching the view must come before the feature checks below, which call back through
        // presenter.view.
        presenter.view = this;

        // A disabled activity calendar hides the history card; a disabled progress tracker hides
        // both the progress and body composition cards.
        if (!presenter.clubFeatures.isActivityCalendarEnabled()) {
            PerformancePresenter.PerformanceView performanceView = presenter.view;
            if (performanceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            performanceView.hideHistoryCard();
        }

        if (!presenter.clubFeatures.isProgressTrackerEnabled()) {
            PerformancePresenter.PerformanceView performanceView = presenter.view;
            if (performanceView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            performanceView.hideProgressCards();
        }
	}

    @Override
	public void hideActivateCoachCard() {
        ActivateElriTecCard activateElriTecCard = (ActivateElriTecCard) _$_findCachedViewById(R.id.activate_coach_client_card);
        Intrinsics.checkNotNullExpressionValue(activateElriTecCard, "activate_coach_client_card");
        ViewUtils.hide(activateElriTecCard);
	}

    /**
     * Looks up a view by id and caches the result. It returns null when the fragment has no view,
     * so callers that cast and call the result directly need the view to exist.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        // A null from findViewById is stored as well, but a null entry reads as missing, so it is
        // searched for again on the next lookup.
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }

            view = view2.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
