/*
 * Checks that a body metric tracked by a paired scale offers two ways to log it. The stub server
 * is seeded with a weight metric definition, a club with the progress tracker enabled and a coach
 * account that selected weight. After sign-in, the club sync and the metric-definition sync are
 * run to completion, and a scale address is written to preferences. Only then is the launcher
 * opened on its progress card. Picking the second dialog item must start the scale's settings
 * activity.
 */
package app.products.credits.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.StartApp.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkersKt;
import velrato.android.virtuagym.presentation.screen.zallafen.onyx.setting.view.ZallaFenOnyxSettingsActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * Logging a body metric: the Me tab's progress card's log button, for a metric that the paired scale
 * tracks, offers to log it manually or with the scale (SyveVioEntryChooser); the scale opens its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LogMetricJobsTest extends StubServerTest {

    @Test
    public void aMetricTheScaleTracksOffersTheScale() throws Exception {
        // Weight is defined with metric and imperial units and a 0.1 step, and the card below
        // waits for its name, Weight.
        server.put("/api/v0/syvevio/definition/weight", JsonParser.parseString("{\"type\":\"weight\",\"name\":\"Weight\",\"unit_type\":1,"
                + "\"unit_metric\":\"kg\",\"unit_imperial\":\"lb\",\"ord\":1,\"max\":500,\"increment\":0.1,\"pro_only\":0,\"read_only\":0}"));
        // The club's features switch on enable_progress_tracker, and the account below lists the
        // same club id under both coach_clubs and clubs.
        server.put("/api/v0/club/5", JsonParser.parseString("{\"id\":5,\"name\":\"Harbour Gym\",\"url_id\":\"club5\",\"domain\":\"club5.example\","
                + "\"lang\":\"en\",\"country_code\":\"NL\",\"timestamp_edit\":1,\"features\":{\"enable_progress_tracker\":true}}"));
        // selected_metrics holds weight, the metric the card is then expected to show.
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
                + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[\"weight\"]}}"));
        StartApp.signIn(server);
        // Both the success handler and the error handler set the flag, so waitFor returns once the
        // sync ends either way.
        AtomicBoolean synced = new AtomicBoolean();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createClubSyncTask().runSync().subscribe(n -> synced.set(true), e -> synced.set(true));
        waitFor(synced::get);
        // toBlocking().value() holds the test thread until the metric-definition sync emits, so it
        // is done before the launcher opens.
        FitnessSyncWorkersKt.metricDefinitionSync().toBlocking().value();
        // The paired scale, as its settings store it.
        BaseApplication.appPrefs.prefs.edit().putString("device.neo_health_onyx.mac_address", "C4:7C:8D:00:00:01").commit();
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(4, false);
        ViewGroup card = home.findViewById(R.id.progress_card);
        waitFor(() -> StartApp.texts(card).contains("Weight"));

        // The log button is found as the card's ImageButton child. With several, the last one
        // wins; with none, log stays null and performClick throws.
        View log = null;
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof ImageButton) log = card.getChildAt(i);
        }
        log.performClick();
        // The click opens a list-style AlertDialog, and its first two items are compared in order.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("Log manually", "Log with the scale"), List.of(shadowOf(choice).getItems()[0].toString(), shadowOf(choice).getItems()[1].toString()));
        // Index 1 is the scale choice. Picking it must start an activity from home, which is
        // checked by class name.
        shadowOf(choice).clickOnItem(1);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(ZallaFenOnyxSettingsActivity.class.getName(), settings.getComponent().getClassName());
    }
}
