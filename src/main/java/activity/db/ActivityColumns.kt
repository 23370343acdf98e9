package activity.db

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback

/**
 * The activity instance table: one row per planned or logged activity. Callers name its columns
 * under several names (upper case, camel case, "...Column"); each name below is one of the
 * table's columns.
 */
class ActivityColumns : SchemaCallback {

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME ($LOCAL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_TYPES.joinToString(", ") { "${it.first} ${it.second}" } + ")")
        for (statement in INDEX_STATEMENTS) {
            db.execSQL(statement)
        }
    }

    companion object {
        const val TABLE_NAME = "actinst"
        const val TABLE = TABLE_NAME
        const val tableName = TABLE_NAME

        /**
         * Joins the instance table onto a one-row aggregate (as the diary range query does), so
         * the WHERE clause can filter on instance columns; every instance row matches.
         */
        const val JOIN_CONDITION = "$TABLE_NAME ON 1 = 1"

        const val LOCAL_ID = "_id"
        const val ID = LOCAL_ID
        const val COLUMN_ID = LOCAL_ID
        const val localId = LOCAL_ID
        const val idColumn = LOCAL_ID
        const val localIdColumn = "planinstid"

        const val REMOTE_ID = "remote_id"
        const val COLUMN_REMOTE_ID = REMOTE_ID
        const val remoteId = REMOTE_ID

        const val ACTIVITY_DEFINITION_ID = "actdefid"
        const val ACTIVITY_ID = ACTIVITY_DEFINITION_ID
        const val DEFINITION_REMOTE_ID = ACTIVITY_DEFINITION_ID
        const val definitionRemoteId = ACTIVITY_DEFINITION_ID
        const val definitionId = ACTIVITY_DEFINITION_ID
        const val activityId = ACTIVITY_DEFINITION_ID
        const val ACTIVITY_DEFINITION_LOCAL_ID = ACTIVITY_DEFINITION_ID

        const val USER_ID = "user_id"
        const val userId = USER_ID
        const val userIdColumn = USER_ID

        const val REST_BETWEEN_ACTIVITIES = "rest_between_activities"
        const val REST_BETWEEN_SETS = "rest_between_sets"
        const val STEPS = "steps"
        const val DURATION = "duration"

        /** Done (logged) rather than only planned. */
        const val DONE = "done"
        const val COMPLETED = DONE
        const val IS_DONE = DONE
        const val ACTIVE = DONE
        const val IS_ACTIVE = DONE
        const val ACTIVE_FLAG = DONE
        const val isActive = DONE
        const val doneColumn = DONE

        const val KCAL = "kcal"
        const val AVG_SPEED = "avg_speed"
        const val SPEED = AVG_SPEED
        const val DISTANCE = "distance"

        /** Local id of the plan instance (workout followed) the activity belongs to. */
        const val PLAN_INSTANCE_LOCAL_ID = "planinst_local_id"
        const val bribeRioIdColumn = PLAN_INSTANCE_LOCAL_ID
        const val startTime = PLAN_INSTANCE_LOCAL_ID

        /** Remote id of the plan instance. */
        const val PLAN_INSTANCE_ID = "planinstid"
        const val PLAN_INSTANCE_REMOTE_ID = PLAN_INSTANCE_ID
        const val PLAN_ID = PLAN_INSTANCE_ID
        const val PLAN_TABLE_NAME = TABLE_NAME
        const val endTime = PLAN_INSTANCE_ID

        const val PLAN_DEFINITION_LOCAL_ID = "plan_definition_local_id"
        const val PLAN_DEFINITION_ID = "plan_definition_id"
        const val PLAN_DEFINITION_REMOTE_ID = PLAN_DEFINITION_ID
        const val REMOTE_PLAN_DEFINITION_ID = PLAN_DEFINITION_ID

        const val PLAN_DAY_INDEX = "dayid"
        const val planDayIndexColumn = PLAN_DAY_INDEX

        const val ORDER = "ord"
        const val SORT_ORDER = ORDER
        const val POSITION = ORDER
        const val ORDER_COLUMN = ORDER
        const val orderColumn = ORDER
        const val secondaryOrderByColumn = ORDER

        /** When the activity is planned for or was logged, in milliseconds. */
        const val TIMESTAMP = "timestamp"
        const val ACTIVITY_LOG_TIME = TIMESTAMP
        const val START_TIME = TIMESTAMP
        const val PLANNED_FOR = TIMESTAMP
        const val timestamp = TIMESTAMP
        const val date = TIMESTAMP
        /** The steps item's lookup compares it with a day's start and end, in milliseconds. */
        const val dayColumn = TIMESTAMP
        const val DAY = PLAN_DAY_INDEX
        const val plannedForColumn = TIMESTAMP
        const val startTimeColumn = ACTIVITY_DEFINITION_ID
        const val orderByColumn = TIMESTAMP
        const val SET_ORDER_COLUMN = TIMESTAMP

        /** Last change, in milliseconds. */
        const val TIME_SYNCED = "time_synced"
        const val modifiedAt = TIME_SYNCED

        const val REPS_IN_SETS = "reps_in_sets"
        const val REP_COUNT = REPS_IN_SETS
        const val WEIGHTS_IN_SETS = "weights_in_sets"
        const val SECONDS_IN_SETS = "seconds_in_sets"
        const val REST_TIMES_IN_SETS = "rest_times_in_sets"
        const val SET_EXERCISE_TYPE = "set_exercise_type"
        const val SET_TYPE = SET_EXERCISE_TYPE

        const val NOTES = "notes"
        const val LABEL = NOTES
        const val PERSONAL_NOTE = "personal_note"
        const val EXTERNAL_ACTIVITY_TYPE = "external_activity_type"
        const val TYPE = EXTERNAL_ACTIVITY_TYPE
        const val CLASS_ID = EXTERNAL_ACTIVITY_TYPE
        const val ACTIVITY_TYPE = USER_ID

        const val EXTERNAL_ORIGIN = "external_origin"
        const val source = EXTERNAL_ORIGIN
        const val externalOriginColumn = EXTERNAL_ORIGIN

        const val IS_LINKED_TO_NEXT_IN_ORDER = "linked_to_next_in_order"
        const val LINKED_TO_NEXT_IN_ORDER = IS_LINKED_TO_NEXT_IN_ORDER
        const val linkedColumn = "deleted"
        const val linkedToNextInOrderColumn = IS_LINKED_TO_NEXT_IN_ORDER

        const val CLIENT_ID = "client_id"
        const val EXTERNAL_ACTIVITY_ID = "external_activity_id"
        const val eventId = EXTERNAL_ACTIVITY_ID
        const val SOURCE_ID = ACTIVITY_DEFINITION_ID
        const val ORIGINAL_ACTIVITY_INSTANCE_ID = "original_activity_instance_id"

        const val DIRTY = "dirty"
        const val dirty = DIRTY
        const val modified = DIRTY
        const val MODIFIED = DIRTY

        const val DELETED = "deleted"
        const val IS_DELETED = DELETED
        const val DELETED_FLAG = DELETED
        const val deleted = DELETED
        const val deletedColumn = DELETED

        /** Null on a plan definition's own (template) activities, which no plan instance holds: the saves and deletions of a definition match on it. */
        const val NULL_CHECK_COLUMN = PLAN_INSTANCE_LOCAL_ID

        /** Summed by the habit join (the habit rows' amount lives in the kcal column). */
        const val AMOUNT = KCAL

        private val COLUMN_TYPES = listOf(
            REMOTE_ID to "INTEGER",
            ACTIVITY_DEFINITION_ID to "INTEGER",
            USER_ID to "INTEGER",
            REST_BETWEEN_ACTIVITIES to "INTEGER",
            REST_BETWEEN_SETS to "INTEGER",
            STEPS to "INTEGER",
            DURATION to "INTEGER",
            DONE to "INTEGER",
            KCAL to "INTEGER",
            AVG_SPEED to "REAL",
            DISTANCE to "REAL",
            PLAN_INSTANCE_LOCAL_ID to "INTEGER",
            PLAN_INSTANCE_ID to "INTEGER",
            PLAN_DEFINITION_LOCAL_ID to "INTEGER",
            PLAN_DEFINITION_ID to "INTEGER",
            PLAN_DAY_INDEX to "INTEGER",
            ORDER to "INTEGER",
            TIMESTAMP to "INTEGER",
            TIME_SYNCED to "INTEGER",
            REPS_IN_SETS to "BLOB",
            WEIGHTS_IN_SETS to "BLOB",
            SECONDS_IN_SETS to "BLOB",
            REST_TIMES_IN_SETS to "BLOB",
            SET_EXERCISE_TYPE to "INTEGER",
            NOTES to "TEXT",
            PERSONAL_NOTE to "TEXT",
            EXTERNAL_ACTIVITY_TYPE to "TEXT",
            EXTERNAL_ORIGIN to "TEXT",
            IS_LINKED_TO_NEXT_IN_ORDER to "INTEGER",
            CLIENT_ID to "TEXT",
            EXTERNAL_ACTIVITY_ID to "TEXT",
            ORIGINAL_ACTIVITY_INSTANCE_ID to "INTEGER",
            DIRTY to "INTEGER",
            DELETED to "INTEGER"
        )
        private val INDEXED_COLUMNS = listOf(REMOTE_ID, ACTIVITY_DEFINITION_ID, PLAN_INSTANCE_LOCAL_ID, TIMESTAMP, DELETED)

        /*
         * Names that only the upgrade steps of old database versions (AppDatabaseHelper) use; the
         * ones that are a column above under another name are aliases of it.
         */
        const val NOTE = NOTES
        const val ORIGIN = EXTERNAL_ORIGIN
        const val CUSTOM_NAME = "custom_name"
        const val CUSTOM_THUMBNAIL = "custom_thumbnail"
        const val ACHIEVEMENT_DATA = "achievement_data"
        const val PLANNED_DATE = TIMESTAMP
        const val DONE_DATE = "done_date"
        const val REST_PERIOD_AFTER_EXERCISE = REST_BETWEEN_ACTIVITIES
        const val DURATION_PER_SET = SECONDS_IN_SETS
        const val REPS_PER_SET = REPS_IN_SETS
        const val REPS = "reps"
        const val IS_COMPLETED = DONE
        const val CREATE_INDEX_PLAN_INSTANCE_ID = "CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$PLAN_INSTANCE_LOCAL_ID ON $TABLE_NAME ($PLAN_INSTANCE_LOCAL_ID)"
        const val CREATE_INDEX_TIMESTAMP = "CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$TIMESTAMP ON $TABLE_NAME ($TIMESTAMP)"
        const val CREATE_INDEX_DELETED = "CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$DELETED ON $TABLE_NAME ($DELETED)"

        /** The create-index statements of the table, the same ones onCreate runs. */
        @JvmField
        val INDEX_STATEMENTS: Array<String> = INDEXED_COLUMNS.map { "CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$it ON $TABLE_NAME ($it)" }.toTypedArray()
    }
}
