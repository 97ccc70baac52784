package com.sysalor.aichat.mvvm.model.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.u_2;

import app.dao.AppDataInfoDao;
import app.dao.FreePlanInfoDao;
import app.dao.MessageDao;
import app.dao.UsageRecordDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built instance, not a
     * partly initialised one.
     */
    @Nullable
    public static volatile AppDatabase INSTANCE;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static final z0.b_2 MIGRATION_1_2 = new z0.b_2(1, 2) {
        @Override
        public final void a(@NotNull b1.b_2 database) {
            c1.a_2 sqliteDatabase = (c1.a_2) database;
            // SQLite requires a non-null default when ALTER TABLE adds a NOT NULL column. These
            // defaults fill every existing message row.
            sqliteDatabase.H("alter table message add msg_file_path TEXT NOT NULL DEFAULT '' ");
            sqliteDatabase.H("alter table message add msg_duration REAL NOT NULL DEFAULT 0 ");
        }
    };

    @NotNull
    public static final z0.b_2 MIGRATION_2_3 = new z0.b_2(2, 3) {
        // Same rule as above: DEFAULT 0 gives every existing message row a role_index value.
        @Override
        public final void a(@NotNull b1.b_2 database) {
            ((c1.a_2) database).H("alter table message add role_index INT NOT NULL DEFAULT 0 ");
        }
    };

    @NotNull
    public abstract MessageDao messageDao();

    @NotNull
    public abstract AppDataInfoDao appDataInfoDao();

    @NotNull
    public abstract FreePlanInfoDao freePlanInfoDao();

    @NotNull
    public abstract UsageRecordDao usageRecordDao();

    public static final class Companion {
        @NotNull
        public final AppDatabase getDatabase(@NotNull Context context) {
            AppDatabase instance = AppDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    // Read again under the lock, because another thread may have built the
                    // instance between the first check and entering the block. A second build
                    // would create a separate database object.
                    instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                        RoomDatabase.a_2 builder = u_2.a(context, AppDatabase.class, "AIChat-app-db");
                        builder.a(AppDatabase.MIGRATION_1_2);
                        builder.a(AppDatabase.MIGRATION_2_3);
                        builder.g = false;
                        builder.h = true;
                        instance = AppDatabase.INSTANCE = (AppDatabase) builder.b();
                    }
                }
            }
            return instance;
        }
    }
}
