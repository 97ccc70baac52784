/*
 * Stores the chosen language code, and the device's language and country, as strings in one
 * private SharedPreferences file. getSP and setSP are the shared read and write paths;
 * getLanguageCode and setLanguageCode fix them to the "LANGUAGE" key, which LanguageUtil reads
 * when it applies a locale.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageConfig {

    @NotNull
    public static final LanguageConfig INSTANCE = new LanguageConfig();

    @NotNull
    public final String getLanguageCode(@NotNull Context applicationContext, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");

        // defaultValue is returned while nothing has been saved under "LANGUAGE".
        return getSP(applicationContext, "LANGUAGE", defaultValue);
    }

    public final void setLanguageCode(@NotNull Context applicationContext, @NotNull String languageCode) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        setSP(applicationContext, "LANGUAGE", languageCode);
    }


    @NotNull
    public static final String getSP(
            @NotNull Context context,
            @Nullable String name,
            @NotNull String defaultValue
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        try {
            // A null or empty key returns the default without touching preferences; any exception
            // while reading also falls through to the default.
            if (TextUtils.isEmpty(name)) {
                return defaultValue;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("collage_maker", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context\n                …ME, Context.MODE_PRIVATE)");
            defaultValue = sharedPreferences.getString(name, defaultValue);
        } catch (Exception e) {
        }

        // String.valueOf keeps the return non-null, as the @NotNull contract requires.
        return String.valueOf(defaultValue);
    }

    public static final void setSP(@NotNull Context context, @Nullable String key, @Nullable String value) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            // Null or empty keys are ignored without writing anything.
            if (TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences.Editor edit = context.getSharedPreferences("collage_maker", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "context\n                …text.MODE_PRIVATE).edit()");
            // apply writes in the background; a null value passed to putString removes the key.
            edit.putString(key, value);
            edit.apply();
        } catch (Exception e) {
        }
    }

    public final void setDefaultLanguageCountryCode(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String languageCode = AppUtil.getLanguage(context);
        String countryCode = AppUtil.getCountry(context);
        // The language and country reported by AppUtil go under their own keys, apart from
        // "LANGUAGE".
        setSP(context, "default_language_code", languageCode);
        setSP(context, "default_country_code", countryCode);
    }
}
