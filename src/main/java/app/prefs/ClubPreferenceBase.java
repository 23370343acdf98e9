/*
 * Subclass of QueryHelper that adds no members of its own.
 */
package app.prefs;

import app.database.query.QueryHelper;

public class ClubPreferenceBase extends QueryHelper {
}
