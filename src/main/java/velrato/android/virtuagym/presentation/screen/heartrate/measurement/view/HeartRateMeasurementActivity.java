/*
 * Shows a heart rate session's result and, for a draft, lets the user save it. onCreate builds the
 * HeartRateModel and HeartRatePresenter by hand from the activity component and its parent app
 * component, then chooses one of two Rx chains by extra_is_draft. Both chains load the activity
 * info, store it and render it. The draft chain first applies the measured duration and device,
 * then feeds the parsed samples to updateStats; the stored chain instead loads the graph entries.
 * The presenter answers through the view methods below, and onDestroy clears its subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import activity.calories.ActivityInfo2;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSessionMapper;
import activity.heartrate.HeartRateValue;
import activity.plan.HealthSource;
import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.activity.heartrate.ActivityHeartRateSessionQuery;
import app.base3.SystemUiActivity;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.device.profile.DeviceProfile;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponentImpl;
import app.elritec.repository.ElriTecRequestFactory;
import app.heartrate.fetch.HeartRateFetcher;
import app.heartrate.measurement.view.HeartRateMeasurementView;
import app.heartrate.measurement.view.HeartRateSaveClickListener;
import app.heartrate.model.HeartRateModel;
import app.heartrate.presenter3.DialogDismissListener;
import app.heartrate.presenter3.GraphEntriesHandler;
import app.heartrate.presenter3.HeartRatePresenter;
import app.heartrate.response.HeartRateResponseParser;
import app.rx.ErrorLogger;
import app.ui.dialog3.ConfirmDialog;
import app.units2.Duration;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateGraphView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The result of a heart rate measurement (written: the first commit names it in the manifest and its openers, the
 * measure screen's stop and the activity player's page). A draft (extra_is_draft) holds the samples just measured
 * for the chosen activity, which the save button stores as a done activity with its heart rate session; otherwise
 * the stored activity's session is loaded (from the database, else the server) into the graph. The first-commit
 * presenter (presenter3.HeartRatePresenter) and model drive it.
 */
