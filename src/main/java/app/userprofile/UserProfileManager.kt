package app.userprofile

import android.content.Context
import android.text.TextUtils
import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.common.di.ResourceResolver
import app.core.util.Gender
import app.measure.quantity.ClampedMeasure
import app.training.level.TrainingLevel
import app.ui.dialog.condition.PhysicalCondition
import app.units.DistanceUnit
import app.units.Height
import app.units.LengthUnit
import app.units.Timestamp
import app.units.Weight
import app.units.WeightUnit
import app.units2.WeightUnitConverter
import res.BoolRes
import res.StringResources
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Convenience class for getting the user's profile attributes.
 */
class UserProfileManager {
    /**
     * Get the age, calculated using the date of birth.
     *
     * @return The age of the user, or -1 if the birth date hasn't been set.
     */
    val age: Int
        get() {
            // The saved date is stored as a string dd-MM-yyyy
            val birthDate = BaseApplication.appPrefs.prefs.getString(
                "profile.birthdate", null
            ) ?: // If nothing is stored, return -1
                return -1

            return calculateAge(birthDate)
        }

    /**
     * The user's height in metric length units (cm).
     * This will always be a whole number of cm.
     *
     * @return The user's length in metric
     */
    val heightMetric: Int
        get() {
            val heightFloat = BaseApplication.appPrefs.prefs.getFloat(
                "profile.length", Float.NaN
            )
            val heightInt = heightFloat.toInt()
            var height = heightInt
            if (!usesMetricLength()) {
                height = Math.round(heightInt * 2.54f)
            }
            return height
        }

    /**
     * The user's height in imperial length units (inches).
     * This will always be a whole number of inches.
     *
     * @return The user's length in inches
     */
    val heightImperial: Int
        get() {
            val heightFloat = BaseApplication.appPrefs.prefs.getFloat(
                "profile.length", Float.NaN
            )
            val heightInt = heightFloat.toInt()
            var height = heightInt
            if (usesMetricLength()) {
                height = Math.round(heightInt / 2.54f)
            }
            return height
        }

    /**
     * @return The height value, and the metric / imperial unit used for it
     */
    val heightEntry: Height
        get() {
            val savedUnits = if (BaseApplication.appPrefs.lengthUsesMetric()) LengthUnit.CM else LengthUnit.INCH
            val heightFloat = BaseApplication.appPrefs.prefs.getFloat(
                "profile.length", Float.NaN
            )
            val heightInt = heightFloat.toInt()
            return Height(heightInt, savedUnits)
        }

    /**
     * @return The weight value, and the metric / imperial unit used for it
     */
    val userWeight: Weight
        get() {
            val savedUnits = if (BaseApplication.appPrefs.weightUsesMetric()) WeightUnit.KG else WeightUnit.LBS

            val weightFloat = BaseApplication.appPrefs.prefs.getFloat(
                "profile.weight", Float.NaN
            )
            return ClampedMeasure(userId.toLong(), weightFloat, savedUnits)
        }

    @Inject
    lateinit var resourceRetriever: ResourceResolver
    @Inject
    lateinit var weightConverter: WeightUnitConverter

    @Inject
    lateinit var context: Context

    /**
     * @return WHEELCHAIR if the user has marked they use one, NORMAL otherwise
     */
    val physicalCondition: PhysicalCondition
        get() {
            val condition = BaseApplication.appPrefs.prefs.getString(
                "profile.physical_condition", null
            )
            if (condition == PhysicalCondition.WHEELCHAIR.getTechnicalName()) {
                return PhysicalCondition.WHEELCHAIR
            } else {
                return PhysicalCondition.NORMAL
            }
        }

    /**
     * Get the stored max heart rate, or the estimated max heart rate
     * in case this isn't stored.
     *
     * @return Max heart rate
     */
    val maxHeartRate: Int
        get() {
            val storedMaxHeartRate = BaseApplication.appPrefs.getOrPutInt(
                "profile.max_heart_rate", 0
            )
            var estimatedMaxHeartRate = storedMaxHeartRate

            if (estimatedMaxHeartRate <= 0) {
                // Sensible default based on the user's age
                val age = age.toFloat()
                estimatedMaxHeartRate = Math.round(208 - 0.7f * age)
            }
            return estimatedMaxHeartRate
        }

    val userId: Int
        get() = BaseApplication.appPrefs.userId

