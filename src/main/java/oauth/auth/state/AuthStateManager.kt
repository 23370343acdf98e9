package oauth.auth.state

import android.content.Context
import android.content.SharedPreferences
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse
import org.json.JSONException

/**
 * Keeps the OAuth [AuthState] of the app in its own shared preferences, one instance per process.
 */
class AuthStateManager private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    /** The stored state, or a fresh one when nothing (readable) is stored. */
    val authState: AuthState
        get() {
            val json = prefs.getString(KEY_STATE, null) ?: return AuthState()
            return try {
                AuthState.jsonDeserialize(json)
            } catch (e: JSONException) {
                AuthState()
            }
        }

    /** Folds an authorization result into the stored state and keeps it. */
    fun update(response: AuthorizationResponse?, exception: AuthorizationException?): AuthState {
        val state = authState
        state.update(response, exception)
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        return state
    }

    /** Folds a token request's result into the stored state and keeps it. */
    fun update(response: TokenResponse?, exception: AuthorizationException?): AuthState {
        val state = authState
        state.update(response, exception)
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        return state
    }

    /** Keeps the given state, or drops the stored one when it is null (sign out). */
    fun save(state: AuthState?) {
        if (state == null) {
            prefs.edit().remove(KEY_STATE).apply()
        } else {
            prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        }
    }

    companion object {
        private const val STORE_NAME = "AuthState"
        private const val KEY_STATE = "state"

        private var instance: AuthStateManager? = null

        @JvmStatic
        fun getInstance(context: Context): AuthStateManager =
            instance ?: AuthStateManager(context).also { instance = it }
    }
}
