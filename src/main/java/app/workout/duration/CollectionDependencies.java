/*
 * Holds two late-set dependencies, a filter interactor and a resource resolver, that are assigned
 * from outside after construction; only the resolver has a checked getter, which fails when the
 * resolver was never set.
 */
package app.workout.duration;

import app.common.di.ResourceResolver;
import app.workout.filter.model.FilterInteractor;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionDependencies {
    public FilterInteractor workoutListMapper;

    public ResourceResolver resourceRetriever;

    public final ResourceResolver getResourceRetriever() {
        ResourceResolver resource_resolver = this.resourceRetriever;
        if (resource_resolver != null) {
            return resource_resolver;
        }
        // Reached only while resourceRetriever is still null, so a read before injection fails
        // loudly under the property's name instead of handing back null.
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
    }
}
