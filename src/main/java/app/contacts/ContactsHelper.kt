/*
 * Provides small cursor helpers for contact-reading code: reading a column as a non-null string,
 * building a contact_id selection clause, and dumping a cursor to breadcrumbs only in dev mode.
 * The context and contentResolver fields are lateinit, so reading either before it is assigned
 * throws.
 */
package app.contacts

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import app.account.data.CursorUtils
import app.prefs.UserPreferences
import java.io.Serializable
import java.util.Date

class ContactsHelper {

    lateinit var context: Context
    lateinit var contentResolver: ContentResolver

    data class ContactDetails(
            var id: String? = null,
            var firstName: String = "",
            var lastName: String = "",
            var email: String? = null,
            var phoneMobile: String? = null,
            var birthday: Date? = null,
            var streetName: String? = null,
            var zipCode: String? = null,
            var city: String? = null
    ) : Serializable

    /**
     * A null cell value comes back as an empty string, so callers get text without null checks.
     */
    fun getColumnString(cursor: Cursor, columnName: String): String {
        val index = cursor.getColumnIndex(columnName)
        val value = cursor.getString(index)
        return value ?: ""
    }

    /**
     * The id is interpolated unquoted and as-is, so "7" gives contact_id = 7, and a null id gives
     * the text contact_id = null.
     */
    fun contactIdSelection(contactId: String?): String {
        return "contact_id = $contactId"
    }

    fun logCursor(message: String?, cursor: Cursor?) {
        if (UserPreferences.devMode) {
            CursorUtils.logBreadcrumb("$message : ${DatabaseUtils.dumpCursorToString(cursor)}")
        }
    }
}
