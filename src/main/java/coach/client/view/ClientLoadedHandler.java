/*
 * Applies a loaded member to the pro-start screen. It shows the stored picture, decides whether
 * the member counts as pro, and then either shows the pro controls with the member's dates or
 * hides them and resets the dates. It writes presenter.isPro and, through setStartDate and
 * setMaxDate, presenter.startDate and maxDate, which getMinDate, updateSelectedDate and
 * showDateRange read later. Every view access throws if presenter.view is still unset.
 */
package coach.client.view;

import app.base2.BaseApplication;
import app.elritec.mapper.Member;
import app.units.Timestamp;

import coach.client.view.ProStartPresenter.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

public final class ClientLoadedHandler extends Lambda<Unit> implements Function1<Member, Unit> {
    public ClientLoadedHandler(ProStartPresenter presenter) {
        super(1);
        this. presenter = presenter;
    }

    @Override
    public Unit invoke(Member it) {
        boolean z;
        Calendar calendar;
        ProStartPresenter proStartPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        View view = proStartPresenter.view;
        if( view ==null){
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Null while no picture is stored in preferences.
        String string = BaseApplication.appPrefs.getString("selected_coach_client.picture", null);
        view.showPicture(string);
        Timestamp proStart;
        // A member is pro if already active, or if a start date exists that is today or earlier.
        // Example: inactive with a start date of yesterday gives pro; a start date of tomorrow or
        // a null start date gives not pro.
        if (it.isActive || ((proStart = it.startDate) != null && (proStart.isToday() || proStart.isBefore(Timestamp.Companion.now())))) {
            z = true;
        } else {
            z = false;
        }
        proStartPresenter.isPro = z;
        if (z) {
            View view2 = ClientLoadedHandler.this.presenter.view;
            if( view2 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view2.showProControls();
            View view3 = ClientLoadedHandler.this.presenter.view;
            if( view3 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view3.showCalendar();
            View view4 = ClientLoadedHandler.this.presenter.view;
            if( view4 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view4.showProgress();
            ProStartPresenter presenter2 = ClientLoadedHandler.this.presenter;
            // With no stored start date, the dates begin at the current moment.
            Timestamp timestamp = it.startDate;
            if (timestamp != null) {
                calendar = timestamp.toCalendar();
            } else {
                calendar = Calendar.getInstance();
            }
            Intrinsics.checkNotNullExpressionValue(calendar, "elriTec.startDate?.ca\u2026?: Calendar.getInstance()");
            presenter2.setStartDate(calendar);
            ProStartPresenter presenter3 = ClientLoadedHandler.this.presenter;
            Timestamp timestamp2 = it.endDate;
            // A null endDate clears maxDate, so the view hides the max date instead of showing
            // one.
            presenter3.setMaxDate(timestamp2 != null ? timestamp2.toCalendar() : null);
        } else {
            View view5 = ClientLoadedHandler.this.presenter.view;
            if( view5 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view5.hideProDialog();
            View view6 = ClientLoadedHandler.this.presenter.view;
            if( view6 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view6.showNoPro();
            View view7 = ClientLoadedHandler.this.presenter.view;
            if( view7 ==null){
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            view7.hideProControls();
            // A non-pro member starts from now with no end limit, overwriting any dates left from
            // an earlier member.
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
            ClientLoadedHandler.this.presenter.setStartDate(instance);
            ClientLoadedHandler.this.presenter.setMaxDate(null);
        }
        return Unit.INSTANCE;
    }

    public final ProStartPresenter presenter;
}
