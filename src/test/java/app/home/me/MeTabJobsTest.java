package app.home.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.StartApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.community.StreamJobsTest;
import app.progress.detail.ProgressDetailActivity;
import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponentImpl;
import app.core.di.support.ComponentFactory;
import app.units.Timestamp;
import app.unit.picker.ValuePickerDialog;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import velrato.android.common.presentation.progress.detail.view.graph.CallOut;
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkersKt;
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The member home's Me tab: its progress card (the first selected metric's name, latest value and
 * change, or its empty message) opens the progress overview (the metrics selected in the profile,
 * their definitions from the app's metric definitions sync), whose card opens the metric's detail,
 * and whose add button opens the selector of the metrics shown.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest extends StubServerTest {

    @Before
    public void putServerData() throws Exception {
        server.put("/api/v0/syvevio/definition/weight", JsonParser.parseString("{\"type\":\"weight\",\"name\":\"Weight\",\"unit_type\":1,"
                + "\"unit_metric\":\"kg\",\"unit_imperial\":\"lb\",\"ord\":1,\"max\":500,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
        server.put("/api/v0/syvevio/definition/waist", JsonParser.parseString("{\"type\":\"waist\",\"name\":\"Waist\",\"unit_type\":2,"
                + "\"unit_metric\":\"cm\",\"unit_imperial\":\"in\",\"ord\":2,\"max\":300,\"increment\":0.5,\"pro_only\":0,\"read_only\":0}"));
        server.put("/api/v0/club/5", JsonParser.parseString("{\"id\":5,\"name\":\"Harbour Gym\",\"url_id\":\"club5\",\"domain\":\"club5.example\",\"lang\":\"en\","
                + "\"country_code\":\"NL\",\"street_name\":\"Quay 5\",\"formatted_address\":\"Quay 5, Leiden\",\"android_application_id\":\"\",\"ios_app_id\":\"\","
                + "\"email\":\"desk@harbour.example\",\"timestamp_edit\":1,\"gps_location\":{\"lat\":52.16,\"lng\":4.49},\"features\":{\"enable_progress_tracker\":true}}"));
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
                + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[\"weight\"]}}"));
    }

    /** Signs in, downloads the club and the metric definitions, opens the member home's Me tab: its progress card. */
    private View progressCard() throws Exception {
        StartApp.signIn(server);
        // The definitions download only for a club with the progress tracker: its club sync first.
        AtomicBoolean synced = new AtomicBoolean();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createClubSyncTask().runSync().subscribe(n -> synced.set(true), e -> synced.set(true));
        waitFor(synced::get);
        FitnessSyncWorkersKt.metricDefinitionSync().toBlocking().value();
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(4, false);
        waitFor(() -> false);
        View card = home.findViewById(R.id.progress_card);
        waitFor(() -> StartApp.texts(card).contains("Weight"));
        // The first selected metric, with no values yet: its name, the empty message and the overview link (the Me tab's card leads to the overview).
        assertEquals(List.of("Weight", "No values tracked yet", "Show all"), StartApp.texts(card));
        assertTrue(server.requests().toString().contains("GET /api/v0/syvevio/definition"));
        return card;
    }

    @Test
    public void progressCardOpensTheOverviewAndAMetricsDetail() throws Exception {
        Activity metric = weightDetail();
        assertEquals(ProgressDetailActivity.class, metric.getClass());
        assertEquals("weight", metric.getIntent().getStringExtra("extra_metric_type"));
        assertTrue(StartApp.texts(metric.getWindow().getDecorView()).contains("Weight"));
        StartApp.awaitSyncs();
    }

    /** A weight touched on the detail's graph shows its call-out; the call-out's date asks to delete that one weight, and the confirm deletes it. */
    @Test
    public void aWeightTouchedOnTheGraphIsDeletedFromItsCallOut() throws Exception {
        Activity metric = weightDetail();
        waitFor(() -> metric.findViewById(R.id.graph) != null && ((ProgressTrackerLineGraph) metric.findViewById(R.id.graph)).pointDataSet != null);
        ProgressTrackerLineGraph graph = metric.findViewById(R.id.graph);
        assertEquals(2, graph.pointDataSet.getValues().size());
        graph.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, graph.getWidth() - 1, graph.getHeight() / 2f, 0));
        ((CallOut) metric.findViewById(R.id.call_out)).primaryValue.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(StartApp.texts(confirm.getWindow().getDecorView()).contains("Delete this value?"));
        confirm.findViewById(R.id.button_ok).performClick();
        waitFor(() -> ((ProgressTrackerLineGraph) metric.findViewById(R.id.graph)).pointDataSet.getValues().size() == 1);
        assertEquals(1, ((ProgressTrackerLineGraph) metric.findViewById(R.id.graph)).pointDataSet.getValues().size());
        StartApp.awaitSyncs();
    }

    /** Two weights stored (as the entry dialog stores them), the overview's weight card: the metric's detail. */
    private Activity weightDetail() throws Exception {
        View card = progressCard();
        Activity home = (Activity) card.getContext();
        // Two weights stored (as the entry dialog stores them): the overview's card shows the latest and the change.
        AccessComponentImpl component = ComponentFactory.createActivityComponent((FragmentActivity) home);
        long day = TimeUnit.DAYS.toMillis(1);
        component.createSyveVioDataMapper().saveMetric(component.createSyveVioFactory().generateBlocking("weight", 80f, Timestamp.Companion.ofMillis(System.currentTimeMillis() - 2 * day))).toBlocking().first();
        component.createSyveVioDataMapper().saveMetric(component.createSyveVioFactory().generateBlocking("weight", 78.5f, Timestamp.Companion.ofMillis(System.currentTimeMillis() - day))).toBlocking().first();
        card.findViewById(R.id.progress_card_overview_link).performClick();
        Activity overview = StartApp.next(home);
        assertEquals(ProgressOverviewActivity.class, overview.getClass());
        ViewGroup container = overview.findViewById(R.id.container);
        waitFor(() -> StartApp.texts(container).contains("78.5 kg"));
        View weightCard = container.getChildAt(0);
        assertEquals(List.of("Weight", "78.5 kg", "\u25BC ", "- 1.5 kg", "Since the beginning"), StartApp.texts(weightCard));
        weightCard.performClick();
        Activity metric = StartApp.next(overview);
        waitFor(() -> StartApp.texts(metric.getWindow().getDecorView()).contains("Weight"));
        return metric;
    }

    @Test
    public void aMetricChosenInTheSelectorIsShownInTheOverview() throws Exception {
        View card = progressCard();
        Activity home = (Activity) card.getContext();
        card.performClick();
        Activity overview = StartApp.next(home);
        overview.findViewById(R.id.add_graphs_button).performClick();
        Activity selector = StartApp.next(overview);
        RecyclerView list = selector.findViewById(R.id.select_list);
        waitFor(() -> StartApp.shown(list).contains("Waist"));
        assertTrue(StartApp.shown(list).containsAll(List.of("Weight", "Waist")));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains("Waist")) {
                ((CompoundButton) list.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
            }
        }
        // Leaving the selector (back: the system finishes it) stores the checked metrics.
        selector.finish();
        assertEquals(List.of("weight", "waist"), new ArrayList<>(BaseApplication.appPrefs.getSelectedMetrics()));

        card.performClick();
        Activity again = StartApp.next(home);
        waitFor(() -> StartApp.texts(again.findViewById(R.id.container)).containsAll(List.of("Weight", "Waist")));
        assertTrue(StartApp.texts(again.findViewById(R.id.container)).toString(), StartApp.texts(again.findViewById(R.id.container)).containsAll(List.of("Weight", "Waist")));
        StartApp.awaitSyncs();
    }

    /** A metric unchecked in the selector fades out of the selected ones (FadeSlideItemAnimator): once faded, its row leaves the list. */
    @Test
    public void aMetricUncheckedInTheSelectorLeavesTheListOnceFaded() throws Exception {
        View card = progressCard();
        Activity home = (Activity) card.getContext();
        card.performClick();
        Activity overview = StartApp.next(home);
        overview.findViewById(R.id.add_graphs_button).performClick();
        Activity selector = StartApp.next(overview);
        RecyclerView list = selector.findViewById(R.id.select_list);
        waitFor(() -> StartApp.shown(list).contains("Waist"));
        View faded = StreamJobsTest.row(list, "Weight");
        ((CompoundButton) faded.findViewById(R.id.checkbox)).setChecked(false);
        StartApp.shown(list);
        waitFor(() -> faded.getParent() == null);
        assertNull(faded.getParent());
        StartApp.awaitSyncs();
    }

    /** The overview's time frame (MetricsFragment): a tap opens its picker; the frame picked is stored and its metric's card shown again. */
    @Test
    public void aTimeFrameChosenInTheOverviewIsStored() throws Exception {
        View card = progressCard();
        Activity home = (Activity) card.getContext();
        card.performClick();
        Activity overview = StartApp.next(home);
        ViewGroup container = overview.findViewById(R.id.container);
        Spinner timeFrames = overview.findViewById(R.id.content_type_selector);
        waitFor(() -> timeFrames.getAdapter() != null);
        overview.findViewById(R.id.time_frame_holder).performClick();
        timeFrames.setSelection(0);
        waitFor(() -> BaseApplication.appPrefs.prefs.getInt("usersettings.selected_period", -1) == 0);
        assertEquals(0, BaseApplication.appPrefs.prefs.getInt("usersettings.selected_period", -1));
        assertTrue(StartApp.texts(container).contains("Weight"));
        StartApp.awaitSyncs();
    }

    /** A weight logged with the card's log button shows on the card: the card reloads once the weight is stored, however long that takes. */
    @Test
    public void aWeightLoggedFromTheCardShowsOnIt() throws Exception {
        ViewGroup card = (ViewGroup) progressCard();
        ArrayList<View> log = new ArrayList<>();
        card.findViewsWithText(log, "Log manually", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        log.get(0).performClick();
        ValuePickerDialog picker = (ValuePickerDialog) ShadowDialog.getLatestDialog();
        picker.picker.editText.setText("78.5");
        // The store runs only once the screen has done what the confirm made it do.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            picker.findViewById(R.id.button_ok).performClick();
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            io.triggerActions();
        } finally {
            RxJavaHooks.reset();
        }
        waitFor(() -> StartApp.texts(card).contains("78.5 kg"));
        assertTrue(StartApp.texts(card).toString(), StartApp.texts(card).contains("78.5 kg"));
        StartApp.awaitSyncs();
    }
}
