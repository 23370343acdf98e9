/*
 * Shows a coach's view of a client. Its cards reload on every resume and whenever a sync-state
 * event arrives, and swipe-to-refresh enqueues a selected-client sync. Dependencies are set in
 * onCreate. Three sync-bus subscriptions are added in onResume and cleared in onPause, so each
 * resume starts with a fresh set. Progress and error events only stop the refresh spinner. Views
 * come from a lazy id cache that is emptied in onDestroyView. A dismissible coaching tip card is
 * shown while its preference flag is still true.
 */
package coach.client.info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.base2.BaseApplication;
import app.sync4.SyncBus;
import app.sync.worker.SyncTaskScheduler;
import app.core.view.ViewUtils;
import app.core.util.SingleRunner;
import app.core.di.support.ComponentFactory;
import app.tabtip.TabTipPrefsInteractor;
import app.di.component.AppComponent;
import app.goal.presenter.GoalPresenter;
import app.injury.presenter.InjuryPresenter;
import app.res.ViewIds;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class ClientInfoFragment extends Fragment {

    /**
     * Id-to-view cache filled by _$_findCachedViewById and emptied in onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * One composite for the fragment's lifetime; onPause clears it and onResume adds new
     * subscriptions to the same instance.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * These three stay null until onCreate; readers throw an uninitialized-property error if they
     * run earlier.
     */
    public SyncBus syncBus;
    public TabTipPrefsInteractor tabTipPrefsInteractor;
    public SyncTaskScheduler syncWorkerManager;

    /**
     * Reloads the intake card through its presenter. It then forces the emergency contact name and
     * phone visible and the no-contact message hidden, and reloads the medical card. Either card
     * throws if its presenter is unset.
     */
    public final void showClientInfo() {
        GoalPresenter intakePresenter = ((IntakeCard)_$_findCachedViewById(ViewIds.intake_card)).presenter;
        if (intakePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            intakePresenter.load();
            MedicalCard medicalCard = (MedicalCard)_$_findCachedViewById(ViewIds.medical_card);
            TextView contactName = (TextView)medicalCard.findChildViewById(ViewIds.emergency_contact_name);
            Intrinsics.checkNotNullExpressionValue(contactName, "emergency_contact_name");
            ViewUtils.show(contactName);
            TextView contactPhone = (TextView)medicalCard.findChildViewById(ViewIds.emergency_contact_phone);
            Intrinsics.checkNotNullExpressionValue(contactPhone, "emergency_contact_phone");
            ViewUtils.show(contactPhone);
            TextView noContactMessage = (TextView)medicalCard.findChildViewById(ViewIds.no_emergency_contact_message);
            Intrinsics.checkNotNullExpressionValue(noContactMessage, "no_emergency_contact_message");
            ViewUtils.hide(noContactMessage);
            InjuryPresenter medicalPresenter = medicalCard.presenter;
            if (medicalPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            } else {
                medicalPresenter.load();
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component supplies the scheduler and is checked for club features; the bus and the
        // tip interactor are built directly.
        AppComponent component = (AppComponent)ComponentFactory.createFragmentComponent(this);
        this.syncBus = new SyncBus();
        // Fails early when the component cannot provide the dependency
        Preconditions.checkNotNull(component.clubFeatures(), "Cannot return null from a non-@Nullable component method");
        this.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        this.syncWorkerManager = component.getSyncTaskScheduler();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_coach_client_info, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        HashMap cachedViews = this.cachedViews;
        if (cachedViews != null) {
            cachedViews.clear();
        }

    }

    public void onPause() {
        super.onPause();
        // Pairs with the three subscriptions added in onResume, so they don't pile up across pause
        // and resume cycles.
        this.subscriptions.clear();
    }

    public void onResume() {
        super.onResume();
        SingleRunner bus = this.syncBus;
        if (bus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncBus");
            throw null;
        }
        // Sync-state events both stop the spinner and reload the cards.
        ClientInfoRefreshCallback refreshCallback = new ClientInfoRefreshCallback(this);
        this.subscriptions.add(bus.subscribeIo(SyncBus.syncStateSubject, refreshCallback));
        // syncBus is read and checked again before each of the three subscriptions.
        bus = this.syncBus;
        if (bus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncBus");
            throw null;
        }
        SyncCompletedListener<Object> completedListener = new SyncCompletedListener<>(this);
        // Progress events only stop the spinner.
        this.subscriptions.add(bus.subscribeIo(SyncBus.progressSubject, completedListener));
        bus = this.syncBus;
        if (bus == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncBus");
            throw null;
        }
        SyncEventListener<Object> eventListener = new SyncEventListener<>(this);
        // Error events only stop the spinner.
        this.subscriptions.add(bus.subscribeIo(SyncBus.errorSubject, eventListener));
        // Loads right away, so the cards fill even if no sync event arrives.
        this.showClientInfo();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first; then the swipe gesture is wired to enqueue a sync.
        super.onViewCreated(view, savedInstanceState);
        ((BrandAwareSwipeRefreshLayout)this._$_findCachedViewById(ViewIds.swipe_refresh)).setOnRefreshListener(new ClientInfoRefreshListener(this));
        NestedScrollView scrollView = (NestedScrollView)this._$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.checkNotNullExpressionValue(scrollView, "scroll_view");
        NestedScrollView paddedView = (NestedScrollView)this._$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.checkNotNullExpressionValue(paddedView, "scroll_view");
        // Both lookups return the same cached view. Its current bottom padding plus the bottom
        // inset becomes the new bottom padding, e.g. 16 plus 48 gives 64, while left, top and
        // right stay unchanged.
        int paddingBottom = paddedView.getPaddingBottom();
        Context context = this.getContext();
        // Throws if the fragment has no context.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        int bottomPadding = paddingBottom + ViewUtils.getBottomInset(context);
        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), bottomPadding);
        // Only checks that onCreate ran; the flag below is read straight from the app preferences.
        if (this.tabTipPrefsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabTipPrefsInteractor");
            throw null;
        }

        // Defaults to true, so the tip keeps showing until TabTipListener stores false on dismiss.
        boolean coachCoachingTipEnabled = BaseApplication.appPrefs.prefs.getBoolean("coach.tab_tip_coach_coaching_enabled", true);
        if (coachCoachingTipEnabled) {
            TabTipListener coachCoachingTabTipListener = new TabTipListener(this);
            TipCard tipCard = (TipCard)this._$_findCachedViewById(ViewIds.coach_tip_card);
            String title = this.getResources().getString(R.string.coaching_tab_tip_title);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…g.coaching_tab_tip_title)");
            String explanation = this.getResources().getString(R.string.coaching_tab_tip_explanation);
            Intrinsics.checkNotNullExpressionValue(explanation, "resources.getString(R.st…hing_tab_tip_explanation)");
            // Texts and the dismiss listener are set before the card is shown with 4 and 5.
            tipCard.setContent(title, explanation, coachCoachingTabTipListener);
            ((TipCard)this._$_findCachedViewById(ViewIds.coach_tip_card)).show(4, 5);
        }
    }

    /**
     * Static so the listener classes can call it. If the view is gone, the lookup returns null and
     * nothing happens.
     */
    public static final void stopRefreshing(ClientInfoFragment fragment) {
        BrandAwareSwipeRefreshLayout refreshLayout = (BrandAwareSwipeRefreshLayout)fragment._$_findCachedViewById(ViewIds.swipe_refresh);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Caches each found view by id. Returns null without caching when there is no root view. A
     * cached null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
