/*
 * Application class that sets up the app when the process starts and reacts when the whole app
 * enters the foreground or background. The constructor sets static AppSettings and UserPreferences
 * flags. onCreate then registers the instance, opens the database and builds the dependency
 * component. From that component it keeps the profile mapper and a sync scheduler, which the
 * lifecycle callbacks use later. Notification channels and Crashlytics user keys are set up on an
 * Rx io scheduler rather than the main thread. On the process ON_STOP event a background sync is
 * enqueued through WorkManager, and this class also supplies WorkManager's configuration.
 */
package velrato.android.virtuagym;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Preconditions;

import rx.Observable;
import rx.Subscriber;
import rx.plugins.ComputationHook;
import rx.plugins.ErrorHook;
import rx.plugins.IoHook;
import rx.plugins.RxPlugins;

import app.core.di.support.ComponentFactory;
import app.startup.AppSettings;
import app.db.migration.AppDatabaseHelper;
import app.sync.flow.FitnessSyncType;
import app.di.component.AppComponentImpl;
import app.base2.BaseApplication;
import app.di2.Component;
import app.notification3.NotificationType;
import app.prefs.UserPreferences;
import app.core.view.ViewUtils;
import app.sync.worker.SyncTaskScheduler;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;
import app.core.util.WorkInfoObserver;
import app.rx.ErrorLogger;
import component.holder.AchievementsComponentFactory;
import app.di3.ComponentProvider;
import app.habit.di.component.HabitComponent;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class Virtuagym extends BaseApplication implements Configuration.Provider, LifecycleObserver {

    /**
     * Shared static handle to the app database; it is assigned only in onCreate, so it is null
     * until the application has been created.
     */
    public static AppDatabaseHelper database;

    /**
     * Sync scheduler built in onCreate; onAppBackgrounded relies on it being set there before any
     * ON_STOP can arrive.
     */
    public SyncTaskScheduler contextProvider;
    /**
     * Profile mapper from the app component, used on the io thread of the init work to load the
     * current profile.
     */
    public ProfileMapper userProvider;
    /**
     * Starts true and is set true again on each ON_START; nothing in this class sets it false.
     */
    public Boolean isStarted = true;

    public Virtuagym() {
        // Passes the preferences file name and a second configuration string to BaseApplication;
        // the statics below are set here so they hold before attachBaseContext and onCreate run.
        super("VirtuaGym.prefs", "PREFERENCES_SECRET_PLACEHOLDER");

        UserPreferences.devMode = false;
        AppSettings.appName = "cma";
        AppSettings.enabled = true;
        AppSettings.launchCount = 7551;
    }

    /**
     * Requires API 26, where NotificationChannel exists, which is why onCreate calls it only
     * behind an SDK_INT check. All five channels are registered in one call. The platform applies
     * importance, lights and vibration only when a channel ID is first created, so changing them
     * here has no effect on devices that already have the channel.
     */
    public static void createNotificationChannels2(final Virtuagym virtuagym) {
        ArrayList<NotificationChannel> notificationChannels = new ArrayList<>();

        // FcmMessagingService posts remote pushes to this channel ID, so the two strings must stay
        // equal.
        NotificationChannel appPushNotificationsChannel = new NotificationChannel("virtuagym_push_notifications", "Fitmate - Push Notifications", NotificationManager.IMPORTANCE_LOW);
        appPushNotificationsChannel.enableLights(false);
        appPushNotificationsChannel.enableVibration(true);
        notificationChannels.add(appPushNotificationsChannel);

        NotificationChannel zallaFenNotificationsChannel = new NotificationChannel("virtuagym_neo_health_go_reminders", "Fitmate - Wellbeing Coach", NotificationManager.IMPORTANCE_LOW);
        zallaFenNotificationsChannel.enableLights(false);
        zallaFenNotificationsChannel.enableVibration(false);
        notificationChannels.add(zallaFenNotificationsChannel);

        NotificationChannel workoutNotificationsChannel = new NotificationChannel(NotificationType.WORKOUT.getNotificationChannel(), "Fitmate - Workout Reminder", NotificationManager.IMPORTANCE_LOW);
        workoutNotificationsChannel.enableLights(false);
        workoutNotificationsChannel.enableVibration(true);
        notificationChannels.add(workoutNotificationsChannel);

        NotificationChannel eventReminderNotificationsChannel = new NotificationChannel(NotificationType.CLASS_REMINDER.getNotificationChannel(), "Fitmate - Event Reminder", NotificationManager.IMPORTANCE_HIGH);
        eventReminderNotificationsChannel.enableLights(true);
        eventReminderNotificationsChannel.enableVibration(true);
        notificationChannels.add(eventReminderNotificationsChannel);

        // Media controls keep the platform defaults for lights and vibration, with default
        // importance.
        NotificationChannel mediaControlsNotificationsChannel = new NotificationChannel(NotificationType.MEDIA_CONTROLS.getNotificationChannel(), "Fitmate - Media Controls", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannels.add(mediaControlsNotificationsChannel);

        NotificationManager notificationManager = (NotificationManager) virtuagym.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannels(notificationChannels);
    }

    /**
     * Sets the action bar background to the start colour from getGradientStartColor; the title
     * display is turned off and then on, which leaves the title shown.
     */
    public static void refreshActionBar(ActionBar actionBar, Context context) {
        actionBar.setBackgroundDrawable(new ColorDrawable(getGradientStartColor(context)));
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    /**
     * The work-info observer's empty callbacks: nothing is done and nothing is returned.
     */
    public static Object getEmptyValue() {
        return null;
    }

    public static Object getEmptyValueFor(WorkInfo workInfo) {
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex as soon as the base context exists, before onCreate, so classes in
        // secondary dex files can be loaded from then on.
        MultiDex.install(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // Supplied through Configuration.Provider, so WorkManager uses this setup when it
        // initializes on demand; only messages at INFO level or above are logged.
        return new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();
    }

    /**
     * Called through ProcessLifecycleOwner when the first activity of the process starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        isStarted = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // Enqueues sync work of the background-sync type with KEEP, so matching work that is still
        // pending is left in place instead of being replaced. Runs on the main thread, where
        // ProcessLifecycleOwner dispatches its events and where observeForever must be called.
        LiveData<List<WorkInfo>> workInfos = contextProvider.enqueueSyncTask(FitnessSyncType.TO_BACKGROUND_SYNC.getType(), ExistingWorkPolicy.KEEP);
        workInfos.observeForever(new WorkInfoObserver(workInfos, () -> null, null, info -> null));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registers this as the shared instance first; FcmMessagingService reads
        // BaseApplication.instance when it builds its own component.
        BaseApplication.setInstance(this);
        MultiDex.install(this);
        // The database is opened for writing right away rather than on first use.
        database = new AppDatabaseHelper(getBaseContext(), "virtuagym.db");
        database.getWritableDatabase();

        // From here on, process ON_START and ON_STOP events reach onAppStarted and
        // onAppBackgrounded.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        AchievementsComponentFactory.Companion.setHabitComponentFactory(new HabitComponent() {});
        AchievementsComponentFactory.Companion.setViewComponentFactory(new ComponentProvider() {});

        // Cast to AppComponentImpl to reach createUserMapper and getContext, so the factory must
        // return that class or this throws ClassCastException.
        AppComponentImpl component = (AppComponentImpl) ComponentFactory.createPlayerComponent(this);
        ViewUtils.setComponent(component);
        userProvider = component.createUserMapper();

        // Scheduler for background sync work, bound to the application context
        SyncTaskScheduler scheduler = new SyncTaskScheduler();
        Context context = component.getContext();
        // Throws a NullPointerException with this message if the component returns no context,
        // before the scheduler is stored.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        scheduler.context = context;
        contextProvider = scheduler;

        // Init work: notification channels, then the current profile, then Crashlytics keys; it
        // emits one value and never completes.
        Observable<Object> virtuagymInitObservable = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannels2(Virtuagym.this);
                }

                // Any exception here, such as a missing profile, stops the work before the
                // Crashlytics keys are set and is delivered to the ErrorLogger given at subscribe.
                UserProfile userProfile = userProvider.loadCurrentProfile();

                // Add user info to Crashlytics reports
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();

                // Keys attached to later crash reports; auth type and club ID come from app
                // preferences, the rest from the loaded profile.
                firebaseCrashlytics.setUserId(String.valueOf(userProfile.userId));
                firebaseCrashlytics.setCustomKey("AUTHTYPE", BaseApplication.getAppPrefs().getAuthType());
                firebaseCrashlytics.setCustomKey("TIMEZONE", userProfile.timezone);
                firebaseCrashlytics.setCustomKey("LANGUAGE", userProfile.language);
                firebaseCrashlytics.setCustomKey("CLUB_ID", Long.toString(BaseApplication.getAppPrefs().getPrimaryClubId()));
                firebaseCrashlytics.setCustomKey("IS_PRO", Boolean.toString(userProfile.isPro));

                subscriber.onNext(0);
            }
        });

        // The work runs on the io scheduler; the emitted value is ignored and errors go to
        // ErrorLogger.
        virtuagymInitObservable
                .subscribeOn(Schedulers.io())
                .subscribe((Object o) -> {}, new ErrorLogger());

        RxPlugins.setErrorHook(new ErrorHook());
        RxPlugins.setComputationHook(new ComputationHook());
        RxPlugins.setIoHook(new IoHook());
    }
}
