package coach.client.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.base2.BaseApplication;
import app.base3.SystemUiActivity;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.elritec.mapper.ElriTecMapper;
import app.units.Timestamp;
import coach.client.update.ElriTecUpdater;
import coach.client.update.UpdateProStart;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The selected client's pro membership, opened by the client product card's edit action
 * (ClubMemberProductPresenter's openClientDetail): hosts the first-commit ProStartPresenter, which
 * loads the client (SelectedClientSetter, ClientLoadedHandler, ErrorHandler) and picks the start
 * and end; save sends them (UpdateProStart, ElriTecUpdater) and stores the client (BooleanHandler).
 */
public class ProStartActivity extends SystemUiActivity implements ProStartPresenter.View {

    public ProStartPresenter presenter;
    private DatePickerDialog picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_start);
        AppComponentImpl app = ViewUtils.getAppGraph();
        presenter = new ProStartPresenter();
        presenter.dataMapper = app.createSelectedElriTecQuery();
        presenter.updater = new ElriTecUpdater();
        presenter.updater.clubMemberRequester = app.createClubMemberApi();
        presenter.updater.elriTecDataMapper = app.createSelectedElriTecStore();
        presenter.updater.elriTecMapper = new ElriTecMapper();
        presenter.view = this;

        findViewById(R.id.pro_start_date).setOnClickListener(v -> presenter.showDateRange());
        findViewById(R.id.pro_end_date).setOnClickListener(v -> presenter.updateSelectedDate());
        findViewById(R.id.save_button).setOnClickListener(v -> save());
        presenter.subscriptions.add(ViewUtils.applySchedulers(presenter.dataMapper.findSelectedElriTec().map(new SelectedClientSetter<>(presenter)))
                .subscribe(new ActionAdapter(new ClientLoadedHandler(presenter)), new ActionAdapter(new ErrorHandler(presenter))));
    }

    /**
     * Sends the client as pro from the chosen start to the chosen end (or none), then stores it and
     * closes; a failure is the pro start error (BooleanHandler).
     */
    private void save() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        Timestamp end = presenter.maxDate != null ? Timestamp.Companion.ofMillis(presenter.maxDate.getTimeInMillis()) : null;
        UpdateProStart<Object, Object> update = new UpdateProStart<>(presenter.updater, presenter.elriTec, Timestamp.Companion.ofMillis(presenter.startDate.getTimeInMillis()), end);
        presenter.subscriptions.add(ViewUtils.applySchedulers(update.call(presenter.elriTec).flatMap(client -> ElriTecUpdater.updateElriTecData(presenter.updater, client)))
                .subscribe(stored -> {
                    setResult(RESULT_OK);
                    finish();
                }, error -> new BooleanHandler(presenter).invoke(false)));
    }

    @Override
    protected void onDestroy() {
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    private void text(int id, Date date) {
        ((TextView) findViewById(id)).setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date));
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void showPicture(String picture) {
        findViewById(R.id.client_picture).setTag(picture);
    }

    /** The pro client's dates are loading in: the spinner stays until they are set. */
    @Override
    public void showProgress() {
        hideLoading();
    }

    @Override
    public void hideProDialog() {
        if (picker != null) picker.dismiss();
    }

    @Override
    public void showNoPro() {
        ((TextView) findViewById(R.id.pro_status)).setText(R.string.club_member_product_none);
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void showDateLimits() {
    }

    @Override
    public void showLoadError() {
        Toast.makeText(this, R.string.general_save_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStartDate(Date startDate) {
        text(R.id.pro_start_date, startDate);
    }

    @Override
    public void showMaxDate(Date maxDate) {
        if (maxDate != null) text(R.id.pro_end_date, maxDate);
    }

    /** The end is set: the status names it. */
    @Override
    public void showMaxDateSet() {
        ((TextView) findViewById(R.id.pro_status)).setText(getString(R.string.club_member_product_until,
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(presenter.maxDate.getTime())));
    }

    @Override
    public void hideMaxDate() {
        ((TextView) findViewById(R.id.pro_end_date)).setText(R.string.club_member_product_no_end);
    }

    @Override
    public void showProControls() {
        findViewById(R.id.pro_controls).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProControls() {
        findViewById(R.id.pro_controls).setVisibility(View.GONE);
    }

    @Override
    public void showCalendar() {
        ((TextView) findViewById(R.id.pro_status)).setText(R.string.club_member_product);
    }

    /** The end date's picker, from the earliest end (a day after the start) on. */
    @Override
    public void showSelectedDate(Calendar selectedDate, Timestamp minPro) {
        picker = datePicker(selectedDate, minPro, presenter::setMaxDate);
        picker.show();
    }

    @Override
    public void showError() {
        showLoadError();
    }

    /** The pro start and end could not be saved: the screen stays open. */
    @Override
    public void showProStartError() {
        Toast.makeText(this, R.string.coach_pro_start_error, Toast.LENGTH_LONG).show();
    }

    /** The start date's picker, from now up to a day before the end, if any. */
    @Override
    public void showDatePicker(Calendar date, Timestamp minDate, Timestamp maxDate) {
        picker = datePicker(date, minDate, presenter::setStartDate);
        if (maxDate != null) picker.getDatePicker().setMaxDate(maxDate.getMillis());
        picker.show();
    }

    /** A picker on the date, from min on, handing the picked day to onPicked. */
    private DatePickerDialog datePicker(Calendar date, Timestamp min, rx.functions.Action1<Calendar> onPicked) {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            onPicked.call(picked);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(min.getMillis());
        return dialog;
    }

    @Override
    public void showPaymentDialog() {
    }

    @Override
    public void showDatePickerClosed() {
        hideProDialog();
    }

    @Override
    public long getCoachId() {
        return BaseApplication.appPrefs.getUserId();
    }
}
