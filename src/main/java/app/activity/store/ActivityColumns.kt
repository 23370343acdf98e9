/*
 * Builds the activity definition table on create: an autoincrement _id key and a unique actdefid
 * remote id, then the text, integer and real columns from three private lists, then an index on
 * club_id. Most other constants are column names, often several names for one column, so callers
 * can use whichever name they hold. onUpgrade does nothing, and both statements use IF NOT EXISTS,
 * so running onCreate on a database that already has the table or index leaves them as they are.
 */
package app.activity.store

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaCallback

/**
 * The activity definition table: one row per exercise the user can add (from the server, the
 * club or the user's own). Callers name its columns under several names; each name below is one
 * of the table's columns. Definitions are keyed by their remote id.
 */
class ActivityColumns : SchemaCallback {

    /**
     * Only onCreate builds this table, so a column added to the lists below reaches only databases
     * that are created after the change.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int) {}

    override fun onCreate(db: SQLiteDatabase) {
        // A column's type comes only from the list that holds it, and the table keeps text, then
        // integer, then real order. A name in none of the lists is never created, and a name
        // placed in two lists would make the statement fail, because SQLite rejects a duplicate
        // column name.
        val columns = TEXT_COLUMNS.map { "$it TEXT" } + INTEGER_COLUMNS.map { "$it INTEGER" } + REAL_COLUMNS.map { "$it REAL" }
        // Because actdefid is UNIQUE, a second row with the same remote id fails to insert unless
        // the insert names a conflict rule, while several rows may still hold NULL there.
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE_NAME ($LOCAL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$REMOTE_ID INTEGER UNIQUE, " + columns.joinToString(", ") + ")")
        // This is the same statement text as CREATE_INDEX_STATEMENT.
        db.execSQL("CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$CLUB_ID ON $TABLE_NAME ($CLUB_ID)")
    }

    companion object {
        const val TABLE_NAME = "activitydef"
        const val TABLE = TABLE_NAME
        const val ACTIVITY_TABLE_NAME = TABLE_NAME
        const val tableName = TABLE_NAME

        /**
         * The instance table's key has this same name, and INSTANCE_ID below holds this same
         * string. It therefore reaches the instance's id only where the query qualifies or aliases
         * the column.
         */
        const val LOCAL_ID = "_id"
        /** An activity instance's own id (actinst's _id) where its row is read joined with its definition (ActivityStreamCursorAdapter). */
        const val INSTANCE_ID = activity.db.ActivityColumns.LOCAL_ID

        /**
         * The instance table names its definition column actdefid as well (ACTIVITY_DEFINITION_ID
         * there), so a join of the two can match on one column name.
         */
        const val REMOTE_ID = "actdefid"
        const val COLUMN_REMOTE_ID = REMOTE_ID
        const val id = REMOTE_ID
        const val idColumn = REMOTE_ID
        const val activityIdColumn = REMOTE_ID

        const val NAME = "name"
        const val COLUMN_NAME = NAME
        const val ACTIVITY_NAME = NAME
        const val name = NAME
        const val nameColumn = NAME
        const val TITLE = "title"
        const val COLUMN_TITLE = TITLE
        const val title = TITLE
        /**
         * search_name and search_text are two separate text columns, and SEARCH and
         * COLUMN_SEARCH_NAME both name the first one.
         */
        const val SEARCH = "search_name"
        const val COLUMN_SEARCH_NAME = SEARCH
        const val COLUMN_SEARCH_TEXT = "search_text"
        const val COLUMN_KEYWORDS = "keywords"
        const val COLUMN_TAGS = "tags"
        const val COLUMN_TAGS_SEARCH = "tags_search"
        const val COLUMN_PRIMARY_TAG = "primary_tag"
        const val COLUMN_SECONDARY_TAG = "secondary_tag"
        const val URL_ID = "url_id"
        const val COLUMN_LANGUAGE = "language"
        const val COLUMN_VERSION = "version"

        const val DESCRIPTION = "description"
        const val COLUMN_DESCRIPTION = DESCRIPTION
        const val description = DESCRIPTION
        const val COLUMN_SUMMARY = "summary"
        const val summary = COLUMN_SUMMARY
        /**
         * notes names the summary column, because this table has no notes column of its own.
         */
        const val notes = COLUMN_SUMMARY

