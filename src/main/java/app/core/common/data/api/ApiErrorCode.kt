/*
 * Pairs each error code the API can return, kept as its snake_case string in technicalName, with
 * the Android string resource in messageId that holds its message. Entries are fixed at compile
 * time, so supporting a new code means adding an entry with both values. Every code without its
 * own text falls back to api_response_unexpected_error, and several server codes share one text,
 * so messageId is not unique across entries.
 */
package app.core.common.data.api

import velrato.android.ui.base.R

@Suppress("EnumEntryName")
/**
 * Known error codes of the API.
 */
enum class ApiErrorCode(
    val technicalName: String,
    val messageId: Int
) {

    /**
     * The first argument is technicalName and the second is messageId; the enum name and
     * technicalName need not match, as with EMAIL_TOO_SHORT and too_short_email_address.
     */
    EMAIL_REQUIRED("email_required", R.string.api_response_email_required),
    PASSWORD_REQUIRED("password_required", R.string.api_response_password_required),
    MEMBERS_IDENTIFIER_REQUIRED("member_identifier_required", R.string.api_response_unexpected_error),
    EMAIL_TOO_SHORT("too_short_email_address", R.string.api_response_too_short_email_address),
    EMAIL_TOO_LONG("too_long_email_address", R.string.api_response_too_long_email_address),
    REQUEST_INVALID("request_invalid", R.string.api_response_unexpected_error),
    EMAIL_INVALID("email_invalid_email_address", R.string.api_response_email_invalid_email_address),
    PASSWORD_TOO_SHORT("too_short_new_password", R.string.api_response_too_short_new_password),
    PASSWORD_TOO_LONG("too_long_new_password", R.string.api_response_too_long_new_password),
    PASSWORD_INVALID_CHARS("invalid_chars_new_password", R.string.api_response_invalid_chars_new_password),
    MEMBER_IDENTIFIER_INVALID("invalid_member_identifiers", R.string.api_response_unexpected_error),
    MEMBER_ID_INT_REQUIRED("member_id_must_be_int", R.string.api_response_unexpected_error),
    MEMBER_ID_STRING_REQUIRED("club_member_id_must_be_string", R.string.api_response_unexpected_error),
    EXTERNAL_ID_STRING_REQUIRED("external_id_must_be_string", R.string.api_response_unexpected_error),
    MEMBER_IDENTIFIER_NOT_SUPPORTED("member_identifier_not_supported", R.string.api_response_unexpected_error),
    TIMEZONE_INVALID("invalid_timezone", R.string.api_response_invalid_timezone),
    ORIGIN_INVALID("invalid_origin", R.string.api_response_unexpected_error),
    MEMBER_NOT_FOUND("member_not_found", R.string.api_response_member_not_found),
    MULTIPLE_MEMBERS_FOUND("multiple_members_found", R.string.api_response_multiple_members_found),
    MEMBER_HAS_USER("member_already_has_user", R.string.api_response_member_already_has_user),
    /**
     * Unlike EMAIL_IN_USE below, this variant carries the generic unexpected-error message, not
     * the email-in-use text.
     */
    EMAIL_IN_USE_CONNECT("email_in_use_connect_allowed", R.string.api_response_unexpected_error),
    EMAIL_IN_USE("email_in_use", R.string.api_response_email_in_use),
    /** The custom-ID registration's and its login-and-connect's codes (CustomIdRegistrationPresenter.showStatuses). */
    INVALID_PASSWORD_LENGTH("invalid_password_length", R.string.api_response_too_short_new_password),
    INVALID_PASSWORD_CONTENT("invalid_password_content", R.string.api_response_unexpected_error),
    /**
     * An empty password reuses the text of PASSWORD_REQUIRED, so the user sees both codes the same
     * way.
     */
    INVALID_PASSWORD_EMPTY("invalid_password_empty", R.string.api_response_password_required),
    INVALID_PASSWORD_ILLEGAL_CHARS("invalid_password_illegal_chars", R.string.api_response_invalid_chars_new_password),
    IDENTIFIER_NEEDS_TO_BE_UNIQUE("identifier_needs_to_be_unique", R.string.api_response_unexpected_error),
    INVALID_PRIMARY_IDENTIFIER_EMPTY("invalid_primary_identifier_empty", R.string.api_response_unexpected_error),
    INVALID_USER_PROPERTY("invalid_user_property", R.string.api_response_unexpected_error),
    INVALID_USER_PROPERTY_VALUE("invalid_user_property_value", R.string.api_response_unexpected_error),
    /**
     * INVALID_EMAIL_DOMAIN, INVALID_EMAIL_CONTENT and INVALID_EMAIL_FORMAT all show the
     * invalid-email text, while INVALID_EMAIL_LENGTH between them shows the too-long text.
     */
    INVALID_EMAIL_DOMAIN("invalid_email_domain", R.string.api_response_email_invalid_email_address),
    INVALID_EMAIL_LENGTH("invalid_email_length", R.string.api_response_too_long_email_address),
    INVALID_EMAIL_CONTENT("invalid_email_content", R.string.api_response_email_invalid_email_address),
    INVALID_EMAIL_FORMAT("invalid_email_format", R.string.api_response_email_invalid_email_address),
    MULTIPLE_ACCOUNTS_FOUND("multiple_accounts_found", R.string.api_response_unexpected_error),
    /**
     * The semicolon closes the entry list, which Kotlin requires before the companion object can
     * follow.
     */
    UNEXPECTED("unexpected_error", R.string.api_response_unexpected_error);

    /**
     * The companion has no members here; it still gives ApiErrorCode.Companion as a receiver for
     * extension functions.
     */
    companion object

}
