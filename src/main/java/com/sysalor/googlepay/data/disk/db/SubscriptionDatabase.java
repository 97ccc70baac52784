/*
 * Declares the Room database that holds subscription rows and gives out its DAO. getInstance hands
 * back one shared instance per process, created lazily under a lock.
 */
package com.sysalor.googlepay.data.disk.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.billing.dao.SubscriptionDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SubscriptionDatabase extends RoomDatabase {
    /**
     * This is volatile so that the unlocked read in getInstance sees a fully built database, never
     * a half-published one.
     */
    @Nullable
    public static volatile SubscriptionDatabase INSTANCE;
    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public abstract SubscriptionDao subscriptionDao();

    @NotNull
    public static SubscriptionDatabase getInstance(@NotNull Context context) {
        return Companion.getInstance(context);
    }

    //使用 单例模式 来防止多个数据库连接
    public static final class Companion {
        @NotNull
        public final SubscriptionDatabase getInstance(@NotNull Context context) {
            SubscriptionDatabase instance = SubscriptionDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    // Reading again inside the lock means that if two threads both saw null, only
                    // the first one builds a database.
                    instance = SubscriptionDatabase.INSTANCE;
                    if (instance == null) {
                        // Using the application context keeps the long-lived instance from holding
                        // on to a shorter-lived caller context.
                        Context applicationContext = context.getApplicationContext();
                        RoomDatabase.Builder<SubscriptionDatabase> builder = Room.databaseBuilder(
                                applicationContext,
                                SubscriptionDatabase.class,
                                "subscriptions-db");
                        // When the stored schema version has no migration path, Room drops and
                        // recreates the tables, and stored subscription rows are lost.
                        builder.fallbackToDestructiveMigration();
                        instance = SubscriptionDatabase.INSTANCE = builder.build();
                    }
                }
            }
            return instance;
        }
    }
}
