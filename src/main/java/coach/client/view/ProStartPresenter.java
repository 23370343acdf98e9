/*
 * Holds the pro-start screen's state and turns it into View calls. startDate starts at
 * construction time and maxDate starts null, meaning no end; both are changed through setStartDate
 * and setMaxDate, which also push the new value to the View. getMinDate, updateSelectedDate and
 * showDateRange derive picker bounds and the selection from these two dates. Handlers in this
 * package write elriTec and isPro and read view. view must therefore be assigned before any method
 * that touches it, or Kotlin's uninitialized-property exception is thrown.
 */
package coach.client.view;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import coach.client.update.ElriTecUpdater;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import rx.subscriptions.CompositeSubscription;

public final class ProStartPresenter extends LifecycleScopeActivity {

    public ProStartPresenter() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        this.startDate = instance;
    }

    public interface View {
        void hideLoading();

        void showPicture(String picture);

        void showProgress();

        void hideProDialog();

        void showNoPro();

        void showRetry();

        void showDateLimits();

        void showLoadError();

        void showStartDate(Date startDate);

        void showMaxDate(Date maxDate);

        void showMaxDateSet();

        void hideMaxDate();

        void showProControls();

        void hideProControls();

        void showCalendar();

        void showSelectedDate(Calendar selectedDate, Timestamp minPro);

        void showError();

        void showProStartError();

        void showDatePicker(Calendar date, Timestamp minDate, Timestamp maxDate);

        void showPaymentDialog();

        void showDatePickerClosed();

        long getCoachId();

    }

    /**
     * Static accessor used by the handlers; it throws rather than returning a null view.
     */
    public static final View getView(ProStartPresenter presenter) {
        View view = presenter.view;
        if( view ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return view;
    }

    /**
     * Earliest selectable date: one day after startDate when startDate lies in the future,
     * otherwise tomorrow. Example: now is the 10th; a startDate on the 15th gives the 16th at
     * startDate's time of day, while a startDate on the 5th gives the 11th.
     */
    public final Timestamp getMinDate() {
        // The comparison is against this exact instant, so a startDate earlier today counts as
        // past.
        if (this.startDate.after(Calendar.getInstance())) {
            Calendar dayAfterStartDate = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(dayAfterStartDate, "dayAfterStartDate");
            dayAfterStartDate.setTimeInMillis(this.startDate.getTimeInMillis());
            dayAfterStartDate.add(Calendar.DAY_OF_YEAR, 1);
            return Timestamp.Companion.ofMillis(dayAfterStartDate.getTimeInMillis());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return CommonUtilsKt.getEventFromCalendar(calendar, "tomorrow", Timestamp.Companion);
    }

    /**
     * Selects maxDate when one is set, otherwise the minimum date itself. Both paths pass
     * getMinDate as the lower bound.
     */
    public final void updateSelectedDate() {
        if (this.maxDate != null) {
            View view = this.view;
            if( view ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            Calendar calendar = this.maxDate;
            Intrinsics.checkNotNull(calendar);
            view.showSelectedDate(calendar, getMinDate());
            return;
        }
        Timestamp minDate = getMinDate();
        Calendar selectedDate = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(selectedDate, "selectedDate");
        // The selection copies minDate's millis, so with no maxDate the selected day equals the
        // lower bound.
        selectedDate.setTimeInMillis(minDate.getMillis());
        View view2 = this.view;
        if( view2 ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        view2.showSelectedDate(selectedDate, minDate);
    }

    /**
     * Opens the picker at startDate with now as the View's minDate argument. The View's maxDate
     * argument is one day before maxDate, or null when no maxDate is set. Example: a maxDate on
     * the 20th yields an upper bound on the 19th.
     */
    public final void showDateRange() {
        View view = this.view;
        if( view ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        Calendar startDate2 = ProStartPresenter.this.startDate;
        Timestamp now = Timestamp.Companion.now();
        Calendar minDate = null;
        if (ProStartPresenter.this.maxDate != null) {
            Calendar dayBeforeMaxDate = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(dayBeforeMaxDate, "maxDate");
            Calendar calendar = ProStartPresenter.this.maxDate;
            Intrinsics.checkNotNull(calendar);
            dayBeforeMaxDate.setTimeInMillis(calendar.getTimeInMillis());
            dayBeforeMaxDate.add(Calendar.DAY_OF_YEAR, -1);
            minDate = dayBeforeMaxDate;
        }
        view.showDatePicker(startDate2, now, minDate != null ? Timestamp.Companion.ofMillis(minDate.getTimeInMillis()) : null);
    }

    /**
     * Null means no end date. The View receives the Date or null, and then either hideMaxDate or
     * showMaxDateSet. The calendar is stored as given, so later changes to it also change maxDate.
     */
    public final void setMaxDate(Calendar calendar) {
        this.maxDate = calendar;
        View view = this.view;
        if( view ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        view.showMaxDate(calendar != null ? calendar.getTime() : null);
        if (calendar == null) {
            View view2 = this.view;
            if( view2 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view2.hideMaxDate();
        } else {
            View view3 = this.view;
            if( view3 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view3.showMaxDateSet();
        }
    }

    /**
     * date must be non-null because getTime is called on it; the View then shows the new start.
     */
    public final void setStartDate(Calendar date) {
        this.startDate = date;
        View view = this.view;
        if( view ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        view.showStartDate(date.getTime());
    }

    /**
     * Holds the screen's Rx subscriptions in one place.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Must be set before any method here or in the handlers touches the view.
     */
    public View view;

    public SelectedElriTecQuery dataMapper;

    public ElriTecUpdater updater;

    /**
     * The most recent member passed through SelectedClientSetter.
     */
    public Member elriTec;

    public Calendar startDate;

    /**
     * Null means no end limit; when set, it caps the picker and becomes the default selection.
     */
    public Calendar maxDate;

    /**
     * Written by ClientLoadedHandler from the member's active flag and start date.
     */
    public boolean isPro;
    public AnalyticsTracker settings;
}
