/*
 * Defines the club table's SQLite schema as string constants and creates it in one CREATE TABLE
 * statement. Several constants are aliases holding the same column string, so code using either
 * name reads and writes one column. onCreate builds the statement from the constants, so renaming
 * a constant's value renames the column for every alias at once. onUpgrade does nothing, and the
 * Companion fields hold an empty object with no state of its own.
 */
package app.database.club;

import android.database.sqlite.SQLiteDatabase;

import app.database.SchemaCallback;

/**
 * The club table: its name, its columns and its creation. Several callers name the same column
 * differently (ID, idColumn and CLUB_ID_COLUMN are the club id; EXTRA is the logo), so those
 * constants share one column.
 */
public final class ClubColumns implements SchemaCallback {

    /**
     * The single Companion object; its private constructor keeps any other instance from being
     * made outside the class.
     */
    public static final Companion Companion = new Companion();
    /**
     * The same object under a lowercase name; both fields refer to one instance, so comparing them
     * by reference gives true.
     */
    public static final Companion companion = Companion;

    /**
     * Used in the CREATE TABLE statement; tableName and CLUBS_TABLE hold the identical string, so
     * queries built with any of the three hit this table.
     */
    public static final String TABLE_NAME = "club";
    public static final String tableName = TABLE_NAME;
    public static final String CLUBS_TABLE = TABLE_NAME;

    /**
     * SQLite assigns this local key itself (INTEGER PRIMARY KEY AUTOINCREMENT); it is separate
     * from the server's club id in the next column.
     */
    public static final String LOCAL_ID = "_id";
    /**
     * Declared NOT NULL, so an insert without a club id fails; it carries no UNIQUE constraint, so
     * the schema itself does not stop two rows with the same club id.
     */
    public static final String CLUB_ID = "club_id";
    public static final String ID = CLUB_ID;
    public static final String idColumn = CLUB_ID;
    public static final String CLUB_ID_COLUMN = CLUB_ID;

    public static final String NAME = "name";
    public static final String clubNameColumn = NAME;
    public static final String URL_ID = "url_id";
    /**
     * FALLBACK_NAME names the url_id column, not a column of its own.
     */
    public static final String FALLBACK_NAME = URL_ID;
    /**
     * INTEGER DEFAULT 0: a row inserted without a position stores 0.
     */
    public static final String SORT_POSITION = "sort_position";
    public static final String STREET_NAME = "street_name";
    /**
     * ADDRESS reads and writes street_name.
     */
    public static final String ADDRESS = STREET_NAME;
    public static final String ZIPCODE = "zipcode";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "country_code";
    public static final String FORMATTED_ADDRESS = "formatted_address";
    /**
     * LOCATION names the gps_location column, declared TEXT.
     */
    public static final String LOCATION = "gps_location";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String WEBSITE = "website";
    public static final String FACEBOOK_URL = "facebook_url";
    public static final String LOGO = "logo";
    public static final String EXTRA = LOGO;
    public static final String PRINT_LOGO = "print_logo";
    public static final String COVER_IMAGE = "cover_image";
    public static final String BACKGROUND = "background";
    public static final String DESCRIPTION = "description";
    public static final String DOMAIN = "domain";
    public static final String LANG = "lang";
    public static final String CURRENCY = "currency";
    public static final String OPENING_PERIODS = "opening_periods";
    public static final String OPENING_NOTES = "opening_notes";
    public static final String SERVICES = "services";
    /**
     * The four colour columns are INTEGER DEFAULT 0, so an unset colour reads back as 0;
     * PRIMARY_COLOR is this same color column.
     */
    public static final String COLOR = "color";
    public static final String PRIMARY_COLOR = COLOR;
    public static final String ACCENT_COLOR = "accent_color";
    public static final String GRADIENT_LIGHT = "gradient_light";
    public static final String GRADIENT_DARK = "gradient_dark";
    public static final String CLUB_INFO_LINK = "club_info_link";
    public static final String CLUB_INFO_COVER_IMAGE = "club_info_cover_image";
    public static final String PRO_LINK = "pro_link";
    public static final String AFFILIATE_SHOP_LINK = "affiliate_shop_link";
    public static final String ANDROID_APP_ID = "android_app_id";
    public static final String IOS_APP_ID = "ios_app_id";
    public static final String PORTAL_GROUP_ID = "portal_group_id";
    public static final String MEMBER_COUNT = "member_count";
    public static final String TYPE_NAME = "type_name";
    public static final String CLIENT_LIMIT = "client_limit";
    /**
     * Stored as INTEGER with DEFAULT 0, so a row inserted without these flags holds 0 in each.
     */
    public static final String IS_NONFITNESS = "is_nonfitness";
    public static final String IS_FREEMIUM_COACHING = "is_freemium_coaching";
    public static final String TIMEZONE = "timezone";
    public static final String FACEBOOK_PAGE = "facebook_page";
    public static final String TWITTER_PAGE = "twitter_page";
    public static final String INSTAGRAM_PAGE = "instagram_page";
    public static final String YOUTUBE_CHANNEL = "youtube_channel";
    public static final String SUPPORT_EMAIL = "support_email";
    /**
     * PRO_LEVEL, PARENT_CLUB_ID and HEADER_STYLE are INTEGER without a default, so when unset they
     * hold NULL, unlike the other integer columns, which default to 0.
     */
    public static final String PRO_LEVEL = "pro_level";
    public static final String PARENT_CLUB_ID = "parent_club_id";
    public static final String APP_ICON = "app_icon";
    public static final String SPLASH_IMAGE = "splash_image";
    public static final String HEADER_STYLE = "header_style";
    public static final String ACHIEVEMENTS_CONFIG = "achievements_config";