public class HeartRateMeasurementActivity extends SystemUiActivity implements HeartRateMeasurementView {
    /**
     * Set in onCreate; onBackPressed and the view callbacks reach the dialog factory and the
     * resource retriever through it, so they rely on onCreate having run.
     */
    public HeartRatePresenter presenter;
    public UserProfileManager userDetails;
    /**
     * Only showThumbnail uses it.
     */
    public ThumbnailLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_measurement);
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        // App-scoped factories live on the parent component; the cast throws if the parent is of
        // another type.
        AppComponentImpl app = (AppComponentImpl) component.parentComponent;
        // This config provider also serves as the model's timeProvider and as the source of
        // getMaxHeartRate.
        userDetails = component.createConfigProvider();
        imageLoader = component.createFileStorage();

        // One parser is shared by the session mapper, the presenter and the draft decoding below,
        // so every reading of the raw samples goes through the same instance.
        HeartRateJsonParser parser = new HeartRateJsonParser();
        HeartRateSessionMapper sessionMapper = new HeartRateSessionMapper();
        sessionMapper.heartRateJsonParser = parser;
        HeartRateModel model = new HeartRateModel();
        model.sessionMapper = sessionMapper;
        model.activityRepository = component.createDataSource();
        model.activityDataStore = component.createActivityPlanner();
        model.activityLocalSource = component.createMeasurementSource();
        model.activityDetailsSource = new activity.calories.ActivityCalorieUseCase();
        model.activityDetailsSource.activityDataMapper = app.createActivityDataMapper();
        // The calorie use case calculates with the same object the model keeps as
        // activityLocalSource.
        model.activityDetailsSource.activityCalorieCalculator = model.activityLocalSource;
        model.sessionCache = app.createActivityDataMapper();
        model.sessionRemote = new ActivityHeartRateSessionOperations();
        model.sessionApi = new ActivityHeartRateSessionQuery();
        model.sessionApi.activityHeartRateSessionMapper = sessionMapper;
        model.timeProvider = userDetails;
        model.sessionRepository = app.createSelectedElriTecQuery();
        // fetcher() attaches the HTTP client and fresh parsers to the fetcher it is given, and
        // returns that same fetcher.
        model.sessionService = fetcher(new HeartRateFetcher(), app);
        // ElriTecRequestFactory goes through the same helper; because the helper returns its
        // declared type, HeartRateFetcher, the result is cast back.
        model.activityInfoSource = (ElriTecRequestFactory) fetcher(new ElriTecRequestFactory(), app);

        presenter = new HeartRatePresenter();
        presenter.model = model;
        presenter.heartRateJsonParser = parser;
        // The session mapper also fills the presenter's activityInfoRepository role.
        presenter.activityInfoRepository = sessionMapper;
        presenter.durationFormatter = component.createDurationFormatter();
        presenter.resourceRetriever = component.createResourceRetriever();
        presenter.sessionStatsHelper = component.createDialogFactory();
        presenter.preferences = component.createPreferenceStore();
        presenter.view = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        displayCancel(toolbar);
        ((HeartRateResultCircle) findViewById(R.id.min_heart_rate)).setLabelResId(R.string.heart_rate_min);
        ((HeartRateResultCircle) findViewById(R.id.average_heart_rate)).setLabelResId(R.string.heart_rate_average);
        ((HeartRateResultCircle) findViewById(R.id.max_heart_rate)).setLabelResId(R.string.heart_rate_max);
        // The presenter decides the new state and answers with showGraph or hideGraph.
        findViewById(R.id.graph_toggle).setOnClickListener(v -> presenter.toggleGraphVisibility());
        findViewById(R.id.heart_rate_save).setOnClickListener(new HeartRateSaveClickListener(this));

        // A local id above 0 names a stored activity. A missing extra gives 0, and then the remote
        // definition id (itself 0 when absent) is loaded through the model's fallback loader,
        // invoked directly for its Single.
        long localId = getActivityId();
        Single<ActivityInfo2> info = localId > 0 ? model.loadActivityInfo(localId)
                : model.new SessionFallbackLoader(getIntent().getLongExtra("extra_activity_definition_remote_id", 0L)).call(null);
        if (isMeasuring()) {
            // The draft: the measured duration and device applied to the activity, the samples from the measure screen.
            int seconds = getIntent().getIntExtra("extra_duration", 0);
            // Splits the measured seconds into hours, minutes and seconds; for example, 3725 s
            // gives 3725/3600 = 1 h, 3725%3600 = 125 and 125/60 = 2 min, then 3725%60 = 5 s, with
            // the last field 0.
            Duration duration = new Duration(seconds / 3600, seconds % 3600 / 60, seconds % 60, 0);
            // A draft needs extra_device_model; without it, getExternalOrigin is called on null.
            HealthSource source = getHeartRateZones().getExternalOrigin();
            // The samples are parsed once, here, and the subscriber below reuses them; a draft
            // without extra_heart_rate_values hands null to the parser.
            List<HeartRateValue> values = parser.parse(getRawHeartRateData());
            // Order matters: the type setter applies the duration and device before the info is
            // stored and rendered, and only then are the stats computed on the main thread; any
            // error goes to ErrorLogger and no stats are shown.
            presenter.subscriptions.add(info.map(model.new ActivityTypeSetter(duration, source))
                    .map(presenter.new ActivityInfoStorer()).map(presenter.new ActivityInfoRenderer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loaded -> presenter.updateStats(sessionMapper.toHeartRates(values)), new ErrorLogger()));
        } else {
            // A stored session cannot be saved again, so its save button is hidden.
            ViewUtils.hide(findViewById(R.id.heart_rate_save));
            GraphEntriesHandler entriesHandler = new GraphEntriesHandler(presenter);
            // After rendering, GraphEntriesLoader fetches the session's entries, and the handler
            // receives them on the main thread.
            presenter.subscriptions.add(info.map(presenter.new ActivityInfoStorer()).map(presenter.new ActivityInfoRenderer())
                    .flatMap(presenter.new GraphEntriesLoader())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(entriesHandler::invoke, new ErrorLogger()));
        }
    }

    /**
     * Both fetchers get the HTTP client from the app component and their own new parser instances.
     */
    private static HeartRateFetcher fetcher(HeartRateFetcher fetcher, AppComponentImpl app) {
        fetcher.apiCallInterceptor = app.createOkHttpClient();
        fetcher.apiResponseParser = new HeartRateResponseParser();
        fetcher.heartRateJsonParser = new HeartRateJsonParser();
        return fetcher;
    }

    /** Leaving a draft unsaved asks first (DialogDismissListener closes the screen on confirm). */
    @Override
    public void onBackPressed() {
        // Only a draft asks before leaving; a stored result closes at once.
        if (isMeasuring()) {
            ConfirmDialog dialog = presenter.sessionStatsHelper.createPromptDialog(R.string.warning, R.string.heart_rate_leaving_warning);
            dialog.listener = new DialogDismissListener(presenter);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions added in onCreate once the activity is being destroyed.
        presenter.subscriptions.clear();
    }

    @Override
    public long getActivityId() {
        // 0 when the extra is missing, which onCreate treats as having no stored activity.
        return getIntent().getLongExtra("extra_activity_local_id", 0L);
    }

    @Override
    public int getMaxHeartRate() {
        return userDetails.getMaxHeartRate();
    }

    @Override
    public String getRawHeartRateData() {
        return getIntent().getStringExtra("extra_heart_rate_values");
    }

    @Override
    public boolean isMeasuring() {
        return getIntent().getBooleanExtra("extra_is_draft", false);
    }

    /** When the measured session began: its first sample's time (0 without samples). */
    @Override
    public long getStartTime() {
        // Parses the raw string again on each call; an empty sample list gives 0.
        List<HeartRateValue> values = presenter.heartRateJsonParser.parse(getRawHeartRateData());
        return values.isEmpty() ? 0L : values.get(0).timestamp.getMillis();
    }

    @Override
    public DeviceProfile.Model getHeartRateZones() {
        // The extra must be a DeviceProfile.Model; a missing extra returns null.
        return (DeviceProfile.Model) getIntent().getSerializableExtra("extra_device_model");
    }

    /**
     * Current and average both write to the average circle, so whichever call comes last is what
     * shows.
     */
    @Override
    public void showCurrentHeartRate(int bpm) {
        ((HeartRateResultCircle) findViewById(R.id.average_heart_rate)).setHeartRate(bpm);
    }

    @Override
    public void showAverageHeartRate(int bpm) {
        ((HeartRateResultCircle) findViewById(R.id.average_heart_rate)).setHeartRate(bpm);
    }

    @Override
    public void showMaxHeartRate(int bpm) {
        ((HeartRateResultCircle) findViewById(R.id.max_heart_rate)).setHeartRate(bpm);
    }

    @Override
    public void showMinHeartRate(int bpm) {
        ((HeartRateResultCircle) findViewById(R.id.min_heart_rate)).setHeartRate(bpm);
    }

    /**
     * Calories and the summary share the subtitle view, so the later of the two calls wins.
     */
    @Override
    public void showCalories(int calories) {
        ((TextView) findViewById(R.id.activity_subtitle)).setText(presenter.resourceRetriever.getFormattedNumber(R.string.activity_kcals, calories));
    }

    @Override
    public void showTitle(String activityName) {
        ((TextView) findViewById(R.id.activity_title)).setText(activityName);
    }

    @Override
    public void showSummary(String summary) {
        ((TextView) findViewById(R.id.activity_subtitle)).setText(summary);
    }

    @Override
    public void showThumbnail(String thumbId) {
        // Shows the default activity icon when the thumbnail fails to load.
        imageLoader.loadThumbnail(thumbId, ImageQuality.ACTIVITY_THUMB_180_180).error(R.drawable.ic_activity_default).into((ImageView) findViewById(R.id.thumbnail));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMeasurements(List<TimestampedValue> heartRateMeasurements) {
        ((HeartRateGraphView) findViewById(R.id.graph)).setHeartRates(heartRateMeasurements);
    }

    @Override
    public void setGraphMinimum(int bpm) {
        ((HeartRateGraphView) findViewById(R.id.graph)).getAxisRight().setAxisMinimum(bpm - 10F);
    }

    @Override
    public void showGraph() {
        ViewUtils.show(findViewById(R.id.graph_container));
    }

    @Override
    public void hideGraph() {
        ViewUtils.hide(findViewById(R.id.graph_container));
    }

    @Override
    public void showSaveError() {
        showMessage(getString(R.string.heart_rate_save_failed));
    }

    @Override
    public void showSaveSuccess() {
        // Success just closes the screen; the opener receives whatever setActivityInformation last
        // set, or a cancelled result if it was never called.
        finishScreen();
    }

    @Override
    public void startMeasurement() {
        // Measuring and loading both disable the save button, and their ends enable it again, so
        // the last call decides its state.
        findViewById(R.id.heart_rate_save).setEnabled(false);
    }

    @Override
    public void stopMeasurement() {
        findViewById(R.id.heart_rate_save).setEnabled(true);
    }

    @Override
    public void finishScreen() {
        finish();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showLoading() {
        findViewById(R.id.heart_rate_save).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.heart_rate_save).setEnabled(true);
    }

    /** The saved activity goes back to the opener (the measure screen hands it on to its caller). */
    @Override
    public void setActivityInformation(ActivityInfo2 activityInformation) {
        Intent data = new Intent();
        // localId is a boxed Long; a null id leaves the extra out, and the result is still
        // RESULT_OK.
        if (activityInformation != null && activityInformation.activity.localId != null) {
            data.putExtra("extra_activity_local_id", (long) activityInformation.activity.localId);
        }
        setResult(RESULT_OK, data);
    }
}
