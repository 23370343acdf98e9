/*
 * Converts the club feature flag object between JSON and its 29 boolean fields. parse checks that
 * the parser sits on an object, then hands each key and its value to parseField, which sets the
 * matching field or ignores the key. serialize writes all 29 keys in the same order that
 * parseField tests them. Because every flag is written whether or not it arrived, a payload with
 * two keys comes back out with 29, the other 27 as false.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

/**
 * Keeps no fields, so each result depends only on the parser or generator passed in.
 */
public final class ClubFeatureJsonModel$$JsonObjectMapper extends JsonMapper<ClubFeatureJsonModel> {
   
  @Override
  public ClubFeatureJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubFeatureJsonModel instance = new ClubFeatureJsonModel();
    // Top-level use starts with no current token, while nested use arrives already on the opening
    // brace; this step covers only the first case.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and returns null, so a caller reading the flags
    // must handle null rather than expect a model with every flag false.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() !=  JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Stops on the brace that closes this object; each pass reads a key, moves to its value, and
    // fills the field.
    while (jsonParser.nextToken() !=  JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField reads the value token and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Flag values are scalars, but an unexpected nested object or array under any key, known or
      // not, is passed over here so the loop stays aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are matched by exact, case-sensitive text. An unmatched key falls through every branch
   * and changes nothing, and a key that appears twice keeps its last value.
   */
  @Override
  public void parseField(ClubFeatureJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clients_can_view_credits".equals(fieldName)) {
      // Jackson turns true, any nonzero integer or the string "true" into true; false, 0, null,
      // other strings and containers give false. So "clients_can_view_credits": 1 sets true and
      // "yes" sets false.
      instance.clients_can_view_credits = jsonParser.getValueAsBoolean();
    } else if ("enable_activity_calendar".equals(fieldName)) {
      // Every branch uses this same conversion, so each flag reads false for any value that is not
      // true-like.
      instance.enable_activity_calendar = jsonParser.getValueAsBoolean();
    } else if ("enable_administration_module".equals(fieldName)) {
      instance.enable_administration_module = jsonParser.getValueAsBoolean();
    } else if ("enable_challenges".equals(fieldName)) {
      instance.enable_challenges = jsonParser.getValueAsBoolean();
    } else if ("enable_class_schedule_day_view".equals(fieldName)) {
      instance.enable_class_schedule_day_view = jsonParser.getValueAsBoolean();
    } else if ("enable_club_plans".equals(fieldName)) {
      instance.enable_club_plans = jsonParser.getValueAsBoolean();
    } else if ("enable_priderel".equals(fieldName)) {
      instance.enable_priderel = jsonParser.getValueAsBoolean();
    } else if ("enable_coach_finder".equals(fieldName)) {
      instance.enable_coach_finder = jsonParser.getValueAsBoolean();
    } else if ("enable_coaches_coach_all".equals(fieldName)) {
      instance.enable_coaches_coach_all = jsonParser.getValueAsBoolean();
    } else if ("enable_community".equals(fieldName)) {
      instance.enable_community = jsonParser.getValueAsBoolean();
    } else if ("enable_custom_goals".equals(fieldName)) {
      instance.enable_custom_goals = jsonParser.getValueAsBoolean();
    } else if ("enable_custom_homescreen".equals(fieldName)) {
      instance.enable_custom_homescreen = jsonParser.getValueAsBoolean();
    } else if ("enable_extra_calories".equals(fieldName)) {
      instance.enable_extra_calories = jsonParser.getValueAsBoolean();
    } else if ("enable_fitness_on_demand".equals(fieldName)) {
      instance.enable_fitness_on_demand = jsonParser.getValueAsBoolean();
    } else if ("enable_fitness_on_demand_for_non_pro_users".equals(fieldName)) {
      // equals needs the whole key to match, so this longer key never sets
      // enable_fitness_on_demand, and that one never sets this.
      instance.enable_fitness_on_demand_for_non_pro_users = jsonParser.getValueAsBoolean();
    } else if ("enable_habits".equals(fieldName)) {
      instance.enable_habits = jsonParser.getValueAsBoolean();
    } else if ("enable_mindvibe".equals(fieldName)) {
      instance.enable_mindvibe = jsonParser.getValueAsBoolean();
    } else if ("enable_nutrition".equals(fieldName)) {
      instance.enable_nutrition = jsonParser.getValueAsBoolean();
    } else if ("enable_plan_creation".equals(fieldName)) {
      instance.enable_plan_creation = jsonParser.getValueAsBoolean();
    } else if ("enable_platform_plans".equals(fieldName)) {
      instance.enable_platform_plans = jsonParser.getValueAsBoolean();
    } else if ("enable_progress_tracker".equals(fieldName)) {
      instance.enable_progress_tracker = jsonParser.getValueAsBoolean();
    } else if ("enable_qrcodes".equals(fieldName)) {
      instance.enable_qrcodes = jsonParser.getValueAsBoolean();
    } else if ("enable_questionnaires".equals(fieldName)) {
      instance.enable_questionnaires = jsonParser.getValueAsBoolean();
    } else if ("enable_schedule".equals(fieldName)) {
      instance.enable_schedule = jsonParser.getValueAsBoolean();
    } else if ("enable_touch_app".equals(fieldName)) {
      instance.enable_touch_app = jsonParser.getValueAsBoolean();
    } else if ("enable_training".equals(fieldName)) {
      instance.enable_training = jsonParser.getValueAsBoolean();
    } else if ("feature_club_account_info".equals(fieldName)) {
      instance.feature_club_account_info = jsonParser.getValueAsBoolean();
    } else if ("hide_all_gender_options".equals(fieldName)) {
      instance.hide_all_gender_options = jsonParser.getValueAsBoolean();
    } else if ("hide_app_intake_personal_info".equals(fieldName)) {
      // Last recognised key. A new flag needs a branch here, a field in the model and a write in
      // serialize, all with the same key text; otherwise it is parsed but never written, or
      // written but never read.
      instance.hide_app_intake_personal_info = jsonParser.getValueAsBoolean();
    }
  }

