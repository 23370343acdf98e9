/*
 * Runs the coach's client account screen. onViewCreated builds a ClientInfoPresenter by hand from
 * the fragment component, wires the swipe-to-refresh and card listeners, and then registers this
 * fragment as the presenter's view. The presenter drives the screen back through the
 * ClientInfoView callbacks here: loading indicators, dialogs, the tip card and the unsubscribe
 * card. onResume subscribes the presenter to sync started, finished and failed events and
 * refreshes each card's visibility. onPause clears those subscriptions and the ones held by the
 * card presenters, so each resume starts with a single set. Views are found through a per-id cache
 * that onDestroyView empties.
 */
package app.coach.client.account.listener;

import app.base2.BaseApplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import rx.Single;
import rx.Subscription;

import app.club.mapper.ClubFeatureFlags;
import app.coach.client.account.domain.ElriTecFilter;
import app.coach.client.account.domain.ElriTecMapper;
import app.coach.client.account.domain.ElriTecUnsubscribeInteractor;
import coach.client.update.TrueMapper;
import app.coach.client.account.presenter.ActionCallbackAdapter;
import app.coach.client.account.presenter.ClientInfoCardPresenter;
import app.coach.client.account.presenter.ClientInfoPresenter;
import app.coach.client.account.presenter.ClientInfoRefreshAction;
import app.coach.client.account.presenter.ErrorHandler;
import app.coach.client.account.presenter.SuccessHandler;
import app.coach.client.account.presenter.SyncResultHandler;
import app.coach.client.account.presenter.VoidResultHandler;
import app.coach.data.SelectedElriTecQuery;
import app.coach.disconnect.DisconnectClientPresenter;
import velrato.coach.clubmember.product.ClubMemberProductPresenter;
import app.tabtip.TabTipPrefsInteractor;
import app.common.di.ResourceResolver;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.HasColor;
import app.core.di.support.ComponentFactory;
import app.core.sync.SyncEventBus;
import app.userprofile.UserProfileManager;
import app.core.view.ViewUtils;
import app.di.component.AppComponent;
import app.group.action.MemberAction;
import app.res.ViewIds;
import app.sync4.SyncBus;
import ui.dialog.DialogFactory;
import app.ui.dialog.loading.LoadingDialog;
import app.ui.dialog3.ConfirmDialog;
import app.feedback.dialog.text.TextDialog;
import app.feedback.dialog.textres.TextResDialog;
import app.units2.PixelConverter;
import memberpermissions.mapping.MemberPermissionsRepository;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.ClientInfoCard;
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateElriTecCard;
import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard;
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;
import velrato.android.virtuagym.pro.pft.R;

import java.util.HashMap;

import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

public final class ClientAccountFragment extends Fragment implements ClientInfoPresenter.ClientInfoView {
    /**
     * Maps a view id to its view. It is created on the first lookup in _$_findCachedViewById and
     * emptied in onDestroyView, so a recreated view hierarchy is searched afresh.
     */
    public HashMap _$_findViewCache;

    public ClientInfoPresenter presenter;
    public DialogFactory dialogFactory;
    public ColorItem accentProvider;
    public PixelConverter dimensionConverter;
    public UserProfileManager userDetails;
    public LoadingDialog progressDialog;
    /**
     * Holds the subscription of each unsubscribe request started from the confirm dialog.
     * onDestroyView clears it, which unsubscribes every request still pending so no result is
     * delivered after the view is gone.
     */
    private final rx.subscriptions.CompositeSubscription unsubscribeDisposables = new rx.subscriptions.CompositeSubscription();

    /**
     * The presenter is only assigned in onViewCreated. A call made before that ends in an
     * exception instead of returning null.
     */
    public final ClientInfoPresenter getPresenter() {
        ClientInfoPresenter clientInfoPresenter = this.presenter;
        if (clientInfoPresenter != null) {
            return clientInfoPresenter;
        }
        Intrinsics.m("presenter");
        throw null;
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, and then the call does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner that showLoading started.
        SwipeRefreshLayout swipeRefreshLayout = (BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh);
        Intrinsics.d(swipeRefreshLayout, "swipe_refresh");
        swipeRefreshLayout.setRefreshing(false);
    }

