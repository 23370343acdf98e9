/*
 * Shows a coach's view of a selected client's plan as a scrolling page of cards (activation,
 * workouts, challenge, calendar, nutrition plan, tip), driven by an ElriTecPlanPresenter that
 * calls back through the PlanView methods here. onCreate builds the presenter and hands it its
 * dependencies. onViewCreated wires listeners, pads the scroll view and only then sets this
 * fragment as the presenter's view, so presenter-to-view calls made before that throw. onResume
 * refreshes the cards and subscribes to sync events, and onPause clears the subscriptions of the
 * presenter and of the card presenters. Every view lookup goes through a per-id cache that
 * onDestroyView empties.
 */
package app.coach.plan;

import android.app.Activity;
import app.base2.BaseApplication;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.challenges.presenter.ChallengeCardPresenter;
import app.tabtip.TabTipPrefsInteractor;
import app.coach.activation.presenter.ElriTecDetailPresenter;
import app.elritec.detail.ElriTecDetailActivity;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.diary.item.DiaryModifiedActivitiesData;
import app.di.component.AppComponent;
import app.food.plan.presenter.LorvaTraPresenter;
import app.res.ViewIds;
import app.sync4.SyncBus;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget;
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard;
import velrato.android.virtuagym.presentation.widget.confirmation.view.ConfirmationView;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;
import velrato.android.virtuagym.pro.pft.R;
import velrato.coach.client.plan.presenter.ElriTecPlanPresenter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class CoachPlanFragment extends Fragment implements ElriTecPlanPresenter.PlanView {
    /**
     * Maps a view id (as Integer) to the View found for it in the current view hierarchy; created
     * lazily on first lookup and emptied in onDestroyView.
     */
    public HashMap cachedViews;
    /**
     * Null until onCreate runs; reads through getPresenter before then throw an
     * uninitialized-property exception.
     */
    public ElriTecPlanPresenter presenter;

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void hideConfirmation() {
        CalendarWidget calendarWidget = (CalendarWidget) _$_findCachedViewById(ViewIds.calendar_widget);
        Intrinsics.checkNotNullExpressionValue(calendarWidget, "calendar_widget");
        // Scrolls so the calendar sits just below the top inset, clamped at 0: with the calendar
        // at y = 300 and a top inset of 80 the scroll target is 220, while y = 50 gives 0 instead
        // of a negative offset.
        int y = (int) calendarWidget.getY();
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        int max = Math.max(0, y - ViewUtils.getTopInset(resources));
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        // The scroll view can be missing once the view hierarchy is gone, in which case nothing
        // scrolls.
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, max);
        }
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void hideTabTip() {
        ActivateElriTecCard activateElriTecCard = (ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card);
        Intrinsics.checkNotNullExpressionValue(activateElriTecCard, "activate_coach_client_card");
        ViewUtils.hide(activateElriTecCard);
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void refreshData() {
        SwipeRefreshLayout swipeRefreshLayout = (BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipe_refresh");
        // Only stops the pull-to-refresh spinner; it does not reload any card.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void refreshPlan() {
        ((ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card)).refreshVisibility();
        ((WorkoutsCard) _$_findCachedViewById(ViewIds.current_workout_card)).refresh();
        ((ChallengeCard) _$_findCachedViewById(ViewIds.challenge_card)).refresh();
        ((CalendarWidget) _$_findCachedViewById(ViewIds.calendar_widget)).refresh();
        ((NutritionPlanCard) _$_findCachedViewById(ViewIds.nutrition_plan_card)).refresh();
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void showConfirmationText(String confirmationText) {
        Intrinsics.checkNotNullParameter(confirmationText, "confirmationText");
        ConfirmationView confirmationView = (ConfirmationView) _$_findCachedViewById(ViewIds.confirmation_view);
        // Does nothing when the confirmation view is not present, so the text is dropped rather
        // than queued.
        if (confirmationView != null) {
            confirmationView.setTitle(confirmationText);
            confirmationView.show();
        }
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void showEmptyState() {
        CalendarWidget calendarWidget = (CalendarWidget) _$_findCachedViewById(ViewIds.calendar_widget);
        if (calendarWidget != null) {
            // Only marks the calendar for a later refresh; nothing is redrawn here.
            calendarWidget.needsRefresh = true;
        }
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void showLoading() {
        FragmentActivity activity = getActivity();
        // The host activity is cast without a check, so this fragment must only be hosted by
        // ElriTecDetailActivity.
        if (activity != null) {
            ElriTecDetailPresenter elriTecDetailPresenter = ((ElriTecDetailActivity) activity).presenter;
            if (elriTecDetailPresenter != null) {
                // Toggles the host activity's navigation items: hides them if shown, shows them
                // otherwise. A host presenter that is still null throws instead.
                if (elriTecDetailPresenter.navigationItemsShown) {
                    elriTecDetailPresenter.hideNavigationItems();
                } else {
                    elriTecDetailPresenter.showNavigationItems();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void showRedirectTarget(DiaryModifiedActivitiesData diaryModifiedActivitiesData, boolean animate) {
        Intrinsics.checkNotNullParameter(diaryModifiedActivitiesData, "diaryData");
        ((CalendarWidget) _$_findCachedViewById(ViewIds.calendar_widget)).setDiaryData(diaryModifiedActivitiesData, animate);
    }

    @Override // velrato.coach.client.plan.presenter.ElriTecPlanPresenter.PlanView
    public void showTabTip() {
        // Closing the tip disables it for good
        TipCard.Listener listener = new TipCard.Listener() {
            @Override
            public void onDismiss() {
                // Dismissing requires the presenter's tabTipPrefsInteractor to be set, otherwise
                // it throws; the preference itself is written directly to the app preferences with
                // the value false.
                if (CoachPlanFragment.this.getPresenter().tabTipPrefsInteractor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabTipPrefsInteractor");
                    throw null;
                }
                app.common.util.CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "coach.tab_tip_coach_plan_enabled", false);
            }
        };
        TipCard tipCard = (TipCard) _$_findCachedViewById(ViewIds.coach_tip_card);
        String string = getResources().getString(R.string.plan_tab_tip_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.plan_tab_tip_title)");
        String string2 = getResources().getString(R.string.plan_tab_tip_explanation);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026plan_tab_tip_explanation)");
        // Content and dismiss listener are set before show is called on the same card.
        tipCard.setContent(string, string2, listener);
        ((TipCard) _$_findCachedViewById(ViewIds.coach_tip_card)).show(1, 5);
    }

    public final ElriTecPlanPresenter getPresenter() {
        ElriTecPlanPresenter elriTecPlanPresenter = this.presenter;
        if (elriTecPlanPresenter != null) {
            return elriTecPlanPresenter;
        }
        // Reached only when called before onCreate has assigned the presenter.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ElriTecPlanPresenter elriTecPlanPresenter = this.presenter;
        // A missing presenter throws before the result code is even looked at.
        if (elriTecPlanPresenter != null) {
            if (elriTecPlanPresenter != null) {
                // Results other than RESULT_OK are ignored for every request code.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 10) {
                        // Old subscriptions are cleared before subscribing again, and the tab tip
                        // is hidden afterwards.
                        elriTecPlanPresenter.subscriptions.clear();
                        elriTecPlanPresenter.subscribeToSyncBus();
                        ElriTecPlanPresenter.PlanView planView = elriTecPlanPresenter.view;
                        if (planView != null) {
                            planView.hideTabTip();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else if (requestCode == 22) {
                        ElriTecPlanPresenter.PlanView planView2 = elriTecPlanPresenter.view;
                        if (planView2 != null) {
                            // The calendar is flagged for refresh first; a redirect is shown only
                            // when the intent carries a DiaryModifiedActivitiesData under
                            // "extra_diary_modified_data", and without an intent or that extra the
                            // method just returns.
                            planView2.showEmptyState();
                            if (intent != null) {
                                DiaryModifiedActivitiesData diaryModifiedActivitiesData = (DiaryModifiedActivitiesData) intent.getSerializableExtra("extra_diary_modified_data");
                                if (diaryModifiedActivitiesData != null) {
                                    elriTecPlanPresenter.showRedirect(new CalendarWidget.RedirectData(diaryModifiedActivitiesData, false));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    } else if (requestCode == 31) {
                        ElriTecPlanPresenter.PlanView planView3 = elriTecPlanPresenter.view;
                        if (planView3 != null) {
                            planView3.showEmptyState();
                            // After flagging the calendar for refresh, the result code and intent
                            // are passed on to the presenter.
                            elriTecPlanPresenter.onActivityResult(resultCode, intent);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                }
            } else {
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is constructed by hand here rather than injected; each dependency is taken
        // from the fragment component or newly created.
        AppComponent component = (AppComponent) ComponentFactory.createFragmentComponent(this);
        ElriTecPlanPresenter elriTecPlanPresenter = new ElriTecPlanPresenter();
        elriTecPlanPresenter.lifecycle = component.lifecycleProvider.get();
        elriTecPlanPresenter.syncBus = new SyncBus();
        elriTecPlanPresenter.userDetails = component.userDetails();
        elriTecPlanPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        elriTecPlanPresenter.syncWorkerManager = component.syncWorkerManager();
        elriTecPlanPresenter.confirmationTextFactory = component.confirmationTextFactory();
        elriTecPlanPresenter.activityBrowserResultSimpleHelper = component.activityBrowserResultHelper();
        // Set in onCreate, before any view exists; the presenter's view is attached later in
        // onViewCreated.
        this.presenter = elriTecPlanPresenter;
        // The resolver is only checked for null and not kept, so a null result makes onCreate
        // throw.
        Preconditions.checkNotNull(component.applicationComponent.resourceResolver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view.
        return layoutInflater.inflate(R.layout.fragment_coach_client_plan, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            // Views from the destroyed hierarchy must not be returned by later lookups after the
            // view is recreated.
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        ElriTecPlanPresenter elriTecPlanPresenter = this.presenter;
        if (elriTecPlanPresenter != null) {
            // The presenter's subscriptions are cleared first, then the confirmation is dismissed
            // and each card is paused; a card whose presenter is null throws before super.onPause
            // runs.
            elriTecPlanPresenter.subscriptions.clear();
            ((ConfirmationView) _$_findCachedViewById(ViewIds.confirmation_view)).dismiss();
            ((ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card)).onViewPaused();
            LorvaTraPresenter lorvaTraPresenter = ((NutritionPlanCard) _$_findCachedViewById(ViewIds.nutrition_plan_card)).presenter;
            if (lorvaTraPresenter != null) {
                lorvaTraPresenter.subscriptions.clear();
                ChallengeCardPresenter challengeCardPresenter = ((ChallengeCard) _$_findCachedViewById(ViewIds.challenge_card)).presenter;
                if (challengeCardPresenter != null) {
                    challengeCardPresenter.subscriptions.clear();
                    ((WorkoutsCard) _$_findCachedViewById(ViewIds.current_workout_card)).pause();
                    super.onPause();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        // Each resume refreshes all cards, re-checks whether the tab tip is due and subscribes
        // again to the sync bus, pairing with the clear in onPause.
        super.onResume();
        ElriTecPlanPresenter elriTecPlanPresenter = this.presenter;
        if (elriTecPlanPresenter != null) {
            ElriTecPlanPresenter.PlanView planView = elriTecPlanPresenter.view;
            if (planView != null) {
                // Calls back into this fragment through the presenter, which only works after
                // onViewCreated has set the view.
                planView.refreshPlan();
                elriTecPlanPresenter.showTabTipIfNeeded();
                elriTecPlanPresenter.subscribeToSyncBus();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh)).setOnRefreshListener(new RefreshListener(this));
        ((ConfirmationView) _$_findCachedViewById(ViewIds.confirmation_view)).setBottomMargin(R.dimen.bottom_navigation_confirmation_bottom_padding);
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "scroll_view");
        NestedScrollView nestedScrollView2 = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "scroll_view");
        // Adds the bottom system inset to the padding from the layout: a layout padding of 16 px
        // with a 48 px inset gives 64 px. The scroll view comes from a freshly inflated layout
        // each time, so the inset is added only once per view.
        int paddingBottom = nestedScrollView2.getPaddingBottom();
        Context context = getContext();
        // Throws if the fragment has no context at this point.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        int bottomPadding = ViewUtils.getBottomInset(context) + paddingBottom;
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), nestedScrollView.getPaddingTop(), nestedScrollView.getPaddingRight(), bottomPadding);
        ((CalendarWidget) _$_findCachedViewById(ViewIds.calendar_widget)).setListener(new ConfirmationBridge(this));
        // Registering the view comes last, so presenter callbacks find the listeners and padding
        // already set up.
        ElriTecPlanPresenter elriTecPlanPresenter = this.presenter;
        if (elriTecPlanPresenter != null) {
            if (elriTecPlanPresenter != null) {
                Intrinsics.checkNotNullParameter(this, "view");
                elriTecPlanPresenter.view = this;
                return;
            }
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public View _$_findCachedViewById(int id) {
        // Lookups run on demand; a found view is kept by id for the life of the current view
        // hierarchy.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            // A null result from findViewById is stored too, but the null check above makes the
            // next call search again.
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
