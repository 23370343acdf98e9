/*
 * Checks what the QR generator puts into a check-in code. Member data and a server time offset are
 * written to the app's preferences, then the presenter of a built QrCodeGeneratorActivity is asked
 * for its JSON payload and its encrypted string. The intent flag chooses whether the club member
 * id or the external member id fills the club_member_id key.
 */
package app.checkin.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base2.BaseApplication;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;

/**
 * The check-in QR code's content: the member's ids (the club member id when opened for club
 * members, else the external member id) and a server-corrected timestamp, encrypted with the
 * club's key behind the check-in prefix; a new random prefix makes each code differ.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInQrContentTest {

    /**
     * setup() runs the activity through its start-up lifecycle, so the presenter exists when
     * getPresenter is called.
     */
    private QrCodePresenter openGenerator(boolean clubMemberId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeGeneratorActivity.class);
        intent.putExtra("use_club_member_id", clubMemberId);
        return Robolectric.buildActivity(QrCodeGeneratorActivity.class, intent).setup().get().getPresenter();
    }

    @Test
    public void payloadNamesTheMemberAndTheServerTime() throws Exception {
        StartApp.openLauncher();
        // The launcher is opened first, and only then are the member ids, the 3600-second offset
        // and the primary club written.
        BaseApplication.appPrefs.prefs.edit().putLong("member.member_id", 41L).putString("member.club_member_id", "C-77")
                .putString("member.external_member_id", "EXT-9").putLong("device_server_time_offset_seconds", 3600L)
                .putLong("profile.primary_club", 5L).apply();

        JSONObject forClub = new JSONObject(openGenerator(true).buildQrPayload());
        assertEquals(41L, forClub.getLong("vg_member_id"));
        assertEquals("C-77", forClub.getString("club_member_id"));
        // The offset is subtracted from device time. If the device reads 1,000,000 s, the payload
        // should say 996,400 s, within 5 seconds to allow for elapsed time.
        long expected = System.currentTimeMillis() / 1000 - 3600L;
        assertTrue(Math.abs(forClub.getLong("timestamp") - expected) < 5);

        // With the flag false, the external id fills the same club_member_id key.
        QrCodePresenter external = openGenerator(false);
        assertEquals("EXT-9", new JSONObject(external.buildQrPayload()).getString("club_member_id"));

        // The same presenter is reused after the preference is removed, so the payload reads the
        // preferences on each call, and the key is left out rather than left empty.
        BaseApplication.appPrefs.prefs.edit().remove("member.external_member_id").apply();
        assertFalse(new JSONObject(external.buildQrPayload()).has("club_member_id"));

        // Encrypting the same input twice must give different strings that share the check-in
        // prefix.
        String first = external.encryptPayload("{}");
        String second = external.encryptPayload("{}");
        assertTrue(first.startsWith("vg_checkin_qr="));
        assertNotEquals(first, second);
    }
}