    /** A sync started: the pull-to-refresh indicator shows until hideLoading. */
    @Override
    public void showLoading() {
        SwipeRefreshLayout swipeRefreshLayout = (BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideSyncProgress() {
        // progressDialog stays null until showSyncProgress first runs, so an earlier call is a
        // no-op.
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showUnsubscribeCard() {
        // Only makes the card visible. Nothing in this class hides it again.
        ActionCard actionCard = (ActionCard) _$_findCachedViewById(ViewIds.client_unsubscribe_card);
        Intrinsics.d(actionCard, "client_unsubscribe_card");
        ViewUtils.show(actionCard);
    }

    @Override
    public void showContent() {
        // The product card's presenter must already be injected. It reloads the selected client,
        // then the activation card rechecks its visibility. The margin is recomputed last because
        // the selected client's pending state decides it.
        ClubMemberProductPresenter productPresenter = ((ClubMemberProductCard) _$_findCachedViewById(ViewIds.product_card)).presenter;
        if (productPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        productPresenter.loadSelectedClient();
        ((ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card)).refreshVisibility();
        updateProductCardMargin();
    }

    @Override
    public void showErrorMessage(String tabExplanation) {
        Intrinsics.e(tabExplanation, "tabExplanation");
        // On dismiss, the listener writes false to coach.tab_tip_coach_account_enabled. onResume
        // reads that flag, with true as the default, to decide whether the tip is shown again.
        TipCard.Listener dismissListener = new TipCard.Listener() {
            @Override
            public void onDismiss() {
                // Only requires the presenter's interactor to be injected. The flag itself is
                // written straight to the app preferences.
                if (ClientAccountFragment.this.getPresenter().tabTipPrefsInteractor == null) {
                    Intrinsics.m("tabTipPrefsInteractor");
                    throw null;
                }
                // Turns the account tab tip off so it is not shown again
                app.common.util.CommonUtilsKt.putBooleanPreference(BaseApplication.appPrefs.prefs, "coach.tab_tip_coach_account_enabled", false);
            }
        };
        TipCard tipCard = (TipCard) _$_findCachedViewById(ViewIds.coach_tip_card);
        String title = getResources().getString(R.string.account_tab_tip_title);
        Intrinsics.d(title, "resources.getString(R.st\u2026ng.account_tab_tip_title)");
        // The title comes from resources. The body is the caller's text, which onResume builds
        // from the tip explanation strings.
        tipCard.setContent(title, tabExplanation, dismissListener);
        ((TipCard) _$_findCachedViewById(ViewIds.coach_tip_card)).show(5, 5);
    }

    @Override
    public void showFinancialError() {
        DialogFactory dialogFactory = this.dialogFactory;
        if (dialogFactory != null) {
            // Used for the unsubscribe failure about the client's financial link. It shows an
            // error title over the specific message.
            dialogFactory.createTitledResourceDialog(R.string.error, R.string.coach_client_unsubscribe_client_financial_link_error).show();
        } else {
            Intrinsics.m("dialogFactory");
            throw null;
        }
    }

    @Override
    public void showGenericError() {
        DialogFactory dialogFactory = this.dialogFactory;
        if (dialogFactory != null) {
            // Pairs a server timeout title with a network message for any other failure.
            dialogFactory.createTitledResourceDialog(R.string.error_server_timeout, R.string.signuplogin_error_network_message).show();
        } else {
            Intrinsics.m("dialogFactory");
            throw null;
        }
    }

    @Override
    public void showOfflineState() {
        DialogFactory dialogFactory = this.dialogFactory;
        if (dialogFactory != null) {
            String message = getString(R.string.error_action_requires_network);
            Intrinsics.d(message, "getString(R.string.error_action_requires_network)");
            // A plain text dialog telling the user the action needs a network. Its OK button goes
            // to HideDialogListener, which hides the dialog rather than dismissing it.
            TextDialog createTextDialog = dialogFactory.createTextDialog(message);
            createTextDialog.listener = HideDialogListener.INSTANCE;
            createTextDialog.show();
            return;
        }
        Intrinsics.m("dialogFactory");
        throw null;
    }

    @Override
    public void showOnlineState() {
        DialogFactory dialogFactory = this.dialogFactory;
        if (dialogFactory != null) {
            // Asks the user to confirm the unsubscribe. Only confirming starts the request;
            // cancelling just cancels the dialog.
            TextResDialog createButtonDialog = dialogFactory.createButtonDialog(R.string.dialog_coach_client_unsubscribe_title, R.string.dialog_coach_client_unsubscribe_message);
            createButtonDialog.listener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // Runs the unsubscribe for the presenter. It first shows the blocking progress
                    // dialog, then chains find selected client, ElriTecFilter, ElriTecMapper and a
                    // final map to true. The success and error results go to the presenter's
                    // SuccessHandler and ErrorHandler.
                    ClientInfoPresenter clientInfoPresenter = ClientAccountFragment.this.getPresenter();
                    ClientInfoPresenter.ClientInfoView view = clientInfoPresenter.view;
                    if (view == null) {
                        Intrinsics.m("view");
                        throw null;
                    }
                    // Shown before the request starts, and not cancelable (see showSyncProgress).
                    // The user cannot trigger a second unsubscribe while one runs.
                    view.showSyncProgress();
                    SuccessHandler successHandler = new SuccessHandler(clientInfoPresenter);
                    ErrorHandler errorHandler = new ErrorHandler(clientInfoPresenter);
                    ElriTecUnsubscribeInteractor interactor = clientInfoPresenter.elriTecUnsubscribeInteractor;
                    if (interactor == null) {
                        Intrinsics.m("elriTecUnsubscribeInteractor");
                        throw null;
                    }
                    // Both the interactor and its repository must be injected. Otherwise the
                    // confirm ends in an exception before anything subscribes.
                    SelectedElriTecQuery repository = interactor.elriTecRepository;
                    if (repository == null) {
                        Intrinsics.m("elriTecRepository");
                        throw null;
                    }
                    // Unsubscribes the selected client; the result is reported to the presenter's handlers
                    Single single = repository.findSelectedElriTec().flatMap(new ElriTecFilter<>(interactor)).flatMap(new ElriTecMapper<>(interactor)).map(TrueMapper.INSTANCE);
                    Intrinsics.d(single, "elriTecRepository.fi\u2026            .map { true }");
                    // ViewUtils.applySchedulers sets where the chain runs. The subscription is
                    // stored so onDestroyView can cancel it.
                    Subscription disposable = ViewUtils.applySchedulers(single).subscribe(new ActionCallbackAdapter(successHandler), new ActionCallbackAdapter(errorHandler));
                    ClientAccountFragment.this.unsubscribeDisposables.add(disposable);
                    // The confirm dialog closes right after subscribing, not when the result
                    // arrives. The progress dialog stays until hideSyncProgress.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            };
            createButtonDialog.show();
            return;
        }
        Intrinsics.m("dialogFactory");
        throw null;
    }

    @Override
    public void showSyncProgress() {
        // Each call builds a new dialog and overwrites progressDialog. hideSyncProgress therefore
        // only dismisses the most recent one.
        LoadingDialog loadingDialog = new LoadingDialog(getActivity(), R.string.please_wait);
        this.progressDialog = loadingDialog;
        if (loadingDialog != null) {
            HasColor colorItem = this.accentProvider;
            if (colorItem == null) {
                Intrinsics.m("accent");
                throw null;
            }
            // Tints the dialog with the injected accent colour. A missing accent ends in an
            // exception before the dialog is shown.
            loadingDialog.color = colorItem.getColor();
        }
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            // Back press and outside taps cannot close it. Only hideSyncProgress does.
            dialog.setCancelable(false);
        }
        LoadingDialog shownDialog = this.progressDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    // Adds spacing above the product card when a selected client is not pending
    public final void updateProductCardMargin() {
        // Full width, wrapped height. These fresh params replace
        // any margins set in the layout file.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 8 dp, converted by dimensionConverter, is used only when a client is
        // selected and that client is not pending. For example, no selected client or a pending
        // one gives 0.
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        int topMargin = 0;
        if (userDetails.hasSelectedElriTec()) {
            if (this.userDetails == null) {
                Intrinsics.m("userDetails");
                throw null;
            }
            // Read straight from the app preferences. A missing key counts as not pending, so a
            // selected client with no stored flag gets the margin.
            if (!BaseApplication.appPrefs.prefs.getBoolean("selected_coach_client.is_pending", false)) {
                PixelConverter pixelConverter = this.dimensionConverter;
                if (pixelConverter != null) {
                    topMargin = pixelConverter.dpToPx(8.0f);
                } else {
                    Intrinsics.m("dimensionConverter");
                    throw null;
                }
            }
        }
        ((LinearLayout.LayoutParams) layoutParams).setMargins(0, topMargin, 0, 0);
        ClubMemberProductCard clubMemberProductCard = (ClubMemberProductCard) _$_findCachedViewById(ViewIds.product_card);
        Intrinsics.d(clubMemberProductCard, "product_card");
        clubMemberProductCard.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_coach_client_account, viewGroup, false);
        Intrinsics.d(inflate, "inflater.inflate(R.layou…ccount, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending unsubscribe requests. The cache is then emptied so views from the
        // destroyed hierarchy are not handed out if the view is recreated.
        this.unsubscribeDisposables.clear();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every clear here undoes a subscription made while resumed. Without it, each pause and
        // resume cycle would add another listener for the same events.
        ClientInfoPresenter clientInfoPresenter = this.presenter;
        if (clientInfoPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        // Clearing the disposables here stops sync subscriptions. onResume subscribes again, so the
        // subscriptions are not doubled.
        clientInfoPresenter.disposables.clear();
        ((ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card)).onViewPaused();
        // Each card has its own presenter, and each must be injected or pause ends in an
        // exception.
        ClientInfoCardPresenter infoCardPresenter = ((ClientInfoCard) _$_findCachedViewById(ViewIds.client_info_card)).presenter;
        if (infoCardPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        infoCardPresenter.disposables.clear();
        ClubMemberProductPresenter productPresenter = ((ClubMemberProductCard) _$_findCachedViewById(ViewIds.product_card)).presenter;
        if (productPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        productPresenter.subscriptions.clear();
        DisconnectClientPresenter disconnectPresenter = ((DisconnectClientCard) _$_findCachedViewById(ViewIds.disconnect_client_card)).presenter;
        if (disconnectPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        disconnectPresenter.disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        ClientInfoPresenter clientInfoPresenter = this.presenter;
        if (clientInfoPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        // The tip is shown on every resume while the flag is true or unset. Dismissing the tip
        // card sets it to false.
        if (clientInfoPresenter.tabTipPrefsInteractor == null) {
            Intrinsics.m("tabTipPrefsInteractor");
            throw null;
        }
        if (BaseApplication.appPrefs.prefs.getBoolean("coach.tab_tip_coach_account_enabled", true)) {
            ResourceResolver resourceRetriever = clientInfoPresenter.resourceRetriever;
            if (resourceRetriever == null) {
                Intrinsics.m("resourceRetriever");
                throw null;
            }
            String tabExplanation = resourceRetriever.getString(R.string.account_tab_tip_explanation);
            ClubFeatureFlags clubFeatures = clientInfoPresenter.clubFeatures;
            if (clubFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            // For freemium coaching, the freemium explanation is appended after the base
            // explanation and a blank-line separator. The result is two paragraphs in one tip.
            if (clubFeatures.isFreemiumCoaching()) {
                StringBuilder builder = app.common.util.CommonUtilsKt.newBuilderTwoParts(tabExplanation, "\n\n");
                ResourceResolver freemiumRetriever = clientInfoPresenter.resourceRetriever;
                if (freemiumRetriever == null) {
                    Intrinsics.m("resourceRetriever");
                    throw null;
                }
                tabExplanation = builder.append(freemiumRetriever.getString(R.string.account_tab_tip_freemium_explanation)).toString();
            }
            ClientInfoPresenter.ClientInfoView view = clientInfoPresenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.showErrorMessage(tabExplanation);
        }
        // Subscribes to sync finished, failed and started events. All three go into the
        // presenter's disposables, the same set onPause clears.
        rx.subscriptions.CompositeSubscription disposables = clientInfoPresenter.disposables;
        SyncBus syncBus = clientInfoPresenter.syncBus;
        if (syncBus == null) {
            Intrinsics.m("syncBus");
            throw null;
        }
        SyncResultHandler syncResultHandler = new SyncResultHandler(clientInfoPresenter);
        disposables.add(syncBus.subscribe(SyncEventBus.syncFinished, syncResultHandler));
        rx.subscriptions.CompositeSubscription failedDisposables = clientInfoPresenter.disposables;
        SyncBus failedSyncBus = clientInfoPresenter.syncBus;
        if (failedSyncBus == null) {
            Intrinsics.m("syncBus");
            throw null;
        }
        VoidResultHandler voidResultHandler = new VoidResultHandler<>(clientInfoPresenter);
        failedDisposables.add(failedSyncBus.subscribe(SyncEventBus.syncFailed, voidResultHandler));
        rx.subscriptions.CompositeSubscription startedDisposables = clientInfoPresenter.disposables;
        SyncBus startedSyncBus = clientInfoPresenter.syncBus;
        if (startedSyncBus == null) {
            Intrinsics.m("syncBus");
            throw null;
        }
        ClientInfoRefreshAction refreshAction = new ClientInfoRefreshAction(clientInfoPresenter);
        startedDisposables.add(startedSyncBus.subscribe(SyncEventBus.syncStarted, refreshAction));
        MemberPermissionsRepository permissionsRepository = clientInfoPresenter.memberPermissionsRepository;
        if (permissionsRepository == null) {
            Intrinsics.m("memberPermissionsRepository");
            throw null;
        }
        // The unsubscribe card is revealed only when the member may EDIT_MEMBER. Without that
        // permission it keeps its layout visibility.
        if (permissionsRepository.hasPermission(MemberAction.EDIT_MEMBER)) {
            ClientInfoPresenter.ClientInfoView view = clientInfoPresenter.view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.showUnsubscribeCard();
        }
        ((ActivateElriTecCard) _$_findCachedViewById(ViewIds.activate_coach_client_card)).refreshVisibility();
        ((ClientInfoCard) _$_findCachedViewById(ViewIds.client_info_card)).refreshVisibility();
        ((ClubMemberProductCard) _$_findCachedViewById(ViewIds.product_card)).refreshVisibility();
        ((DisconnectClientCard) _$_findCachedViewById(ViewIds.disconnect_client_card)).refreshVisibility();
        // Run after the cards refresh so the product card's top spacing matches the current
        // selected-client state.
        updateProductCardMargin();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        // Every dependency is set on the presenter here. This must finish before onResume or any
        // ClientInfoView callback, since all of them read these fields.
        AppComponent component = (AppComponent) ComponentFactory.createFragmentComponent(this);
        ClientInfoPresenter clientInfoPresenter = new ClientInfoPresenter();
        clientInfoPresenter.model = component.activityComponent.provideElriTecRepository();
        clientInfoPresenter.clubFeatures = component.clubFeatures();
        // Each fragment instance gets its own sync event bus and permissions repository rather
        // than component-provided ones.
        clientInfoPresenter.syncBus = new SyncEventBus();
        clientInfoPresenter.memberPermissionsRepository = new MemberPermissionsRepository();
        clientInfoPresenter.elriTecUnsubscribeInteractor = component.elriTecUnsubscribeInteractor();
        clientInfoPresenter.navigator = component.navigator();
        clientInfoPresenter.networkDetector = component.activityComponent.createNetworkDetector();
        clientInfoPresenter.syncWorkerManager = component.syncWorkerManager();
        ResourceResolver resourceRetriever = component.applicationComponent.resourceRetriever();
        // The component method must not return null. The check fails fast here rather than later
        // on first use.
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        clientInfoPresenter.resourceRetriever = resourceRetriever;
        clientInfoPresenter.tabTipPrefsInteractor = new TabTipPrefsInteractor();
        clientInfoPresenter.analytics = component.analyticsTracker();
        this.presenter = clientInfoPresenter;
        this.dialogFactory = component.dialogFactory();
        ColorItem accent = component.applicationComponent.accentColor();
        Preconditions.checkNotNull(accent, "Cannot return null from a non-@Nullable component method");
        this.accentProvider = accent;
        PixelConverter pixelConverter = component.applicationComponent.pixelConverter();
        Preconditions.checkNotNull(pixelConverter, "Cannot return null from a non-@Nullable component method");
        this.dimensionConverter = pixelConverter;
        this.userDetails = component.userDetails();
        ((BrandAwareSwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipe_refresh)).setOnRefreshListener(new SyncRefreshListener(this));
        // The bottom padding becomes the layout's own padding plus the bottom inset from
        // ViewUtils. For example, 24 px of padding and a 48 px inset give 72 px. A new view starts
        // from layout values, so the inset is not added twice.
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.d(nestedScrollView, "scroll_view");
        NestedScrollView scrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.scroll_view);
        Intrinsics.d(scrollView, "scroll_view");
        int paddingBottom = scrollView.getPaddingBottom();
        Context context = getContext();
        // getContext must be non-null here; the view exists, so the fragment is attached.
        Intrinsics.c(context);
        Intrinsics.d(context, "context!!");
        nestedScrollView.setPadding(nestedScrollView.getPaddingLeft(), nestedScrollView.getPaddingTop(), nestedScrollView.getPaddingRight(), ViewUtils.getBottomInset(context) + paddingBottom);
        ((DisconnectClientCard) _$_findCachedViewById(ViewIds.disconnect_client_card)).setListener(new DisconnectClientCardListener(this));
        ((ActionCard) _$_findCachedViewById(ViewIds.client_unsubscribe_card)).setText(R.string.unsubscribe);
        // The unsubscribe card uses the error colour and centred text (gravity 17 is
        // Gravity.CENTER). Taps on it go to RetryClickHandler.
        ActionCard actionCard = (ActionCard) _$_findCachedViewById(ViewIds.client_unsubscribe_card);
        Context colorContext = getContext();
        Intrinsics.c(colorContext);
        actionCard.setTextColor(ContextCompat.getColor(colorContext, R.color.error));
        ((ActionCard) _$_findCachedViewById(ViewIds.client_unsubscribe_card)).setTextGravityAlignment(17);
        ((ActionCard) _$_findCachedViewById(ViewIds.client_unsubscribe_card)).setCardClickListener(new RetryClickHandler(this));
        // The presenter gets its view last, after every dependency and listener is in place.
        ClientInfoPresenter attachedPresenter = this.presenter;
        if (attachedPresenter != null) {
            attachedPresenter.view = this;
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }

    /**
     * Checks the cache first, then searches the fragment's root view and caches whatever it finds.
     * If the fragment has no view yet, it returns null without caching anything.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            // A missing id is stored as null. The null check above sends the next call back to
            // findViewById, so it is looked up again.
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
