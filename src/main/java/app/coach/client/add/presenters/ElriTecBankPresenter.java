/*
 * Carries the bank screen's shared state: the member set by the bank binder, a store, an analytics
 * tracker, a subscription group, and the view. The bank binder and save handler both require that
 * view to be set first.
 */
package app.coach.client.add.presenters;

import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.ElriTecBankForm;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.client.store.ElriTecStore;
import app.elritec.mapper.Member;

import rx.subscriptions.CompositeSubscription;

public final class ElriTecBankPresenter extends LifecycleScopeActivity {
    public Member elriTec;
    public ElriTecStore editElriTecInteractor;
    public AnalyticsTracker analyticsInteractor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public BankView view;

    /**
     * What the bank callbacks call on the screen: getBankForm() for field access and finish() when
     * saving completes.
     */
    public interface BankView {
        ElriTecBankForm getBankForm();

        void finish();
    }
}
