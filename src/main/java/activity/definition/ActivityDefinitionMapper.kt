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
import app.training.level.TrainingLevel
import app.units2.Duration
import app.userprofile.UserProfileManager

import app.core.view.ViewUtils

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
class ActivityDefinitionMapper : MapperBase(),
        MapperBase.ListMapper<ActivityDefinitionJsonModel, ActivityDefinition>,
        MapperBase.CursorMapper<ActivityDefinition> {

    @Suppress("LongMethod")
    override fun fromJsonModel(jsonModel: ActivityDefinitionJsonModel): ActivityDefinition {
        try {
            // Throws UnknownActivityDefinitionType for an unrecognised id, which the catch below
            // converts.
            val activityType = Type.fromId(jsonModel.l)
            val trainingLevel: TrainingLevel = TrainingLevel.findById(jsonModel.m)
            val descriptions: MutableList<Description> = ArrayList()

            // A null description list in the JSON gives an empty list, not null.
            jsonModel.G?.forEach { description ->
                descriptions.add(
                        Description(
                                title = description
                        )
                )
            }

            // The JSON default duration is in seconds, e.g. 90 gives a 90-second Duration; the
            // cursor path assumes the same unit.
            val defaultDuration = Duration(jsonModel.t, TimeUnit.SECONDS)
            // The JSON carries the unit as a boolean; true maps to unit id 1 and false to id 0,
            // matching the integer stored in the EXERCISE_UNIT column.
            val exerciseUnit = ExerciseUnit.fromId(if (jsonModel.S) 1 else 0)

            return ActivityDefinition(
                    remoteId = jsonModel.g,
                    title = jsonModel.h,
                    urlId = jsonModel.i,
                    addable = jsonModel.j == 1,
                    searchField = jsonModel.k,
                    activityType = activityType,
                    trainingLevel = trainingLevel,
                    equipment = jsonModel.n,
                    equipmentKeys = jsonModel.o,
                    primaryMuscleGroups = jsonModel.p,
                    primaryMuscleGroupKeys = jsonModel.q,
                    secondaryMuscleGroups = jsonModel.r,
                    secondaryMuscleGroupKeys = jsonModel.s,
                    defaultDuration = defaultDuration,
                    maleVideo = jsonModel.u,
                    femaleVideo = jsonModel.v,
                    maleStill = jsonModel.w,
                    femaleStill = jsonModel.x,
                    maleThumb = jsonModel.y,
                    femaleThumb = jsonModel.z,
                    gpsTrackable = jsonModel.A,
                    proOnly = jsonModel.B == 1,
                    defaultMet = jsonModel.C,
                    clubId = jsonModel.D,
                    hasVideo = jsonModel.E == 1,
                    customMediaEnabled = jsonModel.F == 1,
                    hasInstructions = jsonModel.H == 1,
                    isCardio = jsonModel.I == 1,
                    isStrength = jsonModel.J == 1,
                    isCardioStatic = jsonModel.K == 1,
                    stillMaleOptimalThumbInset = jsonModel.L,
                    stillFemaleOptimalThumbInset = jsonModel.M,
                    hasRestInterval = jsonModel.N == 1,
                    hasDuration = jsonModel.O == 1,
                    primaryMuscleGroupIds = jsonModel.P,
                    secondaryMuscleGroupIds = jsonModel.Q,
                    equipmentIds = jsonModel.R,
                    thumbnailUrlId = jsonModel.U,
                    youtubeId = jsonModel.V,
                    customThumbnailUrlId = jsonModel.W,
                    descriptions = descriptions,
                    gender = userDetails.getGender(),
                    exerciseUnit = exerciseUnit
            )
        } catch (exception: Type.UnknownActivityDefinitionType) {
            // An unrecognised activity type is turned into InvalidJsonModelException so that
            // mapList can skip this one definition instead of failing the whole batch.
            throw InvalidJsonModelException(exception)
        } catch (exception: Exception) {
            // Any other failure is logged and rethrown unchanged, so it is not caught by mapList
            // and aborts the whole list.
            CursorUtils.logException(exception)
            throw exception
        }

    }

    override fun mapList(jsonModels: List<ActivityDefinitionJsonModel>): List<ActivityDefinition> {
        val mapped: MutableList<ActivityDefinition> = ArrayList()

        jsonModels.forEach { jsonModel ->
            var fromJsonModel: ActivityDefinition?
            try {
                // Only InvalidJsonModelException is tolerated here; a null result means the entry
                // is dropped, so the output can be shorter than the input and order is kept for
                // the rest.
                fromJsonModel = fromJsonModel(jsonModel)
            } catch (e: InvalidJsonModelException) {
                e.printStackTrace()
                fromJsonModel = null
            }
            fromJsonModel?.let { mapped.add(it) }
        }

        return mapped
    }

    override fun mapCursor(cursor: Cursor): ActivityDefinition {
        // Primary muscle group ids are stored as a blob and decoded to an int array, unlike the
        // secondary and equipment ids, which are read as int lists.
        val primaryMuscleGroupIds = ViewUtils.toIntArray(
                cursor.getBlob(cursor.getColumnIndexOrThrow(ActivityColumns.PRIMARY_MUSCLE_GROUP_IDS))
        )
        val primaryMuscleGroupIdsList: MutableList<Int> = ArrayList()
        primaryMuscleGroupIds.forEach { primaryMuscleGroupIdsList.add(it) }

        // Column lookups use getColumnIndexOrThrow, so a missing column throws
        // IllegalArgumentException, which is not caught here; only an unknown activity type
        // becomes InvalidCursorException.
        return try {
            val defaultDuration = Duration(
                    cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.DEFAULT_DURATION)),
                    TimeUnit.SECONDS
            )

            // A stored club id of 0 is read back as null, so 0 is never a valid club id for a
            // definition loaded from the database.
            val clubId = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.CLUB_ID))
                    .takeIf { it != 0L }
            // getFloat returns 0 for a null column, so an inset of exactly 0 cannot be told apart
            // from "no inset" and both become null.
            val stillMaleOptimalThumbInset: Float? =
                    cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.STILL_MALE_OPTIMAL_THUMB_INSET))
                            .takeIf { it != 0f }

            val stillFemaleOptimalThumbInset: Float? =
                    cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.STILL_FEMALE_OPTIMAL_THUMB_INSET))
                            .takeIf { it != 0f }
            val exerciseUnit = ExerciseUnit.fromId(
                    cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.EXERCISE_UNIT))
            )

            // Descriptions are not stored in these columns, so a definition loaded from a cursor
            // always has an empty description list.
            ActivityDefinition(
                    remoteId = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.REMOTE_ID)),
                    title = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.NAME)),
                    urlId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.URL_ID)),
                    addable = CursorUtils.getBoolean(cursor, ActivityColumns.ADDABLE),
                    searchField = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.SEARCH)),
                    activityType = Type.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.ACTIVITY_TYPE))),
                    trainingLevel = TrainingLevel.findById(cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.TRAINING_LEVEL))),
                    equipment = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.EQUIPMENT)),
                    equipmentKeys = CursorUtils.getStringList(cursor, ActivityColumns.EQUIPMENT_KEYS),
                    primaryMuscleGroups = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.PRIMARY_MUSCLE_GROUPS)),
                    primaryMuscleGroupKeys = CursorUtils.getStringList(cursor, ActivityColumns.PRIMARY_MUSCLE_GROUP_KEYS),
                    secondaryMuscleGroups = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.SECONDARY_MUSCLE_GROUPS)),
                    secondaryMuscleGroupKeys = CursorUtils.getStringList(cursor, ActivityColumns.SECONDARY_MUSCLE_GROUP_KEYS),
                    defaultDuration = defaultDuration,
                    maleVideo = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_VIDEO)),
                    femaleVideo = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_VIDEO)),
                    maleStill = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_STILL)),
                    femaleStill = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_STILL)),
                    maleThumb = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.MALE_THUMB)),
                    femaleThumb = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.FEMALE_THUMB)),
                    gpsTrackable = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.GPS_TRACKABLE)),
                    proOnly = CursorUtils.getBoolean(cursor, ActivityColumns.PRO_ONLY),
                    defaultMet = cursor.getFloat(cursor.getColumnIndexOrThrow(ActivityColumns.DEFAULT_MET)),
                    clubId = clubId,
                    hasVideo = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_VIDEO),
                    customMediaEnabled = CursorUtils.getBoolean(cursor, ActivityColumns.CUSTOM_MEDIA_ENABLED),
                    hasInstructions = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_INSTRUCTIONS),
                    isCardio = CursorUtils.getBoolean(cursor, ActivityColumns.IS_CARDIO),
                    isStrength = CursorUtils.getBoolean(cursor, ActivityColumns.IS_STRENGTH),
                    isCardioStatic = CursorUtils.getBoolean(cursor, ActivityColumns.IS_CARDIO_STATIC),
                    stillMaleOptimalThumbInset = stillMaleOptimalThumbInset,
                    stillFemaleOptimalThumbInset = stillFemaleOptimalThumbInset,
                    hasRestInterval = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_REST_INTERVAL),
                    hasDuration = CursorUtils.getBoolean(cursor, ActivityColumns.HAS_DURATION),
                    exerciseUnit = exerciseUnit,
                    primaryMuscleGroupIds = primaryMuscleGroupIdsList,
                    secondaryMuscleGroupIds = CursorUtils.getIntList(cursor, ActivityColumns.SECONDARY_MUSCLE_GROUP_IDS),
                    equipmentIds = CursorUtils.getIntList(cursor, ActivityColumns.EQUIPMENT_IDS),
                    thumbnailUrlId = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityColumns.THUMBNAIL_URL_ID)),
                    youtubeId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.YOUTUBE_ID)),
                    customThumbnailUrlId = cursor.getString(cursor.getColumnIndexOrThrow(ActivityColumns.CUSTOM_THUMBNAIL_URL_ID)),
                    gender = userDetails.getGender(),
                    descriptions = emptyList()
            )
        } catch (exception: Type.UnknownActivityDefinitionType) {
            throw InvalidCursorException(exception)
        }
    }

    /**
     * Gender comes from the current user profile at mapping time, not from the JSON or the row, so
     * it must be injected before either mapping method is called.
     */
    @Inject
    lateinit var userDetails: UserProfileManager
}
