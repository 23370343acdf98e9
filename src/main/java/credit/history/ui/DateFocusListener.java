/*
 * Focus listener that refreshes the shown date through the presenter only when the view gains
 * focus; losing focus does nothing.
 */
package credit.history.ui;

import android.view.View;

public final class DateFocusListener
        implements View.OnFocusChangeListener {

    public final CreditHistoryActivity presenter;

    @Override
    public final void onFocusChange(View view, boolean input) {
        if (input) {
            this.presenter.getPresenter().updateDate();
        }
    }

    public DateFocusListener(CreditHistoryActivity presenter) {
        super();
        this.presenter = presenter;
    }
}
