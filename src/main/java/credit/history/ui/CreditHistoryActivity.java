/*
 * Wires the credit history screen to its presenter. onCreate builds the presenter's collaborators
 * from the header's view component and the intent's credit. It then either shows an unlimited
 * credit or lets the presenter draw the balance, and starts the first history load. Loading and
 * saving run as Rx singles whose subscriptions live in the presenter's composite and are cleared
 * in onDestroy. The presenter calls back through the view methods, which set the text, visibility
 * and colour of fixed views. Picking a date stores it on the presenter and reloads the history.
 */
package credit.history.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponseMapper;
import app.club.credit.history.request.ClubMilaLinHistoryRequest;
import app.club.credit.history.response.ClubMilaLinHistoryResponseParser;
import app.clientsettings.ClientSettings;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.WelriNexHeaderComponent;
import app.units.Timestamp;
import club.milalin.ClubMilaLin;
import credit.history.model.CreditHistoryItem;
import credit.history.model.CreditHistoryItemMapper;
import credit.history.model.CreditHolder;
import credit.history.presenter.CreditHistoryPresenter;
import credit.history.presenter.FinishOnResultAction;
import credit.history.presenter.ShowErrorAction;
import credit.history.presenter.FunctionAction;
import credit.history.presenter.LoadErrorAction;
import credit.history.presenter.ShowItemsAction;
import rx.Single;
import rx.functions.Action1;
import velrato.android.virtuagym.pro.pft.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The credit history screen of one member credit (the intent's {@link #EXTRA_CREDIT}): the
 * member's credit changes since the chosen date, each with the balance after it
 * ({@link CreditHistoryAdapter}), and the credit with the adjustment the increment/decrement
 * buttons make ({@link CreditHistoryPresenter#updateView()}), which the save button sends with its note
 * (ClubMilaLinRepository.addCredit). Tapping the date field
 * ({@link DateClickListener}, {@link DateFocusListener}) shows a date picker on the presenter's
 * date; the date picked becomes the history's timestamp_from.
 */
public final class CreditHistoryActivity extends AppCompatActivity implements CreditHistoryPresenter.CreditHistoryView {

    /**
     * Key under which intent() puts the credit and getCredit reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_CREDIT = "credit";

    /**
     * One presenter per activity instance; its fields are filled in onCreate before any load
     * starts.
     */
    private final CreditHistoryPresenter presenter = new CreditHistoryPresenter();
    private final CreditHistoryAdapter adapter = new CreditHistoryAdapter();

    public static Intent intent(Context context, ClubMilaLin credit) {
        return new Intent(context, CreditHistoryActivity.class).putExtra(EXTRA_CREDIT, credit);
    }

    public CreditHistoryPresenter getPresenter() {
        return presenter;
    }

    /** The header is raised while the list is scrolled away from its top. */
    public static void onListScrolled(CreditHistoryActivity activity, RecyclerView list) {
        // canScrollVertically(-1) is true once content lies above the visible top, giving
        // elevation 8; back at the top it returns to 0.
        activity.findViewById(R.id.credit_history_header).setElevation(list.canScrollVertically(-1) ? 8f : 0f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_history);
        setTitle(R.string.credit_history_title);
        View content = findViewById(R.id.credit_history_header);
        // The header view's component supplies the API interceptor, the club preferences and the
        // credit repository used below.
        WelriNexHeaderComponent component = ComponentFactory.createViewComponent(content);
        presenter.view = this;
        // These fields must be set before updateView and loadHistory run, since both read them.
        presenter.clubMember = new ClientSettings();
        presenter.clubMember.apiCallInterceptor = component.provideCoachSurface();
        presenter.clubSettings = component.provideCoachPreferences();
        presenter.creditHolder = new CreditHolder();
        presenter.creditHolder.credit = component.provideCoachFilter();
        presenter.credit = getCredit();
        RecyclerView list = findViewById(R.id.credit_history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new CreditHistoryScrollListener(this));
        findViewById(R.id.credit_history_increment).setOnClickListener(new IncrementClickListener(this));
        findViewById(R.id.credit_history_decrement).setOnClickListener(new DecrementClickListener(this));
        findViewById(R.id.credit_history_save).setOnClickListener(v -> save());
        View date = findViewById(R.id.credit_history_date);
        date.setOnClickListener(new DateClickListener(this));
        date.setOnFocusChangeListener(new DateFocusListener(this));
        ((TextView) findViewById(R.id.credit_history_service)).setText(presenter.credit.serviceName);
        // An unlimited credit skips the presenter's balance drawing; its count is replaced and the
        // adjust buttons are hidden.
        if (presenter.credit.creditUnlimited) {
            showUnlimitedStatus();
        } else {
            presenter.updateView();
        }
        // Runs for limited and unlimited credits alike.
        loadHistory();
    }

    /** Loads the credit's changes since the selected date (all of them while none is selected). */
    private void loadHistory() {
        // The list and any earlier message are hidden while the request runs; showItems,
        // showEmptyState or showLoadError bring back what applies.
        showLoading();
        hideContent();
        hideEmptyStateHint();
        Calendar from = presenter.selectedDate;
        // With no date picked, 0 ms (the epoch) is sent, so every change of the credit is
        // requested.
        Timestamp timestampFrom = Timestamp.Companion.ofMillis(from == null ? 0L : from.getTimeInMillis());
        ClubMilaLin credit = presenter.credit;
        // Request, then parse the API response into models, then map the models to list items; the
        // raw List cast bridges the parser's and the mapper's element types.
        Single<List<CreditHistoryItem>> items = presenter.clubMember
                .execute(new ClubMilaLinHistoryRequest(credit.clubId, credit.memberId, credit.serviceType, timestampFrom))
                .map(new ApiResponseMapper<>(new ClubMilaLinHistoryResponseParser()))
                .map(models -> new CreditHistoryItemMapper().mapList((List) models));
        // Items go to ShowItemsAction and failures to LoadErrorAction, both of which call back
        // into this view through the presenter.
        presenter.subscriptions.add(ViewUtils.applySchedulers(items)
                .subscribe((Action1) new ShowItemsAction<>(presenter), new FunctionAction(new LoadErrorAction(presenter))));
    }

    /** Sends the adjustment with its note; the screen closes once it is stored. */
    private void save() {
        showLoading();
        // Sends the presenter's current adjustment and the note field's text; success goes through
        // FinishOnResultAction and failure through ShowErrorAction.
        presenter.subscriptions.add(ViewUtils.applySchedulers(presenter.creditHolder.credit.addCredit(presenter.credit, presenter.adjustment, getNoteText(), null))
                .subscribe(new FunctionAction(new FinishOnResultAction(presenter)), new FunctionAction(new ShowErrorAction(presenter))));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending loads and saves so their callbacks do not reach views of a
        // destroyed activity.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    private TextView text(int id) {
        // The generic findViewById infers TextView from the return type.
        return findViewById(id);
    }

    private void setMessage(int resId) {
        // The same message view serves both the empty state and the load error.
        text(R.id.credit_history_message).setText(resId);
        text(R.id.credit_history_message).setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnlimitedStatus() {
        // A fixed symbol stands in for a number, since an unlimited credit has no count.
        text(R.id.credit_history_credits).setText("\u221e");
        findViewById(R.id.credit_history_increment).setVisibility(View.GONE);
        findViewById(R.id.credit_history_decrement).setVisibility(View.GONE);
    }

    /** Shows a date picker on the given date; the date picked filters the history. */
    @Override
    public void showDate(Calendar calendar) {
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() zeroes the hour and smaller fields that getInstance filled from now, so the
            // filter starts at midnight of the picked day; without it, earlier changes on that day
            // would be left out.
            picked.clear();
            // DatePicker's month is 0-based, like Calendar's, so it is passed on unchanged.
            picked.set(year, month, day);
            presenter.selectedDate = picked;
            ((EditText) findViewById(R.id.credit_history_date)).setText(getString(R.string.credit_history_from, getDateFormat().format(picked.getTime())));
            loadHistory();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void showNote(String note) {
        ((EditText) findViewById(R.id.credit_history_note)).setText(note);
    }

    @Override
    public void showEditorName(String editorName) {
        text(R.id.credit_history_service).setText(editorName);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.credit_history_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.credit_history_loading).setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        hideLoading();
        // The adapter is emptied so rows from an earlier date do not stay behind the message.
        adapter.items = java.util.Collections.emptyList();
        adapter.notifyDataSetChanged();
        setMessage(R.string.credit_history_empty);
    }

    @Override
    public void hideEmptyStateHint() {
        text(R.id.credit_history_message).setVisibility(View.GONE);
    }

    @Override
    public void showCredits(int credits) {
        text(R.id.credit_history_credits).setText(String.valueOf(credits));
    }

    @Override
    public void clearCredits() {
        text(R.id.credit_history_credits).setText("");
    }

    @Override
    public void clearChangeSummary() {
        text(R.id.credit_history_change).setText("");
    }

    @Override
    public void showChangeSummary() {
        text(R.id.credit_history_change).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoChangeSummary() {
        text(R.id.credit_history_change).setVisibility(View.GONE);
    }

    @Override
    public void showChangeLabel() {
        text(R.id.credit_history_change_label).setText(R.string.credit_history_change);
    }

    @Override
    public void showDecrease(int decrease) {
        // The sign is added here, so 3 shows as -3; showIncrease does the same with +.
        text(R.id.credit_history_change).setText("-" + decrease);
    }

    @Override
    public void showDecreaseSummary() {
        // Colours the change text; showDecreaseIcon colours the credit count.
        text(R.id.credit_history_change).setTextColor(ContextCompat.getColor(this, R.color.credit_modification_decrease));
    }

    @Override
    public void showDecreaseIcon() {
        text(R.id.credit_history_credits).setTextColor(ContextCompat.getColor(this, R.color.credit_modification_decrease));
    }

    @Override
    public void showNoChangeIcon() {
        text(R.id.credit_history_credits).setTextColor(ContextCompat.getColor(this, R.color.fg_text_primary));
    }

    @Override
    public void showIncrease(int increase) {
        text(R.id.credit_history_change).setText("+" + increase);
    }

    @Override
    public void showIncreaseSummary() {
        text(R.id.credit_history_change).setTextColor(ContextCompat.getColor(this, R.color.credit_modification_increase));
    }

    @Override
    public void showIncreaseIcon() {
        text(R.id.credit_history_credits).setTextColor(ContextCompat.getColor(this, R.color.credit_modification_increase));
    }

    @Override
    public void showItems(List<CreditHistoryItem> items) {
        hideLoading();
        // The adapter takes the list as given and redraws all rows.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        showContent();
    }

    @Override
    public void showDecreaseLabel() {
        text(R.id.credit_history_change_label).setText(R.string.credit_history_decrease);
    }

    @Override
    public void showNoChange() {
        text(R.id.credit_history_change).setText(R.string.credit_history_no_change);
    }

    @Override
    public void showDatePicker() {
        // With no date picked yet, the picker opens on today.
        showDate(presenter.selectedDate == null ? Calendar.getInstance() : presenter.selectedDate);
    }

    @Override
    public void hideDatePicker() {
        // Only removes focus from the date field; no dialog is closed here.
        findViewById(R.id.credit_history_date).clearFocus();
    }

    @Override
    public String getNoteText() {
        return ((EditText) findViewById(R.id.credit_history_note)).getText().toString();
    }

    @Override
    public DateFormat getDateFormat() {
        // A new medium-style formatter in the default locale on each call.
        return DateFormat.getDateInstance(DateFormat.MEDIUM);
    }

    @Override
    public void showContent() {
        findViewById(R.id.credit_history_list).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        findViewById(R.id.credit_history_list).setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        // The list stays hidden, as loadHistory left it.
        setMessage(R.string.credit_history_load_error);
    }

    @Override
    public ClubMilaLin getCredit() {
        // Returns null when the intent has no credit extra.
        return (ClubMilaLin) getIntent().getSerializableExtra(EXTRA_CREDIT);
    }
}
