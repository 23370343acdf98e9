package app.util

import app.base2.BaseApplication
import app.group.action.MemberAction

import java.util.Locale

/**
 * Checks whether the member permissions stored in the app preferences contain a given option.
 */
class PermissionChecker {

    fun hasMemberPermission(permissionsOption: MemberAction): Boolean {
        // A missing key gives an empty set, so the check returns false.
        val permissions = BaseApplication.appPrefs.prefs
                .getStringSet("member.permissions", LinkedHashSet<String>())!!
        // Stored names are lowercase, and Locale.ENGLISH keeps the enum name's lowercasing the
        // same on every device locale.
        return permissions.contains(permissionsOption.name.lowercase(Locale.ENGLISH))
    }

}
