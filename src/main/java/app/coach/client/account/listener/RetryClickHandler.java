/*
 * Handles a retry click on the client account screen. It asks the presenter's network detector
 * whether the device is connected and switches the presenter's view to the online or the offline
 * state to match. As a one-argument Kotlin function it can be passed where a click callback taking
 * a View is expected. invoke forwards to onRetryClick and returns Unit.
 */
package app.coach.client.account.listener;

import android.view.View;

import app.coach.client.account.presenter.ClientInfoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ClientAccountFragment fragment;

    public RetryClickHandler(ClientAccountFragment clientAccountFragment) {
        // The arity of 1 matches the single View argument of Function1.
        super(1);
        this.fragment = clientAccountFragment;
    }

    @Override
    public Unit invoke(View view) {
        onRetryClick(view);
        return Unit.INSTANCE;
    }

    private void onRetryClick(View view) {
        Intrinsics.e(view, "it");
        ClientAccountFragment clientAccountFragment = this.fragment;
        ClientInfoPresenter presenter = clientAccountFragment.getPresenter();
        // The presenter's fields are read on each click, so networkDetector and view must be set
        // by then or the click throws a NullPointerException.
        app.network.NetworkDetector networkDetector = presenter.networkDetector;
        if (networkDetector != null) {
            if (networkDetector.isConnected()) {
                ClientInfoPresenter.ClientInfoView clientInfoView = presenter.view;
                if (clientInfoView != null) {
                    clientInfoView.showOnlineState();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                ClientInfoPresenter.ClientInfoView clientInfoView = presenter.view;
                if (clientInfoView != null) {
                    clientInfoView.showOfflineState();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
        } else {
            Intrinsics.m("networkDetector");
            throw null;
        }
    }
}
