/*
 * Base SQLiteOpenHelper that creates and migrates the app database along two tracks. The SQLite
 * version decides which tables get created, while a separate tables version, kept in shared
 * preferences under database_tables_version, drives the per-table onUpgrade calls. A fresh install
 * creates every table in the subclass's list and records tables version 123. An upgrade first
 * creates the tables introduced by each new database version, then walks the listed tables through
 * every tables-version step they missed.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.club.data.IxbeDorSchema
import app.club.member.ClubMemberTable
import app.db.club.ClubSubscribedContentTable
import app.db.clubgoal.ClubGoalTable
import app.db.lorvatra.LorvaTraMigration
import app.cache.membership.MemberPermissionMigration
import app.db.migration.AppDatabaseHelper
import app.device.registration.DeviceRegistration
import app.habit.goals.data.HabitTable
import app.recent.search.RecentSearchTable
import app.vod.data.VideoOnDemandSchema

abstract class DatabaseHelper(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {

    /**
     * This is read from preferences on every access and defaults to 0 when it was never written.
     */
    val tablesVersion: Int
        get() = BaseApplication.appPrefs.prefs.getInt("database_tables_version", 0)

    override fun onCreate(db: SQLiteDatabase) {
        db.beginTransaction()
        for (table in tables) {
            CursorUtils.logBreadcrumb("creating table " + table.javaClass.simpleName)
            table.onCreate(db)
        }
        db.setTransactionSuccessful()
        db.endTransaction()

        // A fresh database is recorded at the newest tables version, so no table onUpgrade runs
        // for it afterwards.
        BaseApplication.appPrefs.prefs.edit().putInt("database_tables_version", 123).apply()
    }

    /**
     * The subclass supplies this list; onCreate and the tables-version loop both go through it in
     * list order.
     */
    abstract val tables: List<SchemaCallback>

    /**
     * The new table version should be added to the `when` statement.
     */
    override fun onUpgrade(db: SQLiteDatabase, currentVersion: Int, newVersion: Int) {
        CursorUtils.logBreadcrumb("onUpgrade: currentVersion : $currentVersion | newVersion : $newVersion")
        CursorUtils.logBreadcrumb("onUpgrade: currentTablesVersion : ${tablesVersion} | newTablesVersion : 123")

        if (newVersion > currentVersion) {
            val tablesCreated = ArrayList<SchemaCallback>()

            // Each database version step runs at most one branch. For example, moving from 119 to
            // 123 creates RecentSearchTable at 120 and VideoOnDemandSchema at 123, while 121 and
            // 122 match nothing.
            for (version in currentVersion + 1..newVersion) {
                CursorUtils.logBreadcrumb("onUpgrade: creating tables for version " + version)
                // The cast throws ClassCastException if the concrete helper is not an
                // AppDatabaseHelper.
                val appDatabaseHelper = this as AppDatabaseHelper
                val tables = ArrayList<SchemaCallback>()
                when (version) {
                    78 -> {
                        LorvaTraMigration().onCreate(db)
                        tables.add(LorvaTraMigration())
                    }
                    // ClubMemberTable is created at 81 with coaching features and at 89 without
                    // them, so while hasCoachingFeatures answers the same way, an install gets it
                    // through only one of the two branches.
                    81 -> {
                        if (appDatabaseHelper.hasCoachingFeatures()) {
                            ClubMemberTable().onCreate(db)
                            tables.add(ClubMemberTable())

                            MemberPermissionMigration().onCreate(db)
                            tables.add(MemberPermissionMigration())
                        }
                    }
                    89 -> if (!appDatabaseHelper.hasCoachingFeatures()) {
                        ClubMemberTable().onCreate(db)
                        tables.add(ClubMemberTable())
                    }
                    102 -> {
                        IxbeDorSchema().onCreate(db)
                        tables.add(IxbeDorSchema())
                    }
                    104 -> {
                        HabitTable().onCreate(db)
                        tables.add(HabitTable())
                    }
                    106 -> {
                        ClubGoalTable().onCreate(db)
                        tables.add(ClubGoalTable())
                        // The registration refresh is started only for specific package names;
                        // subscribe() starts it without the upgrade waiting on its result.
                        if (appDatabaseHelper.context.packageName.equals("velrato.virtuagym.client.android")) {
                            DeviceRegistration().refreshAsync().subscribe()
                        }
                    }
                    110 -> {
                        val packageName = appDatabaseHelper.context.packageName
                        if (packageName.equals("velrato.android.virtuagym.pro.basicfit") || packageName.equals("velrato.android.virtuagym.pro.xercise4less")) {
                            DeviceRegistration().refreshAsync().subscribe()
                        }
                    }
                    113 -> {
                        ClubSubscribedContentTable().onCreate(db)
                        tables.add(ClubSubscribedContentTable())
                    }
                    120 -> {
                        RecentSearchTable().onCreate(db)
                        tables.add(RecentSearchTable())
                    }
                    123 -> {
                        VideoOnDemandSchema().onCreate(db)
                        tables.add(VideoOnDemandSchema())
                    }
                }
                tablesCreated.addAll(tables)
            }

            // The loop range is fixed when the loop starts, so the preference writes inside it do
            // not change how many steps run.
            if (123 > tablesVersion) {
                CursorUtils.logBreadcrumb("onUpgrade: start upgrading to tablesVersion : 123")

                for (tableVersion in tablesVersion + 1..123) {
                    CursorUtils.logBreadcrumb("onUpgrade: upgrade to tableVersion : $tableVersion")
                    tables@ for (table in tables) {
                        if (tablesCreated.contains(table)) { /** tables that are created will not be upgraded **/
                            continue@tables
                        }
                        CursorUtils.logBreadcrumb("onUpgrade: upgrading table ${table.javaClass.simpleName} to version $tableVersion")
                        table.onUpgrade(db, tableVersion)
                    }
                    // This is stored after each step, so a later run starts after the last step
                    // that completed instead of repeating earlier ones.
                    BaseApplication.appPrefs.prefs.edit().putInt("database_tables_version", tableVersion).apply()
                }
                CursorUtils.logBreadcrumb("onUpgrade: finished upgrading tablesVersion to : $tablesVersion")
            }
        }
    }

    companion object
}
