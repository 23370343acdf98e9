package app.auth.api

/** Whether requests run as another user (a developer setting), and as which. */
interface ActAsUserProvider {
    fun isActAsUserEnabled(): Boolean
    fun getUserId(): Long
}
