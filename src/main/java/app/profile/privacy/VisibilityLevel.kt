/*
 * Lists the profile privacy choices. Each pairs the string used as its technical value with the
 * string resource for its label. findByTechnicalValue turns a raw value back into a constant.
 */
package app.profile.privacy

import velrato.android.virtuagym.pro.pft.R

enum class VisibilityLevel constructor(
        val technicalValue: String,
        val nameResId: Int
) {

    DISPLAY_NAME_ONLY("display_name_only", R.string.display_name),

    FIRST_NAME_ONLY("first_name_only", R.string.first_name_only),

    FULL_NAME("full_name", R.string.full_name),

    NOBODY("nobody", R.string.nobody),

    PEOPLE_I_FOLLOW("people_i_follow", R.string.people_i_follow),

    FOLLOWERS_OF_FOLLOWERS("followers_of_followers", R.string.followers_of_followers),

    EMPLOYEES_OF_MY_CLUB("employees_of_my_club", R.string.employees_of_my_club),

    EVERYONE_OF_MY_CLUB("everyone_of_my_club", R.string.everyone_of_my_club),

    EVERYBODY("everybody", R.string.everybody),

    VISIBLE("visible", R.string.visible_for_everyone),

    VISIBLE_FOR_CLUB("visible_for_club", R.string.visible_for_club),

    NOT_VISIBLE("not_visible", R.string.not_visible);

    companion object {

        fun findByTechnicalValue(technicalValue: String) : VisibilityLevel? {
            // The match is exact and linear over all constants. An unknown or differently cased
            // value gives null.
            val level = values().firstOrNull { it.technicalValue == technicalValue }

            // EVERYBODY is returned as EVERYONE_OF_MY_CLUB
            return if (level === EVERYBODY) {
                // Because of this mapping, looking up EVERYBODY's own technical value returns a
                // different constant.
                EVERYONE_OF_MY_CLUB
            } else {
                level
            }
        }

    }

}
