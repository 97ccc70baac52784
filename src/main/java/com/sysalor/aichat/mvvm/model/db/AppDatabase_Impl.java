/*
 * Implements the app's Room database over four tables, app_data_info, free_plan_info, message and
 * usage_record, at schema version 3. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates the tables on a new file, drops them on a destructive reset, clears FTS triggers before
 * migrations, and checks every table's real columns against the expected layout. Room invokes
 * these callbacks, not app code. Each DAO accessor builds its implementation on first use and
 * caches it in a volatile field for the life of this database object. clearAllTables empties all
 * four tables in one transaction, then checkpoints the WAL and vacuums the file.
 */
package com.sysalor.aichat.mvvm.model.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dao.AppDataInfoDao;
import app.dao.AppDataInfoDaoImpl;
import app.dao.FreePlanInfoDao;
import app.dao.FreePlanInfoDaoImpl;
import app.dao.MessageDao;
import app.dao.MessageDaoImpl;
import app.dao.UsageRecordDao;
import app.dao.UsageRecordDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO implementations, each null until its accessor first runs. They are volatile so
     * the unlocked read in the accessor sees an instance another thread finished constructing.
     */
    public volatile MessageDaoImpl messageDao;
    public volatile AppDataInfoDaoImpl appDataInfoDao;
    public volatile FreePlanInfoDaoImpl freePlanInfoDao;
    public volatile UsageRecordDaoImpl usageRecordDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so only the four table names passed below are given to the tracker.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the tables in createAllTables. The tracker only reports writes to
        // tables listed here, so a table left out would never invalidate its observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_data_info","free_plan_info","message","usage_record");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version passed to the delegate is 3, the end version of MIGRATION_2_3.
        // RoomOpenHelper runs the callbacks below when the file is created, opened, migrated and
        // validated.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                SupportSQLiteDatabase _db = database;
                // app_data_info uses entry_time as its primary key instead of an id column, so it
                // can hold only one row per entry_time value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_data_info` (`entry_time` INTEGER NOT NULL, `entry_app_count` INTEGER NOT NULL, `exit_chat_count` INTEGER NOT NULL, `show_retain_sub_vip_count` INTEGER NOT NULL, `show_banner_ad_count` INTEGER NOT NULL, `show_native_ad_count` INTEGER NOT NULL, `show_rewarded_ad_count` INTEGER NOT NULL, `show_interstitial_ad_count` INTEGER NOT NULL, `show_interstitial_rewarded_ad_count` INTEGER NOT NULL, `show_splash_ad_count` INTEGER NOT NULL, `show_free_trial_count` INTEGER NOT NULL, `show_vip_retain_count` INTEGER NOT NULL, `show_one_time_by_close_vip_main` INTEGER NOT NULL, `show_one_time_by_export` INTEGER NOT NULL, `share_show_opinion_collection` INTEGER NOT NULL, `show_reward_after_share` INTEGER NOT NULL, `show_reward_after_save` INTEGER NOT NULL, `show_reward_after_feedback` INTEGER NOT NULL, `show_remove_ad_dialog` INTEGER NOT NULL, `shareEntryCount` INTEGER NOT NULL, PRIMARY KEY(`entry_time`))");
                // AUTOINCREMENT makes SQLite hand out ids that keep rising and are never reused,
                // even after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `free_plan_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `free_count` INTEGER NOT NULL, `excitation_number` INTEGER NOT NULL, `excitation_has_notify_users` INTEGER NOT NULL, `use_count` INTEGER NOT NULL, `is_week` INTEGER NOT NULL, `plan_start_date` INTEGER NOT NULL, `plan_end_date` INTEGER NOT NULL)");
                // A fresh install creates message with msg_file_path, msg_duration and role_index
                // already present. These are the same columns an older file gains through
                // MIGRATION_1_2 and MIGRATION_2_3.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expert_id` INTEGER NOT NULL, `role_index` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `from_type` INTEGER NOT NULL, `msg_content` TEXT NOT NULL, `msg_type` INTEGER NOT NULL, `msg_file_path` TEXT NOT NULL, `msg_duration` REAL NOT NULL, `msg_status` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `usage_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_time` INTEGER NOT NULL)");
                // Room records the schema identity hash in this table and, on later opens,
                // compares it with the hashes given to the RoomOpenHelper constructor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row under the fixed id and overwrites its hash on each
                // run. The literal equals the first string passed after this callback to the RoomOpenHelper
                // constructor.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8b9bc8f137165620b62273dc57d8d5e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                SupportSQLiteDatabase _db = database;
                _db.execSQL("DROP TABLE IF EXISTS `app_data_info`");
                _db.execSQL("DROP TABLE IF EXISTS `free_plan_info`");
                _db.execSQL("DROP TABLE IF EXISTS `message`");
                _db.execSQL("DROP TABLE IF EXISTS `usage_record`");
                // The loop only null-checks each entry of mCallbacks. A null entry throws
                // NullPointerException, and nothing else is done per entry.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored on the RoomDatabase base first, then handed to
                // internalInitInvalidationTracker so writes to the four tables start reaching
                // observers.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers Room created before migrations run. This schema has
                // no FTS tables, so it normally finds none.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsAppDataInfo = new HashMap<String, TableInfo.Column>(20);
                // The column arguments start with name, declared type, not-null flag and position
                // in the primary key. The position is 1 for entry_time and 0 for every other
                // column of this table.
                _columnsAppDataInfo.put("entry_time", new TableInfo.Column("entry_time", "INTEGER", true, 1, null, 1));
                _columnsAppDataInfo.put("entry_app_count", new TableInfo.Column("entry_app_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("exit_chat_count", new TableInfo.Column("exit_chat_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_retain_sub_vip_count", new TableInfo.Column("show_retain_sub_vip_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_banner_ad_count", new TableInfo.Column("show_banner_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_native_ad_count", new TableInfo.Column("show_native_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_rewarded_ad_count", new TableInfo.Column("show_rewarded_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_interstitial_ad_count", new TableInfo.Column("show_interstitial_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_interstitial_rewarded_ad_count", new TableInfo.Column("show_interstitial_rewarded_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_splash_ad_count", new TableInfo.Column("show_splash_ad_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_free_trial_count", new TableInfo.Column("show_free_trial_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_vip_retain_count", new TableInfo.Column("show_vip_retain_count", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_one_time_by_close_vip_main", new TableInfo.Column("show_one_time_by_close_vip_main", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_one_time_by_export", new TableInfo.Column("show_one_time_by_export", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("share_show_opinion_collection", new TableInfo.Column("share_show_opinion_collection", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_reward_after_share", new TableInfo.Column("show_reward_after_share", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_reward_after_save", new TableInfo.Column("show_reward_after_save", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_reward_after_feedback", new TableInfo.Column("show_reward_after_feedback", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("show_remove_ad_dialog", new TableInfo.Column("show_remove_ad_dialog", "INTEGER", true, 0, null, 1));
                _columnsAppDataInfo.put("shareEntryCount", new TableInfo.Column("shareEntryCount", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppDataInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppDataInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppDataInfo = new TableInfo("app_data_info", _columnsAppDataInfo, _foreignKeysAppDataInfo, _indicesAppDataInfo);
                final TableInfo _existingAppDataInfo = TableInfo.read(_db, "app_data_info");
                // Any column that is missing, extra, or of another type or nullability makes the
                // two TableInfo objects unequal and fails validation. The message names the entity
                // class and prints both layouts.
                if (!_infoAppDataInfo.equals(_existingAppDataInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_data_info(com.sysalor.aichat.mvvm.model.db.entity.AppDataInfoBean).\n"
                            + " Expected:\n" + _infoAppDataInfo + "\n"
                            + " Found:\n" + _existingAppDataInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsFreePlanInfo = new HashMap<String, TableInfo.Column>(8);
                // id is the only primary key column, at position 1, matching the AUTOINCREMENT id
                // in the CREATE TABLE.
                _columnsFreePlanInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFreePlanInfo.put("free_count", new TableInfo.Column("free_count", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("excitation_number", new TableInfo.Column("excitation_number", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("excitation_has_notify_users", new TableInfo.Column("excitation_has_notify_users", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("use_count", new TableInfo.Column("use_count", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("is_week", new TableInfo.Column("is_week", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("plan_start_date", new TableInfo.Column("plan_start_date", "INTEGER", true, 0, null, 1));
                _columnsFreePlanInfo.put("plan_end_date", new TableInfo.Column("plan_end_date", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFreePlanInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFreePlanInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFreePlanInfo = new TableInfo("free_plan_info", _columnsFreePlanInfo, _foreignKeysFreePlanInfo, _indicesFreePlanInfo);
                final TableInfo _existingFreePlanInfo = TableInfo.read(_db, "free_plan_info");
                if (!_infoFreePlanInfo.equals(_existingFreePlanInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "free_plan_info(com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean).\n"
                            + " Expected:\n" + _infoFreePlanInfo + "\n"
                            + " Found:\n" + _existingFreePlanInfo);
                }
                // These ten columns must agree with both the CREATE TABLE for message and what the
                // two migrations leave on an upgraded file. Otherwise an upgraded install fails
                // this check.
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(10);
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMessage.put("expert_id", new TableInfo.Column("expert_id", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("role_index", new TableInfo.Column("role_index", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("msg_content", new TableInfo.Column("msg_content", "TEXT", true, 0, null, 1));
                _columnsMessage.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, 1));
                _columnsMessage.put("msg_file_path", new TableInfo.Column("msg_file_path", "TEXT", true, 0, null, 1));
                // msg_duration is the only REAL column, and its type must stay REAL both here and
                // in MIGRATION_1_2.
                _columnsMessage.put("msg_duration", new TableInfo.Column("msg_duration", "REAL", true, 0, null, 1));
                _columnsMessage.put("msg_status", new TableInfo.Column("msg_status", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(_db, "message");
                if (!_infoMessage.equals(_existingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "message(com.sysalor.aichat.mvvm.model.db.entity.MessageBean).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsUsageRecord = new HashMap<String, TableInfo.Column>(2);
                _columnsUsageRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUsageRecord.put("record_time", new TableInfo.Column("record_time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUsageRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUsageRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUsageRecord = new TableInfo("usage_record", _columnsUsageRecord, _foreignKeysUsageRecord, _indicesUsageRecord);
                // usage_record is read last, so it is compared only when the three earlier tables
                // matched.
                final TableInfo _existingUsageRecord = TableInfo.read(_db, "usage_record");
                if (!_infoUsageRecord.equals(_existingUsageRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "usage_record(com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean).\n"
                            + " Expected:\n" + _infoUsageRecord + "\n"
                            + " Found:\n" + _existingUsageRecord);
                }
                // Reached only when all four tables matched their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e8b9bc8f137165620b62273dc57d8d5e", "176df2cfb27591bf08995965b4ac6b4a");
        // The context check runs after the callback is built. A null context fails here with
        // IllegalArgumentException before the open helper is created.
        final Context context = configuration.context;
        final String name = configuration.name;
        if (context == null) throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        // The name comes from the configuration, which carries the file name passed to
        // Room.databaseBuilder in getDatabase. The factory returns the helper through which Room
        // opens that file with _openCallback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The element type is Migration, the type of the two MIGRATION fields, but this list is
        // empty. Those two are added on the builder in getDatabase.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the four DAOs maps to an empty list, meaning none of them needs a type converter
        // instance supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppDataInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(FreePlanInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(UsageRecordDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, so callers must clear tables from a background
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failing DELETE rolls back the ones
            // before it.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app_data_info`");
            // DELETE without WHERE leaves SQLite's AUTOINCREMENT counters intact. If message held
            // ids 1 to 50, the first message inserted after clearing still gets id 51, not 1.
            _db.execSQL("DELETE FROM `free_plan_info`");
            _db.execSQL("DELETE FROM `message`");
            _db.execSQL("DELETE FROM `usage_record`");
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a DELETE throws, so no transaction is left open on the
            // connection.
            super.endTransaction();
            // A full WAL checkpoint copies committed pages into the main file. The returned cursor
            // is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when one is still open,
            // for example when clearAllTables runs within an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AppDataInfoDao appDataInfoDao() {
        if (appDataInfoDao != null) {
            return appDataInfoDao;
        } else {
            synchronized(this) {
                if(appDataInfoDao == null) {
                    // The DAO is constructed with this database, so each AppDatabase_Impl instance
                    // has its own DAO objects.
                    appDataInfoDao = new AppDataInfoDaoImpl(this);
                }
                return appDataInfoDao;
            }
        }
    }

    @Override
    public final FreePlanInfoDao freePlanInfoDao() {
        if (freePlanInfoDao != null) {
            return freePlanInfoDao;
        } else {
            synchronized(this) {
                if(freePlanInfoDao == null) {
                    freePlanInfoDao = new FreePlanInfoDaoImpl(this);
                }
                return freePlanInfoDao;
            }
        }
    }

    @Override
    public final MessageDao messageDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    // Constructed at most once per database object, as with the other DAOs.
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public final UsageRecordDao usageRecordDao() {
        if (usageRecordDao != null) {
            return usageRecordDao;
        } else {
            synchronized(this) {
                if(usageRecordDao == null) {
                    // Same lazy creation. The value is returned from inside the lock, so it is the
                    // one just written.
                    usageRecordDao = new UsageRecordDaoImpl(this);
                }
                return usageRecordDao;
            }
        }
    }
}
