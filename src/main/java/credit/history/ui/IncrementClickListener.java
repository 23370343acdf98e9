/*
 * Click listener that raises the presenter's pending adjustment by one and redraws, so from -1 a
 * click returns it to 0 and the view shows the no-change state.
 */
package credit.history.ui;

import android.view.View;

import credit.history.presenter.CreditHistoryPresenter;

public final class IncrementClickListener
        implements View.OnClickListener {

    public final CreditHistoryActivity presenter;

    @Override
    public final void onClick(View view) {
        CreditHistoryPresenter creditPresenter = this.presenter.getPresenter();
        creditPresenter.adjustment = creditPresenter.adjustment + 1;
        creditPresenter.updateView();
    }

    public IncrementClickListener(CreditHistoryActivity presenter) {
        super();
        this.presenter = presenter;
    }
}
