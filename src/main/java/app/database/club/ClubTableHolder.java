package app.database.club;

import app.database.query.QueryHelper;
import app.prefs.ClubWriter;

/**
 * Simple class to hold a reference to the club writer.
 */
public class ClubTableHolder extends QueryHelper {
    /**
     * Public field, assigned from outside this class.
     */
    public ClubWriter clubStore;
}
