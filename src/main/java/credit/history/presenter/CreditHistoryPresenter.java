/*
 * Holds the state of the credit history screen and pushes it to an attached CreditHistoryView. The
 * member's stored credit plus a pending adjustment drives updateView, which redraws the total and
 * the change summary. The increment and decrement listeners change that adjustment. updateDate
 * shows the picked date or the current one. The view field must be set before any update or
 * callback runs, since every method reads it without a null check.
 */
package credit.history.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.clientsettings.ClientSettings;
import app.units.Timestamp;
import velrato.android.common.domain.club.repository.ClubRepository;
import club.milalin.ClubMilaLin;

import credit.history.model.CreditHistoryItem;
import credit.history.model.CreditHolder;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * This presenter implements the logic for the credit history screen where previous credit history changes
 * for a club member can be viewed. It's possible to adjust the club member's balance.
 */
public final class CreditHistoryPresenter extends LifecycleScopeActivity {

    public CreditHistoryView view;

    public ClubRepository clubRepository;

    public ClientSettings clubMember;

    public AnalyticsTracker clubSettings;

    public CreditHolder creditHolder;

    public ClubMilaLin credit;
    /**
     * Pending change on top of credit.creditAmount: positive values add credit and negative values
     * remove it, and the click listeners move it in steps of one.
     */
    public int adjustment;
    /**
     * Null until a date is chosen; updateDate then falls back to the current date.
     */
    public Calendar selectedDate;
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Returns the attached view; used by the callback classes.
     */
    public static final CreditHistoryView getView(CreditHistoryPresenter presenter) {
        // Reads the field directly, so the result is null when no view has been attached.
        CreditHistoryView creditHistoryView = presenter.view;

        return creditHistoryView;
    }

    /**
     * Shows the selected date, or the current date when none has been selected.
     */
    public final void updateDate() {
        // The current time is read on each call, so with no selection the shown date is the one at
        // the moment of the call.
        Timestamp timestamp = Timestamp.Companion.now();
        Calendar calendar1 = timestamp.toCalendar();
        Calendar calendar2 = this.selectedDate;
        Calendar calendar = calendar2;

        if (calendar2 == null){
            calendar = calendar1;
        }

        CreditHistoryView creditHistoryView = this.view;

        creditHistoryView.showDate(calendar);
    }

    public final void updateView() {
        CreditHistoryView creditHistoryView = this.view;

        creditHistoryView.clearCredits();
        // The displayed total is stored credit plus the pending adjustment, e.g. creditAmount 10
        // with adjustment -3 shows 7.
        int num = this.credit.creditAmount + this.adjustment;
        creditHistoryView = this.view;

        creditHistoryView.showCredits(num);
        // Exactly one of three branches runs, chosen by the sign of the adjustment, and each ends
        // with the summary matching that sign.
        if (this.adjustment > 0) {
            creditHistoryView = this.view;

            creditHistoryView.clearChangeSummary();

            creditHistoryView = this.view;

            // The value is passed as is, e.g. an adjustment of +2 is shown as an increase of 2.
            creditHistoryView.showIncrease(this.adjustment);

            creditHistoryView = this.view;

            creditHistoryView.showIncreaseIcon();

            creditHistoryView = this.view;

            creditHistoryView.showChangeLabel();

            creditHistoryView = this.view;

            creditHistoryView.showChangeSummary();

            creditHistoryView = this.view;

            creditHistoryView.showIncreaseSummary();
        } else if (this.adjustment < 0) {
            creditHistoryView = this.view;

            creditHistoryView.clearChangeSummary();

            creditHistoryView = this.view;

            // The view receives the magnitude, so an adjustment of -3 is shown as a decrease of 3;
            // the sign is carried by the label and icon instead.
            creditHistoryView.showDecrease(Math.abs(this.adjustment));

            creditHistoryView = this.view;

            creditHistoryView.showDecreaseLabel();

            creditHistoryView = this.view;

            creditHistoryView.showDecreaseIcon();

            creditHistoryView = this.view;

            creditHistoryView.showChangeSummary();

            creditHistoryView = this.view;

            creditHistoryView.showDecreaseSummary();
        } else {
            // A zero adjustment, which is also the field's default, shows the no-change texts and
            // icon.
            creditHistoryView = this.view;

            creditHistoryView.showNoChangeSummary();

            creditHistoryView = this.view;

            creditHistoryView.showNoChange();

            creditHistoryView = this.view;

            creditHistoryView.showDecreaseLabel();

            creditHistoryView = this.view;

            creditHistoryView.showChangeLabel();

            creditHistoryView = this.view;

            creditHistoryView.showNoChangeIcon();

            creditHistoryView = this.view;

            creditHistoryView.showNoChangeSummary();
        }
    }

    /**
     * Operations the presenter and its action classes call to render the screen; getNoteText,
     * getDateFormat and getCredit let the presenter read values back from the implementation.
     */
    public interface CreditHistoryView {

        void showUnlimitedStatus();
        void showDate(Calendar calendar);
        void showNote(final String note);
        void showEditorName(final String editorName);
        void showError(String error);
        void finish();
        void showLoading();
        void hideLoading();
        void showEmptyState();
        void hideEmptyStateHint();
        void showCredits(int credits);
        void clearCredits();
        void clearChangeSummary();
        void showChangeSummary();
        void showNoChangeSummary();
        void showChangeLabel();
        void showDecrease(int decrease);
        void showDecreaseSummary();
        void showDecreaseIcon();
        void showNoChangeIcon();
        void showIncrease(int increase);
        void showIncreaseSummary();
        void showIncreaseIcon();
        void showItems(List<CreditHistoryItem> items);
        void showDecreaseLabel();
        void showNoChange();
        void showDatePicker();
        void hideDatePicker();
        String getNoteText();
        DateFormat getDateFormat();
        void showContent();
        void hideContent();
        void showLoadError();
        ClubMilaLin getCredit();
    }
}
