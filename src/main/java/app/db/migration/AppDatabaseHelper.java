/*
 * Opens, creates and migrates the app's SQLite database, declaring schema version 123 to the base
 * helper. getTables supplies the table definitions, adding four coaching-only definitions when the
 * has_coaching_features resource is true. onUpgrade hands a rising version to upgradeFrom, which
 * walks every intermediate version inside one transaction and applies that version's schema
 * changes, sync-marker resets and preference edits. When the version does not rise, it instead
 * drops a few plan, activity and SyveVio tables and rebuilds them through the base onCreate. Most
 * migration statements go through executeSafely, which logs a failure and lets the walk continue,
 * and getItemById is a separate read of one club row.
 */
package app.db.migration;

import static app.account.data.CursorUtils.logBreadcrumb;
import static app.account.data.CursorUtils.logError;
import static app.account.data.CursorUtils.logException;
import static app.database.SqlUtils.createIndexAutoNamed;
import static app.database.SqlUtils.dropIndexes;
import static app.database.SqlUtils.dropTable;
import static app.database.SqlUtils.newTableBuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.activity.db.read.ActivityInstructionsTable;
import app.activity.heartrate.ActivityHeartRateTable;
import app.activity.store.ActivityColumns;
import app.base2.BaseApplication;
import app.cache.membership.MemberPermissionMigration;
import app.cache.metric.SyveVioTable;
import app.cache.navigation.NavigationItemMigration;
import app.cache.trace.BannerTable;
import app.cache.user.UserInfoMigration;
import app.club.data.IxbeDorSchema;
import app.club.feature.ClubFeatureTable;
import app.club.member.ClubMemberTable;
import app.coach.data.ElriTecMigration;
import app.database.DatabaseHelper;
import app.database.SchemaCallback;
import app.database.SqlUtils;
import app.database.SqlUtils.ColumnConstraint;
import app.database.SqlUtils.ColumnType;
import app.database.SqlUtils.TableBuilder;
import app.database.syvevio.SyveVioDefTable;
import app.database.club.ClubColumns;
import app.database.club.CountHolder;
import app.database.entity.CheckInBarcodeTable;
import app.db.clubgoal.ClubGoalTable;
import app.db.clubgoal.LastSyncPrefs;
import app.db.club.ClubSubscribedContentTable;
import app.db.lorvatra.LorvaTraMigration;
import app.db.homescreen.CustomHomeScreenSettingsTable;
import app.db.rentator.RentaTorMigration;
import app.device.registration.DeviceRegistration;
import app.habit.goals.data.HabitTable;
import app.medical.info.MedicalInfoSchema;
import app.member.note.cache.MemberNoteMigration;
import app.notification.NotificationTableCreator;
import app.plan.db.PlanTable;
import app.plan.schema.BribeRioTable;
import app.prefs.UserPreferences;
import app.recent.search.RecentSearchTable;
import app.startup.AppSettings;
import app.sync4.SyncType;
import app.units.Timestamp;
import app.vod.data.VideoOnDemandSchema;
import achievements.database.definition.AchievementDefinitionTable;
import achievements.database.instance.AchievementInstanceSchema;

import velrato.android.common.domain.db.group.GroupTable;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Subclass of the project's DatabaseHelper; each callback overridden below calls the base
 * implementation first and then adds logging or migration work.
 */
public class AppDatabaseHelper extends DatabaseHelper {

    /**
     * Used only by hasCoachingFeatures to read a boolean resource. It is public and not final, so
     * replacing it changes which tables getTables returns and which coaching branches upgradeFrom
     * takes.
     */
    public Context context;

    public AppDatabaseHelper(Context context, String name) {
        // The version 123 handed to the base class matches the highest case in upgradeFrom.
        // Raising it without adding a case for the new number only logs the default-branch
        // breadcrumb for that step.
        super(context, name, 123);

        this.context = context;
    }