    val displayName: String
        get() {
            if (BaseApplication.appPrefs.getString("profile.fullname", "") == "") {
                return BaseApplication.appPrefs.getString("profile.username", "")
            }
            return BaseApplication.appPrefs.getString("profile.fullname", "")
        }

    /**
     * @return The training level selected during the intake, or null if none was selected
     */
    val selectedIntakeLevel: TrainingLevel?
        get() {
            val levelId = BaseApplication.appPrefs.getOrPutInt("intake_selected_level", -1)
            if (levelId == -1) {
                return null
            }
            return TrainingLevel.values().firstOrNull { it.id == levelId }
        }

    fun getUserWeightInKg(): Weight {
        val weight = this.userWeight
        val measure = weight as ClampedMeasure

        if (measure.unit == WeightUnit.LBS) {
            val weightKgFloat = weightConverter.lbsToKg(measure.value)
            return ClampedMeasure(userId.toLong(), weightKgFloat, WeightUnit.KG)
        }

        return weight
    }

    /**
     * Converts the weight into the weight unit of the user.
     *
     * @param weight The weight to convert
     * @return The weight in the user's weight unit
     */
    fun convertToUserWeightUnit(weight: Weight): Weight {
        var convertedWeight = weight
        if (weight.unit != weightUnit) {
            if (weight.unit == WeightUnit.KG) {
                convertedWeight = weightConverter.toLbs(weight)
            } else if (weight.unit == WeightUnit.LBS) {
                convertedWeight = weightConverter.toKg(weight)
            }
        }
        return convertedWeight
    }

    fun setWeight(weight: Weight) {
        CursorUtils.logBreadcrumb("Set weight : " + weight.value)
        val weightFloat = weight.value
        BaseApplication.appPrefs.prefs
            .edit()
            .putFloat("profile.weight", weightFloat)
            .apply()

        weightUnit = weight.unit
    }

    var weightUnit: WeightUnit
        get() = if (usesKgWeight()) WeightUnit.KG else WeightUnit.LBS
        set(weightUnit) {
            val isMetric = weightUnit === WeightUnit.KG
            BaseApplication.appPrefs.prefs
                .edit()
                .putBoolean("profile.weight_uses_metric", isMetric)
                .putLong("profile.lastmodified", System.currentTimeMillis())
                .apply()
        }

    val firstName: String
        get() = BaseApplication.appPrefs.getString("profile.firstname", "")

    val lastName: String
        get() = BaseApplication.appPrefs.getString("profile.lastname", "")

    /**
     * Update the full name of the user.
     *
     * @param newFirstname New first name
     * @param newLastname  New last name
     */
    fun setName(newFirstname: String, newLastname: String) {
        BaseApplication.appPrefs.prefs
            .edit()
            .putString("profile.firstname", newFirstname)
            .apply()

        BaseApplication.appPrefs.prefs
            .edit()
            .putString("profile.lastname", newLastname)
            .apply()

        val fullName = "$newFirstname $newLastname"

        BaseApplication.appPrefs.prefs
            .edit()
            .putString("profile.fullname", fullName)
            .apply()

        setLastModified()
    }

    /**
     * Get the username of the user.
     *
     * @return The username of the user
     */
    public fun getUsername(): String {
        if (isAppleTestAccount()) {
            return resourceRetriever.getString(StringResources.apple_test_account_username)
        }
        return BaseApplication.appPrefs.getString("profile.username", "")
    }

    /**
     * Sets the time the profile was last modified to the current time.
     */
    fun setLastModified() {
        val timestampMilliseconds = System.currentTimeMillis()

        BaseApplication.appPrefs.prefs
            .edit()
            .putLong("profile.lastmodified", timestampMilliseconds)
            .apply()
    }

    /**
     * @param gender New gender
     */
    fun setGender(gender: Gender) {
        val genderString = gender.getInitial()
        BaseApplication.appPrefs.prefs
            .edit()
            .putString("profile.gender", genderString)
            .apply()

        setLastModified()
    }

    /**
     * @param height The entered height
     */
    fun setHeight(height: Height) {
        val heightValue = height.value.toFloat()

        BaseApplication.appPrefs.prefs
            .edit()
            .putFloat("profile.length", heightValue)
            .apply()

        // Save last modified
        setLastModified()

        // Mark for push
        BaseApplication.appPrefs.prefs
            .edit()
            .putBoolean("profile.need_to_push_height", true)
            .apply()

        // Set length units
        BaseApplication.appPrefs.setLengthUsesMetric(height.unit == LengthUnit.CM)
    }