  /**
   * With writeStartAndEnd false, the fields are added to an object the caller has already opened
   * and will close; with true, the output is a standalone object.
   */
  @Override
  public void serialize(ClubFeatureJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A primitive boolean cannot be null, so unlike string fields there is no null check and each
    // key is always written.
    boolean clientsCanViewCredits = object.clients_can_view_credits;
    jsonGenerator.writeFieldName("clients_can_view_credits");
    jsonGenerator.writeBoolean(clientsCanViewCredits);
    boolean enableActivityCalendar = object.enable_activity_calendar;
    jsonGenerator.writeFieldName("enable_activity_calendar");
    jsonGenerator.writeBoolean(enableActivityCalendar);
    boolean enableAdministrationModule = object.enable_administration_module;
    jsonGenerator.writeFieldName("enable_administration_module");
    jsonGenerator.writeBoolean(enableAdministrationModule);
    boolean enableChallenges = object.enable_challenges;
    jsonGenerator.writeFieldName("enable_challenges");
    jsonGenerator.writeBoolean(enableChallenges);
    boolean enableClassScheduleDayView = object.enable_class_schedule_day_view;
    jsonGenerator.writeFieldName("enable_class_schedule_day_view");
    jsonGenerator.writeBoolean(enableClassScheduleDayView);
    boolean enableClubPlans = object.enable_club_plans;
    jsonGenerator.writeFieldName("enable_club_plans");
    jsonGenerator.writeBoolean(enableClubPlans);
    boolean enablePriderel = object.enable_priderel;
    jsonGenerator.writeFieldName("enable_priderel");
    jsonGenerator.writeBoolean(enablePriderel);
    // The key written is enable_coach_finder, the same text that parseField matches, whatever this
    // local is called.
    boolean enableSolraNix = object.enable_coach_finder;
    jsonGenerator.writeFieldName("enable_coach_finder");
    jsonGenerator.writeBoolean(enableSolraNix);
    boolean enableCoachesCoachAll = object.enable_coaches_coach_all;
    jsonGenerator.writeFieldName("enable_coaches_coach_all");
    jsonGenerator.writeBoolean(enableCoachesCoachAll);
    boolean enableCommunity = object.enable_community;
    jsonGenerator.writeFieldName("enable_community");
    jsonGenerator.writeBoolean(enableCommunity);
    boolean enableCustomGoals = object.enable_custom_goals;
    jsonGenerator.writeFieldName("enable_custom_goals");
    jsonGenerator.writeBoolean(enableCustomGoals);
    boolean enableCustomHomescreen = object.enable_custom_homescreen;
    jsonGenerator.writeFieldName("enable_custom_homescreen");
    jsonGenerator.writeBoolean(enableCustomHomescreen);
    boolean enableExtraCalories = object.enable_extra_calories;
    jsonGenerator.writeFieldName("enable_extra_calories");
    jsonGenerator.writeBoolean(enableExtraCalories);
    boolean enableFitnessOnDemand = object.enable_fitness_on_demand;
    jsonGenerator.writeFieldName("enable_fitness_on_demand");
    jsonGenerator.writeBoolean(enableFitnessOnDemand);
    boolean enableFitnessOnDemandForNonProUsers = object.enable_fitness_on_demand_for_non_pro_users;
    jsonGenerator.writeFieldName("enable_fitness_on_demand_for_non_pro_users");
    jsonGenerator.writeBoolean(enableFitnessOnDemandForNonProUsers);
    boolean enableHabits = object.enable_habits;
    jsonGenerator.writeFieldName("enable_habits");
    jsonGenerator.writeBoolean(enableHabits);
    boolean enableMindvibe = object.enable_mindvibe;
    jsonGenerator.writeFieldName("enable_mindvibe");
    jsonGenerator.writeBoolean(enableMindvibe);
    boolean enableNutrition = object.enable_nutrition;
    jsonGenerator.writeFieldName("enable_nutrition");
    jsonGenerator.writeBoolean(enableNutrition);
    boolean enablePlanCreation = object.enable_plan_creation;
    jsonGenerator.writeFieldName("enable_plan_creation");
    jsonGenerator.writeBoolean(enablePlanCreation);
    boolean enablePlatformPlans = object.enable_platform_plans;
    jsonGenerator.writeFieldName("enable_platform_plans");
    jsonGenerator.writeBoolean(enablePlatformPlans);
    boolean enableProgressTracker = object.enable_progress_tracker;
    jsonGenerator.writeFieldName("enable_progress_tracker");
    jsonGenerator.writeBoolean(enableProgressTracker);
    boolean enableQrcodes = object.enable_qrcodes;
    jsonGenerator.writeFieldName("enable_qrcodes");
    jsonGenerator.writeBoolean(enableQrcodes);
    boolean enableQuestionnaires = object.enable_questionnaires;
    jsonGenerator.writeFieldName("enable_questionnaires");
    jsonGenerator.writeBoolean(enableQuestionnaires);
    boolean enableSchedule = object.enable_schedule;
    jsonGenerator.writeFieldName("enable_schedule");
    jsonGenerator.writeBoolean(enableSchedule);
    boolean enableTouchApp = object.enable_touch_app;
    jsonGenerator.writeFieldName("enable_touch_app");
    jsonGenerator.writeBoolean(enableTouchApp);
    boolean enableTraining = object.enable_training;
    jsonGenerator.writeFieldName("enable_training");
    jsonGenerator.writeBoolean(enableTraining);
    boolean featureClubAccountInfo = object.feature_club_account_info;
    jsonGenerator.writeFieldName("feature_club_account_info");
    jsonGenerator.writeBoolean(featureClubAccountInfo);
    boolean hideAllGenderOptions = object.hide_all_gender_options;
    jsonGenerator.writeFieldName("hide_all_gender_options");
    jsonGenerator.writeBoolean(hideAllGenderOptions);
    boolean hideAppIntakePersonalInfo = object.hide_app_intake_personal_info;
    jsonGenerator.writeFieldName("hide_app_intake_personal_info");
    jsonGenerator.writeBoolean(hideAppIntakePersonalInfo);
    // Closes only what this call opened, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
