/*
 * Wraps an AppGraph so UserProfileManager instances can be built from it. Callers get a Builder
 * from builder(), pass the graph to dependencies(), then call build(), which stops when no graph
 * was given; the component keeps the graph and reads it on each createAppSettings call.
 */
package app.di.component2;

import android.content.Context;

import app.userprofile.UserProfileManager;
import app.units2.WeightUnitConverter;
import app.common.di.ResourceResolver;

import dagger.internal.Preconditions;

public final class ServiceComponent implements ServiceBinding {

    public final AppGraph featureGraph;

    public ServiceComponent(AppGraph appGraph) {
        featureGraph = appGraph;
    }

    public static final class Builder {
        public AppGraph graph;

        public Builder() {
        }

        /** Sets the graph the component reads from (as the graph field). */
        public Builder dependencies(AppGraph graph) {
            this.graph = graph;
            return this;
        }

        /**
         * Preconditions.checkBuilderRequirement checks that graph has been set before the component is built.
         */
        public ServiceBinding build() {
            // Calling build() without dependencies() throws IllegalStateException here.
            Preconditions.checkBuilderRequirement(graph, AppGraph.class);
            return new ServiceComponent(graph);
        }
    }

    public static Builder builder() {
        return new ServiceComponent.Builder();
    }

    /**
     * Returns a new UserProfileManager per call; a null application context or resolver from the
     * graph throws NullPointerException.
     */
    public final UserProfileManager createAppSettings() {
        UserProfileManager provider = new UserProfileManager();
        Context appContext = featureGraph.getAppContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
        provider.context = appContext;
        ResourceResolver resourceResolver = featureGraph.getDatabaseSettings();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        provider.resourceRetriever = resourceResolver;
        provider.weightConverter = new WeightUnitConverter();
        return provider;
    }
}
