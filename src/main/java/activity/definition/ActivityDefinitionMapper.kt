/*
 * Converts activity definitions from two sources, a parsed JSON model and a database cursor row,
 * into ActivityDefinition objects, and maps a JSON list while skipping entries that fail
 * validation. Both single-item paths turn an unknown activity type into the data layer's own
 * invalid-input exception, so callers can tell bad data from other failures. mapList relies on
 * that split and drops only entries rejected with InvalidJsonModelException. Both paths read the
 * injected userDetails to set the avatar gender, so injection must happen before any mapping call.
 */
package activity.definition

import android.database.Cursor

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.db.InvalidCursorException

import activity.weight.ExerciseUnit
import app.account.data.CursorUtils
import app.activity.store.ActivityColumns
import app.core.util.MapperBase
import app.plan.description.Description
import app.profile.model2.Gender
import app.training.level.TrainingLevel
import app.units2.Duration
import app.userprofile.UserProfileManager

import app.core.view.ViewUtils

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Implements both the JSON list mapper and the cursor mapper; apart from the injected profile
 * manager an instance holds no state, so one instance can map any number of items.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class ActivityDefinitionMapper : MapperBase(),
        MapperBase.ListMapper<ActivityDefinitionJsonModel, ActivityDefinition>,
        MapperBase.CursorMapper<ActivityDefinition> {

    /**
     * Builds one definition from a JSON model by turning integer flags into booleans and seconds
     * into a Duration; instructions are copied in order as Description objects, and a null
     * instruction list gives an empty one.
     */
    @Suppress("LongMethod")
    override fun mapJson(jsonModel: ActivityDefinitionJsonModel): ActivityDefinition {
        try {
            // Type.fromId throws UnknownActivityDefinitionType for an unrecognised id; the first
            // catch below wraps it so that mapList can skip this entry.
            val activityType = Type.fromId(jsonModel.type)
            val trainingLevel: TrainingLevel = TrainingLevel.fromInt(jsonModel.difficulty)
            val descriptions: MutableList<Description> = ArrayList()

            jsonModel.instructions?.forEach { description ->
                descriptions.add(Description(description))
            }

            // The JSON duration is in seconds, so a value of 30 becomes Duration(30, SECONDS).
            val defaultDuration = Duration(jsonModel.duration, TimeUnit.SECONDS)
            // The flag becomes unit id 1 when time based and 0 otherwise; mapCursor reads the same
            // id straight from its stored column.
            val exerciseUnit = ExerciseUnit.fromId(if (jsonModel.timeBased) 1 else 0)

            // Each integer flag is compared with 1, so only exactly 1 gives true and 0, 2 or -1
            // all give false. Gender.valueOf throws IllegalArgumentException when no Gender
            // constant has the profile gender's name; that case reaches the generic catch below.
            return ActivityDefinition(
                    remoteId = jsonModel.id,
                    name = jsonModel.name,
                    urlId = jsonModel.urlId,
                    isAddable = jsonModel.addable == 1,
                    searchField = jsonModel.searchfield,
                    type = activityType,
                    difficulty = trainingLevel,
                    equipment = jsonModel.equipment,
                    equipmentKeys = jsonModel.equipmentKeys,
                    primaryMuscleGroups = jsonModel.primaryMuscleGroups,
                    primaryMuscleGroupKeys = jsonModel.primaryMuscleGroupsKeys,
                    secondaryMuscleGroups = jsonModel.secondaryMuscleGroups,
                    secondaryMuscleGroupKeys = jsonModel.secondaryMuscleGroupsKeys,
                    duration = defaultDuration,
                    maleVideoFileName = jsonModel.video,
                    femaleVideoFileName = jsonModel.videoFemale,
                    maleStillFileName = jsonModel.img,
                    femaleStillFileName = jsonModel.imgFemale,
                    maleThumbId = jsonModel.thumb,
                    femaleThumbId = jsonModel.thumbFemale,
                    order = jsonModel.order,
                    gpsTrackable = jsonModel.gpsTrackable == 1,
                    met = jsonModel.met,
                    clubId = jsonModel.clubId,
                    isProOnly = jsonModel.pro == 1,
                    usesWeights = jsonModel.usesWeights == 1,
                    readOnly = jsonModel.readOnly == 1,
                    isClass = jsonModel.isClass == 1,
                    hasDistance = jsonModel.hasDistance == 1,
                    has3dAnimation = jsonModel.availableOnKiosk == 1,
                    avatarRotation = jsonModel.kioskRotation,
                    avatarScale = jsonModel.avatarScale,
                    isYogaActivity = jsonModel.yogaExercise == 1,
                    isStandingAnimation = jsonModel.standingAnimation == 1,
                    setType = exerciseUnit,
                    repsInSets = jsonModel.reps,
                    secondsInSets = jsonModel.timeReps,
                    restAfterSets = jsonModel.restSets,
                    restPeriodAfterExercise = jsonModel.restAfterExercise,
                    maleYoutubeId = jsonModel.youtubeId,
                    femaleYoutubeId = jsonModel.youtubeIdFemale,
                    avatarType = Gender.valueOf(userDetails.gender.name),
                    instructions = descriptions
            )
        } catch (exception: Type.UnknownActivityDefinitionType) {
            // Wrapping keeps the original cause while giving callers the one exception type that
            // mapList catches.
            throw InvalidJsonModelException(exception)
        } catch (exception: Exception) {
            // Every other failure is logged and rethrown unchanged, so mapList does not swallow it
            // and the whole list mapping stops.
            CursorUtils.logException(exception)
            throw exception
        }

    }

    /**
     * Maps the models in input order; entries rejected with InvalidJsonModelException are left
     * out, so the result can be shorter than the input, and an empty input gives an empty list.
     */
    override fun mapList(jsonModels: List<ActivityDefinitionJsonModel>): List<ActivityDefinition> {
        val mapped: MutableList<ActivityDefinition> = ArrayList()

        jsonModels.forEach { jsonModel ->
            var fromJsonModel: ActivityDefinition?
            try {
                fromJsonModel = mapJson(jsonModel)
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
                fromJsonModel = null
            }
            // Only successfully mapped definitions are added; the null set by the catch above adds
            // nothing.
            fromJsonModel?.let { mapped.add(it) }
        }

        return mapped
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved it
     * onto a valid row. getColumnIndexOrThrow throws IllegalArgumentException when a column is
     * absent, and that is not caught here.
     */
    override fun mapCursor(cursor: Cursor): ActivityDefinition {

        return try {
            val defaultDuration = Duration(
                    cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.DEFAULT_DURATION)),
                    TimeUnit.SECONDS
            )

            // A stored club id of 0 is treated as no club and becomes null.
            val clubId = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.CLUB_ID))
                    .takeIf { it != 0L }
            // Zero insets likewise become null, so 0f gives null while 0.5f is kept.
            val stillMaleOptimalThumbInset: Float? =
                    cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.STILL_MALE_OPTIMAL_THUMB_INSET))
                            .takeIf { it != 0f }

            val stillFemaleOptimalThumbInset: Float? =
                    cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.STILL_FEMALE_OPTIMAL_THUMB_INSET))
                            .takeIf { it != 0f }
            val exerciseUnit = ExerciseUnit.fromId(
                    cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.EXERCISE_UNIT))
            )

            // Instructions are not read from the row, so definitions loaded this way always carry
            // an empty list. Boolean and list columns go through CursorUtils rather than direct
            // cursor getters.
            ActivityDefinition(
                    remoteId = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.REMOTE_ID)),
                    name = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.NAME)),
                    urlId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.URL_ID)),
                    isAddable = CursorUtils.getBoolean(cursor, ActivityColumns.ADDABLE),
                    searchField = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.SEARCH)),
                    type = Type.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ACTIVITY_TYPE))),
                    difficulty = TrainingLevel.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.TRAINING_LEVEL))),
                    equipment = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EQUIPMENT)),
                    equipmentKeys = CursorUtils.getStringList(cursor, ActivityColumns.EQUIPMENT_KEYS),
                    primaryMuscleGroups = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.PRIMARY_MUSCLE_GROUPS)),
                    primaryMuscleGroupKeys = CursorUtils.getStringList(cursor, ActivityColumns.PRIMARY_MUSCLE_GROUP_KEYS),
                    secondaryMuscleGroups = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.SECONDARY_MUSCLE_GROUPS)),
                    secondaryMuscleGroupKeys = CursorUtils.getStringList(cursor, ActivityColumns.SECONDARY_MUSCLE_GROUP_KEYS),
                    duration = defaultDuration,
                    maleVideoFileName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_VIDEO)),
                    femaleVideoFileName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_VIDEO)),
                    maleStillFileName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_STILL)),
                    femaleStillFileName = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_STILL)),
                    maleThumbId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_THUMB)),
                    femaleThumbId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_THUMB)),
                    order = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ORDER)),
                    gpsTrackable = CursorUtils.getBoolean(cursor, ActivityColumns.GPS_TRACKABLE),
                    met = cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.DEFAULT_MET)),
                    clubId = clubId,
                    isProOnly = CursorUtils.getBoolean(cursor, ActivityColumns.PRO_ONLY),
                    usesWeights = CursorUtils.getBoolean(cursor, ActivityColumns.USES_WEIGHTS),
                    readOnly = CursorUtils.getBoolean(cursor, ActivityColumns.READ_ONLY),
                    isClass = CursorUtils.getBoolean(cursor, ActivityColumns.IS_CLASS),
                    hasDistance = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_DISTANCE),
                    has3dAnimation = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_3D_ANIMATION),
                    avatarRotation = stillMaleOptimalThumbInset,
                    avatarScale = stillFemaleOptimalThumbInset,
                    isYogaActivity = CursorUtils.getBoolean(cursor, ActivityColumns.IS_YOGA_ACTIVITY),
                    isStandingAnimation = CursorUtils.getBoolean(cursor, ActivityColumns.IS_STANDING_ANIMATION),
                    setType = exerciseUnit,
                    repsInSets = CursorUtils.getIntList(cursor, ActivityColumns.REPS_IN_SETS),
                    secondsInSets = CursorUtils.getIntList(cursor, ActivityColumns.SECONDS_IN_SETS),
                    restAfterSets = CursorUtils.getIntList(cursor, ActivityColumns.REST_AFTER_SETS),
                    restPeriodAfterExercise = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.REST_PERIOD_AFTER_EXERCISE)),
                    maleYoutubeId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.YOUTUBE_ID)),
                    femaleYoutubeId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_YOUTUBE_ID)),
                    avatarType = Gender.valueOf(userDetails.gender.name),
                    instructions = emptyList()
            )
        } catch (exception: Type.UnknownActivityDefinitionType) {
            // As in mapJson, an unknown type id becomes the layer's invalid-input exception; other
            // failures, such as an unmatched gender name in Gender.valueOf, propagate unwrapped.
            throw InvalidCursorException(exception)
        }
    }

    /**
     * Must be injected before mapJson or mapCursor is called, because both read the current
     * profile gender; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserProfileManager
}