    /**
     * Table definitions to be created
     */
    @Override
    public List<SchemaCallback> getTables() {
        // A new list is built on every call, and definitions are appended in a fixed order.
        ArrayList<SchemaCallback> tables = new ArrayList<>();

        tables.add(new AchievementDefinitionTable());
        tables.add(new AchievementInstanceSchema());

        tables.add(new ActivityInstructionsTable());
        tables.add(new ActivityColumns());
        tables.add(new ActivityHeartRateTable());
        // Two different ActivityColumns classes are registered: the imported one from
        // app.activity.store and the fully qualified activity.db one. upgradeFrom migrates each of
        // them separately, as in versions 72 and 76.
        tables.add(new activity.db.ActivityColumns());

        tables.add(new BannerTable());
        tables.add(new SyveVioDefTable());
        tables.add(new SyveVioTable());

        tables.add(new CheckInBarcodeTable());

        tables.add(new ClubColumns());
        tables.add(new ClubFeatureTable());
        tables.add(new ClubMemberTable());

        tables.add(new CustomHomeScreenSettingsTable());

        tables.add(new LorvaTraMigration());

        tables.add(new GroupTable());

        tables.add(new NavigationItemMigration());
        tables.add(new NotificationTableCreator());

        tables.add(new PlanTable());
        tables.add(new BribeRioTable());

        tables.add(new RentaTorMigration());
        tables.add(new UserInfoMigration());

        tables.add(new IxbeDorSchema());

        tables.add(new HabitTable());
        tables.add(new ClubGoalTable());

        tables.add(new ClubSubscribedContentTable());

        tables.add(new RecentSearchTable());

        tables.add(new VideoOnDemandSchema());

        // The resource flag is read at call time, so without coaching features these four
        // definitions are absent from the returned list.
        if (hasCoachingFeatures()) {
            tables.add(new ElriTecMigration());
            tables.add(new MedicalInfoSchema());
            tables.add(new MemberNoteMigration());
            tables.add(new MemberPermissionMigration());
        }

        return tables;
    }

    /**
     * Executes the statement and logs a failure instead of throwing.
     * Returns true when the statement failed.
     */
    public final boolean executeSafely(SQLiteDatabase db, String sql) {
        // Any Exception from execSQL is caught, logged and turned into a true result, not only
        // SQLException. Callers in this class ignore that result, so a failed statement never
        // stops the migration loop.
        try {
            db.execSQL(sql);

            return false;
        } catch (Exception ex) {
            logException(ex);

            return true;
        }
    }

    /**
     * Runs the statements in argument order with no error handling. The first failing statement
     * throws out of this method and skips the rest, unlike executeSafely. An empty argument list
     * does nothing.
     */
    public final void executeAll(SQLiteDatabase db, String... sqls) {
        for (String sql : sqls) {
            db.execSQL(sql);
        }
    }

    /**
     * Returns null when no club row has this id. Otherwise the holder carries the member count
     * and the portal group id. The cursor is closed on both paths, but not if a read in between throws.
     */
    public CountHolder getItemById(long itemId) {
        // The id is bound as a selection argument rather than concatenated into the SQL, and the
        // null projection selects every column.
        SQLiteDatabase db = this.getReadableDatabase();
        CountHolder result = null;

        Cursor cursor = db.query(ClubColumns.TABLE_NAME, null, ClubColumns.ID + "=?", new String[]{
            String.valueOf(itemId)
        }, null, null, null);

        // On a fresh cursor, moveToNext moves to the first row. Only that row is read even if
        // several rows share the id, and a missing row leaves result null.
        if (cursor.moveToNext()) {
            result = new CountHolder();

            // Only the member count is kept, the other columns are read and discarded.
            cursor.getString(cursor.getColumnIndex(ClubColumns.NAME));
            cursor.getString(cursor.getColumnIndex(ClubColumns.ADDRESS));
            cursor.getString(cursor.getColumnIndex(ClubColumns.ZIPCODE));
            cursor.getString(cursor.getColumnIndex(ClubColumns.CITY));
            cursor.getString(cursor.getColumnIndex(ClubColumns.COUNTRY));
            cursor.getString(cursor.getColumnIndex(ClubColumns.PHONE));
            cursor.getString(cursor.getColumnIndex(ClubColumns.EMAIL));
            cursor.getString(cursor.getColumnIndex(ClubColumns.WEBSITE));
            cursor.getString(cursor.getColumnIndex(ClubColumns.LOGO));
            cursor.getString(cursor.getColumnIndex(ClubColumns.DESCRIPTION));
            cursor.getString(cursor.getColumnIndex(ClubColumns.COVER_IMAGE));
            result.count = cursor.getInt(cursor.getColumnIndex(ClubColumns.MEMBER_COUNT));
            result.portalGroupId = cursor.getInt(cursor.getColumnIndex(ClubColumns.PORTAL_GROUP_ID));
            cursor.getString(cursor.getColumnIndex(ClubColumns.PRIMARY_COLOR));
        }

        cursor.close();

        return result;
    }

