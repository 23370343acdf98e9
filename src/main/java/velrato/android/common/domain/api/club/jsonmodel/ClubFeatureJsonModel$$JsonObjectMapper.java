package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

/**
 * Streaming mapper for ClubFeatureJsonModel. Every flag is read with the same boolean accessor and
 * always written back.
 */
public final class ClubFeatureJsonModel$$JsonObjectMapper extends JsonMapper<ClubFeatureJsonModel> {
   
  @Override
  public ClubFeatureJsonModel parse(JsonParser jsonParser) {
    ClubFeatureJsonModel instance = new ClubFeatureJsonModel();
    // Advances a fresh parser onto its first token before checking for an object start.
    if (((c) jsonParser).h ==  null) {
      jsonParser.u();
    }
    // A value that is not an object is skipped and null is returned; callers must handle null.
    if (((c) jsonParser).h !=  f.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // After each field the parser skips any unread children, so nested values under unknown keys
    // do not desynchronize the loop.
    while (jsonParser.u() !=  f.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(ClubFeatureJsonModel instance, String fieldName, JsonParser jsonParser) {
    // Keys are matched exactly and case-sensitively. Unknown keys fall through with no effect, and
    // the later skip discards their values.
    if ("clients_can_view_credits".equals(fieldName)) {
      instance.clients_can_view_credits = jsonParser.l();
    } else if ("enable_activity_calendar".equals(fieldName)) {
      instance.enable_activity_calendar = jsonParser.l();
    } else if ("enable_administration_module".equals(fieldName)) {
      instance.enable_administration_module = jsonParser.l();
    } else if ("enable_challenges".equals(fieldName)) {
      instance.enable_challenges = jsonParser.l();
    } else if ("enable_class_schedule_day_view".equals(fieldName)) {
      instance.enable_class_schedule_day_view = jsonParser.l();
    } else if ("enable_club_plans".equals(fieldName)) {
      instance.enable_club_plans = jsonParser.l();
    } else if ("enable_priderel".equals(fieldName)) {
      instance.enable_priderel = jsonParser.l();
    } else if ("enable_coach_finder".equals(fieldName)) {
      instance.enable_coach_finder = jsonParser.l();
    } else if ("enable_coaches_coach_all".equals(fieldName)) {
      instance.enable_coaches_coach_all = jsonParser.l();
    } else if ("enable_community".equals(fieldName)) {
      instance.enable_community = jsonParser.l();
    } else if ("enable_custom_goals".equals(fieldName)) {
      instance.enable_custom_goals = jsonParser.l();
    } else if ("enable_custom_homescreen".equals(fieldName)) {
      instance.enable_custom_homescreen = jsonParser.l();
    } else if ("enable_extra_calories".equals(fieldName)) {
      instance.enable_extra_calories = jsonParser.l();
    } else if ("enable_fitness_on_demand".equals(fieldName)) {
      instance.enable_fitness_on_demand = jsonParser.l();
    } else if ("enable_fitness_on_demand_for_non_pro_users".equals(fieldName)) {
      instance.enable_fitness_on_demand_for_non_pro_users = jsonParser.l();
    } else if ("enable_habits".equals(fieldName)) {
      instance.enable_habits = jsonParser.l();
    } else if ("enable_mindvibe".equals(fieldName)) {
      instance.enable_mindvibe = jsonParser.l();
    } else if ("enable_nutrition".equals(fieldName)) {
      instance.enable_nutrition = jsonParser.l();
    } else if ("enable_plan_creation".equals(fieldName)) {
      instance.enable_plan_creation = jsonParser.l();
    } else if ("enable_platform_plans".equals(fieldName)) {
      instance.enable_platform_plans = jsonParser.l();
    } else if ("enable_progress_tracker".equals(fieldName)) {
      instance.enable_progress_tracker = jsonParser.l();
    } else if ("enable_qrcodes".equals(fieldName)) {
      instance.enable_qrcodes = jsonParser.l();
    } else if ("enable_questionnaires".equals(fieldName)) {
      instance.enable_questionnaires = jsonParser.l();
    } else if ("enable_schedule".equals(fieldName)) {
      instance.enable_schedule = jsonParser.l();
    } else if ("enable_touch_app".equals(fieldName)) {
      instance.enable_touch_app = jsonParser.l();
    } else if ("enable_training".equals(fieldName)) {
      instance.enable_training = jsonParser.l();
    } else if ("feature_club_account_info".equals(fieldName)) {
      instance.feature_club_account_info = jsonParser.l();
    } else if ("hide_all_gender_options".equals(fieldName)) {
      instance.hide_all_gender_options = jsonParser.l();
    } else if ("hide_app_intake_personal_info".equals(fieldName)) {
      instance.hide_app_intake_personal_info = jsonParser.l();
    }
  }

  /**
   * Unlike the nullable string mappers, every flag is written unconditionally because primitives
   * have no null state. Output therefore always lists all flags, including ones the server never
   * sent, which then appear as false.
   */
  @Override
  public void serialize(ClubFeatureJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    // Key order here follows the field declarations. Any added flag needs a matching branch in
    // parseField and a write here, or it silently stays false or is dropped from output.
    boolean clientsCanViewCredits = object.clients_can_view_credits;
    jsonGenerator.f("clients_can_view_credits");
    jsonGenerator.a(clientsCanViewCredits);
    boolean enableActivityCalendar = object.enable_activity_calendar;
    jsonGenerator.f("enable_activity_calendar");
    jsonGenerator.a(enableActivityCalendar);
    boolean enableAdministrationModule = object.enable_administration_module;
    jsonGenerator.f("enable_administration_module");
    jsonGenerator.a(enableAdministrationModule);
    boolean enableChallenges = object.enable_challenges;
    jsonGenerator.f("enable_challenges");
    jsonGenerator.a(enableChallenges);
    boolean enableClassScheduleDayView = object.enable_class_schedule_day_view;
    jsonGenerator.f("enable_class_schedule_day_view");
    jsonGenerator.a(enableClassScheduleDayView);
    boolean enableClubPlans = object.enable_club_plans;
    jsonGenerator.f("enable_club_plans");
    jsonGenerator.a(enableClubPlans);
    boolean enablePriderel = object.enable_priderel;
    jsonGenerator.f("enable_priderel");
    jsonGenerator.a(enablePriderel);
    boolean enableSolraNix = object.enable_coach_finder;
    jsonGenerator.f("enable_coach_finder");
    jsonGenerator.a(enableSolraNix);
    boolean enableCoachesCoachAll = object.enable_coaches_coach_all;
    jsonGenerator.f("enable_coaches_coach_all");
    jsonGenerator.a(enableCoachesCoachAll);
    boolean enableCommunity = object.enable_community;
    jsonGenerator.f("enable_community");
    jsonGenerator.a(enableCommunity);
    boolean enableCustomGoals = object.enable_custom_goals;
    jsonGenerator.f("enable_custom_goals");
    jsonGenerator.a(enableCustomGoals);
    boolean enableCustomHomescreen = object.enable_custom_homescreen;
    jsonGenerator.f("enable_custom_homescreen");
    jsonGenerator.a(enableCustomHomescreen);
    boolean enableExtraCalories = object.enable_extra_calories;
    jsonGenerator.f("enable_extra_calories");
    jsonGenerator.a(enableExtraCalories);
    boolean enableFitnessOnDemand = object.enable_fitness_on_demand;
    jsonGenerator.f("enable_fitness_on_demand");
    jsonGenerator.a(enableFitnessOnDemand);
    boolean enableFitnessOnDemandForNonProUsers = object.enable_fitness_on_demand_for_non_pro_users;
    jsonGenerator.f("enable_fitness_on_demand_for_non_pro_users");
    jsonGenerator.a(enableFitnessOnDemandForNonProUsers);
    boolean enableHabits = object.enable_habits;
    jsonGenerator.f("enable_habits");
    jsonGenerator.a(enableHabits);
    boolean enableMindvibe = object.enable_mindvibe;
    jsonGenerator.f("enable_mindvibe");
    jsonGenerator.a(enableMindvibe);
    boolean enableNutrition = object.enable_nutrition;
    jsonGenerator.f("enable_nutrition");
    jsonGenerator.a(enableNutrition);
    boolean enablePlanCreation = object.enable_plan_creation;
    jsonGenerator.f("enable_plan_creation");
    jsonGenerator.a(enablePlanCreation);
    boolean enablePlatformPlans = object.enable_platform_plans;
    jsonGenerator.f("enable_platform_plans");
    jsonGenerator.a(enablePlatformPlans);
    boolean enableProgressTracker = object.enable_progress_tracker;
    jsonGenerator.f("enable_progress_tracker");
    jsonGenerator.a(enableProgressTracker);
    boolean enableQrcodes = object.enable_qrcodes;
    jsonGenerator.f("enable_qrcodes");
    jsonGenerator.a(enableQrcodes);
    boolean enableQuestionnaires = object.enable_questionnaires;
    jsonGenerator.f("enable_questionnaires");
    jsonGenerator.a(enableQuestionnaires);
    boolean enableSchedule = object.enable_schedule;
    jsonGenerator.f("enable_schedule");
    jsonGenerator.a(enableSchedule);
    boolean enableTouchApp = object.enable_touch_app;
    jsonGenerator.f("enable_touch_app");
    jsonGenerator.a(enableTouchApp);
    boolean enableTraining = object.enable_training;
    jsonGenerator.f("enable_training");
    jsonGenerator.a(enableTraining);
    boolean featureClubAccountInfo = object.feature_club_account_info;
    jsonGenerator.f("feature_club_account_info");
    jsonGenerator.a(featureClubAccountInfo);
    boolean hideAllGenderOptions = object.hide_all_gender_options;
    jsonGenerator.f("hide_all_gender_options");
    jsonGenerator.a(hideAllGenderOptions);
    boolean hideAppIntakePersonalInfo = object.hide_app_intake_personal_info;
    jsonGenerator.f("hide_app_intake_personal_info");
    jsonGenerator.a(hideAppIntakePersonalInfo);
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