    /**
     * Runs one CREATE TABLE IF NOT EXISTS; when the table already exists the statement changes
     * nothing, so columns added to this list are not added to that table here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order in the statement follows the constants; every column is TEXT or INTEGER,
        // and only the local key and club id carry constraints beyond a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + LOCAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CLUB_ID + " INTEGER NOT NULL, "
                + NAME + " TEXT, " + URL_ID + " TEXT, " + SORT_POSITION + " INTEGER DEFAULT 0, "
                + STREET_NAME + " TEXT, " + ZIPCODE + " TEXT, " + CITY + " TEXT, " + COUNTRY + " TEXT, "
                + COUNTRY_CODE + " TEXT, " + FORMATTED_ADDRESS + " TEXT, " + LOCATION + " TEXT, "
                + PHONE + " TEXT, " + EMAIL + " TEXT, " + WEBSITE + " TEXT, " + FACEBOOK_URL + " TEXT, "
                + LOGO + " TEXT, " + PRINT_LOGO + " TEXT, " + COVER_IMAGE + " TEXT, " + BACKGROUND + " TEXT, "
                + DESCRIPTION + " TEXT, " + DOMAIN + " TEXT, " + LANG + " TEXT, " + CURRENCY + " TEXT, "
                + OPENING_PERIODS + " TEXT, " + OPENING_NOTES + " TEXT, " + SERVICES + " TEXT, "
                + COLOR + " INTEGER DEFAULT 0, " + ACCENT_COLOR + " INTEGER DEFAULT 0, "
                + GRADIENT_LIGHT + " INTEGER DEFAULT 0, " + GRADIENT_DARK + " INTEGER DEFAULT 0, "
                + CLUB_INFO_LINK + " TEXT, " + CLUB_INFO_COVER_IMAGE + " TEXT, " + PRO_LINK + " TEXT, "
                + AFFILIATE_SHOP_LINK + " TEXT, " + ANDROID_APP_ID + " TEXT, " + IOS_APP_ID + " TEXT, "
                + PORTAL_GROUP_ID + " INTEGER DEFAULT 0, " + MEMBER_COUNT + " INTEGER DEFAULT 0, "
                + TYPE_NAME + " TEXT, " + CLIENT_LIMIT + " INTEGER DEFAULT 0, "
                + IS_NONFITNESS + " INTEGER DEFAULT 0, " + IS_FREEMIUM_COACHING + " INTEGER DEFAULT 0, "
                + TIMEZONE + " TEXT, " + FACEBOOK_PAGE + " TEXT, " + TWITTER_PAGE + " TEXT, "
                + INSTAGRAM_PAGE + " TEXT, " + YOUTUBE_CHANNEL + " TEXT, " + SUPPORT_EMAIL + " TEXT, "
                + PRO_LEVEL + " INTEGER, " + PARENT_CLUB_ID + " INTEGER, " + APP_ICON + " TEXT, "
                + SPLASH_IMAGE + " TEXT, " + HEADER_STYLE + " INTEGER, " + ACHIEVEMENTS_CONFIG + " TEXT)");
    }

    /**
     * Empty: an upgrade from any old version runs no statement on the club table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
    }

    /** Stands for the Kotlin companion that callers check before reading the constants. */
    public static final class Companion {
        /**
         * Private, so the static Companion and companion fields are the only way to reach an
         * instance.
         */
        private Companion() {
        }
    }
}
