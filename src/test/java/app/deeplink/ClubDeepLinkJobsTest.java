package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;
import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity;
import app.base2.BaseApplication;
import static org.junit.Assert.assertFalse;
import velrato.android.virtuagym.pro.pft.R;
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity;

/**
 * The club's check-in screens in this coaching build: the club home's custom tiles that link to
 * them are not synced here (only for users without coaching features), so they open through the
 * app's deep links, here from a notification in the coach's notification center.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDeepLinkJobsTest extends StubServerTest {

    /** Signs in, and taps a notification that links to the path; answers the screen it opened. */
    private Activity openLink(String path) throws Exception {
        return StartCoreJobsTest.openNotification(server, StartApp.signIn(server), "Check in", "app://open" + path);
    }

    @Test
    public void barcodeLinkWithoutBarcodesAddsOneAndListsIt() throws Exception {
        Activity barcodes = openLink("/fitness/club/barcode");
        assertEquals(CheckInBarcodesActivity.class, barcodes.getClass());
        // With no barcodes stored, the barcodes screen starts the create screen on its own; the
        // wait is for that start.
        StartApp.waitFor(() -> shadowOf(barcodes).peekNextStartedActivity() != null);
        Activity create = StartApp.next(barcodes);
        assertEquals(CheckInCheckInBarcodeCreateActivity.class, create.getClass());

        ((EditText) create.findViewById(R.id.barcode_id)).setText("4006381333931");
        ((EditText) create.findViewById(R.id.barcode_name)).setText("Gym card");
        // Saving finishes the create screen; its result is then handed to the barcodes screen by
        // hand, because it is not delivered automatically here.
        create.findViewById(R.id.button).performClick();
        StartApp.waitFor(create::isFinishing);
        assertTrue(create.isFinishing());
        shadowOf(barcodes).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);
        // The new barcode's name appears in the barcodes screen once the result has been handled.
        StartApp.waitFor(() -> StartApp.texts(barcodes.getWindow().getDecorView()).contains("Gym card"));
        assertTrue(StartApp.texts(barcodes.getWindow().getDecorView()).toString(),
                StartApp.texts(barcodes.getWindow().getDecorView()).contains("Gym card"));
    }

    @Test
    public void qrCheckInLinkShowsTheMembersCode() throws Exception {
        Activity qr = openLink("/fitness/club/qrcheckin");
        assertEquals(QrCodeGeneratorActivity.class, qr.getClass());
        // The code image is set asynchronously, so the drawable is awaited before its bitmap is
        // checked.
        StartApp.waitFor(() -> ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable() != null);
        ImageView code = qr.findViewById(R.id.qr_code);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void becomeProLinkOpensThePricingPageWhichShowsNoPricesOrPurchaseWithoutAStore() throws Exception {
        // The features screen's action button leads on to the pricing page.
        Activity features = openLink("/fitness/becomepro");
        assertEquals(ProFeaturesActivity.class, features.getClass());
        features.findViewById(R.id.action_button).performClick();
        Activity pricing = StartApp.next(features);
        assertEquals(ProPricingActivity.class, pricing.getClass());
        shadowOf(Looper.getMainLooper()).idle();

        // No store answers here: the billing client never connects, so the page keeps its loader,
        // shows no price and offers neither the periods nor the purchase button; the user stays free.
        assertEquals(android.view.View.VISIBLE, pricing.findViewById(R.id.loader).getVisibility());
        assertEquals("", ((android.widget.TextView) pricing.findViewById(R.id.price_year)).getText().toString());
        assertEquals(android.view.View.GONE, pricing.findViewById(R.id.year_button).getVisibility());
        assertEquals(android.view.View.GONE, pricing.findViewById(R.id.action_button).getVisibility());
        assertFalse(BaseApplication.appPrefs.isProUser());
    }

    @Test
    public void qrScannerLinkScansACodeAndHandsBackItsLink() throws Exception {
        // The camera is granted before the scanner opens, so it starts the camera instead of
        // asking for it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity scanner = openLink("/fitness/qrscanner");
        assertEquals(QrCaptureActivity.class, scanner.getClass());
        // The scanner keeps its camera in a private field named `camera`; the frame is sized from
        // that camera's preview.
        android.hardware.Camera camera = org.robolectric.util.ReflectionHelpers.getField(scanner, "camera");
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // A camera frame (NV21, luminance first) showing a QR code that links to the QR check-in screen.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode("virtuagym://open/fitness/club/qrcheckin", com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, so a
        // 640×480 preview needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // A dark module becomes luminance 0 and a light one 255; the chroma bytes stay 0.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The frame is pushed through the preview callback, as the camera would deliver it.
        shadowOf(camera).invokePreviewCallback(frame);
        StartApp.waitFor(scanner::isFinishing);
        assertEquals(4, shadowOf(scanner).getResultCode());
        assertEquals("/fitness/club/qrcheckin", shadowOf(scanner).getResultIntent().getStringExtra(QrCaptureActivity.EXTRA_QR_CONTENT));
    }

    @Test
    public void qrScannerWithTheCameraRefusedShowsWhyInsteadOfAskingAgain() throws Exception {
        // No camera permission is granted in this test, so opening the scanner asks for it.
        Activity scanner = openLink("/fitness/qrscanner");
        assertEquals(QrCaptureActivity.class, scanner.getClass());
        Object asked = shadowOf(scanner).getLastRequestedPermission();
        assertNotNull(asked);
        // The user refuses the camera; closing the permission dialog resumes the scanner.
        scanner.onRequestPermissionsResult(31, new String[] {android.Manifest.permission.CAMERA},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        // The pause and resume stand in for the permission dialog closing, which brings the
        // scanner back to the front.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(scanner);
        instrumentation.callActivityOnResume(scanner);
        // The same permission request object before and after the resume means no new request was
        // made.
        assertSame(asked, shadowOf(scanner).getLastRequestedPermission());
        // The scanner shows its `message` view instead of asking for the camera again.
        assertEquals(android.view.View.VISIBLE, scanner.findViewById(R.id.message).getVisibility());
    }
}
