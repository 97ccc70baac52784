/*
 * Declares the app's Room database with four DAO accessors and hands out one shared instance per
 * process through Companion.getDatabase, using double-checked locking on the volatile INSTANCE
 * field. The builder registers MIGRATION_1_2 and MIGRATION_2_3, then calls
 * fallbackToDestructiveMigration. An upgrade that these two cannot chain to the current version
 * therefore drops and recreates the tables instead of failing.
 */
package com.sysalor.aichat.mvvm.model.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.AppDataInfoDao;
import app.dao.FreePlanInfoDao;
import app.dao.MessageDao;
import app.dao.UsageRecordDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppDatabase extends RoomDatabase {
    @Nullable
    public static volatile AppDatabase INSTANCE;

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public final void migrate(@NotNull SupportSQLiteDatabase database) {
            SupportSQLiteDatabase sqliteDatabase = database;
            // SQLite requires a non-null default for NOT NULL columns added by ALTER TABLE. These
            // defaults give existing message rows an empty path and a zero duration.
            sqliteDatabase.execSQL("alter table message add msg_file_path TEXT NOT NULL DEFAULT '' ");
            sqliteDatabase.execSQL("alter table message add msg_duration REAL NOT NULL DEFAULT 0 ");
        }
    };

    @NotNull
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public final void migrate(@NotNull SupportSQLiteDatabase database) {
            // Existing rows get role_index 0. SQLite gives the declared type INT integer affinity,
            // the same as the INTEGER type a new table uses for this column.
            database.execSQL("alter table message add role_index INT NOT NULL DEFAULT 0 ");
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

    /**
     * The one database of the app, built on the first call (Companion.getDatabase).
     */
    @NotNull
    public static AppDatabase getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    public static final class Companion {
        @NotNull
        public final AppDatabase getDatabase(@NotNull Context context) {
            // Unlocked fast path. Only a null read takes the lock on the Companion and reads
            // again, so threads racing on the first call build a single database.
            AppDatabase instance = AppDatabase.INSTANCE;
            if (instance == null) {
                synchronized (this) {
                    instance = AppDatabase.INSTANCE;
                    if (instance == null) {
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "AIChat-app-db");
                        builder.addMigrations(AppDatabase.MIGRATION_1_2);
                        builder.addMigrations(AppDatabase.MIGRATION_2_3);
                        builder.fallbackToDestructiveMigration();
                        // Assigned inside the lock only after build() returns, so the volatile
                        // write makes a complete instance visible to later fast-path reads.
                        instance = AppDatabase.INSTANCE = (AppDatabase) builder.build();
                    }
                }
            }
            return instance;
        }
    }
}
