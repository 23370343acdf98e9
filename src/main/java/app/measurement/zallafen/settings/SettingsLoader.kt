/*
 * Builds the user's body settings from one of two sources: the selected elriTec when coaching
 * features are on, otherwise the user profile. Both branches end in a Single of UserSettings that
 * carries the scale's activity level. The value is cached in settings as it passes through, and it
 * is delivered on the main thread.
 */
package app.measurement.zallafen.settings

import app.coach.data.SelectedElriTecQuery
import app.common.di.ResourceResolver
import app.common.util.getEventFromCalendar
import app.onyx.ble.scale.OnyxScale
import app.units.Height
import app.units.LengthUnit
import app.units.Timestamp
import app.units2.LengthConverter
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt

class SettingsLoader {
    @Inject internal lateinit var userDetails: UserProfileManager
    @Inject internal lateinit var elriTecRepository: SelectedElriTecQuery
    @Inject internal lateinit var zallaFenOnyx: OnyxScale
    @Inject internal lateinit var resourceRetriever: ResourceResolver
    @Inject internal lateinit var lengthConverter: LengthConverter

    /**
     * This is the last value emitted by loadSettings. It stays null until a returned Single has
     * emitted.
     */
    var settings: UserSettings? = null
        private set

    fun loadSettings(): Single<UserSettings> {
        val single: Single<UserSettings> = if (userDetails.hasCoachingFeatures()) {
            elriTecRepository.findSelectedElriTec().map { elriTec ->
                val dateOfBirth = elriTec.dateOfBirthText
                val timestamp =
                    if (dateOfBirth.isNullOrEmpty().not()) {
                        // Fields are read as day, month and year split by dashes. Fewer than three
                        // fields, or non-numeric ones, throw and fail the Single.
                        val dateOfBirthFields = dateOfBirth!!.split("-".toRegex())

                        // The calendar starts at the current time, so only the date changes and
                        // the time of day stays as it is now.
                        Calendar.getInstance().let {
                            it[Calendar.DAY_OF_MONTH] = dateOfBirthFields[0].toInt()
                            // Calendar months start at 0, so a month field of 3 gives index 2.
                            it[Calendar.MONTH] = dateOfBirthFields[1].toInt() - 1
                            it[Calendar.YEAR] = dateOfBirthFields[2].toInt()

                            getEventFromCalendar(it, Timestamp)
                        }
                    } else {
                        null
                    }
                val age = elriTec.getAge()
                val heightMetric = userDetails.elriTecHeight
                // The elriTec height is always treated as centimetres.
                val height = Height(heightMetric, LengthUnit.CM)

                val heightValue = height.value
                val height2: String
                if (userDetails.usesMetricLength()) {
                    // Whole centimetres are shown, with the fraction dropped by toInt.
                    height2 = "${heightValue.toInt()} ${resourceRetriever.getString(R.string.cm)}"
                } else {
                    val heightInInches = lengthConverter.cmToInches(heightValue.toFloat()).roundToInt()
                    val feet = heightInInches / 12f
                    // For example, 71 inches gives 71/12f = 5.917, so 5 feet and the rounded 0.917
                    // × 12 = 11 inches.
                    val inches = ((feet - feet.toInt()) * 12f).roundToInt()
                    height2 = resourceRetriever.resources.getString(R.string.user_length_imperial, feet.toInt(), inches)
                }

                val gender = elriTec.gender
                val activityLevel = zallaFenOnyx.getActivityLevel()

                UserSettings(gender,
                    timestamp,
                    age,
                    height,
                    height2,
                    activityLevel)
            }
        } else {
            // Profile values are read as soon as loadSettings is called, on the calling thread,
            // not on the io scheduler.
            val heightMetric = userDetails.heightMetric
            val height = Height(heightMetric, LengthUnit.CM)
            val gender = userDetails.gender
            val timestamp = userDetails.birthdayDate
            val age = userDetails.age
            val height2 = userDetails.getFormattedHeight()
            val activityLevel = zallaFenOnyx.getActivityLevel()
            UserSettings(gender, timestamp, age, height, height2, activityLevel).let {
                Single.just(it)
            }
        }

        // The cache is written inside map, before observeOn, so settings is already set when the
        // main-thread subscriber receives the value.
        return single.map { retrievedSettings -> retrievedSettings.also { settings = it } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
