/*
 * Applies an app language by rewriting the locale in a Context's Resources configuration, and
 * fetches single strings in English or Chinese by switching a Resources locale for a moment. The
 * language code comes from LanguageConfig's saved "LANGUAGE" value, falling back to a code from
 * AppUtil. parseLocale or getLocaleByLanguage maps it to a Locale; both give the same Chinese
 * mappings and otherwise use Locale.forLanguageTag. getStringInLocale records the current locale
 * in the static previousLocale and restores it afterwards.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageUtil {

    @NotNull
    public static final LanguageUtil INSTANCE = new LanguageUtil();

    @NotNull
    public final static Context attachBaseContext(@NotNull Context context, @NotNull String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");

        // The given context's Resources are changed in place and the same context is returned, not
        // a new configuration context.
        INSTANCE.updateResources(context, language);
        return context;
    }

    @NotNull
    public static final String TAG = "LanguageUtil";

    /**
     * Set at the start of each getStringInLocale call and restored at its end; being static, it
     * holds the value from the latest call.
     */
    @Nullable
    public static Locale previousLocale;

    @NotNull
    public static final String getLocalToEnglish(@NotNull Context context, int stringResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        return INSTANCE.getStringInLocale(context, stringResId, "en", "US");
    }

    @NotNull
    public static final String getLocalToChinese(@NotNull final Context context, final int stringResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        return INSTANCE.getStringInLocale(context, stringResId, "zh", "CN");
    }

    @NotNull
    public static final Locale getLocale(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The saved code wins; AppUtil's value is used only when nothing is stored.
        return INSTANCE.parseLocale(LanguageConfig.INSTANCE.getLanguageCode(context, AppUtil.getLanguageCountry0(context)));
    }

    public static final void updateResource(@Nullable Resources resources, float fontScale) {
        // resources must be non-null or checkNotNull throws; only fontScale changes and the
        // current display metrics are passed back.
        Intrinsics.checkNotNull(resources);
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = fontScale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public final String getStringInLocale(Context context, int stringResId, String localeCode, String country) {
        // Recorded before the switch so the restore below can put it back.
        previousLocale = AppUtil.getLocale(context);
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "context.applicationContext.packageManager");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        Locale locale = new Locale(localeCode, country);
        Resources resources = null;
        try {
            // A failure here leaves resources null, so no string is looked up and "" is returned.
            resources = pm.getResourcesForApplication(packageName);
            setResourcesLocale(resources, locale);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String result = "";
        if (resources != null) {
            try {
                result = resources.getString(stringResId);
            } catch (Throwable e) {
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag(TAG);
                logWriter.d("获取异常，改回语言编码");
                setResourcesLocale(context.getResources(), previousLocale);
            } finally {
                Timber.Forest logWriter = Timber.Forest;
                logWriter.tag(TAG);
                logWriter.d("Finally，改回语言编码");
                // finally runs on success and on failure, so after a lookup error the restore runs
                // twice; either way the context's resources end on previousLocale.
                setResourcesLocale(context.getResources(), previousLocale);
            }
        }
        return result;
    }

    public final void updateLanguage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Falls back to AppUtil.getLanguageCountry0 when no code is saved; an empty code changes
        // nothing.
        String language = LanguageConfig.INSTANCE.getLanguageCode(context, AppUtil.getLanguageCountry0(context));
        if (!TextUtils.isEmpty(language)) {
            changeLanguage(context, language);
        }
    }

    public final void changeLanguage(@NotNull Context context, @NotNull String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        if (TextUtils.isEmpty(language)) {
            return;
        }
        updateResources(context, language);
    }

    public final void setResourcesLocale(Resources resources, Locale locale) {
        Intrinsics.checkNotNull(resources);
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, null);
    }


    public final Context updateResources(Context context, String language) {
        Timber.Forest logger = Timber.Forest;
        logger.d("updateResources: language:%s", language);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        Locale locale = parseLocale(language);
        // On N and later the LocaleList holds only the chosen locale. The context from
        // createConfigurationContext is not kept, so the change comes from updateConfiguration on
        // the existing Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locale = locale;
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, metrics);
        } else {
            configuration.setLocale(locale);
            configuration.locale = locale;
            resources.updateConfiguration(configuration, metrics);
        }
        return context;
    }

    public final Locale parseLocale(String language) {
        Locale locale;
        // A switch on a null String throws NullPointerException. "zh-HK" and "zh-TW" both map to
        // TRADITIONAL_CHINESE; other codes go through forLanguageTag, which reads hyphenated BCP
        // 47 tags such as "pt-BR".
        switch (language) {
            case "zh-CN":
            case "zh":
                locale = Locale.SIMPLIFIED_CHINESE;
                Intrinsics.checkNotNullExpressionValue(locale, "{\n                Locale…IED_CHINESE\n            }");
                break;
            case "zh-HK":
            case "zh-TW":
                locale = Locale.TRADITIONAL_CHINESE;
                Intrinsics.checkNotNullExpressionValue(locale, "{\n                Locale…NAL_CHINESE\n            }");
                break;
            default:
                locale = Locale.forLanguageTag(language);
                Intrinsics.checkNotNullExpressionValue(locale, "{\n                Locale…g(language)\n            }");
                break;
        }
        return locale;
    }

    public final void updateApplicationLanguage(@Nullable Context context) {
        LanguageConfig languageConfig = LanguageConfig.INSTANCE;
        Intrinsics.checkNotNull(context);
        // Unlike updateLanguage, the fallback is AppUtil's getLanguageCountryUnderline and the
        // Locale comes from getLocaleByLanguage.
        String language = languageConfig.getLanguageCode(context, AppUtil.INSTANCE.getLanguageCountryUnderline(context));
        if (!TextUtils.isEmpty(language)) {
            changeAppLanguage(context, language);
        }
    }

    public final void changeAppLanguage(@NotNull Context context, @NotNull String newLanguage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newLanguage, "newLanguage");
        if (TextUtils.isEmpty(newLanguage)) {
            return;
        }
        Timber.Forest logger = Timber.Forest;
        logger.d("updateResources: language:%s", newLanguage);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        // Same configuration steps as updateResources, but with getLocaleByLanguage's mapping and
        // no return value.
        Locale locale = getLocaleByLanguage(newLanguage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locale = locale;
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, metrics);
        } else {
            configuration.setLocale(locale);
            configuration.locale = locale;
            resources.updateConfiguration(configuration, metrics);
        }
    }


    @Nullable
    public final Locale getLocaleByLanguage(@NotNull String language) {
        Intrinsics.checkNotNullParameter(language, "language");

        // Every branch overwrites Locale.US, so it is the result only when forLanguageTag yields
        // it, e.g. for "en-US". The mapping matches parseLocale.
        Locale target = Locale.US;
        if (Intrinsics.areEqual("zh-CN", language)) {
            target = Locale.SIMPLIFIED_CHINESE;
        } else if (Intrinsics.areEqual("zh-TW", language) || Intrinsics.areEqual("zh-HK", language)) {
            target = Locale.TRADITIONAL_CHINESE;
        } else if (Intrinsics.areEqual("zh", language)) {
            target = Locale.SIMPLIFIED_CHINESE;
        } else {
            target = Locale.forLanguageTag(language);
        }
        return target;
    }
}
