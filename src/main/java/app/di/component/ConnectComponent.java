/*
 * Supplies a ClubItemMapper whose user details are a UserProfileManager holding the graph's
 * application context and resource resolver plus a new WeightUnitConverter. Callers go through
 * builder(), set the AppGraph with parentComponent, then call build(). Each createFormatter call
 * builds new objects; nothing is cached between calls.
 */
package app.di.component;

import android.content.Context;

import app.clubitem.ClubItemMapper;
import app.common.di.ResourceResolver;
import app.di.component2.AppGraph;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

import dagger.internal.Preconditions;

// Builds its objects by hand from what the app graph provides.
public final class ConnectComponent implements CoachFeature {
    public final AppGraph appGraph;

    public ConnectComponent(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final ClubItemMapper createFormatter() {
        ClubItemMapper formatter = new ClubItemMapper();
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appGraph.applicationContext();
        // A null context or resolver from the graph fails here with NullPointerException instead
        // of leaving the manager half wired.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver resourceResolver = appGraph.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceResolver;
        userProfileManager.weightConverter = new WeightUnitConverter();
        formatter.userDetails = userProfileManager;
        return formatter;
    }

    public static final class Builder {
        public AppGraph appGraph;

        public Builder() {}

        /** Sets the application graph the component reads from. */
        public Builder parentComponent(AppGraph parentComponent) {
            this.appGraph = parentComponent;
            return this;
        }

        public ConnectComponent build() {
            // Throws IllegalStateException when parentComponent was never called or was given
            // null, so the component never holds a null graph.
            Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
            return new ConnectComponent(appGraph);
        }
    }
}