    /**
     * Set the user's date of birth.
     *
     * @param dateOfBirth the date of birth
     */
    fun setBirthday(dateOfBirth: Calendar) {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH)

        val date = java.util.Date()
        date.setTime(dateOfBirth.getTimeInMillis())

        val stringDateValue = simpleDateFormat.format(date)

        BaseApplication.appPrefs.prefs
            .edit()
            .putString("profile.birthdate", stringDateValue)
            .apply()

        setLastModified()
    }

    /**
     * Update the metric / imperial length unit preference.
     *
     * @param distanceUnit The unit to save
     */
    fun setDistanceUnit(distanceUnit: DistanceUnit) {
        val usesMetricLength = (distanceUnit === DistanceUnit.KM)

        // First, store the height in the newly selected units
        val heightNewValue =
            if (usesMetricLength) heightMetric else heightImperial
        BaseApplication.appPrefs.prefs
            .edit()
            .putFloat("profile.length", heightNewValue.toFloat())
            .apply()

        // Then, actually update the units
        BaseApplication.appPrefs.setLengthUsesMetric(usesMetricLength)

        setLastModified()
    }

    /**
     * @return The locally saved [DistanceUnit]
     */
    fun getDistanceUnit(): DistanceUnit {
        return if (usesMetricLength()) DistanceUnit.KM else DistanceUnit.MILES
    }

    /**
     * Create a formatted string to display the user's height
     *
     * @return The formatted string to display, like 5' 4", or 176cm
     */
    fun getFormattedHeight(): String {
        val savedCentimeterHeight = heightMetric

        if (usesMetricLength()) {
            return savedCentimeterHeight.toString() + " " + resourceRetriever.getString(
                StringResources.cm
            )
        }

        // Get the height in inches
        val height = Height(savedCentimeterHeight, LengthUnit.CM)
        val heightIsAlreadyInInches = height.unit === LengthUnit.INCH
        val heightInches = if (heightIsAlreadyInInches) height.value else java.lang.Math.round(height.value / 2.54f) // Inches have no decimals

        val heightFeet = heightInches / 12f

        val feet = heightFeet.toInt()
        val inches = ((heightFeet - feet) * 12f).roundToInt()

        val res = resourceRetriever.resources
        return res.getString(StringResources.user_length_imperial, feet, inches)
    }

    /**
     * @return The stored email
     */
    public fun getToken(): String? {
        return BaseApplication.appPrefs.email
    }

    /**
     * @return The stored session id
     */
    val sessionId: String?
        get() = BaseApplication.appPrefs.getPassword()

    /**
     * @return The locally saved gender
     */
    val gender: Gender
        get() {
            val genderString = BaseApplication.appPrefs.prefs.getString(
                "profile.gender",
                null
            )

            if (genderString != Gender.FEMALE.getInitial()) {
                return Gender.MALE
            } else {
                return Gender.FEMALE
            }
        }

    /**
     * @return The user's birthday as a [Timestamp]
     */
    val birthdayDate: Timestamp
        get() {
            val birthday = BaseApplication.appPrefs.birthdate
            return Timestamp.ofMillis(birthday.timeInMillis)
        }

    /**
     * Get the gender of the avatar; the touch app always uses the male avatar.
     */
    fun getAvatarGender(): app.profile.model2.Gender {
        if (isTouchApp()) {
            return app.profile.model2.Gender.MALE
        } else {
            val avatarType = BaseApplication.appPrefs.getOrPutInt(
                "usersettings.avatar_type",
                -1
            )

            return if (avatarType == 1) app.profile.model2.Gender.FEMALE else app.profile.model2.Gender.MALE
        }
    }

    fun hasCoachClubs(): Boolean {
        val coachClubsCsv = BaseApplication.appPrefs.getString(
            "profile.coach_clubs", ""
        )
        val hasCoachClubs = !android.text.TextUtils.isEmpty(coachClubsCsv)
        return hasCoachClubs
    }

    /**
     * @return True if the selected club is one of the user's employee clubs, false otherwise
     */
    fun hasEmployeeClubs(): Boolean {
        return BaseApplication.appPrefs.isIdInList(clubId, "profile.employee_clubs")
    }

    /**
     * @return True if the club is one of the user's clubs, false otherwise
     */
    fun isClubMember(clubId: Long): Boolean {
        return BaseApplication.appPrefs.isIdInList(clubId, "profile.clubs")
    }

    /**
     * @return The filled-in avatar link
     */
    val avatarUrl: String
        get() {
            var avatar = BaseApplication.appPrefs.getString(
                "profile.avatar", ""
            )
            if (android.text.TextUtils.isEmpty(avatar)) {
                avatar = "/images/profile_pic_n.jpg"
            }
            return avatar
        }

    /**
     * @return A list of club ids of coach clubs
     */
    val coachClubIds: List<Long>
        get() {
            val clubIdsCsv = BaseApplication.appPrefs.getString(
                "profile.coach_clubs",
                ""
            )

            val clubIdsLongList = java.util.ArrayList<Long>()
            if (clubIdsCsv.length > 0) {
                val clubIds = clubIdsCsv.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (clubId in clubIds) {
                    try {
                        clubIdsLongList.add(clubId.toLong())
                    } catch (exception: NumberFormatException) {
                        CursorUtils.logBreadcrumb("String: " + clubId + " is not mappable to long")
                    }
                }
            }

            return clubIdsLongList
        }

    /**
     * @return The ID of the club that is selected
     */
    val clubId: Long
        get() = BaseApplication.appPrefs.primaryClubId

    /**
     * @return The ID of the super-club of a successfully selected club
     */
    val superclubId: Long
        get() = BaseApplication.appPrefs.prefs.getLong(
            "primary_club.superclub_id", 0
        )

    fun isProfileComplete(): Boolean {
        return BaseApplication.appPrefs.hasNonNoneAuthType()
    }

    /**
     * @return True if the user has a primary club, false otherwise
     */
    fun hasMetricWeightPref(): Boolean {
        return BaseApplication.appPrefs.hasPrimaryClub()
    }

    /**
     * For a club member app without coaching features, the user is pro when a primary club is
     * selected, the member is marked as pro and the membership is valid.
     *
     * @return True if the user is a pro user, false otherwise
     */
    fun isProUser(): Boolean {
        if (isProfileComplete() && !hasCoachingFeatures() && !isFoodTrackerApp) {
            val prefs = BaseApplication.appPrefs
            return prefs.hasPrimaryClub() &&
                    prefs.prefs.getBoolean("member.pro", false) &&
                    prefs.isProfileUpdateRecent()
        }

        return BaseApplication.appPrefs.isProUser
    }

    /**
     * @return The weight of the active user, always in kg
     */
    val activeWeight: ClampedMeasure
        get() {
            var weight: Float
            val userId = getActiveUserId().toLong()

            if (hasCoachingFeatures()) {
                weight = BaseApplication.appPrefs.prefs.getFloat(
                    "selected_coach_client.weight", Float.Companion.NaN
                )
                if (!usesKgWeight()) {
                    weight = weightConverter.lbsToKg(weight)
                }
                return ClampedMeasure(userId, weight, WeightUnit.KG)
            } else {
                weight = (getUserWeightInKg() as ClampedMeasure).value
            }

            return ClampedMeasure(userId, weight, WeightUnit.KG)
        }

    /**
     * @return The member id of the selected coach client
     */
    fun getElriTecMemberId(): Long {
        return BaseApplication.appPrefs.getOrPutInt(
            "selected_coach_client.member_id", 0
        ).toLong()
    }

    val elriTecHeight: Int
        get() {
            val heightCm = java.lang.Math.round(
                BaseApplication.appPrefs.prefs.getFloat(
                    "selected_coach_client.length",
                    Float.Companion.NaN
                )
            )
            var heightInUserPreferredUnit = heightCm

            if (!usesMetricLength()) {
                heightInUserPreferredUnit = java.lang.Math.round(heightCm * 2.54f)
            }

            return heightInUserPreferredUnit
        }

    /**
     * Because the user may or may not be a coach, the ID to call services with needs to be
     * retrieved using this method.
     *
     * @return Active user ID
     */
    fun getActiveUserId(): Int {
        val activeUserId: Int

        if (hasCoachingFeatures()) {
            activeUserId = BaseApplication.appPrefs.getOrPutInt("selected_coach_client.user_id", 0)
        } else {
            activeUserId = BaseApplication.appPrefs.userId
        }

        return activeUserId
    }

    fun usesMetricLength(): Boolean {
        return BaseApplication.appPrefs.lengthUsesMetric()
    }

    fun usesKgWeight(): Boolean {
        return BaseApplication.appPrefs.weightUsesMetric()
    }

    /**
     * Check if the selected coach client has an entry.
     *
     * @return True if a coach client is selected, false otherwise
     */
    fun hasSelectedElriTec(): Boolean {
        return BaseApplication.appPrefs.getOrPutInt("selected_coach_client.user_id", 0) != 0
    }

    /**
     * @return True if the app has coaching features and a coach client is selected, false otherwise
     */
    fun hasElriTec(): Boolean {
        return (hasCoachingFeatures()
                && BaseApplication.appPrefs.getOrPutInt("selected_coach_client.user_id", 0) > 0)
    }

    fun hasCoachingFeatures(): Boolean {
        return resourceRetriever.getBoolean(BoolRes.has_coaching_features)
    }

    /**
     * @return True if this is the touch app, false otherwise
     */
    fun isTouchApp(): Boolean {
        val packageName = context.getPackageName()

        return packageName.contains(UserProfileManager.Companion.TOUCH_PACKAGE_NAME)
    }

    /**
     * @return True if this is the food tracker app, false otherwise
     */
    val isFoodTrackerApp: Boolean
        get() {
            val packageName = context.getPackageName()

            return packageName.contains(UserProfileManager.Companion.FOOD_TRACKER_PACKAGE_NAME)
        }

    fun isAppleTestAccount(): Boolean {
        return BaseApplication.appPrefs.hasTestAccountClub()
    }

    fun calculateAge(dateOfBirth: String): Int {
        val sdf = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US)

        var dateOfBirthDate: java.util.Date? = null
        try {
            dateOfBirthDate = sdf.parse(dateOfBirth)
        } catch (e: java.text.ParseException) {
            return -1
        }

        val dob = Calendar.getInstance()
        dob.setTime(dateOfBirthDate!!)

        val today = Calendar.getInstance()

        var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age
    }

    /** The selected (primary) club's id. */
    val primaryClubId: Long
        get() = clubId

    /** The selected club's parent (super) club id, 0 without one. */
    val parentClubId: Long
        get() = superclubId

    /** The ids of every club the user belongs to ("profile.clubs", stored as "|id|id|"). */
    val clubMemberships: List<Long>
        get() = BaseApplication.appPrefs.getString("profile.clubs", "")
            .split("|").mapNotNull { it.trim().toLongOrNull() }

    /** True when the user has a primary club. */
    fun hasClub(): Boolean = BaseApplication.appPrefs.hasPrimaryClub()

    /** True when the user belongs to at least one club. */
    fun isClubMember(): Boolean = clubMemberships.isNotEmpty()

    fun isMemberOfClub(clubId: Long): Boolean = isClubMember(clubId)

    /** A user without a club: no club data is synced for them. */
    fun isGlobalUser(): Boolean = !hasClub()

    /** Club data (schedule, bookings) is synced for a signed-in user with a club. */
    fun canSyncClubData(): Boolean = isProfileComplete() && hasClub()

    /** The store's test account (test club) never syncs with the server. */
    fun isSyncDisabled(): Boolean = isAppleTestAccount()

    fun isPro(): Boolean = isProUser()

    fun hasProAccount(): Boolean = isProUser()

    /** A club member of the member app: pro comes from the club's platform (the member.pro branch of isProUser). */
    fun isProPlatformUser(): Boolean =
        isProfileComplete() && !hasCoachingFeatures() && !isFoodTrackerApp && BaseApplication.appPrefs.hasPrimaryClub()

    /** The training level chosen at intake, null when none. */
    fun getLevel(): TrainingLevel? = selectedIntakeLevel

    /** The coach app's user is a coach. */
    fun isCoach(): Boolean = hasCoachingFeatures()

    fun isEmployee(): Boolean = hasEmployeeClubs()

    /** True if the selected club is one of the clubs the user administers. */
    fun isClubOwner(): Boolean = BaseApplication.appPrefs.isIdInList(clubId, "profile.admin_clubs")

    /** The physical condition, whose PAL factor scales activity calories. */
    val activityLevel: PhysicalCondition
        get() = physicalCondition

    fun convertWeightToPreferredUnit(weight: Weight): Weight = convertToUserWeightUnit(weight)

    val avatar: String
        get() = avatarUrl

    val email: String?
        get() = BaseApplication.appPrefs.getEmail()

    /** The coach app shows a client's connections, whose update times are not this device's. */
    fun isUpdateTimeHidden(): Boolean = hasCoachingFeatures()

    companion object {
        private const val FOOD_TRACKER_PACKAGE_NAME = "com.example.foodtracker"
        private const val TOUCH_PACKAGE_NAME = "com.example.touch"
    }
}
