/*
 * Builds a partial user-update body in which every null argument leaves its key out, so only the
 * supplied fields are sent. Name, email, language and picture go through the non-empty string
 * helper, the edit time and pro dates through positive-only helpers, and the address, phone and
 * bank fields through plain null checks, so an empty string in those is still written. The
 * constructor does all the work, and the object itself is the body.
 */
package account.request

import app.activitydefinition.sync.SupportedLocales
import app.core.util.Gender
import app.units.Timestamp
import app.core.common.data.api.SafeJsonObject
import java.text.SimpleDateFormat
import java.util.Date

class UserUpdateRequest(firstname: String? = null,
                        lastname: String? = null,
                        timestampEdit: Timestamp? = null,
                        email: String? = null,
                        gender: Gender? = null,
                        birthday: Date? = null,
                        phone: String? = null,
                        mobile: String? = null,
                        zip: String? = null,
                        street: String? = null,
                        streetExtra: String? = null,
                        place: String? = null,
                        country: String? = null,
                        baOwner: String? = null,
                        baNumber: String? = null,
                        baPlace: String? = null,
                        baBicCode: String? = null,
                        lang: String? = null,
                        picture: String? = null,
                        isPro: Boolean? = null,
                        proStart: Timestamp? = null,
                        proEnd: Timestamp? = null
) : SafeJsonObject() {

    init {
        putStringIfNotEmpty("firstname", firstname)
        putStringIfNotEmpty("lastname", lastname)
        // The edit time is sent in seconds, and a null timestamp passes null on to the helper.
        putLongIfPositive("timestamp_edit", timestampEdit?.seconds)
        putStringIfNotEmpty("email", email)
        if (gender != null) {
            put("gender", gender.initial)
        }

        if (birthday != null) {

            // The birthday is sent as a date only, in the default supported locale rather than
            // whatever locale the device uses, so 5 March 1990 becomes "1990-03-05" in the JVM
            // default timezone.
            val formatter = SimpleDateFormat("yyyy-MM-dd", SupportedLocales.getDefaultSupportedLocale())
            putStringIfNotEmpty("birthday", formatter.format(birthday))
        }

        putStringIfNotEmpty("lang", lang)
        putStringIfNotEmpty("picture", picture)
        
        // These checks skip only null, unlike the helper above, so passing "" writes an empty
        // value that can blank the field.
        if (zip != null) {
            put("zip", zip)
        }
        if (street != null) {
            put("street", street)
        }
        if (streetExtra != null) {
            put("street_extra", streetExtra)
        }
        if (place != null) {
            put("place", place)
        }
        if (country != null) {
            put("country", country)
        }
        if (mobile != null) {
            put("mobile", mobile)
        }
        if (phone != null) {
            put("phone", phone)
        }
        if (baOwner != null) {
            put("ba_owner", baOwner)
        }
        if (baNumber != null) {
            put("ba_number", baNumber)
        }
        if (baPlace != null) {
            put("ba_place", baPlace)
        }
        if (baBicCode != null) {
            put("ba_bic_code", baBicCode)
        }
        // With org.json's putOpt, a null isPro leaves is_pro out of the body entirely.
        putOpt("is_pro", isPro)
        putProviderLongIfPositive("pro_start", proStart)
        putProviderLongIfPositive("pro_end", proEnd)
    }
}