    /**
     * Upgrade executor
     */
    public void upgradeFrom(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This method does not itself check that newVersion is above oldVersion. With an equal or
        // lower target the loop body never runs, but the empty transaction is still begun and
        // committed.
        logBreadcrumb("onUpgrade: Upgrade needed: old version=" + oldVersion + ", new version=" + newVersion);

        // Shared across all loop iterations; only the version 32 step fills it, with the modified
        // value written to both the activity and plan tables.
        final ContentValues values = new ContentValues();

        // Every database change from every step lands in this one transaction. Preference writes,
        // last-sync changes and the device registration call act outside SQLite and are not undone
        // with it.
        db.beginTransaction();

        // Each version from oldVersion + 1 up to newVersion inclusive is applied in turn. Example:
        // oldVersion 120 and newVersion 123 runs 121 and 122, which have no case and reach
        // default, then 123, which clears the SYVEVIO_DEFINITION last sync.
        for (int newDbVersion = oldVersion + 1; newDbVersion <= newVersion; ++newDbVersion) {
            // The message always names the starting oldVersion, not the step just completed.
            logBreadcrumb("onUpgrade: upgrading database from version " + oldVersion + " to version " + newDbVersion);

            switch (newDbVersion) {
                // The new columns are NULL in existing rows, so the two updates give every
                // existing plan IS_FAVORITE 0 and IS_ACTIVE 1.
                case 25:
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + PlanTable.IS_FAVORITE + " integer");
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + PlanTable.IS_ACTIVE + " integer");
                    executeSafely(db, "update " + PlanTable.TABLE_NAME + " set " + PlanTable.IS_FAVORITE + "=0");
                    executeSafely(db, "update " + PlanTable.TABLE_NAME + " set " + PlanTable.IS_ACTIVE + "=1");
                    break;
                // Versions 27 and 28 share one block, so an upgrade that crosses both runs it
                // twice. On the second pass the ALTER statements fail because the columns exist,
                // and executeSafely logs this and continues.
                case 27:
                case 28:
                    dropTable(db, "planactinst");

                    // All indexes on the activity.db table are dropped first, so the three index
                    // statements can recreate them on either pass.
                    dropIndexes(db, activity.db.ActivityColumns.TABLE_NAME);
                    executeSafely(db, activity.db.ActivityColumns.CREATE_INDEX_PLAN_INSTANCE_ID);
                    executeSafely(db, activity.db.ActivityColumns.CREATE_INDEX_TIMESTAMP);
                    executeSafely(db, activity.db.ActivityColumns.CREATE_INDEX_DELETED);
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLAN_INSTANCE_ID + " integer");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.NOTE + " text");
                    break;
                case 29:
                    // Adds timestamp, modified and deleted columns to the plan table. The version
                    // 32 step later fills modified and indexes modified and timestamp.
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + "timestamp" + " integer");
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column modified integer");
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column deleted integer");
                    break;
                case 30:
                case 31:
                    // Versions 30 and 31 share this block. The club table gets a timezone column,
                    // and its stored last sync is removed by table name.
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.TIMEZONE + " text");
                    BaseApplication.instance.removeLastSync(ClubColumns.TABLE_NAME);
                    break;
                case 32:
                    // The same constant is written both as the activity table's last-sync value
                    // and into the new modified column of every activity and plan row.
                    final long LAST_FIX_OF_ACTIVITY_MODIFIED = 1394806823000L;
                    BaseApplication.instance.putLastSyncLong(app.activity.store.ActivityColumns.TABLE_NAME, LAST_FIX_OF_ACTIVITY_MODIFIED);

                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column modified integer");
                    values.put("modified", LAST_FIX_OF_ACTIVITY_MODIFIED);

                    // A null where clause updates every row. The plan table update below relies on
                    // the modified column added in version 29.
                    db.update(app.activity.store.ActivityColumns.TABLE_NAME, values, null, null);
                    createIndexAutoNamed(db, app.activity.store.ActivityColumns.TABLE_NAME, "modified");

                    db.update(PlanTable.TABLE_NAME, values, null, null);
                    createIndexAutoNamed(db, PlanTable.TABLE_NAME, "modified");
                    createIndexAutoNamed(db, PlanTable.TABLE_NAME, "timestamp");
                    createIndexAutoNamed(db, PlanTable.TABLE_NAME, "lastused");
                    createIndexAutoNamed(db, PlanTable.TABLE_NAME, PlanTable.IS_MINE);
                    break;
                // Versions with no schema or preference change. Listing them keeps them out of the
                // default branch and its breadcrumb.
                case 33:
                case 34:
                case 36:
                case 38:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 63:
                    // Nothing
                    break;
                case 35:
                    // The table is created by calling onCreate on this database inside the
                    // migration transaction, using the same definition class that getTables lists.
                    BannerTable bannertable = new BannerTable();
                    bannertable.onCreate(db);

                    // Adds push token and dirty columns to the store activity table, then indexes
                    // DELETED, SESSION_GUID and the new dirty column.
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.TABLE_COLUMN_PUSH_TOKEN + " text");
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.TABLE_COLUMN_DIRTY + " integer");
                    createIndexAutoNamed(db, app.activity.store.ActivityColumns.TABLE_NAME, app.activity.store.ActivityColumns.DELETED);
                    createIndexAutoNamed(db, app.activity.store.ActivityColumns.TABLE_NAME, app.activity.store.ActivityColumns.SESSION_GUID);
                    createIndexAutoNamed(db, app.activity.store.ActivityColumns.TABLE_NAME, app.activity.store.ActivityColumns.TABLE_COLUMN_DIRTY);
                    break;
                case 37:
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.HRM_SESSION_GUID + " text");
                    break;
                case 39:
                    // Both tables are dropped by literal name through SqlUtils.dropTable.
                    dropTable(db, "ixbedor");
                    dropTable(db, "clubeventschedule");
                    break;
                case 40:
                    SyveVioDefTable syveVioDefTable = new SyveVioDefTable();
                    syveVioDefTable.onCreate(db);
                    break;
                case 41:
                    // The plan table's last sync is removed before CLUB_ID is added and indexed.
                    BaseApplication.instance.removeLastSync(PlanTable.TABLE_NAME);
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + PlanTable.CLUB_ID + " integer");
                    createIndexAutoNamed(db, PlanTable.TABLE_NAME, PlanTable.CLUB_ID);
                    break;
                case 42:
                case 43:
                    // Versions 42 and 43 share this block, so crossing both runs these five ALTERs
                    // twice. The second run fails per statement and is only logged.
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.FACEBOOK_PAGE + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.TWITTER_PAGE + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.INSTAGRAM_PAGE + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.YOUTUBE_CHANNEL + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.SUPPORT_EMAIL + " TEXT");
                    break;
                // The braces give this case its own scope, so rentaTorMigration and groupTable do
                // not clash with names declared in later cases.
                case 44: {
                    final RentaTorMigration rentaTorMigration = new RentaTorMigration();
                    rentaTorMigration.onCreate(db);

                    final GroupTable groupTable = new GroupTable();
                    groupTable.onCreate(db);

                    // user_info is built inline with TableBuilder. Each column's constraints are
                    // put into the constraints map before its addTypedColumn call, and
                    // indexLastColumn is called right after user_id, the column it follows.
                    TableBuilder userInfoTable = newTableBuilder(db, "user_info");
                    userInfoTable.constraints.put("user_id", new ColumnConstraint[]{ColumnConstraint.UNIQUE});
                    userInfoTable.addTypedColumn("user_id", ColumnType.INTEGER);
                    userInfoTable.indexLastColumn();
                    userInfoTable.constraints.put("user_displayname", new ColumnConstraint[]{ColumnConstraint.NOTNULL});
                    userInfoTable.addTypedColumn("user_displayname", ColumnType.TEXT);
                    userInfoTable.constraints.put("user_avatar", new ColumnConstraint[]{ColumnConstraint.NOTNULL});
                    userInfoTable.addTypedColumn("user_avatar", ColumnType.TEXT);
                    userInfoTable.constraints.put("is_online", new ColumnConstraint[]{ColumnConstraint.NOTNULL});
                    userInfoTable.addTypedColumn("is_online", ColumnType.INTEGER);
                    userInfoTable.createTable();
                    break;
                }
                case 45:
                    // Adds NOTE, PHOTO_URL and SOURCE text columns to the store activity table.
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.NOTE + " TEXT");
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.PHOTO_URL + " TEXT");
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.SOURCE + " TEXT");
                    break;
                case 46:
                    // SOURCE was already added in version 45. When an upgrade runs both steps,
                    // this ALTER fails and executeSafely logs it and moves on.
                    executeSafely(db, "alter table " + app.activity.store.ActivityColumns.TABLE_NAME + " add column " + app.activity.store.ActivityColumns.SOURCE + " TEXT");
                    break;
                case 47:
                    final NavigationItemMigration navigationItemMigration = new NavigationItemMigration();
                    navigationItemMigration.onCreate(db);
                    break;
                case 48:
                    // Adds PRO_LEVEL and sets the club table's last-sync value to 0, where
                    // versions 30 and 31 removed it instead.
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.PRO_LEVEL + " integer");
                    BaseApplication.instance.putLastSyncLong(ClubColumns.TABLE_NAME, 0L);
                    break;
                case 49:
                    // Adds PARENT_CLUB_ID to clubs and ORIGIN to the activity.db table. The club
                    // and navigation item last-sync values are then set to 0.
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.PARENT_CLUB_ID + " INTEGER");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.ORIGIN + " TEXT");
                    BaseApplication.instance.putLastSyncLong(ClubColumns.TABLE_NAME, 0L);
                    BaseApplication.instance.putLastSyncLong(NavigationItemMigration.TABLE_NAME, 0L);
                    break;
                case 50:
                    executeSafely(db, "alter table " + NavigationItemMigration.TABLE_NAME + " add column " + NavigationItemMigration.CLUB_ID_COLUMN + " INTEGER");
                    // The primary club id is concatenated into the SQL text. WHERE 1 matches every
                    // row, so all existing navigation items get that club id.
                    executeSafely(db, "UPDATE " + NavigationItemMigration.TABLE_NAME + " SET " + NavigationItemMigration.CLUB_ID_COLUMN + " = " + BaseApplication.appPrefs.getPrimaryClubId() + " WHERE 1");
                    break;
                case 51:
                    // Sets the store activity table's last-sync value to 0 by table name.
                    BaseApplication.instance.putLastSyncLong(app.activity.store.ActivityColumns.TABLE_NAME, 0L);
                    break;
                case 52:
                    BaseApplication.instance.putLastSyncLong(SyveVioTable.Companion.getTABLE_NAME(), 0L);
                    break;
                case 53:
                    // Resets the stored selected period setting to 0.
                    BaseApplication.appPrefs.setInt("usersettings.selected_period", 0);
                    break;
                case 54:
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.APP_ICON + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.SPLASH_IMAGE + " TEXT");
                    BaseApplication.instance.putLastSyncLong(ClubColumns.TABLE_NAME, 0L);
                    break;
                case 55:
                    // NOT NULL needs a non-null default for SQLite to add the column to a table
                    // that already has rows. Those existing rows then read 1.
                    executeSafely(db, "alter table " + SyveVioTable.Companion.getTABLE_NAME() + " add column " + SyveVioTable.Companion.getMANUAL_COLUMN() + " INTEGER NOT NULL DEFAULT(1)");
                    break;
                case 56:
                    // This clears by sync type, unlike putLastSyncLong, which keys by table name;
                    // both forms are used in this method.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION_CLUB);
                    break;
                case 62:
                    // Every velnoro row is deleted before pending_invitation is added with default
                    // 0. Five last-sync markers are then cleared.
                    executeSafely(db, "DELETE FROM velnoro");
                    executeSafely(db, "alter table velnoro add column pending_invitation INTEGER NOT NULL DEFAULT(0)");

                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION_CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.SYVEVIO_DEFINITION);
                    break;
                case 64:
                    // Versions 64 and 67 clear the same three plan-definition markers.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB);

                    break;
                case 65:
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.CUSTOM_NAME + " TEXT");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.CUSTOM_THUMBNAIL + " TEXT");

                    break;
                case 66:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    break;
                case 67:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB);
                    break;
                case 68:
                    // Clears six markers, creates the club feature and custom home screen tables,
                    // and adds HEADER_STYLE to clubs.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION_CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.BANNER);

                    ClubFeatureTable clubFeatureTable = new ClubFeatureTable();
                    clubFeatureTable.onCreate(db);

                    CustomHomeScreenSettingsTable customHomeScreenSettingsTable = new CustomHomeScreenSettingsTable();
                    customHomeScreenSettingsTable.onCreate(db);

                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.HEADER_STYLE + " INTEGER");
                    break;
                case 69:
                    // Clears the club marker, creates both achievement tables, and adds
                    // achievement text columns to the activity.db and club tables.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);

                    AchievementDefinitionTable achievementDefinitionTable = new AchievementDefinitionTable();
                    achievementDefinitionTable.onCreate(db);

                    AchievementInstanceSchema achievementInstanceTable = new AchievementInstanceSchema();
                    achievementInstanceTable.onCreate(db);

                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.ACHIEVEMENT_DATA + " TEXT");
                    executeSafely(db, "alter table " + ClubColumns.TABLE_NAME + " add column " + ClubColumns.ACHIEVEMENTS_CONFIG + " TEXT");
                    break;
                case 70:
                    // The plan table is dropped and recreated empty from PlanTable, so existing
                    // plan rows are gone. The three plan-definition markers are cleared
                    // afterwards.
                    dropTable(db, PlanTable.TABLE_NAME);

                    PlanTable planTable = new PlanTable();
                    planTable.onCreate(db);

                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLAN_DEFINITION_ID + " INTEGER");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLAN_DEFINITION_LOCAL_ID + " INTEGER");
                    // The index statement comes from the store ActivityColumns class, while the
                    // two added columns belong to the activity.db table.
                    executeSafely(db, ActivityColumns.CREATE_INDEX_STATEMENT);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB);
                    break;
                case 71:
                    // Builds whose AppSettings.appName is in this fixed list repeat the version 70
                    // work. The break inside the if ends the step, so those builds skip the
                    // notification table below.
                    if (Arrays.asList("examplecoach", "sportyx", "lijfstijl", "evitazorg").contains(AppSettings.appName)) {
                        SqlUtils.dropTable(db, PlanTable.TABLE_NAME);

                        PlanTable planTable1 = new PlanTable();
                        planTable1.onCreate(db);

                        executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLAN_DEFINITION_ID + " INTEGER");
                        executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLAN_DEFINITION_LOCAL_ID + " INTEGER");
                        executeSafely(db, ActivityColumns.CREATE_INDEX_STATEMENT);
                        LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION);
                        LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION_MINE);
                        LastSyncPrefs.clearLastSync(SyncType.PLAN_DEFINITION_CLUB);
                        break;
                    }

                    // Only builds without coaching features create the notification table here and
                    // call refreshAsync. With coaching features, and outside the listed app names,
                    // this step does nothing.
                    if (!hasCoachingFeatures()) {
                        TableBuilder notificationTable = newTableBuilder(db, "notification");
                        notificationTable.constraints.put("push_notification_guid", new ColumnConstraint[]{ColumnConstraint.NOTNULL, ColumnConstraint.UNIQUE});
                        notificationTable.addTypedColumn("push_notification_guid", ColumnType.TEXT);
                        notificationTable.indexLastColumn();
                        notificationTable.addTypedColumn("notification_text", ColumnType.TEXT);
                        notificationTable.addTypedColumn("notification_image", ColumnType.TEXT);
                        notificationTable.addTypedColumn("deeplink", ColumnType.TEXT);
                        notificationTable.addTypedColumn("viewed", ColumnType.INTEGER);
                        notificationTable.addTypedColumn("clicked", ColumnType.INTEGER);
                        notificationTable.addTypedColumn("timestamp", ColumnType.INTEGER);
                        notificationTable.indexLastColumn();
                        notificationTable.addTypedColumn("dirty", ColumnType.INTEGER);
                        notificationTable.indexLastColumn();
                        notificationTable.addTypedColumn("deleted", ColumnType.INTEGER);
                        notificationTable.createTable();

                        DeviceRegistration deviceRegistration = new DeviceRegistration();
                        // Called while the migration transaction is still open; its effects are
                        // not covered by that transaction's commit or rollback.
                        deviceRegistration.refreshAsync();
                    }
                    break;
                case 72:
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.USER_ID + " INTEGER");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.PLANNED_DATE + " INTEGER");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.DONE_DATE + " INTEGER");
                    executeSafely(db, "alter table " + SyveVioTable.Companion.getTABLE_NAME() + " add column " + SyveVioTable.Companion.getUSER_ID_COLUMN() + " INTEGER");
                    // The current user id is concatenated into the SQL. It goes into activity.db
                    // rows that have a REMOTE_ID, and into every SyveVio row.
                    executeSafely(db, "UPDATE " + activity.db.ActivityColumns.TABLE_NAME + " SET " + activity.db.ActivityColumns.USER_ID + " = " + BaseApplication.appPrefs.getUserId() + " WHERE " + activity.db.ActivityColumns.REMOTE_ID + " IS NOT NULL");
                    executeSafely(db, "UPDATE " + SyveVioTable.Companion.getTABLE_NAME() + " SET " + SyveVioTable.Companion.getUSER_ID_COLUMN() + " = " + BaseApplication.appPrefs.getUserId());

                    if (!hasCoachingFeatures()) {
                        // These index statements go through executeAll, not executeSafely, so a
                        // failing statement propagates out of upgradeFrom instead of being logged.
                        executeAll(db, activity.db.ActivityColumns.INDEX_STATEMENTS);
                        executeAll(db, SyveVioTable.Companion.getCREATE_METRIC_INDEX_SQL(), SyveVioTable.Companion.getCREATE_TYPE_INDEX_SQL(), SyveVioTable.Companion.getCREATE_USER_INDEX_SQL());

                        BribeRioTable bribeRioTable = new BribeRioTable();
                        bribeRioTable.onCreate(db);
                    }
                    break;
                case 73:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);

                    ActivityHeartRateTable activityHeartRateTable = new ActivityHeartRateTable();
                    activityHeartRateTable.onCreate(db);
                    break;
                case 74:
                    CheckInBarcodeTable checkInBarcodeTable = new CheckInBarcodeTable();
                    checkInBarcodeTable.onCreate(db);
                    break;
                // The braces scope bribeRioTable so it does not clash with the variable of the
                // same name in version 72.
                case 75: {
                    // plan_instance is dropped by literal name, the BribeRio table is created, and
                    // the PLAN_INSTANCE marker is cleared.
                    dropTable(db, "plan_instance");
                    BribeRioTable bribeRioTable = new BribeRioTable();
                    bribeRioTable.onCreate(db);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_INSTANCE);
                    break;
                }
                case 76:
                    // The NOT NULL DEFAULT 0 column can be added to a table with existing rows,
                    // which all read 0.
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.REST_PERIOD_AFTER_EXERCISE + " INTEGER NOT NULL DEFAULT 0");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.DURATION_PER_SET + " TEXT");
                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.REPS_PER_SET + " TEXT");
                    // REPS_PER_SET becomes the REPS value repeated five times with commas. For
                    // example, REPS 12 gives "12,12,12,12,12", and rows with NULL REPS keep NULL.
                    executeSafely(db, " UPDATE "+ activity.db.ActivityColumns.TABLE_NAME +" SET "+ activity.db.ActivityColumns.REPS_PER_SET +" = "+activity.db.ActivityColumns.REPS+
                        " || ',' || " +activity.db.ActivityColumns.REPS+" || ',' || " +activity.db.ActivityColumns.REPS+" || ',' || " +activity.db.ActivityColumns.REPS+" || ',' || " +activity.db.ActivityColumns.REPS+" WHERE " +activity.db.ActivityColumns.REPS+""+
                        " IS NOT NULL");
                    // The same three columns and backfill are applied to the store ActivityColumns
                    // table.
                    executeSafely(db, "alter table " + ActivityColumns.TABLE_NAME + " add column " + ActivityColumns.REST_PERIOD_AFTER_EXERCISE + " INTEGER NOT NULL DEFAULT 0");
                    executeSafely(db, "alter table " + ActivityColumns.TABLE_NAME + " add column " + ActivityColumns.DURATION_PER_SET + " TEXT");
                    executeSafely(db, "alter table " + ActivityColumns.TABLE_NAME + " add column " + ActivityColumns.REPS_PER_SET + " TEXT");
                    executeSafely(db, " UPDATE "+ ActivityColumns.TABLE_NAME +" SET "+ ActivityColumns.REPS_PER_SET +" = "+ActivityColumns.REPS+
                        " || ',' || " +ActivityColumns.REPS+" || ',' || " +ActivityColumns.REPS+" || ',' || " +ActivityColumns.REPS+" || ',' || " +ActivityColumns.REPS+" WHERE "+ ActivityColumns.REPS+""+
                        " IS NOT NULL");
                    break;
                case 77:
                    // The RentaTor table is dropped and recreated empty, and IS_COMPLETED is added
                    // to the activity.db table with default 0.
                    SqlUtils.dropTable(db, RentaTorMigration.TABLE_NAME);

                    RentaTorMigration rentaTorMigration1 = new RentaTorMigration();
                    rentaTorMigration1.onCreate(db);

                    executeSafely(db, "alter table " + activity.db.ActivityColumns.TABLE_NAME + " add column " + activity.db.ActivityColumns.IS_COMPLETED + " INTEGER NOT NULL DEFAULT 0");
                    break;
                case 79: {
                    // velnoro is dropped, the group table is created, and the GROUPS marker is
                    // cleared.
                    dropTable(db, "velnoro");
                    GroupTable groupTable = new GroupTable();
                    groupTable.onCreate(db);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.GROUPS);
                    break;
                }
                case 80:
                    // Adds a COMPANY text column to the plan table.
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + PlanTable.COMPANY + " TEXT");
                    break;
                case 86:
                case 87:
                    executeSafely(db, "alter table " + PlanTable.TABLE_NAME + " add column " + PlanTable.LAST_UPDATED + " INTEGER");

                    // Versions 86 and 87 share this block. The database_tables_version preference
                    // is set to 5 only when the upgrade target newVersion is 87 or lower.
                    if (newVersion <= 87) {
                        BaseApplication.appPrefs.setInt("database_tables_version", 5);
                    }
                    break;
                case 92:
                    // The stored level is lowered by one and written straight through the prefs
                    // editor, so 3 becomes 2. When getOrPutInt falls back to its 0 default, the
                    // result is -1.
                    int workoutFilterLevel = BaseApplication.appPrefs.getOrPutInt("usersettings.workout_filter_level", 0);
                    BaseApplication.appPrefs.prefs.edit().putInt("usersettings.workout_filter_level", workoutFilterLevel - 1).apply();
                    break;
                case 95:
                    int oldReminderHourOfDay = BaseApplication.appPrefs.getOrPutInt("usersettings.reminder.workout.hourofday", 0);
                    int oldReminderMinute = BaseApplication.appPrefs.getOrPutInt("usersettings.reminder.workout.minute", 0);

                    // Moves an untouched 9:00 reminder to a random time between 16:00 and 17:00
                    if (oldReminderHourOfDay == 9 && oldReminderMinute == 0) {
                        Random rand = new Random();

                        int hour = 16;
                        // nextInt(13) gives 0 to 12, and times 5 that is a minute from 0 to 60. A
                        // draw of 3 gives 16:15; a draw of 12 gives 60, which the next check turns
                        // into 17:00.
                        int minute = rand.nextInt(12 + 1) * 5;

                        if (minute == 60) {
                            hour = 17;
                            minute = 0;
                        }

                        BaseApplication.appPrefs.setInt("usersettings.reminder.workout.hourofday", hour);
                        BaseApplication.appPrefs.setInt("usersettings.reminder.workout.minute", minute);
                    }
                    break;
                case 96:
                    // Both plan-definition markers get the same fixed timestamp. Version 98 reuses
                    // this variable, which stays in scope for later cases of the switch, so moving
                    // or bracing this declaration breaks case 98.
                    Timestamp timestamp = Timestamp.Companion.ofMillis(1543665600L);
                    app.db.clubgoal.LastSyncPrefs.setLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE, timestamp);
                    app.db.clubgoal.LastSyncPrefs.setLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB, timestamp);
                    break;
                case 97:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    break;
                case 98:
                    timestamp = Timestamp.Companion.ofMillis(1543665600L);
                    app.db.clubgoal.LastSyncPrefs.setLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE, timestamp);
                    app.db.clubgoal.LastSyncPrefs.setLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB, timestamp);
                    break;
                case 105:
                    // Clears all four plan-definition markers, including PLAN_DEFINITION_USED.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_USED);
                    break;
                case 109:
                    // Builds an update that marks every plan row with IS_MINE = 1 as dirty. The
                    // PLAN_DEFINITION_MINE marker is then cleared.
                    StringBuilder sql = new StringBuilder()
                        .append("UPDATE ")
                        .append(PlanTable.TABLE_NAME)
                        .append(" SET ")
                        .append(PlanTable.DIRTY)
                        .append(" = 1 WHERE ")
                        .append(PlanTable.IS_MINE)
                        .append(" = 1");

                    executeSafely(db, sql.toString());
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.PLAN_DEFINITION_MINE);
                    break;
                case 112:
                    // Versions 112, 113 and 119 each clear the club marker again; 112 also clears
                    // both activity-definition markers.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.ACTIVITY_DEFINITION_CLUB);
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    break;
                case 113:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    break;
                case 116:
                    UserPreferences userPreferences = BaseApplication.appPrefs;
                    // Removes the activity list display density setting.
                    userPreferences.removePreference("usersettings.activity_list_item_display_density_option");
                    break;
                case 117:
                    // Copies the current isProUser result into the member.pro boolean preference.
                    BaseApplication.appPrefs.setBoolean("member.pro", BaseApplication.appPrefs.isProUser());
                    break;
                case 118:
                    // The activity marker is set to 90 days before today rather than cleared.
                    app.db.clubgoal.LastSyncPrefs.setLastSync(app.sync4.SyncType.ACTIVITY, app.units.Timestamp.Companion.ofDaysFromToday(-90));
                    break;
                case 119:
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.CLUB);
                    break;
                case 123:
                    // The schema version 123 declared in the constructor ends here, with the
                    // SYVEVIO_DEFINITION marker cleared.
                    app.db.clubgoal.LastSyncPrefs.clearLastSync(app.sync4.SyncType.SYVEVIO_DEFINITION);
                    break;
                default:
                    // Versions with no case, such as 78 or 121, only leave this breadcrumb.
                    logBreadcrumb("SampleDB: onUpgrade: hit default branch!");
                    break;
            }

        }

        // Reached only if no step threw. Marking the transaction successful before endTransaction
        // makes the end a commit rather than a rollback.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Reads R.bool.has_coaching_features through the stored context on every call. getTables and
     * versions 71 and 72 of upgradeFrom branch on it.
     */
    public final boolean hasCoachingFeatures() {
        return context.getResources().getBoolean(R.bool.has_coaching_features);
    }

    /**
     * One time table creation method
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Adds nothing to the base behaviour. The rebuild path in onUpgrade calls super.onCreate
        // directly rather than this method.
        super.onCreate(db);
    }

    /**
     * Logs the version the open database reports, after the base class has handled the open.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        logBreadcrumb("onOpen: version=" + db.getVersion());
    }

    /**
     * The base implementation runs first; this method then chooses between stepwise migration and
     * a partial rebuild.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        boolean shouldCallOnCreate = false;

        // A strictly higher newVersion is migrated in place. An equal or lower one takes the
        // rebuild path.
        if (newVersion > oldVersion) {
            upgradeFrom(db, oldVersion, newVersion);
        } else {
            logError("Drop database");

            // Only these five tables are dropped, each with if exists so a missing table is not an
            // error. execSQL is called directly, so a failure here throws rather than being
            // logged, and all other tables stay as they are.
            db.execSQL("drop table if exists " + PlanTable.TABLE_NAME);
            db.execSQL("drop table if exists " + ActivityColumns.TABLE_NAME);
            db.execSQL("drop table if exists " + ActivityInstructionsTable.TABLE_INSTRUCTIONS);
            db.execSQL("drop table if exists " + activity.db.ActivityColumns.TABLE_NAME);
            db.execSQL("drop table if exists " + SyveVioTable.Companion.getTABLE_NAME());

            shouldCallOnCreate = true;
        }

        if (shouldCallOnCreate) {
            // Recreates the schema through the base onCreate, bypassing this class's own onCreate
            // override.
            super.onCreate(db);
        }
    }

}