        /** Type id: strength, cardio, ... */
        const val ACTIVITY_TYPE = "type"
        const val TYPE = ACTIVITY_TYPE
        const val COLUMN_TYPE = ACTIVITY_TYPE
        const val typeColumn = ACTIVITY_TYPE
        const val COLUMN_CATEGORY = "category"
        const val category = COLUMN_CATEGORY

        /** Training level (difficulty) id. */
        const val TRAINING_LEVEL = "difficulty"
        const val DIFFICULTY = TRAINING_LEVEL
        const val COLUMN_DIFFICULTY = TRAINING_LEVEL
        const val level = TRAINING_LEVEL
        const val trainingLevelId = TRAINING_LEVEL
        const val COLUMN_INTENSITY = "intensity"
        const val COLUMN_INTENSITY_LABEL = "intensity_label"

        const val EQUIPMENT = "equipment"
        const val COLUMN_EQUIPMENT = EQUIPMENT
        /**
         * EQUIPMENT_NAMES is the equipment column itself, while the lowercase equipment below is
         * the separate equipment_keys column.
         */
        const val EQUIPMENT_NAMES = EQUIPMENT
        /** The equipment filter matches keys (QueryBuilder). */
        const val equipment = "equipment_keys"
        const val EQUIPMENT_KEYS = "equipment_keys"
        const val COLUMN_EQUIPMENT_KEYS = EQUIPMENT_KEYS
        const val EQUIPMENT_IDS = "equipment_ids"

        const val PRIMARY_MUSCLE_GROUPS = "primary_muscle_groups"
        /**
         * COLUMN_MUSCLE_GROUPS and MUSCLE_GROUPS both name only the primary groups, and the
         * secondary groups are in their own columns.
         */
        const val COLUMN_MUSCLE_GROUPS = PRIMARY_MUSCLE_GROUPS
        const val MUSCLE_GROUPS = PRIMARY_MUSCLE_GROUPS
        const val PRIMARY_MUSCLE_GROUP_KEYS = "primary_muscle_group_keys"
        /** The muscle filter matches keys (QueryBuilder), as the muscle-group picker gives them. */
        const val muscle = PRIMARY_MUSCLE_GROUP_KEYS
        const val PRIMARY_MUSCLEGROUPS_KEYS = PRIMARY_MUSCLE_GROUP_KEYS
        const val PRIMARY_MUSCLE_GROUP_IDS = "primary_muscle_group_ids"
        const val SECONDARY_MUSCLE_GROUPS = "secondary_muscle_groups"
        const val SECONDARY_MUSCLE_GROUP_KEYS = "secondary_muscle_group_keys"
        const val SECONDARY_MUSCLEGROUPS_KEYS = SECONDARY_MUSCLE_GROUP_KEYS
        const val SECONDARY_MUSCLE_GROUP_IDS = "secondary_muscle_group_ids"
        const val COLUMN_BODY_PARTS = "body_parts"

