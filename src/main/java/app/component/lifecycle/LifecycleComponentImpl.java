/*
 * Activity-scoped factory that combines AppGraph values with the Lifecycle supplied by
 * ActivityModule. The lifecycle provider is memoized, so every LifecycleScopeHolder built here
 * gets the same Lifecycle instance. Every other method creates new objects on each call or returns
 * a graph value. The feature-flag and profile builders null-check what they take from the graph;
 * the plain pass-through methods return the graph's values without a check.
 */
package app.component.lifecycle;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.di.component2.AppGraph;
import app.di.module.ActivityLifecycleProvider;
import app.di.module.ActivityModule;
import app.common.di.ResourceResolver;
import app.units2.WeightUnitConverter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LifecycleComponentImpl implements
        LifecycleComponent {

    public final AppGraph contextComponent;
    public Provider<Lifecycle> lifecycle;

    public LifecycleComponentImpl(ActivityModule activityModule, AppGraph app, Object builder) {
        // The builder argument is ignored.
        this.contextComponent = app;
        // DoubleCheck computes the Lifecycle on the first get() and returns that same instance
        // afterwards.
        this.lifecycle = dagger.internal.DoubleCheck.provider(new ActivityLifecycleProvider(activityModule));
    }

    /**
     * The flags get the graph's getContext value, while their nested profile from
     * provideCoreConfig gets getAppContext.
     */
    public final ClubFeatureFlags provideFeatures() {
        ClubFeatureFlags proFeatures = new ClubFeatureFlags();
        Context context = contextComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        proFeatures.context = context;
        proFeatures.userDetails = provideCoreConfig();
        return proFeatures;
    }

    public final UserProfileManager provideCoreConfig() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = contextComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver resourceRetriever = contextComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceRetriever;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }

    /** The activity's lifecycle as a coroutine scope holder (ActivityHistoryActivity's presenter). */
    public final app.base3.LifecycleScopeHolder providesLifecycle() {
        app.base3.LifecycleScopeHolder holder = new app.base3.LifecycleScopeHolder();
        // Every holder receives the memoized Lifecycle, so all holders from this component follow
        // one activity.
        holder.lifecycle = lifecycle.get();
        return holder;
    }

    /**
     * This and the following pass-throughs return the graph value directly, without the
     * Preconditions check used above.
     */
    public final app.units.SpeedUnit providesSpeedUnit() {
        return contextComponent.getSpeedUnit();
    }

    public final app.units.DistanceUnit providesDistanceUnit() {
        return contextComponent.getDistanceUnit();
    }

    public final ResourceResolver providesResourceResolver() {
        return contextComponent.getDatabaseSettings();
    }

    public final Context providesContext() {
        return contextComponent.getContext();
    }
}
