/*
 * Serializable pair of an identifier type and its value; each type has a technical name, which is
 * also its string form, plus the flags hasIdentifierInputField and onlyDigits.
 */
package app.member.identifier

import java.io.Serializable

/**
 * Identifies a member by an identifier type and its value.
 */
class MemberIdentifier(
    val type: MemberIdentifier.IdentifierType,
    val value: String,
) : Serializable {

    enum class IdentifierType(
        private val technicalName: String,
        val hasIdentifierInputField: Boolean = true,
        val onlyDigits: Boolean = false,
    ) {

        EXTERNAL_MEMBER_ID(technicalName = "external_id"),
        MEMBER_ID(technicalName = "member_id", onlyDigits = true),
        CLUB_MEMBER_ID(technicalName = "club_member_id"),
        EMAIL(technicalName = "email", hasIdentifierInputField = false),
        BIRTHDAY(technicalName = "birthday"),
        RFID_TAG(technicalName = "rfid_tag");

        /**
         * String concatenation therefore gives "member_id", not the constant name MEMBER_ID.
         */
        override fun toString(): String = technicalName

        companion object {
            fun findByTechnicalName(type: String): IdentifierType? {
                // Exact, case-sensitive match: "MEMBER_ID" returns null, and only "member_id"
                // finds the entry.
                return IdentifierType.values().find { it.technicalName == type }
            }
        }
    }
}