        /**
         * The male variants carry the plain names (video_url, image_url, thumbnail), and the
         * female ones carry a female prefix or suffix.
         */
        const val MALE_VIDEO = "video_url"
        const val COLUMN_VIDEO_URL = MALE_VIDEO
        const val FEMALE_VIDEO = "female_video_url"
        const val COLUMN_VIDEO_SOURCES = "video_sources"
        const val COLUMN_VIDEO_THUMBNAIL_URL = "video_thumbnail_url"
        const val COLUMN_AUDIO_URL = "audio_url"
        const val COLUMN_AUDIO_SOURCES = "audio_sources"
        const val COLUMN_ANIMATION_URL = "animation_url"
        const val YOUTUBE_ID = "youtube_id"
        const val MALE_STILL = "image_url"
        const val COLUMN_IMAGE_URL = MALE_STILL
        const val IMAGE_URL = MALE_STILL
        const val FEMALE_STILL = "female_image_url"
        const val FEMALE_IMAGE_URL = FEMALE_STILL
        const val MALE_THUMB = "thumbnail"
        const val COLUMN_THUMBNAIL_URL = MALE_THUMB
        const val THUMB = MALE_THUMB
        const val thumbnailColumn = MALE_THUMB
        const val FEMALE_THUMB = "thumbnail_female"
        const val THUMB_LARGE = "cover_url"
        const val COLUMN_COVER_URL = THUMB_LARGE
        const val COLUMN_ICON_URL = "icon_url"
        const val COLUMN_COLOR = "color"
        /**
         * MALE_THUMB_ID is declared INTEGER, while FEMALE_THUMB_ID and CUSTOM_THUMBNAIL_URL_ID are
         * declared TEXT. SQLite's column affinity therefore stores the same value differently: a
         * numeric string becomes an integer only in the first.
         */
        const val MALE_THUMB_ID = "thumbnail_url_id"
        const val THUMBNAIL_URL_ID = MALE_THUMB_ID
        const val FEMALE_THUMB_ID = "female_thumbnail_url_id"
        const val CUSTOM_THUMBNAIL_URL_ID = "custom_thumbnail_url_id"
        const val STILL_MALE_OPTIMAL_THUMB_INSET = "still_male_thumb_inset"
        const val STILL_FEMALE_OPTIMAL_THUMB_INSET = "still_female_thumb_inset"
        /**
         * AVATAR_ROTATION and AVATAR_SCALE read and write the two REAL inset columns, and the
         * table has no separate rotation or scale column.
         */
        const val AVATAR_ROTATION = STILL_MALE_OPTIMAL_THUMB_INSET
        const val AVATAR_SCALE = STILL_FEMALE_OPTIMAL_THUMB_INSET
        const val YOUTUBE_ID_FEMALE = "youtube_id_female"
        const val FEMALE_YOUTUBE_ID = YOUTUBE_ID_FEMALE

        const val CLUB_ID = "club_id"
        const val COLUMN_CLUB_ID = CLUB_ID
        const val clubId = CLUB_ID

        /**
         * Every duration alias here is default_duration, while min_duration and max_duration are
         * separate integer columns.
         */
        const val DEFAULT_DURATION = "default_duration"
        const val COLUMN_DEFAULT_DURATION = DEFAULT_DURATION
        const val COLUMN_DURATION = DEFAULT_DURATION
        const val DURATION = DEFAULT_DURATION
        const val DURATION_SECONDS = DEFAULT_DURATION
        const val COLUMN_MIN_DURATION = "min_duration"
        const val COLUMN_MAX_DURATION = "max_duration"
        const val COLUMN_REPS = "reps"
        const val COLUMN_MIN_REPS = "min_reps"
        const val COLUMN_MAX_REPS = "max_reps"
        const val COLUMN_SETS = "sets"
        const val SETS = COLUMN_SETS
        const val COLUMN_MIN_SPEED = "min_speed"
        const val COLUMN_MAX_SPEED = "max_speed"
        const val COLUMN_REST_PERIOD = "rest_period"
        const val COLUMN_REST_AFTER_EXERCISE = "rest_after_exercise"
        /**
         * rest_after_exercise is a different column from rest_period, and
         * REST_PERIOD_AFTER_EXERCISE names the first of the two.
         */
        const val REST_PERIOD_AFTER_EXERCISE = COLUMN_REST_AFTER_EXERCISE
        /** Per set, comma separated. */
        const val REPS_IN_SETS = "reps_in_sets"
        const val SECONDS_IN_SETS = "seconds_in_sets"
        const val REST_AFTER_SETS = "rest_after_sets"

        /**
         * met is declared REAL, so fractional values are kept as they are.
         */
        const val DEFAULT_MET = "met"
        const val COLUMN_MET = DEFAULT_MET
        const val MET = DEFAULT_MET
        const val EXERCISE_UNIT = "unit"
        const val COLUMN_UNIT = EXERCISE_UNIT
        const val UNIT_TYPE = EXERCISE_UNIT

