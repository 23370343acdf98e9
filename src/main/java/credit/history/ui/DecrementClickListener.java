/*
 * Click listener that lowers the presenter's pending adjustment by one and redraws; no lower bound
 * is applied here, so from 0 a click gives -1 and shows a decrease of 1.
 */
package credit.history.ui;

import android.view.View;

import credit.history.presenter.CreditHistoryPresenter;

public final class DecrementClickListener
        implements View.OnClickListener {

    public final CreditHistoryActivity presenter;

    @Override
    public final void onClick(View view) {
        CreditHistoryPresenter creditPresenter = this.presenter.getPresenter();
        creditPresenter.adjustment = creditPresenter.adjustment - 1;
        creditPresenter.updateView();
    }

    public DecrementClickListener(CreditHistoryActivity presenter) {
        super();
        this.presenter = presenter;
    }
}
