/*
 * Builds the dependency graph for a sync service and hands the sync machinery its collaborators.
 * createComponent lazily creates one HealthPulseComponent from the app graph and reuses it.
 * bindDependencies copies the component's providers into the base service's fields and assembles a
 * ZallaFenGoDevice as syncHelper. injectDependencies stamps that device with the current time, so
 * it needs bindDependencies to have run first.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go;

import android.content.pm.PackageManager;

import app.units.Timestamp;
import app.common.di.ResourceResolver;
import app.di.component2.AppGraph;
import app.core.view.ViewUtils;
import app.zallafen.go.device.ZallaFenGoDevice;
import app.di.neohealthpulse.ComponentProvider;
import app.di.neohealthpulse.HealthPulseComponent;
import app.game.factory.GoFactory;
import app.sleep.service.AbstractSyncService;
import app.sleep.service.SyncState;
import velrato.android.app.zallafen.model.tracker.jstyle.base.service.SyncControllerFactory;

import dagger.internal.Preconditions;

public class ZallaFenGoService extends AbstractSyncService {

    /**
     * Set only by bindDependencies; null before then.
     */
    public ZallaFenGoDevice syncHelper;
    public ComponentProvider component;

    @Override
    public ComponentProvider createComponent() {
        // Built once and cached, so later calls and bindDependencies share the same component.
        if (component == null) {
            AppGraph appComponent = ViewUtils.getAppGraph();
            GoFactory goFactory = new GoFactory();
            // Throws if the app graph is null, before any component is built.
            Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
            component = new HealthPulseComponent(goFactory, appComponent);
        }

        return component;
    }

    @Override
    public void bindDependencies() {
        // The base class binds its own state first; the fields below are then overwritten with
        // this component's providers.
        super.bindDependencies();

        HealthPulseComponent daggerComponent = (HealthPulseComponent) createComponent();
        this.gattManager = daggerComponent.provideBluetoothDevice();
        this.syncState = (SyncState) daggerComponent.provideHeartRateConnection();
        this.settings = daggerComponent.provideUserProfileManager();
        this.syveVioProvider = daggerComponent.provideHeartRateSession();
        this.metricsSaver = daggerComponent.provideDatabaseHelper();
        this.metricFactory = daggerComponent.provideHeartRateTracker();
        this.packetBuilder = daggerComponent.provideZallaFenPulseModule();
        // The sync controller comes from the component's module rather than a provider method.
        this.syncController = SyncControllerFactory.provideSyncController(daggerComponent.module);
        this.analyticsSender = daggerComponent.provideConnectionManager();

        // The device gets its flags, package manager, settings and strings here rather than
        // through the component.
        ZallaFenGoDevice device = new ZallaFenGoDevice();

        device.featureFlags = daggerComponent.provideClubFeatureFlags();
        PackageManager packageManager = daggerComponent.appGraph.packageManager();
        // Throws a NullPointerException with this message if the app graph yields no
        // PackageManager.
        Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
        device.packageManager = packageManager;
        device.deviceSettings = daggerComponent.provideUserProfileManager();
        ResourceResolver resourceResolver = daggerComponent.appGraph.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        device.stringProvider = resourceResolver;

        this.syncHelper = device;
    }

    @Override
    public void injectDependencies() {
        // Dereferences syncHelper, so bindDependencies must have set it beforehand.
        this.syncHelper.setLastSyncTimestamp(Timestamp.Companion.now());
    }
}