        const val PRO_ONLY = "pro_only"
        const val COLUMN_IS_PRO = PRO_ONLY
        const val ADDABLE = "addable"
        const val GPS_TRACKABLE = "gps_trackable"
        const val HAS_VIDEO = "has_video"
        const val CUSTOM_MEDIA_ENABLED = "custom_media_enabled"
        const val HAS_INSTRUCTIONS = "has_instructions"
        const val IS_CARDIO = "is_cardio"
        const val IS_STRENGTH = "is_strength"
        /**
         * HAS_REPS reads is_strength, because no separate reps flag column exists.
         */
        const val HAS_REPS = IS_STRENGTH
        const val IS_CARDIO_STATIC = "is_cardio_static"
        const val HAS_REST_INTERVAL = "has_rest_interval"
        const val HAS_DURATION = "has_duration"
        const val USES_WEIGHTS = "uses_weights"
        const val READ_ONLY = "read_only"
        const val IS_CLASS = "is_class"
        const val HAS_DISTANCE = "has_distance"
        const val HAS_3D_ANIMATION = "has_3d_animation"
        const val IS_YOGA_ACTIVITY = "is_yoga_activity"
        const val IS_STANDING_ANIMATION = "is_standing_animation"
        const val COLUMN_FEATURED = "featured"
        const val COLUMN_REPEATABLE = "repeatable"
        const val COLUMN_RATING = "rating"
        const val COLUMN_TIMED = "timed"
        const val COLUMN_COUNTED = "counted"
        const val COLUMN_WEIGHTED = "weighted"
        const val COLUMN_GUIDED = "guided"
        const val COLUMN_OUTDOOR = "outdoor"
        const val COLUMN_DOWNLOADABLE = "downloadable"
        const val COLUMN_SCHEDULE = "schedule"
        const val COLUMN_EXTERNAL_ID = "external_id"
        const val COLUMN_EXTERNAL_SOURCE = "external_source"
        const val COLUMN_VISIBILITY = "visibility"

        const val COLUMN_HIDDEN = "hidden"
        const val hidden = COLUMN_HIDDEN
        /** Active (not archived) definitions are 1. */
        const val active = "active"
        /**
         * archived is another name for hidden, while active is its own column, so the two are
         * stored independently of each other.
         */
        const val archived = COLUMN_HIDDEN
        const val DELETED = "deleted"
        const val COLUMN_DELETED = DELETED
        const val deleted = DELETED

        /**
         * Every order alias here names sort_order, which is declared INTEGER, so the ordering is
         * numeric.
         */
        const val COLUMN_SORT_ORDER = "sort_order"
        const val ORDER = COLUMN_SORT_ORDER
        const val position = COLUMN_SORT_ORDER
        const val sortColumn = COLUMN_SORT_ORDER

        /**
         * created_at and updated_at are in the text list, so ordering or comparing them compares
         * text rather than numbers. timestamp below names updated_at.
         */
        const val CREATED_AT = "created_at"
        const val COLUMN_CREATED_AT = CREATED_AT
        const val COLUMN_UPDATED_AT = "updated_at"
        const val COLUMN_LAST_MODIFIED = COLUMN_UPDATED_AT
        const val timestamp = COLUMN_UPDATED_AT

        /** Columns that the upgrade steps of old schema versions add. */
        const val TABLE_COLUMN_PUSH_TOKEN = "push_token"
        /**
         * The names from push_token to source are in none of the column lists, so a table built by
         * onCreate lacks them. REPS, REPS_PER_SET and DURATION_PER_SET are aliases of listed
         * columns.
         */
        const val TABLE_COLUMN_DIRTY = "dirty"
        const val SESSION_GUID = "session_guid"
        const val HRM_SESSION_GUID = "hrm_session_guid"
        const val NOTE = "note"
        const val PHOTO_URL = "photo_url"
        const val SOURCE = "source"
        const val REPS = COLUMN_REPS
        const val REPS_PER_SET = REPS_IN_SETS
        const val DURATION_PER_SET = SECONDS_IN_SETS
        /**
         * This matches the index that onCreate builds, so running it after onCreate leaves the
         * database unchanged.
         */
        const val CREATE_INDEX_STATEMENT = "CREATE INDEX IF NOT EXISTS ${TABLE_NAME}_$CLUB_ID ON $TABLE_NAME ($CLUB_ID)"

