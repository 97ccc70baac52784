package com.sysalor.aichat.utils;

import android.content.Context;

import com.sysalor.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 日期相关的工具类
 */
public final class DateUtils {
    @NotNull
    public static final DateUtils instance;
    @NotNull
    public static final SimpleDateFormat amPmDateFormat;
    @NotNull
    public static final SimpleDateFormat fileNameDateFormat;

    @NotNull
    public static String formatTime(long time,@NotNull SimpleDateFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");
        String formatted = format.format(new Date(time));
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(Date(time))");
        return formatted;
    }

    @NotNull
    public static String dateKey(@NotNull Date date) {

        // Calendar months are 0-based, hence the +1. Month and day are padded to two digits, so
        // each day has its own key.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. For example, month index 0
        // and day 7 produce "0107" after the year.
        int year = cal.get(1);
        int month = cal.get(2) + 1;
        int day = cal.get(5);
        return String.format(Locale.US, "%d%02d%02d", year, month, day);
    }

    @NotNull
    public static String formatRelativeDate(@NotNull Context context,long timeMillis) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Formatting to yyyyMMdd and parsing back drops the time of day, which leaves the
            // local midnight of that day in milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            SimpleDateFormat fullDateFormat = new SimpleDateFormat("MM-dd-yyyy,hh:mm a", Locale.getDefault());
            String dateStr = fullDateFormat.format(new Date(timeMillis));

            Date today = format.parse(format.format(new Date()));
            long todayMillis;
            if (today != null) {
                todayMillis = today.getTime();
            } else {
                todayMillis = 0L;
            }

            // The given time is cut back to its own local midnight, so it can be compared to
            // today's midnight as a plain number.
            Date now = format.parse(format.format(new Date(timeMillis)));
            Long millis = now != null ? now.getTime() : null;
            String relativeDate = "";
            if (millis != null && millis == todayMillis) {
                String todayLabel = context.getResources().getString(R.string.p650);
                Intrinsics.checkNotNullExpressionValue(todayLabel, "context.resources.getString(R.string.p650)");
                relativeDate = todayLabel;
            } else if (millis != null && millis == todayMillis - (long)1000 * 60 * 60 * 24) {
                String yesterdayLabel = context.getResources().getString(R.string.p651);
                Intrinsics.checkNotNullExpressionValue(yesterdayLabel, "context.resources.getString(R.string.p651)");
                relativeDate = yesterdayLabel;
            }

            if (!StringsKt.isBlank(relativeDate)) {
                // The date before the comma is replaced by the label. With label L,
                // "MM-dd-yyyy,02:30 PM" becomes "L,02:30 PM". Other days keep the full date.
                String datePart = dateStr.substring(0, StringsKt.indexOf(dateStr, ",", 0, false));
                dateStr = StringsKt.replace(dateStr, datePart, relativeDate, false);
            }

            Intrinsics.checkNotNullExpressionValue(dateStr, "dateStr");
            return dateStr;
        } catch (ParseException e) {
            throw DateUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        instance = null;
        // 12-hour time with a dot between hours and minutes, in the default locale.
        amPmDateFormat = new SimpleDateFormat("MM/dd/yyyy hh.mm aa");
        // 24-hour time with no separators, so the result contains no colons.
        fileNameDateFormat = new SimpleDateFormat("MM-dd-yyyy,HHmmss");
    }
}
