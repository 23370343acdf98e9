/*
 * Adds nothing to QueryHelper; ClubMemberSync holds one as a field.
 */
package app.club.member;

import app.database.query.QueryHelper;

public final class ClubMemberOperation extends QueryHelper {
}
