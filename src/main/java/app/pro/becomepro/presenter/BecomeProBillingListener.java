package app.pro.becomepro.presenter;

import app.pro.becomepro.interactor.BecomeProInteractor;

import java.util.List;

import p0.b.a.a.i;
import p0.b.a.a.k;

public final class BecomeProBillingListener implements k {

    public final BecomeProPresenter presenter;

    @Override
    public final void a(int responseCode, List<i> purchases) {
        BecomeProInteractor becomeProInteractor = this.presenter.becomeProInteractor;
        becomeProInteractor.handlePurchaseResult(responseCode, purchases);
    }

    public BecomeProBillingListener(BecomeProPresenter presenter) {
        this.presenter = presenter;
    }
}
