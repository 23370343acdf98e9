package app.di.component2;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.core.util.NamedValue;
import app.sync3.DataSource;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import auth.service.AuthService;
import velrato.android.common.domain.club.repository.ClubRepository;
import velrato.android.common.domain.api.user.requester.UserRemoteSource;
import app.auth.AuthProvider;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.ColorTag;
import app.units2.PixelConverter;
import app.security.crypto.AesCipherHelper;
import app.prefs.ClubWriter;
import app.server.config.ServerUrls;
import app.ui.input.KeyboardHelper;
import app.common.di.ResourceResolver;

import okhttp3.OkHttpClient;

/**
 * Dependencies a component can read from the application graph. AppComponent implements it, and
 * ActivityComponent and ServiceComponent pull their inputs from it. The getter names do not always
 * match their return types, so choose a getter by the type it returns.
 */
public interface AppGraph extends app.di2.Component {
    /** The challenges overview's event bus (ChallengeOverviewViewHolder); its subject is shared by all. */
    default app.challenge.overview.ChallengeOverviewEvents challengeOverviewBus() {
        return new app.challenge.overview.ChallengeOverviewEvents();
    }


    PackageManager getPackageManager();

    NamedValue getPreferenceStore();

    ColorItem getAppSettings();

    ColorTag getServerConfig();

    ColorLabel getHttpClient();

    SQLiteDatabase getDatabase();

    Context getContext();

    AuthProvider getRouteStore();

    ResourceResolver getDatabaseSettings();

    Context getAppContext();

    /**
     * Returns the shared HTTP client. AppComponent builds it once and caches it.
     */
    OkHttpClient getOkHttpClient();
    DataSource getAnalyticsTracker();
    UserRemoteSource getTrackingService();
    ClubRepository getRecordingService();

    NotificationManager getNotificationManager();
    SpeedUnit getSpeedUnit();
    WeightUnit getWeightUnit();
    /**
     * The unit-system settings type; the getter further down returns the units-package enum.
     */
    app.units3.DistanceUnit getDistanceSettings();
    app.units3.WeightUnit getMeasurementPrefs();
    DistanceUnit getDistanceUnit();
    PixelConverter getLocationSource();
    WifiManager getWifiManager();
    ConnectivityManager getConnectivityManager();
    AesCipherHelper getLocationProvider();
    AssetManager getAssetManager();
    KeyboardHelper getNetworkMonitor();
    AuthService getSyncService();
    ClubWriter getNotifier();
    ServerUrls getShareHelper();

    /** The session's auth provider, as the screens ask for it; the same one getRouteStore returns. */
    default AuthProvider getAuthProvider() {
        return getRouteStore();
    }

    default AuthProvider authProvider() {
        return getRouteStore();
    }

    /** The app's resources, as the screens ask for them; the same as getDatabaseSettings. */
    default ResourceResolver resourceResolver() {
        return getDatabaseSettings();
    }

    default ResourceResolver resourceRetriever() {
        return getDatabaseSettings();
    }

    /** The context the graph is built from; the same as getAppContext. */
    default Context baseDependency() {
        return getAppContext();
    }

    /** The accent colour (the club's, else the app's); the same as getAppSettings. */
    default ColorItem accentColor() {
        return getAppSettings();
    }

    default ColorItem colorItem() {
        return getAppSettings();
    }

    default ColorItem provideAccentColor() {
        return getAppSettings();
    }

    /** The club's primary (brand) colour; the same as getHttpClient. */
    default ColorLabel colorLabel() {
        return getHttpClient();
    }

    default ColorLabel primaryColor() {
        return getHttpClient();
    }

    default ColorItem getAccentColor() {
        return getAppSettings();
    }

    /** Shows and hides the soft keyboard; the same as getNetworkMonitor. */
    default KeyboardHelper provideKeyboardController() {
        return getNetworkMonitor();
    }

    /** dp/px conversion on the app's display; the same as getLocationSource. */
    default PixelConverter pixelConverter() {
        return getLocationSource();
    }

    /** The context, as the hand-written components ask for it; the same as getContext. */
    default Context context() {
        return getContext();
    }

    /** The application context; the same as getAppContext. */
    default Context applicationContext() {
        return getAppContext();
    }

    default PackageManager packageManager() {
        return getPackageManager();
    }

    default ResourceResolver getResourceResolver() {
        return getDatabaseSettings();
    }
}
