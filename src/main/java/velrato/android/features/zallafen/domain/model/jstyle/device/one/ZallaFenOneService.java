/*
 * Supplies a one-device sync service with its dependencies. createComponent lazily builds and
 * caches a dependency component. bindDependencies fills the inherited sync fields and a device
 * helper from that component. injectDependencies then records the current time as the last sync.
 * bindDependencies must run first, because injectDependencies fails while the helper is unset.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.one;

import android.content.pm.PackageManager;

import app.di.neohealthpulse.ComponentProvider;
import app.di.neohealthpulse.HealthPulseComponent;
import app.game.factory.OneFactory;
import app.sleep.service.AbstractSyncService;
import velrato.android.app.zallafen.model.tracker.jstyle.base.service.SyncControllerFactory;
import app.sleep.service.SyncState;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneDevice;
import app.base2.BaseApplication;
import app.units.Timestamp;
import app.prefs.UserPreferences;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;

import dagger.internal.Preconditions;

public class ZallaFenOneService extends AbstractSyncService {
    public ZallaFenOneDevice syncHelper;
    public ComponentProvider component;

    @Override
    public ComponentProvider createComponent() {
        // The component is built once per service instance and reused, so repeated calls share the
        // same providers.
        if (component == null) {
            final AppGraph applicationComponent = ViewUtils.getAppGraph();
            final OneFactory factory = new OneFactory();
            // Throws if no app graph is available, before the component is constructed.
            Preconditions.checkBuilderRequirement(applicationComponent, AppGraph.class);
            component = new HealthPulseComponent(factory, applicationComponent);
        }

        return component;
    }

    @Override
    public void bindDependencies() {
        // The base class binds its own dependencies first, and the assignments below then set the
        // inherited fields.
        super.bindDependencies();

        // Reuses the cached component rather than building a second one.
        final HealthPulseComponent component = (HealthPulseComponent) createComponent();
        gattManager = component.provideBluetoothDevice();
        syncState = (SyncState) component.provideHeartRateConnection();
        settings = component.provideUserProfileManager();
        syveVioProvider = component.provideHeartRateSession();
        metricsSaver = component.provideDatabaseHelper();
        metricFactory = component.provideHeartRateTracker();
        packetBuilder = component.provideZallaFenPulseModule();
        syncController = SyncControllerFactory.create(component.module);
        analyticsSender = component.provideConnectionManager();

        // The helper is wired by hand from the component's providers and the app graph's package
        // manager. Each null check throws if a provider returned null.
        final ZallaFenOneDevice zallaFenOneDevice = new ZallaFenOneDevice();
        zallaFenOneDevice.deviceStore = component.provideClubFeatureFlags();
        final PackageManager packageManager = component.appGraph.packageManager();
        Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
        zallaFenOneDevice.packageManager = packageManager;
        zallaFenOneDevice.featureFlags = component.provideUserProfileManager();
        Preconditions.checkNotNull(component.appGraph.context(), "Cannot return null from a non-@Nullable component method");

        syncHelper = zallaFenOneDevice;
    }

    @Override
    public void injectDependencies() {
        final ZallaFenOneDevice syncHelper = this.syncHelper;
        final Timestamp now = Timestamp.Companion.now();
        // throw null raises a NullPointerException, aborting when bindDependencies has not yet set
        // the helper.
        if (syncHelper == null) {
            throw null;
        }
        final UserPreferences userPreferences = BaseApplication.appPrefs;
        // Stored in milliseconds, as given by the timestamp captured above.
        final long lastSync = now.getMillis();
        // Store the time of the last sync
        app.common.util.CommonUtilsKt.putLongPreference(userPreferences.prefs, "device.neo_health_one.last_sync", lastSync);
    }
}
