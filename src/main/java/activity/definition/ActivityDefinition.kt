/*
 * Holds one activity definition as a serializable record and derives display and media choices
 * from it, mostly through lazily computed properties. Gender-specific values follow one rule: when
 * avatarType is FEMALE and the female value is non-empty, that value is used; otherwise the male
 * value is used. The checks for a video file and a YouTube id feed hasCustomMedia, isCardioStatic
 * and mediaSource. Per-set rest is read by calling hasRestAfterSet before getRestAfterSet.
 */
package activity.definition

import app.plan.description.Description
import activity.weight.ExerciseUnit
import app.profile.model2.Gender
import app.training.level.TrainingLevel
import app.units2.Duration
import velrato.android.activity_core.domain.model.activitydefinition.Type
import java.io.Serializable
import java.util.concurrent.TimeUnit

// Data of an activity definition, including the names of the images and videos that belong to it
data class ActivityDefinition(
    val remoteId: Long,
    val name: String,
    val urlId: String,
    val isAddable: Boolean,
    val searchField: String,
    val type: Type,
    val difficulty: TrainingLevel,
    val equipment: String?,
    val equipmentKeys: List<String>?,
    val primaryMuscleGroups: String?,
    val primaryMuscleGroupKeys: List<String>?,
    val secondaryMuscleGroups: String?,
    val secondaryMuscleGroupKeys: List<String>?,
    val duration: Duration = Duration(0L, TimeUnit.SECONDS),
    val maleVideoFileName: String?,
    val femaleVideoFileName: String?,
    val maleStillFileName: String?,
    val femaleStillFileName: String?,
    val maleThumbId: String?,
    val femaleThumbId: String?,
    val order: Int,
    val gpsTrackable: Boolean,
    val met: Float,
    val clubId: Long?,
    val isProOnly: Boolean,
    val usesWeights: Boolean,
    val readOnly: Boolean,
    val isClass: Boolean,
    val hasDistance: Boolean,
    val has3dAnimation: Boolean,
    val avatarRotation: Float?,
    val avatarScale: Float?,
    val isYogaActivity: Boolean,
    val isStandingAnimation: Boolean,
    val setType: ExerciseUnit = ExerciseUnit.REPS,
    val repsInSets: List<Int>?,
    val secondsInSets: List<Int>?,
    // Rest after each set. Check with hasRestAfterSet that an index is valid before reading it
    val restAfterSets: List<Int>? = ArrayList(),
    val restPeriodAfterExercise: Int,
    val maleYoutubeId: String?,
    val femaleYoutubeId: String?,
    val avatarType: Gender,
    var instructions: List<Description> = ArrayList()
) : Serializable {

    /**
     * Strips every character except letters, digits and spaces, then collapses runs of spaces, so
     * "Push-Up  (Wide)" becomes "PushUp Wide". Leading and trailing spaces are kept.
     */
    val sanitizedName: String? by lazy { name.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" +".toRegex(), " ") }

    /**
     * False for the default zero-second duration.
     */
    val hasDuration: Boolean by lazy { duration.totalSeconds() > 0 }

    /**
     * Set at construction from avatarType and read by every gender-based choice below.
     */
    private val isFemale = avatarType == Gender.FEMALE

    val videoFileName: String? by lazy {
        if (isFemale && !femaleVideoFileName.isNullOrEmpty()) femaleVideoFileName else maleVideoFileName
    }

    /**
     * Only null falls back to the default image path; an empty male still name is returned as it
     * is.
     */
    private val stillFileName: String by lazy { maleStillFileName ?: "/images/default-act-image.jpg" }

    /**
     * Uses the female still name when it is non-null, otherwise the still image from
     * getStillImageUrl.
     */
    private val thumbUrlId: String by lazy { femaleStillFileName ?: getStillImageUrl() }

    val thumbUrl: String
        get() = thumbUrlId

    /**
     * A female avatar with a non-empty thumbUrl shows that; every other case shows the still
     * image.
     */
    private val displayImage: String by lazy {
        if (isFemale && thumbUrl.isNotEmpty()) {
            thumbUrl
        } else {
            getStillImageUrl()
        }
    }

    val thumbId: String? by lazy {
        if (isFemale && !femaleThumbId.isNullOrEmpty()) femaleThumbId else maleThumbId
    }

    val hasRestPeriod: Boolean by lazy { restPeriodAfterExercise > 0 }

    val youtubeId: String? by lazy {
        if (isFemale && !femaleYoutubeId.isNullOrEmpty()) femaleYoutubeId else maleYoutubeId
    }

    private val hasYoutubeId: Boolean by lazy { !maleYoutubeId.isNullOrEmpty() || !femaleYoutubeId.isNullOrEmpty() }

    private val hasVideo: Boolean by lazy { !maleVideoFileName.isNullOrEmpty() || !femaleVideoFileName.isNullOrEmpty() }

    /** A definition with a video of its own plays as soon as its info is in (ActivityInfoCallback). */
    fun shouldAutoPlay(): Boolean = hasVideo

    /**
     * True when either gender has a video file name or a YouTube id.
     */
    private val hasCustomMedia: Boolean by lazy { hasMissingVideoFile() || hasMissingYoutubeId() }

    val hasInstructions: Boolean by lazy { instructions.isNotEmpty() }

    val isCardio: Boolean by lazy { type == Type.CARDIO }

    val isStrength: Boolean by lazy { type == Type.STRENGTH }

    /**
     * Computed eagerly at construction, so it reads the lazy isCardio and hasCustomMedia
     * delegates. Those are declared above it; if this line were moved above them, their delegates
     * would still be null here.
     */
    val isCardioStatic: Boolean = isCardio && !hasCustomMedia

    val mediaSource: String
        get() {
            // Checks run in order: a video file wins over a YouTube id. Only when both are absent
            // is clubId used. A null clubId counts as 0, so clubId 42 gives the custom static
            // label and null gives the other static label.
            return if (hasMissingVideoFile()) {
                "virtuagym_video"
            } else if (hasMissingYoutubeId()) {
                "custom_video"
            } else {
                if ((clubId ?: 0L) > 0L) "custom_static" else "virtuagym_static"
            }
        }

    fun getRestAfterSet(i: Int): Int {
        // Throws NullPointerException on a null list and IndexOutOfBoundsException on an index out
        // of range.
        return restAfterSets!![i]
    }

    fun hasRestAfterSet(i: Int): Boolean {
        // False for a null or empty list; with [60, 90], indices 0 and 1 give true and 2 gives
        // false.
        return !restAfterSets.isNullOrEmpty() && i < restAfterSets!!.size
    }

    fun hasCustomMedia(): Boolean {
        return hasCustomMedia
    }

    /** The address the video file is fetched from (VideoRequest), or null when it has none. */
    fun getVideoUrl(): String? = videoFileName?.let { app.net.video.VideoRequest(it).fullUrl() }

    /**
     * Returns whether a video file name exists; mediaSource and hasCustomMedia rely on it.
     */
    fun hasMissingVideoFile(): Boolean {
        return hasVideo
    }

    /**
     * Returns whether either gender has a YouTube id.
     */
    fun hasMissingYoutubeId(): Boolean {
        return hasYoutubeId
    }

    fun getStillImageUrl(): String {
        return stillFileName
    }

    fun getAvatarImage(): String {
        return displayImage
    }

    companion object {
        // Default number of repetitions for undefined number-based exercises
        var defaultRepCounts = intArrayOf(12, 10, 8)
        var defaultAvatarScale = 80.0f
        var defaultAvatarRotation = 120.0f
        var defaultSpacing = 10f
        /** The most distance and speed a cardio picker offers. */
        const val MAX_DISTANCE = 100f
        const val MAX_SPEED = 50f
    }
}
