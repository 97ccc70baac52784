/*
 * Implements SubscriptionDatabase on top of Room's open-helper machinery. On first open it creates
 * the subscriptions table and a master row holding the schema identity hash. onValidateSchema
 * compares the table on disk with the eight expected columns. onOpen records the connection and
 * starts invalidation tracking on the subscriptions table. The DAO is created once on first
 * request and shared after that, and clearAllTables empties the table and compacts the file.
 */
package com.sysalor.googlepay.data.disk.db;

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

import app.billing.dao.SubscriptionDao;
import app.billing.dao.SubscriptionDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {

    /**
     * This caches the DAO; it is volatile so the unlocked first check in subscriptionDao sees a
     * complete object.
     */
    public volatile SubscriptionDaoImpl _subscriptionDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, the tracker watches only the subscriptions table, so
        // writes to it are what notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscriptions");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; raising it with no Migration leads to the destructive
        // fallback set in SubscriptionDatabase.getInstance.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // Every column is NOT NULL, and the empty-string defaults in SubscriptionStatus
                // keep inserts valid. expiresDate, message, failCode and the server fields are not
                // stored. Any change here must also be made in onValidateSchema(), or validation fails.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `productType` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `vipStatus` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL)");
                // The hash written here is the same string passed to RoomOpenHelper below, so a
                // later open can tell whether the stored schema matches this code.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e7ee70acd0db63697197017b18cb4d3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // This runs on the destructive-migration path; createAllTables then rebuilds the
                // empty table.
                _db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
                if (SubscriptionDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // 回调本身无操作，只校验非空
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (SubscriptionDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised, so the tracker sets
                // itself up on this same database.
                SubscriptionDatabase_Impl.this.mDatabase = _db;
                SubscriptionDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SubscriptionDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's utility removes full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsSubscriptions = new HashMap<String, TableInfo.Column>(8);
                // The arguments are name, type, not-null, primary-key position, default value and
                // creation source; only primaryKey has position 1, and 0 marks the other columns
                // as outside the key.
                _columnsSubscriptions.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsSubscriptions.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("vipStatus", new TableInfo.Column("vipStatus", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscriptions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscriptions = new TableInfo("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
                final TableInfo _existingSubscriptions = TableInfo.read(_db, "subscriptions");
                // TableInfo equality covers columns, foreign keys and indices. A missing or
                // retyped column therefore fails validation, and Room reports the Expected and
                // Found descriptions.
                if (!_infoSubscriptions.equals(_existingSubscriptions)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscriptions(com.sysalor.googlepay.data.SubscriptionStatus).\n"
                            + " Expected:\n" + _infoSubscriptions + "\n"
                            + " Found:\n" + _existingSubscriptions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5e7ee70acd0db63697197017b18cb4d3", "0a29245f0bcbb2d37fabc1772cffd7f1");
        final Context _context = config.context;
        final String _name = config.name;
        // A null context stops creation here with an exception, before the helper factory is ever
        // called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so version changes rely on explicit migrations or the
        // destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is listed with an empty list because every stored column is a primitive or a
        // String, so no type converters are needed.
        _typeConvertersMap.put(SubscriptionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread, because the delete and VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `subscriptions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the write-ahead log. VACUUM runs only outside a transaction,
            // because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SubscriptionDao subscriptionDao() {
        // This uses double-checked creation that locks on the database object, so concurrent
        // callers get the same SubscriptionDaoImpl.
        if (_subscriptionDao != null) {
            return _subscriptionDao;
        } else {
            synchronized (SubscriptionDatabase_Impl.this) {
                if (_subscriptionDao == null) {
                    _subscriptionDao = new SubscriptionDaoImpl(this);
                }
                return _subscriptionDao;
            }
        }
    }
}
