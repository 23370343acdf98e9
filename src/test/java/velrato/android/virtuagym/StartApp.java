package velrato.android.virtuagym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.sync.worker.SyncPolicy;
import velrato.android.virtuagym.pro.pft.R;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start command (see README): starts the app under Robolectric, opens the launcher screen the
 * way the system does, follows the screens it hands on to, prints the texts shown and saves a
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Opens the manifest's launcher and follows each screen it starts, returning the last one. */
    public static Activity openLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Screens started before (e.g. while signing in) are not what this launch follows.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Activity activity = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            activity = open(intent);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** The screen in front: the system pauses and stops it when another opens, and destroys it once finished. */
    private static ActivityController<? extends Activity> front;

    private static Activity open(Intent intent) throws Exception {
        if (front != null && front.get().getApplication() == RuntimeEnvironment.getApplication()
                && ((LifecycleOwner) front.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            front.pause().stop();
            if (front.get().isFinishing()) {
                front.destroy();
            }
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        front = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return front.get();
    }

    /** Ends a test as the system ends the app: the screen in front is paused, stopped and destroyed, so that nothing it subscribed to (the sync bus is static) reaches the next test. */
    public static void closeFront() {
        if (front != null && ((LifecycleOwner) front.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            front.pause().stop().destroy();
        }
        front = null;
    }

    /** Opens the screen that the given one started last, as the system would, or returns null. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return open(intent);
    }

    /** Signs in through the access screen's log-in form as ann@example.com / secret1 (user 7, coach of club 5, stored on the stub server unless the test stored that account first); returns the screen landed on. */
    public static Activity signIn(server.ApiStubServer server) throws Exception {
        if (server.get("/accounts/ann@example.com") == null) server.put("/accounts/ann@example.com", com.google.gson.JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[]}}"));
        Activity activity = openLauncher();
        // As a user reads the screen before typing: the sync queued at the start ends first (the login sync queued meanwhile would be dropped).
        awaitSyncs();
        activity.findViewById(R.id.login_button).performClick();
        ((TextView) activity.findViewById(R.id.email)).setText("ann@example.com");
        ((TextView) activity.findViewById(R.id.password)).setText("secret1");
        activity.findViewById(R.id.submit_button).performClick();
        for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int hop = 0; hop < 5 && shadowOf(activity).peekNextStartedActivity() != null; hop++) {
            activity = next(activity);
        }
        return activity;
    }

    /** The texts of the visible text views below the root, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper, its clock 50 ms a step, until the condition holds (background work posts back to it); on a busy machine, for up to 12 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 12_000;
        for (int i = 0; (i < 200 || i < 400 && System.currentTimeMillis() < deadline) && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Idles until no sync work of the app's unique queue is waiting or running. */
    public static void awaitSyncs() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = false;
            for (WorkInfo info : workManager.getWorkInfosForUniqueWork(SyncPolicy.DEFAULT.getType()).get()) {
                busy |= !info.getState().isFinished();
            }
            if (!busy && i > 2) break;
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so that its rows are bound, and returns the texts shown. */
    public static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list);
    }

    @Test
    public void start() throws Exception {
        Activity activity = openLauncher();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