        /**
         * The per-set columns (reps_in_sets, seconds_in_sets, rest_after_sets) are TEXT here,
         * while the instance table stores its per-set columns of the same name as BLOB.
         */
        private val TEXT_COLUMNS = listOf(
            NAME, TITLE, SEARCH, COLUMN_SEARCH_TEXT, COLUMN_KEYWORDS, COLUMN_TAGS, COLUMN_TAGS_SEARCH,
            COLUMN_PRIMARY_TAG, COLUMN_SECONDARY_TAG, URL_ID, COLUMN_LANGUAGE, DESCRIPTION, COLUMN_SUMMARY,
            COLUMN_INTENSITY_LABEL, EQUIPMENT, PRIMARY_MUSCLE_GROUPS, SECONDARY_MUSCLE_GROUPS, COLUMN_BODY_PARTS,
            MALE_VIDEO, FEMALE_VIDEO, COLUMN_VIDEO_SOURCES, COLUMN_VIDEO_THUMBNAIL_URL, COLUMN_AUDIO_URL,
            COLUMN_AUDIO_SOURCES, COLUMN_ANIMATION_URL, YOUTUBE_ID, MALE_STILL, FEMALE_STILL, MALE_THUMB,
            FEMALE_THUMB, THUMB_LARGE, COLUMN_ICON_URL, COLUMN_COLOR, FEMALE_THUMB_ID, CUSTOM_THUMBNAIL_URL_ID,
            EXERCISE_UNIT, COLUMN_EXTERNAL_ID, COLUMN_EXTERNAL_SOURCE, COLUMN_SCHEDULE, CREATED_AT, COLUMN_UPDATED_AT,
            YOUTUBE_ID_FEMALE, REPS_IN_SETS, SECONDS_IN_SETS, REST_AFTER_SETS,
            EQUIPMENT_KEYS, EQUIPMENT_IDS, PRIMARY_MUSCLE_GROUP_KEYS, PRIMARY_MUSCLE_GROUP_IDS,
            SECONDARY_MUSCLE_GROUP_KEYS, SECONDARY_MUSCLE_GROUP_IDS
        )
        /**
         * SQLite has no boolean type, so every has or is flag is declared INTEGER next to the
         * counts, ids and durations.
         */
        private val INTEGER_COLUMNS = listOf(
            COLUMN_VERSION, ACTIVITY_TYPE, COLUMN_CATEGORY, TRAINING_LEVEL, COLUMN_INTENSITY, CLUB_ID,
            DEFAULT_DURATION, COLUMN_MIN_DURATION, COLUMN_MAX_DURATION, COLUMN_REPS, COLUMN_MIN_REPS,
            COLUMN_MAX_REPS, COLUMN_SETS, COLUMN_REST_PERIOD, COLUMN_REST_AFTER_EXERCISE, MALE_THUMB_ID,
            PRO_ONLY, ADDABLE, GPS_TRACKABLE, HAS_VIDEO, CUSTOM_MEDIA_ENABLED, HAS_INSTRUCTIONS, IS_CARDIO,
            IS_STRENGTH, IS_CARDIO_STATIC, HAS_REST_INTERVAL, HAS_DURATION, COLUMN_FEATURED, COLUMN_REPEATABLE,
            COLUMN_TIMED, COLUMN_COUNTED, COLUMN_WEIGHTED, COLUMN_GUIDED, COLUMN_OUTDOOR, COLUMN_DOWNLOADABLE,
            COLUMN_VISIBILITY, COLUMN_HIDDEN, active, DELETED, COLUMN_SORT_ORDER,
            USES_WEIGHTS, READ_ONLY, IS_CLASS, HAS_DISTANCE, HAS_3D_ANIMATION, IS_YOGA_ACTIVITY, IS_STANDING_ANIMATION
        )
        /**
         * The REAL list holds the speeds, met, rating and the two thumb insets, which are also
         * reached as AVATAR_ROTATION and AVATAR_SCALE.
         */
        private val REAL_COLUMNS = listOf(
            COLUMN_MIN_SPEED, COLUMN_MAX_SPEED, DEFAULT_MET, COLUMN_RATING,
            STILL_MALE_OPTIMAL_THUMB_INSET, STILL_FEMALE_OPTIMAL_THUMB_INSET
        )
    }
}
