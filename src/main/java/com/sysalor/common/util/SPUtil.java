/*
 * Reads and writes single int, long, boolean and String values in app-private SharedPreferences.
 * Every call gets its Context from BaseContext.Companion, except one boolean getter that takes a
 * Context argument. No state is kept between calls: each method reopens the preferences file by
 * name, and each setter builds its own Editor and commits with apply. Getters and setters swallow
 * failures, so a read that throws yields defaultValue and a write that throws stores nothing.
 * clear and removeSP are the exceptions and let errors reach the caller.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sysalor.common.BaseContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static helpers over SharedPreferences opened with MODE_PRIVATE. Overloads without
 * spName always use the "aichat" file. Setters ignore an empty key, and most getters return
 * defaultValue for an empty key.
 */
public final class SPUtil {

    /**
     * Shared instance; every method is static, so callers can invoke them on the class without
     * going through it.
     */
    @NotNull
    public static final SPUtil INSTANCE = new SPUtil();

    /**
     * The empty-key check runs first, so a null or "" key returns defaultValue without opening the
     * file. If the key holds a value of another type, getInt throws ClassCastException, which the
     * catch turns into defaultValue.
     */
    public static final int getSP(@Nullable String key, int defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE);
            return sharedPreferences.getInt(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Same flow as the int getter. For example, a key saved through the int setSP is stored as an
     * Integer, so reading it here throws ClassCastException and returns defaultValue instead of
     * the stored number.
     */
    public static final long getSP(@Nullable String key, long defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE);
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Unlike the int, long and String getters, there is no empty-key check: the key goes straight
     * to getBoolean, and only a thrown exception falls back to defaultValue.
     */
    public static final boolean getSP(@Nullable String key, boolean defaultValue) {
        try {
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    @NotNull
    public static final String getSP(@NotNull String key, @NotNull String defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE);
            String string = sharedPreferences.getString(key, defaultValue);
            // getString already returns defaultValue for a missing key; a null result is mapped to
            // "" rather than to defaultValue, which keeps the @NotNull return contract.
            return string == null ? "" : string;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Catches Throwable, wider than the Exception caught by the numeric setters. apply updates the
     * in-memory map at once and writes to disk in the background, so a following getSP sees the
     * new value immediately.
     */
    public static final void setSP(@Nullable String key, @Nullable String value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE).edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * spName selects the file, and different names are independent files. A key written by a setSP
     * overload without spName is only visible here when spName is "aichat".
     */
    public static final int getSP(@NotNull String spName, @Nullable String key, int defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.getInt(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static final long getSP(@NotNull String spName, @Nullable String key, long defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Like the boolean getter without spName, the key is passed through unchecked; only an
     * exception yields defaultValue.
     */
    public static final boolean getSP(@NotNull String spName, @Nullable String key, boolean defaultValue) {
        try {
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Writes to "aichat" only; read it back with the int getSP, since getLong on the same key
     * throws and returns the default.
     */
    public static final void setSP(@Nullable String key, int value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            edit.apply();
        } catch (Exception ignored) {
        }
    }

    public static final void setSP(@Nullable String key, long value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            edit.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Failures here are printed through printStackTrace rather than dropped silently as in the int
     * and long setters.
     */
    public static final void setSP(@Nullable String key, @Nullable Boolean value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value.booleanValue());
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Named-file form of the int setter; the value lands only in the spName file, not in "aichat".
     */
    public static final void setSP(@NotNull String spName, @Nullable String key, int value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            edit.putInt(key, value);
            edit.apply();
        } catch (Exception ignored) {
        }
    }

    public static final void setSP(@NotNull String spName, @Nullable String key, long value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            edit.putLong(key, value);
            edit.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Same printStackTrace handling as the Boolean setter without spName, applied to the named
     * file.
     */
    public static final void setSP(@NotNull String spName, @Nullable String key, @Nullable Boolean value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            edit.putBoolean(key, value.booleanValue());
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Named-file counterpart of the two-argument String setter, with the same Throwable catch.
     */
    public static final void setSP(@NotNull String spName, @Nullable String key, @Nullable String value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Throwable ignored) {
        }
    }

    @NotNull
    public static final String getSP(@NotNull String spName, @NotNull String key, @NotNull String defaultValue) {
        try {
            if (TextUtils.isEmpty(key)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
            // For example, getSP("prefs", "token", "none") returns "none" when "token" was never
            // stored in the "prefs" file.
            String string = sharedPreferences.getString(key, defaultValue);
            return string == null ? "" : string;
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Uses the caller's Context instead of BaseContext and always reads "aichat". A null context
     * returns defaultValue before any lookup, and the key is not checked for emptiness.
     */
    public static final boolean getSP(@Nullable Context context, @Nullable String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return context.getSharedPreferences("aichat", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Removes every key in the named file. There is no try/catch, so any failure reaches the
     * caller; apply queues the disk write.
     */
    public static final void clear(@NotNull String spName) {
        SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        edit.clear().apply();
    }

    /**
     * Only touches "aichat"; there is no spName overload. An empty key returns early, but other
     * failures propagate because there is no catch.
     */
    public static final void removeSP(@Nullable String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor edit = BaseContext.Companion.getContext().getSharedPreferences("aichat", Context.MODE_PRIVATE).edit();
        edit.remove(key).apply();
    }
}
