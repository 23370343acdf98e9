/*
 * Click listener that asks the activity's presenter to redisplay the selected date, or the current
 * date when none has been chosen.
 */
package credit.history.ui;

import android.view.View;

public final class DateClickListener
        implements View.OnClickListener {

    public final CreditHistoryActivity presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.getPresenter().updateDate();
    }

    public DateClickListener(CreditHistoryActivity presenter) {
        super();
        this.presenter = presenter;
    }
}
