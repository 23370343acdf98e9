/*
 * Holds one member profile and cleans up its inputs in a single constructor. Trainer and gym ids
 * that are not positive become null. The username is lowercased, or set to an empty string when
 * missing. An empty nickname becomes null. fullName is built from the names once, at construction.
 * The date of birth is kept as dd-MM-yyyy text and parsed on each read by dateOfBirth and getAge,
 * which both return null for empty or unparseable text.
 */
package app.elritec.mapper

import android.text.TextUtils
import app.core.util.Gender
import app.units.Timestamp as Day
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Member {

    // Only positive ids are kept, anything else is stored as null
    var id: Long? = null
        set(value) {
            field = if (value != null && value > 0) value else null
        }

    /**
     * Unlike id, this field has no setter, so only the constructor drops values that are not
     * positive; a later assignment stores any value, which is why hasTrainer checks for a value
     * above 0 again.
     */
    @JvmField
    var trainerId: Long? = null

    /**
     * Normalized only in the constructor, the same way as trainerId; hasGym repeats the positive
     * check for later assignments.
     */
    @JvmField
    var gymId: Long? = null

    @JvmField
    var lastModified: Day

    @JvmField
    var isActive: Boolean

    @JvmField
    var startDate: Day?

    @JvmField
    var endDate: Day?

    @JvmField
    var renewalDate: Day?

    @JvmField
    var isVerified: Boolean

    @JvmField
    var isPremium: Boolean

    @JvmField
    var username: String?

    @JvmField
    var firstName: String

    @JvmField
    var lastName: String

    @JvmField
    val clubCode: String?

    @JvmField
    var nickname: String?

    @JvmField
    var avatarUrl: String?

    @JvmField
    val height: Float

    @JvmField
    val weight: Float

    @JvmField
    var gender: Gender?

    @JvmField
    var dateOfBirthText: String?

    @JvmField
    var country: String?

    @JvmField
    var city: String?

    @JvmField
    var postalCode: String?

    @JvmField
    var street: String?

    @JvmField
    var language: String?

    @JvmField
    var phoneNumber: String?

    @JvmField
    var occupation: String?

    @JvmField
    var company: String?

    @JvmField
    var website: String?

    @JvmField
    var notes: String?

    @JvmField
    var createdAt: Long = 0

    /**
     * Set once in the constructor, so later changes to firstName or lastName do not update it.
     */
    @JvmField
    val fullName: String

    /**
     * Builds a new formatter on every read and parses day-month-year, so "07-03-1990" becomes 7
     * March 1990; a ParseException yields null instead of propagating.
     */
    val dateOfBirth: Date?
        get() = if (TextUtils.isEmpty(dateOfBirthText)) {
            null
        } else try {
            SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(dateOfBirthText)
        } catch (e: ParseException) {
            null
        }

    /**
     * Returns a relative path to a bundled default picture when avatarUrl is null or empty;
     * otherwise it returns the stored value unchanged.
     */
    val avatarUrlOrDefault: String?
        get() {
            return if (TextUtils.isEmpty(avatarUrl)) {
                "/images/profile_pic_n.jpg"
            } else {
                avatarUrl
            }
        }

    /**
     * firstName and lastName are assigned before fullName because it is built from them; username
     * is first stored raw and only normalized near the end.
     */
    constructor(id: Long?, trainerId: Long?, gymId: Long?, createdAt: Long, height: Float, weight: Float, avatarUrl: String?, firstname: String, lastname: String, username: String?, clubCode: String?, city: String?, dateOfBirthText: String?, nickname: String?, phoneNumber: String?, postalCode: String?, street: String?, country: String?, language: String?, gender: Gender?, occupation: String?, company: String?, website: String?, notes: String?, isActive: Boolean, startDate: Day?, endDate: Day?, renewalDate: Day?, isVerified: Boolean, isPremium: Boolean, modified: Day) {
        this.createdAt = createdAt
        this.height = height
        this.weight = weight
        this.firstName = firstname
        this.lastName = lastname
        this.username = username
        this.clubCode = clubCode
        this.city = city
        this.dateOfBirthText = dateOfBirthText
        this.phoneNumber = phoneNumber
        this.postalCode = postalCode
        this.street = street
        this.country = country
        this.language = language
        this.gender = gender
        this.occupation = occupation
        this.company = company
        this.website = website
        this.notes = notes
        this.isActive = isActive
        this.startDate = startDate
        this.endDate = endDate
        this.renewalDate = renewalDate
        this.isVerified = isVerified
        this.isPremium = isPremium
        this.lastModified = modified
        fullName = "$firstName $lastName"
        // This assignment goes through the id setter, so a passed 0 or -5 ends up stored as null.
        this.id = id
        this.trainerId = if (trainerId != null && trainerId > 0) trainerId else null
        this.gymId = if (gymId != null && gymId > 0) gymId else null
        this.avatarUrl = avatarUrl
        // Lowercasing uses the device's default locale.
        this.username = if (this.username == null || this.username!!.isEmpty()) "" else this.username!!.toLowerCase()
        this.nickname = if (!TextUtils.isEmpty(nickname)) nickname else null
    }

    fun hasGym(): Boolean {
        return gymId != null && gymId!! > 0
    }

    fun hasTrainer(): Boolean {
        return trainerId != null && trainerId!! > 0
    }

    /**
     * Counts whole years. It subtracts the birth year from the current year and takes one off if
     * today's day of year comes before the birth's day of year. For example, born 10-06-1990 and
     * checked on 1 March 2024 gives 2024 - 1990 = 34, minus 1 = 33.
     */
    fun getAge(): Int? {
        if (TextUtils.isEmpty(dateOfBirthText)) {
            return null
        }

        val birthdateString = dateOfBirthText
        try {
            // Date of birth
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val parsedBirthDate = dateFormat.parse(birthdateString)

            // Uses the current time in the default time zone and locale.
            val endDate = Calendar.getInstance()
            val dobCalendar = Calendar.getInstance()
            dobCalendar.time = parsedBirthDate

            var diffYear = endDate.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)

            // Birthday not reached yet this year
            if (endDate.get(Calendar.DAY_OF_YEAR) < dobCalendar.get(Calendar.DAY_OF_YEAR)) {
                diffYear = diffYear - 1
            }

            return diffYear
        } catch (e: ParseException) {
            return null
        }

    }
}
