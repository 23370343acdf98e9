package app.auth.api

/** The store-review test account: on while a test club id is set; it may not change data. */
interface TestAccountSettings {
    fun isTestAccountEnabled(): Boolean
    fun getTestAccountClubId(): Long
    fun getErrorMessage(): String
}
