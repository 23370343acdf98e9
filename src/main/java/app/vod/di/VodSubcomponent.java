/*
 * Holds the app graph and two modules for a video-on-demand subgraph, and builds user details from
 * that graph. createUserDetails wires each new UserProfileManager the same way VodComponent does:
 * application context, database settings and a new WeightUnitConverter. A null context or null
 * settings throws during wiring. Each call returns a new, separate instance.
 */
package app.vod.di;

import android.content.Context;

import app.common.di.ResourceResolver;
import app.di.component2.AppGraph;
import app.di.module.EmptyModule;
import app.di.module.ViewContextModule;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

import dagger.internal.Preconditions;

public final class VodSubcomponent implements VodSubcomponentBuilder {
    public final AppGraph appComponent;
    public final EmptyModule contextProvider;
    public final ViewContextModule repositoryModule;

    public final UserProfileManager createUserDetails() {
        UserProfileManager userDetails = new UserProfileManager();
        Context context = this.appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceResolver resourceResolver = this.appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceResolver;
        userDetails.weightConverter = new WeightUnitConverter();
        return userDetails;
    }

    /**
     * The constructor stores the graph and both modules; the accessor argument is not kept.
     */
    public VodSubcomponent(
            ViewContextModule viewContextModule,
            EmptyModule emptyModule,
            AppGraph appComponent,
            VodSubcomponent$Accessor accessor) {
        this.appComponent = appComponent;
        this.repositoryModule = viewContextModule;
        this.contextProvider = emptyModule;
    }

}
