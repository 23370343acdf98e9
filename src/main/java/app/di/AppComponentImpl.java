/*
 * Builds object graphs by hand from an AppGraph module. Each create method builds a new instance
 * and sets its fields, calling other create methods for nested dependencies, so nothing is cached
 * and every call returns fresh objects. Each value taken from the module is checked for null, so a
 * module that returns null for a unit, the context or the resource resolver makes creation throw.
 * To get a component, call builder(), set appModule on the builder it returns, then call build().
 */
package app.di;

import android.content.Context;

import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import activity.calories.ActivityCalorieCalculator;
import activity.db.ActivityRepository;
import activity.definition.ActivityDefinitionMapper;
import activity.plan.ActivityDurationCalculator;
import activity.plan.ActivityMapper;
import app.common.di.ResourceResolver;
import app.di.component2.AppGraph;
import app.plan.db.ElraLorWriter;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;

import dagger.internal.Preconditions;

public final class AppComponentImpl implements AppComponent {
  public final AppGraph appModule;

  public AppComponentImpl(AppGraph appModule, AppComponentImpl.BuilderMarker builderMarker) {
    this.appModule = appModule;
  }

  public static AppComponentImpl.AppComponentBuilder builder() {
    return new AppComponentImpl.AppComponentBuilder(null);
  }

  /**
   * The calculator gets a new UserProfileManager from createDatabaseHelper, plus a new weight
   * converter and a new duration calculator.
   */
  public final ActivityCalorieCalculator createElraLorInfo() {
    ActivityCalorieCalculator elraLorInfo = new ActivityCalorieCalculator();
    elraLorInfo.userDetails = this.createDatabaseHelper();
    elraLorInfo.weightConverter = new WeightUnitConverter();
    elraLorInfo.durationCalculator = new ActivityDurationCalculator();
    return elraLorInfo;
  }

  public final ActivityDefinitionMapper createBribeRioMapper() {
    ActivityDefinitionMapper bribeRioMapper = new ActivityDefinitionMapper();
    bribeRioMapper.userDetails = this.createDatabaseHelper();
    return bribeRioMapper;
  }

  /**
   * Copies the speed, distance and weight units from the module into a new ActivityMapper,
   * checking each for null before it is assigned.
   */
  public final ActivityMapper createBribeRioStore() {
    ActivityMapper bribeRioMapper = new ActivityMapper();
    SpeedUnit speedUnit = this.appModule.getSpeedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    bribeRioMapper.velocityUnit = speedUnit;
    DistanceUnit distanceUnit = this.appModule.getDistanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    bribeRioMapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = this.appModule.getWeightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    bribeRioMapper.weightUnit = weightUnit;
    return bribeRioMapper;
  }

  /**
   * Wires an ElraLorWriter to a new ElraLorMapper and to an ActivityRepository that has its own
   * ActivityMapper.
   */
  public final ElraLorWriter createElraLorRepository() {
    ElraLorWriter elraLorRepository = new ElraLorWriter();
    elraLorRepository.elraLorMapper = this.createElraLorMapper();
    this.createBribeRioStore();
    ActivityRepository activityRepository = new ActivityRepository();
    activityRepository.activityMapper = this.createBribeRioStore();
    elraLorRepository.planRepository = activityRepository;
    return elraLorRepository;
  }

  /**
   * The mapper gets its own ActivityMapper and the module's resource resolver, which must not be
   * null.
   */
  public final ElraLorMapper createElraLorMapper() {
    ElraLorMapper elraLorMapper = new ElraLorMapper();
    elraLorMapper.activityMapper = this.createBribeRioStore();
    ResourceResolver databaseSettings = this.appModule.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    elraLorMapper.resourceRetriever = databaseSettings;
    return elraLorMapper;
  }

  /**
   * The profile manager takes the module's application context and resource resolver, and both are
   * required to be non-null.
   */
  public final UserProfileManager createDatabaseHelper() {
    UserProfileManager databaseHelper = new UserProfileManager();
    Context appContext = this.appModule.getAppContext();
    Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable component method");
    databaseHelper.context = appContext;
    ResourceResolver databaseSettings = this.appModule.getDatabaseSettings();
    Preconditions.checkNotNull(databaseSettings, "Cannot return null from a non-@Nullable component method");
    databaseHelper.resourceRetriever = databaseSettings;
    databaseHelper.weightConverter = new WeightUnitConverter();
    return databaseHelper;
  }

  public static final class AppComponentBuilder {
    public AppGraph appModule;

    public AppComponentBuilder(AppComponentImpl.BuilderMarker builderMarker) {
    }

    /**
     * Throws IllegalStateException if appModule was never set; otherwise it wraps the module in a
     * new component.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(this.appModule,  AppGraph.class);
      return new AppComponentImpl(this.appModule, null);
    }
  }

  /**
   * The token parameter type for the constructors; every caller here passes null for it.
   */
  static interface BuilderMarker {
  }
}
