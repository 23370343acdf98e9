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

    private var current: AuthState? = null

    /**
     * The state: one instance, read once from the stored one (or fresh when nothing readable is
     * stored), which the updates change in place, so a holder of it (the access token interceptor)
     * sees its tokens refreshed.
     */
    @Synchronized
    fun getAuthState(): AuthState {
        current?.let { return it }
        val json = prefs.getString(KEY_STATE, null)
        val state = try {
            if (json == null) AuthState() else AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            AuthState()
        }
        current = state
        return state
    }

    /** Folds an authorization result into the stored state and keeps it. */
    @Synchronized
    fun update(response: AuthorizationResponse?, exception: AuthorizationException?): AuthState {
        val state = getAuthState()
        state.update(response, exception)
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        return state
    }

    /** Folds a token request's result into the stored state and keeps it. */
    @Synchronized
    fun update(response: TokenResponse?, exception: AuthorizationException?): AuthState {
        val state = getAuthState()
        state.update(response, exception)
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply()
        return state
    }

    /** [update] under the name the access token interceptor calls after a refresh. */
    fun updateAuthState(response: TokenResponse?, exception: AuthorizationException?): AuthState =
        update(response, exception)

    /** Keeps the given state, or drops the stored one when it is null (sign out). */
    @Synchronized
    fun save(state: AuthState?) {
        current = state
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
