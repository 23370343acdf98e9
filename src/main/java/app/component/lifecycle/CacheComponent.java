/*
 * Hand-wired factory that builds the activity calorie, info-loading and mapping objects from the
 * AppGraph. Each provide method creates new instances on every call and caches nothing, so two
 * callers never share a UserProfileManager or an ActivityMapper. provideRootComponent assembles an
 * ActivityInfoLoader from three query objects: the activity query gets the unit-aware mapper from
 * provideCoachRepository2, and the definition mapper gets a profile from provideCoreConfig. Every
 * value taken from the graph is checked with Preconditions, which throws NullPointerException with
 * the given message when the graph returns null.
 */
package app.component.lifecycle;

import android.content.Context;

import activity.db.ActivityDatabaseQuery;
import app.activity.store.ActivityDefinitionQuery;
import activity.definition.ActivityDefinitionMapper;
import app.activity.db.read.DescriptionCursorMapper;
import app.activity.db.read.SessionQuery;
import activity.plan.ActivityDurationCalculator;
import activity.plan.ActivityMapper;
import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfoLoader;
import app.userprofile.UserProfileManager;
import app.di.component2.AppGraph;
import app.common.di.ResourceResolver;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.units2.WeightUnitConverter;

import dagger.internal.Preconditions;

public final class CacheComponent {

    public final AppGraph appComponent;

    /**
     * The builder argument is not stored or read.
     */
    public CacheComponent(AppGraph app, Object builder) {
        this.appComponent = app;
    }

    /**
     * Each call builds its own UserProfileManager, WeightUnitConverter and
     * ActivityDurationCalculator.
     */
    public final ActivityCalorieCalculator provideCoachComponent() {
        ActivityCalorieCalculator activityDurationCalculator = new ActivityCalorieCalculator();
        activityDurationCalculator.userDetails = provideCoreConfig();
        activityDurationCalculator.weightConverter = new WeightUnitConverter();
        activityDurationCalculator.durationCalculator = new ActivityDurationCalculator();
        return activityDurationCalculator;
    }

    /**
     * The activity query receives its mapper from provideCoachRepository2, so the activity
     * repository reads values with the graph's speed, weight and distance units.
     */
    public final ActivityInfoLoader provideRootComponent() {
        ActivityInfoLoader activityInfoLoader = new ActivityInfoLoader();
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = provideCoachRepository2();
        activityInfoLoader.activityRepository = activityDatabaseQuery;
        ActivityDefinitionQuery activityDefinitionQuery = new ActivityDefinitionQuery();
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
        activityDefinitionMapper.userDetails = provideCoreConfig();
        activityDefinitionQuery.mapper = activityDefinitionMapper;
        activityInfoLoader.activityDefinitionRepository = activityDefinitionQuery;
        // Session rows are read through a DescriptionCursorMapper, which needs no graph values.
        SessionQuery activityInstructionQuery = new SessionQuery();
        activityInstructionQuery.mapper = new DescriptionCursorMapper();
        activityInfoLoader.activityInstructionRepository = activityInstructionQuery;
        // Built but not used; its dependencies are still requested
        provideCoachComponent();
        return activityInfoLoader;
    }

    /**
     * Copies the three unit settings from the graph into a new mapper, and each one is
     * null-checked before it is assigned.
     */
    public final ActivityMapper provideCoachRepository2() {
        ActivityMapper activityMapper = new ActivityMapper();
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.velocityUnit = speedUnit;
        WeightUnit weightUnit = appComponent.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = weightUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = distanceUnit;
        return activityMapper;
    }

    /**
     * The profile takes the application context, not the activity context, together with the
     * graph's resolver and a new weight converter.
     */
    public final UserProfileManager provideCoreConfig() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver resourceRetriever = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceRetriever;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }
}
