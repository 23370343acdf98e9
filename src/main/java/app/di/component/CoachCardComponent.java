/*
 * Builds, on request, the objects a coach card needs: an activity mapper set up with the user's
 * speed, distance and weight units, a habit interactor with its repository and defaults, club
 * feature flags, and the user profile manager that most of these wrap. Every value comes from the
 * AppGraph held in appComponent, which is read again on each call. Each provider returns a new
 * object tree and caches nothing, so two calls never share an instance. Each parent getter result
 * goes through Preconditions.checkNotNull, which throws a NullPointerException when the parent
 * returns null.
 */
package app.di.component;

import android.content.Context;

import activity.plan.ActivityMapper;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.units2.WeightUnitConverter;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.di.component2.AppGraph;
import app.di.module.ViewContextModule;
import app.common.di.ResourceResolver;
import app.habit.di.component.HabitModule;
import app.habit.goals.HabitDefaults;
import app.habit.goals.HabitInteractor;
import app.habit.goals.data.HabitCursorMapper;
import app.habit.goals.data.HabitDataMapper;
import app.habit.goals.data.HabitRepository;
import app.inject.module.SettingsModule;
import dagger.internal.Preconditions;

/**
 * Keeps the three constructor arguments in public final fields; the providers below read their
 * app-wide values through appComponent.
 */
public final class CoachCardComponent implements HabitModule {
    public final ViewContextModule module;

    public final SettingsModule parentModule;

    public final AppGraph appComponent;

    /**
     * Built by AchievementsComponentFactory; the arguments are stored unchecked and the parent graph must return non-null from
     * each getter used.
     */
    public CoachCardComponent(ViewContextModule module, SettingsModule parentModule, AppGraph appComponent) {
        this.appComponent = appComponent;
        this.module = module;
        this.parentModule = parentModule;
    }

    /**
     * Reads and checks the units in speed, distance, weight order, and the first null ends the
     * build with a NullPointerException. All three checks share one message, so the message does
     * not say which unit was missing.
     */
    public final ActivityMapper provideCoachAccess() {
        ActivityMapper mapper = new ActivityMapper();
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        mapper.velocityUnit = speedUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        mapper.distanceUnit = distanceUnit;
        WeightUnit weightUnit = appComponent.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        mapper.weightUnit = weightUnit;
        return mapper;
    }

    /**
     * The repository and the defaults each call provideCoachAppContext, so they hold two separate
     * UserProfileManager instances. The cursor mapper and data mapper are new objects with nothing
     * set on them here.
     */
    public final HabitInteractor provideCoachCompositeDependency() {
        HabitInteractor interactor = new HabitInteractor();
        interactor.habitDataMapper = new HabitDataMapper();
        HabitRepository repository = new HabitRepository();
        repository.mapper = new HabitCursorMapper();
        repository.userDetails = provideCoachAppContext();
        interactor.habitRepository = repository;
        HabitDefaults defaults = new HabitDefaults();
        defaults.userDetails = provideCoachAppContext();
        interactor.habitFactory = defaults;
        return interactor;
    }

    /**
     * The flags themselves take the parent's getContext rather than getAppContext. Their nested
     * profile manager still needs a non-null application context and resolver, so the parent must
     * return three non-null values for this provider.
     */
    public final ClubFeatureFlags provideCoachFileStore() {
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        clubFeatureFlags.userDetails = provideCoachAppContext();
        return clubFeatureFlags;
    }

    /**
     * Shared root for the other providers: each call makes a new UserProfileManager with the
     * application context, the resolver and a new WeightUnitConverter. It fails on a null from
     * either getter.
     */
    public final UserProfileManager provideCoachAppContext() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver databaseSettings = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = databaseSettings;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }
}
