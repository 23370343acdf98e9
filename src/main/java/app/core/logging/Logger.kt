package app.core.logging

import android.util.Log
import app.account.data.CursorUtils
import app.prefs.UserPreferences

/**
 * The app's logger: errors and exceptions go to the crash reporter, breadcrumbs to its log, and
 * debug lines to logcat in dev mode only.
 */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun logException(exception: Throwable) = CursorUtils.logException(exception)

    @JvmStatic
    fun error(exception: Throwable) = CursorUtils.logException(exception)

    @JvmStatic
    fun logError(message: String?) = CursorUtils.logError(message)

    @JvmStatic
    fun logBreadcrumb(message: String?) = CursorUtils.logBreadcrumb(message ?: "null")

    @JvmStatic
    fun log(message: String) = CursorUtils.logBreadcrumb(message)

    /** A request or state detail under a tag; api keys are stripped outside dev mode. */
    @JvmStatic
    fun logDebug(tag: String, message: String?) = CursorUtils.logRedactedRequest(tag, message)

    @JvmStatic
    fun logWithTag(tag: String, message: String?) = CursorUtils.logRedactedRequest(tag, message)

    /** A key/value pair the crash reports carry from now on. */
    @JvmStatic
    fun setValue(key: String, value: String) =
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value)

    @JvmStatic
    fun debug(message: String?) {
        if (UserPreferences.devMode) {
            Log.d(TAG, message ?: "null")
        }
    }

    @JvmStatic
    fun debug(tag: String, message: String?) {
        if (UserPreferences.devMode) {
            Log.d(tag, message ?: "null")
        }
    }
}

fun logException(exception: Throwable) = Logger.logException(exception)

fun logError(message: String?) = Logger.logError(message)

/** An error given as a throwable (WifiConnector's WifiException): logged as an exception. */
fun logError(error: Throwable) = Logger.logException(error)

fun logBreadcrumb(message: String?) = Logger.logBreadcrumb(message)

fun logRequest(tag: String, message: String?) = Logger.logDebug(tag, message)
