package app.club.data;

/**
 * Column names of the club_event table (its schema is IxbeDorSchema). Callers name the columns in
 * both styles, so each name is given in both.
 */
public final class IxbeDorTable {
    public static final String TABLE_NAME = "club_event";
    public static final String EVENT_ID = "event_id";
    public static final String USER_ID = "user_id";
    public static final String CLUB_ID = "club_id";
    public static final String ACTIVITY_DEFINITION_ID = "activity_definition_id";
    public static final String START = "start";
    public static final String END = "end";
    public static final String DELETED = "deleted";
    public static final String MODIFIED = "modified";

    public static final String tableName = TABLE_NAME;
    public static final String userIdColumn = USER_ID;
    public static final String clubIdColumn = CLUB_ID;
    public static final String activityDefinitionIdColumn = ACTIVITY_DEFINITION_ID;
    public static final String startColumn = START;
    public static final String endColumn = END;
    public static final String deletedColumn = DELETED;
}
