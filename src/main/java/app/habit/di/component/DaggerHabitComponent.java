/*
 * Creates the habit feature's objects by hand from an AppGraph. The Builder receives the graph by
 * direct field assignment, and build checks that it was set. Each getter creates a fresh object
 * and fills its fields from the graph's context and resource resolver, checking each graph value
 * for null with the shown message. Nothing is cached, so every getUserDetails call yields a new
 * UserProfileManager, and a getter that calls it several times wires separate instances into one
 * object tree.
 */
package app.habit.di.component;

import android.content.Context;

import app.common.data.ActivityFormatter;
import app.common.data.ActivityRequestBuilder;
import app.common.data.ActivityResponseParser;
import app.common.data.unit.AmountFormatter;
import app.common.data.unit.UnitConverter;
import app.common.data.unit.UnitFormatter;
import app.common.data.unit.WeightFormatter;
import app.common.di.ResourceResolver;
import app.auth.api.UserCredentials;
import app.userprofile.UserProfileManager;
import app.di.component2.AppGraph;

import dagger.internal.Preconditions;

public final class DaggerHabitComponent implements HabitComponent {

    /**
     * The graph that every getter reads from; set once in the constructor from the Builder's
     * field.
     */
    public final AppGraph appComponent;

    private DaggerHabitComponent(AppGraph appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Takes its context from getContext, whereas getUserDetails and getActivityRequestBuilder use
     * getAppContext. It also gets a UserProfileManager of its own for userDetails.
     */
    public final UnitFormatter getUnitFormatter() {
        UnitFormatter unitFormatter = new UnitFormatter();
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        unitFormatter.context = context;
        unitFormatter.userDetails = getUserDetails();
        return unitFormatter;
    }

    /**
     * Assembles the parser tree. An ActivityFormatter holds user details, a unit formatter and an
     * AmountFormatter. The AmountFormatter in turn holds the resource resolver, a WeightFormatter
     * backed by a UnitConverter, and its own unit formatter. The parser itself also gets user
     * details.
     */
    public final ActivityResponseParser getActivityResponseParser() {
        ActivityResponseParser parser = new ActivityResponseParser();
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // Every nested formatter gets its own UserProfileManager and UnitFormatter, so a single call
        // builds several separate UserProfileManager objects.
        ActivityFormatter activityFormatter = new ActivityFormatter(context);
        activityFormatter.userDetails = getUserDetails();
        activityFormatter.unitFormatter = getUnitFormatter();
        AmountFormatter amountFormatter = new AmountFormatter();
        ResourceResolver resourceResolver = this.appComponent.getResourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        amountFormatter.resourceResolver = resourceResolver;
        WeightFormatter weightFormatter = new WeightFormatter();
        UnitConverter unitConverter = new UnitConverter();
        unitConverter.userDetails = getUserDetails();
        weightFormatter.unitConverter = unitConverter;
        weightFormatter.userDetails = getUserDetails();
        amountFormatter.weightFormatter = weightFormatter;
        amountFormatter.unitFormatter = getUnitFormatter();
        activityFormatter.amountFormatter = amountFormatter;
        parser.activityFormatter = activityFormatter;
        parser.userDetails = getUserDetails();
        return parser;
    }

    /**
     * Needs only user details and the application context; no resource resolver is set on the
     * request builder itself.
     */
    public final ActivityRequestBuilder getActivityRequestBuilder() {
        ActivityRequestBuilder requestBuilder = new ActivityRequestBuilder();
        requestBuilder.userDetails = getUserDetails();
        Context context = this.appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        requestBuilder.context = context;
        return requestBuilder;
    }

    /**
     * Used by every other getter. It creates a new UserProfileManager holding the app context, and
     * stores the resource resolver in the field named resourceRetriever.
     */
    public final UserProfileManager getUserDetails() {
        UserProfileManager userDetails = new UserProfileManager();
        Context context = this.appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceResolver resourceResolver = this.appComponent.getResourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceResolver;
        return userDetails;
    }

    /**
     * Has no setter; callers such as InsertHabit, ReplaceHabit and UpdateHabit assign appComponent
     * directly before calling build.
     */
    public static final class Builder {
        public AppGraph appComponent;

        private Builder() {
        }

        public HabitComponent build() {
            // checkBuilderRequirement throws IllegalStateException when appComponent was never
            // assigned. build therefore fails at once rather than returning a component whose
            // getters would fail later.
            Preconditions.checkBuilderRequirement(this.appComponent, AppGraph.class);
            return new DaggerHabitComponent(this.appComponent);
        }
    }
}
