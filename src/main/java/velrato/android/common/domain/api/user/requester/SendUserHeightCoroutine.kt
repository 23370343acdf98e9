/*
 * Pushes the user's height to the settings store as one value record stamped with the profile's
 * last-modified time. It clears the pending-height flag in preferences only when the response is
 * successful.
 */
package velrato.android.common.domain.api.user.requester

import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.syvevio.SyveVio
import app.measure.quantity.UserProfile

class SendUserHeightCoroutine(private val userRequester: UserRepository, private val user: UserProfile) {

    suspend fun run() {
        val timestamp = user.lastModified
        val syveVio = SyveVio(user.userId, "height", user.height.value.toFloat(), timestamp, user.height.unit.initial, true)
        try {
            val response = userRequester.userSettingsStore.putSyveVio(syveVio)
            if (response.isSuccessful) {
                BaseApplication.appPrefs.prefs.edit().putBoolean("profile.need_to_push_height", false).apply()
            }
        } catch (throwable: Throwable) {
            CursorUtils.logException(throwable)
        }
    }

}
