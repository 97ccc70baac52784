/*
 * Date and time helpers built on Calendar and SimpleDateFormat: shifting the current or a given
 * time, checking ranges, formatting millisecond timestamps and countdowns, parsing strings back to
 * timestamps, comparing a time with now at a chosen precision, and reading the Date header from a
 * web server. Each call builds its own formatter, so no state is shared. Time strings given to
 * isMorning and getDate(Context, ...) must hold epoch milliseconds in decimal, and
 * getDate(Context, ...) calls isMorning to choose between two caller-supplied string resources.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {


    public static final String FULL_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static boolean isMorning(String time) {
        DateFormat df = new SimpleDateFormat("H:mm:s", Locale.CHINA);
        // Long.valueOf runs before the try, so a non-numeric time throws NumberFormatException to
        // the caller; only formatting and hour-parsing errors are caught, and they yield false.
        // The hour is the text before the first colon of the 24-hour "H" field in the default time
        // zone, so hours 0 to 11 count as morning.
        Date date = new Date(Long.valueOf(time));
        boolean isMorning = false;
        try {
            String dateString = df.format(date);
            if (dateString != null) {
                int hour = Integer.valueOf(dateString.substring(0, dateString.indexOf(":")));
                if (hour < 12) {
                    isMorning = true;
                } else {
                    isMorning = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMorning;
    }

    public static long addDate(int field, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // field is a Calendar constant and offset may be negative; Calendar.add carries into
        // larger fields, e.g. adding 1 to MONTH in December moves to January of the next year.
        calendar.add(field, offset);
        return calendar.getTimeInMillis();
    }

    public static long addDate(Long time, int field, int offset) {
        Calendar calendar = Calendar.getInstance();
        // time is unboxed for new Date, so it must be non-null.
        calendar.setTime(new Date(time));
        calendar.add(field, offset);
        return calendar.getTimeInMillis();
    }

    /**
     * 判断时间是否在时间段内
     *
     * @param time      时间
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    public static boolean belongCalendar(Date time, Date beginTime, Date endTime) {
        // 转换为Calendar类型
        Calendar date = Calendar.getInstance();
        date.setTime(time);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // Both bounds are exclusive, so a time equal to beginTime or endTime returns false.
        return date.after(begin) && date.before(end);

    }

    public static String countDown(long countDown) {
        StringBuilder countDownStr = new StringBuilder();
        if (countDown > 0) {
            // countDown is in milliseconds. Hours are not wrapped at 24, and milliseconds left
            // under a second are dropped. Example: 3,725,000 ms gives hour 1, m 2 and sec 5,
            // printed as "01:02:05".
            long hour = countDown / 3600000;
            long m = (countDown - 3600000 * hour) / 60000;
            long sec = (countDown - 3600000 * hour - 60000 * m) / 1000;
            // Each part is zero-padded only when below 10, so 100 hours or more prints three hour
            // digits.
            if (hour < 10) {
                countDownStr.append("0").append(hour).append(":");
            } else {
                countDownStr.append(hour).append(":");
            }
            if (m < 10) {
                countDownStr.append("0").append(m).append(":");
            } else {
                countDownStr.append(m).append(":");
            }
            if (sec < 10) {
                countDownStr.append("0").append(sec);
            } else {
                countDownStr.append(sec);
            }
        } else {
            // Zero and negative inputs both print as all zeros.
            countDownStr.append("00:00:00");
        }

        return countDownStr.toString();
    }

    public static String dateFormat(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatDate(long timestamp, String format) {
        // The one-argument constructor uses the default locale, and the default time zone applies.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        Date date = new Date(timestamp);

        return dateFormat.format(date);
    }

    /**
     * 获取当前的时间
     */
    public static String getCurrentTime(String pattern, Locale local) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, local);
        return simpleDateFormat.format(new Date());
    }

    /**
     * 将日期字符串转换为时间戳，解析失败时返回 0
     */
    public static long getDate(String date, String pattern, Locale local) {
        DateFormat format = new SimpleDateFormat(pattern, local);
        long dis = 0;
        try {
            // A ParseException is logged and 0 returned, which is also the epoch timestamp, so a
            // caller cannot tell it from a real value.
            dis = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dis;
    }

    public static String getDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 below; month and day are not zero-padded,
        // unlike DATE_FORMAT.
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        return "" + year + "-" + (month + 1) + "-" + date;
    }

    public static String getDate(Context mContext, String time, int amId, int pmId) {
        String country = AppUtil.getCountry(mContext);
        DateFormat df;
        // The Chinese-style pattern is chosen when the country string from AppUtil contains "CN".
        // Both patterns use the 12-hour "h" field and hold exactly one space.
        if (country.contains("CN")) {
            df = new SimpleDateFormat("yyyy年M月d日 h:mm:ss", Locale.CHINA);
        } else {
            df = new SimpleDateFormat("yyyy-M-d h:mm:ss", Locale.CHINA);
        }
        Date date = new Date(Long.valueOf(time));
        String dateString = null;
        try {
            dateString = df.format(date);
            if (dateString != null) {
                // replace puts the am or pm resource text after that single space, just before the
                // hour; isMorning parses time again to decide which one.
                if (isMorning(time)) {
                    dateString = dateString.replace(" ", " " + mContext.getString(amId));
                } else {
                    dateString = dateString.replace(" ", " " + mContext.getString(pmId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getWebsiteDatetime(String webUrl) {
        try {
            URL url = new URL(webUrl);
            URLConnection uc = url.openConnection();
            uc.connect();
            // The connection is opened only to read the Date response header; getDate returns 0
            // when the header is absent, and that formats as the epoch. This is network I/O and
            // blocks the calling thread.
            long ld = uc.getDate();
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
            Date date = new Date(ld);
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Log.e("WebsiteDateTime", sdf.format(date));
            return sdf.format(date);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a malformed URL or an I/O failure.
        return null;
    }

    /**
     * 是否为新的一天
     */
    public static boolean isNewDay(Context context, long oldTime, long newTime) {
        // Both times are reduced to yyyyMMdd in the default time zone, so the result is true for
        // any different calendar day, whether newTime is later or earlier. Formatting errors give
        // false.
        DateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date od = new Date(oldTime);
        Date nd = new Date(newTime);
        String os;
        String ns;
        boolean newDay = false;
        try {
            os = df.format(od);
            ns = df.format(nd);
            if (!os.equals(ns)) {
                newDay = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDay;
    }

    public static boolean isThisTime(long time, String pattern, Locale local) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, local);
        // The pattern sets the precision: "yyyy-MM" is true for any time in the current month, and
        // "yyyy-MM-dd HH" for the current hour.
        if (simpleDateFormat.format(date).equals(simpleDateFormat.format(new Date()))) {
            return true;
        }
        return false;
    }

    public static Boolean isToday(String target) {
        // target must match the zero-padded yyyy-MM-dd form exactly; the result is a boxed
        // Boolean.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()).equals(target);
    }

    public static boolean isToday(long time, Locale local) {
        return isThisTime(time, "yyyy-MM-dd", local);
    }

    public static long getTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formatting and then parsing back drops every field the pattern leaves out, so with
        // "yyyy-MM-dd" the result is local midnight of that day. The string is parsed twice, once
        // for the log and once for the result.
        String s = simpleDateFormat.format(date);
        Log.e("DateUtil", "getTime:" + s);
        try {
            Log.e("DateUtil", "getTime Long:" + simpleDateFormat.parse(s).getTime());
            return simpleDateFormat.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long plusDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Same result as addDate(Calendar.DATE, days).
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }


}
