package com.sysalor.googlepay.data.disk.db;

import android.content.Context;

import androidx.room.j_2;
import androidx.room.p_2;
import androidx.room.x_2;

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

/**
 * Concrete database. The schema here must stay in step with the persisted fields of
 * SubscriptionStatus.
 */
public final class SubscriptionDatabase_Impl extends SubscriptionDatabase {

    /**
     * Volatile so the double-checked creation in subscriptionDao() publishes a fully built DAO.
     */
    public volatile SubscriptionDaoImpl _subscriptionDao;

    @Override
    public final p_2 d() {
        // The only table named is "subscriptions". There are no shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new p_2(this, _shadowTablesMap, _viewTables, "subscriptions");
    }

    @Override
    public final b1.c_2 e(j_2 config) {
        final x_2 _openCallback = new x_2(config, new x_2.a_2(1) {
            @Override
            public void a(b1.b_2 _db) {
                final c1.a_2 _frameworkDb = (c1.a_2) _db;
                // Every column is NOT NULL, and the empty-string defaults in SubscriptionStatus
                // keep inserts valid. expiresDate, message, failCode and the server fields are not
                // stored. Any change here must also be made in g(), or validation fails.
                _frameworkDb.H("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `productType` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `vipStatus` INTEGER NOT NULL, `notificationType` INTEGER NOT NULL)");
                _frameworkDb.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row. The hash is the same
                // string passed after the callback below, so change both together with the schema.
                _frameworkDb.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e7ee70acd0db63697197017b18cb4d3')");
            }

            // Drops the table, and every stored row goes with it.
            @Override
            public void b(b1.b_2 _db) {
                ((c1.a_2) _db).H("DROP TABLE IF EXISTS `subscriptions`");
                if (SubscriptionDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        // 回调本身无操作，只校验非空
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c() {
                if (SubscriptionDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(b1.b_2 _db) {
                SubscriptionDatabase_Impl.this.a = _db;
                SubscriptionDatabase_Impl.this.l(_db);
                if (SubscriptionDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SubscriptionDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(SubscriptionDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(b1.b_2 _db) {
                a1.c_2.a(_db);
            }

            @Override
            public x_2.b_2 g(b1.b_2 _db) {
                // The expected table shape. It must list exactly the eight columns created above,
                // with the same types and NOT NULL flags, and no foreign keys or indices.
                final HashMap<String, a1.d_2.a_2> _columnsSubscriptions = new HashMap<String, a1.d_2.a_2>(8);
                _columnsSubscriptions.put("primaryKey", new a1.d_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
                _columnsSubscriptions.put("productId", new a1.d_2.a_2("productId", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("productType", new a1.d_2.a_2("productType", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("orderId", new a1.d_2.a_2("orderId", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("purchaseTime", new a1.d_2.a_2("purchaseTime", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("purchaseToken", new a1.d_2.a_2("purchaseToken", "TEXT", true, 0, null, 1));
                _columnsSubscriptions.put("vipStatus", new a1.d_2.a_2("vipStatus", "INTEGER", true, 0, null, 1));
                _columnsSubscriptions.put("notificationType", new a1.d_2.a_2("notificationType", "INTEGER", true, 0, null, 1));
                final HashSet<a1.d_2.b_2> _foreignKeysSubscriptions = new HashSet<a1.d_2.b_2>(0);
                final HashSet<a1.d_2.d_3> _indicesSubscriptions = new HashSet<a1.d_2.d_3>(0);
                final a1.d_2 _infoSubscriptions = new a1.d_2("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
                final a1.d_2 _existingSubscriptions = a1.d_2.a(_db, "subscriptions");
                // On any mismatch, false is returned with both the expected and the found
                // descriptions, so the differing column can be read off the message.
                if (!_infoSubscriptions.equals(_existingSubscriptions)) {
                    return new x_2.b_2(false, "subscriptions(com.sysalor.googlepay.data.SubscriptionStatus).\n"
                            + " Expected:\n" + _infoSubscriptions + "\n"
                            + " Found:\n" + _existingSubscriptions);
                }
                return new x_2.b_2(true, null);
            }
        }, "5e7ee70acd0db63697197017b18cb4d3", "0a29245f0bcbb2d37fabc1772cffd7f1");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context is rejected here, before the open helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new c1.b_2(_context, _name, _openCallback, false);
    }

    @Override
    public final List<z0.b_2> f() {
        return Arrays.asList(new z0.b_2[0]);
    }

    @Override
    public final Set<Class<? extends z0.a_2>> g() {
        final HashSet<Class<? extends z0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends z0.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // SubscriptionDao is registered with an empty converter list.
        _typeConvertersMap.put(SubscriptionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Creates at most one SubscriptionDaoImpl per database instance. The check is repeated under
     * the lock on this database.
     */
    @Override
    public final SubscriptionDao subscriptionDao() {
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
